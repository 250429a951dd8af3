// Part of the local stand-in for the app's backend (the real server is not available): moments,
// the short posts accounts share, with their likes and comments, kept in memory and empty at start. The app names
// these paths on its absolute hosts (https://proxy.app.example/..., https://api.streaming.example/...), which reach
// this server through the hosts file; both hosts share one store. Answers are the app's Moment model (Gson field
// names): a page {"list","totalPage","baseUrl"} of moments, newest first, each with its author's current profile,
// likers and comments. A post is its text and its photos (the "picture" file parts), which are served at
// /MomentPicture; videos are not kept. Likes and comments others leave on a user's moments count as news for that user
// (the moments red dot) until the user next loads moments, and are interaction notices to the moment's author (ImApi).
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class MomentsApi {

    /** The code the app reads as "no such moment" (the detail page shows its not-found text). */
    static final int NOT_FOUND = 106;

    private static final class Post {
        final int id;
        final long author;
        final String content;
        final String date;
        final List<HttpRequest.FilePart> pictures;
        final List<Long> likers = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();

        Post(int id, long author, String content, String date, List<HttpRequest.FilePart> pictures) {
            this.id = id;
            this.author = author;
            this.content = content;
            this.date = date;
            this.pictures = pictures;
        }
    }

    private static final class Comment {
        final int id;
        final int reply;
        final long author;
        final String content;

        Comment(int id, int reply, long author, String content) {
            this.id = id;
            this.reply = reply;
            this.author = author;
            this.content = content;
        }
    }

    private final LocalServer server;
    /** Oldest first. */
    private final List<Post> posts = new ArrayList<>();
    /** Likes and comments by others on each user's moments since the user last loaded moments, by user idx. */
    private final Map<Long, Integer> unseen = new HashMap<>();
    private int lastPostId;
    private int lastCommentId;

    MomentsApi(LocalServer server) {
        this.server = server;
        server.route("/GetNewMoments", this::feed);
        server.route("/ViewMoments", this::view);
        server.route("/AddMoments", this::add);
        server.route("/DelMoments", this::delete);
        server.route("/MomentLike", this::like);
        server.route("/AddComment", this::addComment);
        server.route("/DelComment", this::deleteComment);
        server.route("/GetMomentsNotify", this::notifyStatus);
        server.route("/MomentPicture", this::picture);
    }

    /** useridx (0: everyone's), lastId (0: from the newest; else those older than it), size: a page, newest first. */
    private Object feed(Call call) {
        long author = call.longParam("useridx", 0);
        int lastId = call.intParam("lastId", 0);
        int size = Math.max(1, call.intParam("size", 20));
        Account viewer = call.user();
        if (viewer != null) unseen.remove(viewer.idx);
        List<Object> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0 && list.size() < size; i--) {
            Post p = posts.get(i);
            if ((author == 0 || p.author == author) && (lastId == 0 || p.id < lastId)) list.add(moment(p));
        }
        return page(list);
    }

    /** id: one moment, as a page of one. */
    private Object view(Call call) {
        List<Object> list = new ArrayList<>();
        list.add(moment(post(call)));
        return page(list);
    }

    /** content (+ useridx, familyId, picture files): the caller posts a moment. */
    private Object add(Call call) {
        Account user = call.requireUser();
        String content = call.param("content");
        content = content == null ? "" : content.trim();
        if (content.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "Write something first");
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
        posts.add(new Post(++lastPostId, user.idx, content, date, call.request.files("picture")));
        return ApiReply.message("Posted");
    }

    /** id, n: the bytes of a moment's n-th picture. */
    private Object picture(Call call) {
        Post p = post(call);
        int n = call.intParam("n", 0);
        if (n < 0 || n >= p.pictures.size()) return HttpResponse.status(404, "Not Found", "No such picture");
        HttpRequest.FilePart f = p.pictures.get(n);
        String type = f.contentType == null || !f.contentType.startsWith("image/") ? "image/jpeg" : f.contentType;
        return new HttpResponse(200, "OK", type, f.data);
    }

    /** id: the caller deletes a moment of theirs. */
    private Object delete(Call call) {
        Account user = call.requireUser();
        Post p = post(call);
        if (p.author != user.idx) throw new ApiError(ApiError.BAD_PARAM, "Not your moment");
        posts.remove(p);
        return ApiReply.message("Deleted");
    }

    /** momentId: the caller likes a moment, once. */
    private Object like(Call call) {
        Account user = call.requireUser();
        Post p = post(call);
        if (p.likers.contains(user.idx)) throw new ApiError(ApiError.CONFLICT, "Already liked");
        p.likers.add(user.idx);
        interaction(p, user);
        server.imApi().interact(p.author, user.idx, p.id, p.content, null);
        return ApiReply.message("Liked");
    }

    /** momentId, pid (the comment replied to, 0: none), content: the new comment. */
    private Object addComment(Call call) {
        Account user = call.requireUser();
        Post p = post(call);
        int reply = call.intParam("pid", 0);
        if (reply != 0 && comment(p, reply) == null) throw new ApiError(NOT_FOUND, "That comment was deleted");
        String content = call.require("content");
        Comment c = new Comment(++lastCommentId, reply, user.idx, content);
        p.comments.add(c);
        interaction(p, user);
        server.imApi().interact(p.author, user.idx, p.id, p.content, content);
        return comment(c);
    }

    /** momentId, id: the comment's author or the moment's owner deletes a comment and the replies under it. */
    private Object deleteComment(Call call) {
        Account user = call.requireUser();
        Post p = post(call);
        Comment c = comment(p, call.intParam("id", 0));
        if (c == null) throw new ApiError(NOT_FOUND, "That comment was deleted");
        if (c.author != user.idx && p.author != user.idx) throw new ApiError(ApiError.BAD_PARAM, "Not your comment");
        removeThread(p, c.id);
        return ApiReply.message("Deleted");
    }

    /**
     * id: the newest moment the app has shown; status 1 when someone else posted a newer one since, or liked or
     * commented on the caller's moments since the caller last loaded moments.
     */
    private Object notifyStatus(Call call) {
        Account user = call.user();
        int seen = call.intParam("id", 0);
        int status = user != null && unseen.containsKey(user.idx) ? 1 : 0;
        for (Post p : posts) {
            if (p.id > seen && (user == null || p.author != user.idx)) status = 1;
        }
        return ApiReply.ok("{\"status\":" + status + "}");
    }

    /** Someone's like or comment on a moment: news for its author, unless it is the author's own. */
    private void interaction(Post p, Account user) {
        if (p.author != user.idx) unseen.merge(p.author, 1, Integer::sum);
    }

    private Post post(Call call) {
        String id = call.require("id", "momentId");
        for (Post p : posts) {
            if (String.valueOf(p.id).equals(id)) return p;
        }
        throw new ApiError(NOT_FOUND, "This moment was deleted");
    }

    private static Comment comment(Post p, int id) {
        for (Comment c : p.comments) {
            if (c.id == id) return c;
        }
        return null;
    }

    private static void removeThread(Post p, int id) {
        List<Integer> replies = new ArrayList<>();
        p.comments.removeIf(c -> {
            if (c.reply == id) replies.add(c.id);
            return c.id == id || c.reply == id;
        });
        for (int r : replies) removeThread(p, r);
    }

    private Map<String, Object> page(List<Object> list) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("totalPage", 1);
        page.put("baseUrl", server.baseUrl());
        return page;
    }

    private Map<String, Object> moment(Post p) {
        Account a = account(p.author);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("useridx", p.author);
        m.put("nickname", a.nickname);
        m.put("headPic", a.avatar);
        m.put("sex", a.sex);
        m.put("birthday", a.birthday);
        m.put("gradeLevel", a.grade);
        m.put("vipLevel", a.vipLevel);
        m.put("headId", a.headFrameId);
        m.put("shortIdx", a.prettyId);
        m.put("content", p.content);
        m.put("date", p.date);
        m.put("isTop", 0);
        List<Object> append = new ArrayList<>();
        for (int n = 0; n < p.pictures.size(); n++) append.add(media(p, n));
        m.put("append", append);
        List<Object> likers = new ArrayList<>();
        for (long idx : p.likers) {
            Account l = account(idx);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("useridx", idx);
            u.put("nickname", l.nickname);
            u.put("headpic", l.avatar);
            likers.add(u);
        }
        m.put("likeUsers", likers);
        m.put("likeCount", likers.size());
        List<Object> comments = new ArrayList<>();
        for (Comment c : p.comments) comments.add(comment(c));
        m.put("comments", comments);
        m.put("commentCount", comments.size());
        return m;
    }

    /** A picture as the app's MomentMedia: its path under the page's baseUrl and its size (0 if no image reads it). */
    private static Map<String, Object> media(Post p, int n) {
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(p.pictures.get(n).data));
        } catch (IOException ignored) {
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("original", "MomentPicture?id=" + p.id + "&n=" + n);
        m.put("oriwidth", image == null ? 0 : image.getWidth());
        m.put("oriheight", image == null ? 0 : image.getHeight());
        m.put("filesize", p.pictures.get(n).data.length);
        return m;
    }

    private Map<String, Object> comment(Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", c.id);
        m.put("Reply", c.reply);
        m.put("Useridx", c.author);
        m.put("Nickname", account(c.author).nickname);
        m.put("Content", c.content);
        return m;
    }

    /** The account, or a stand-in profile for one cancelled since. */
    private Account account(long idx) {
        Account a = server.accounts().get(idx);
        return a != null ? a : new Account(idx, 0);
    }
}
