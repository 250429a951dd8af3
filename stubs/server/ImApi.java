// Part of the local stand-in for the app's backend (the real server is not available): the HTTP side of chat.
// POST https://proxy.chat-host.example/im/v1/upload takes the picked image ("file", with its
// "thumbFile" parts) or the recorded voice ("audio") and answers each part's URL (a list of the app's UploadInfo:
// fileSize, url, formKey); the files are kept in memory and served back on GET at those URLs. The interaction
// notices: a like or a comment on a user's moment (MomentsApi) is kept for that user, who gets a chat message
// from the interactions sender (ImSocket.INTERACT_IDX), and https://proxy.app.example/GetIMInteract pages them as the
// app's MomentItem (id, useridx, nickname, headPic, momentInfo {id, url, content}, title, timestamp), newest first.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ImApi {

    private static final class Interaction {
        final int id;
        final long owner;
        final long actor;
        final int momentId;
        final String momentText;
        final String title;
        final long timestamp;

        Interaction(int id, long owner, long actor, int momentId, String momentText, String title, long timestamp) {
            this.id = id;
            this.owner = owner;
            this.actor = actor;
            this.momentId = momentId;
            this.momentText = momentText;
            this.title = title;
            this.timestamp = timestamp;
        }
    }

    private final LocalServer server;
    private final List<Interaction> interactions = new ArrayList<>();
    private int lastFileId;
    private int lastInteractionId;

    ImApi(LocalServer server) {
        this.server = server;
        server.route("/im/v1/upload", this::upload);
        server.route("/GetIMInteract", this::interactions);
    }

    /** Every file part of the form: stored, and answered with its URL under its form key. */
    private Object upload(Call call) {
        call.requireUser();
        if (call.request.files().isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "Missing file");
        List<Object> list = new ArrayList<>();
        for (HttpRequest.FilePart part : call.request.files().values()) {
            String name = "/im/v1/files/" + (++lastFileId) + extension(part.fileName);
            String type = part.contentType == null ? "application/octet-stream" : part.contentType;
            byte[] data = part.data;
            server.route(name, c -> new HttpResponse(200, "OK", type, data));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("fileSize", data.length);
            info.put("url", server.baseUrl() + name.substring(1));
            info.put("formKey", part.name);
            list.add(info);
        }
        return list;
    }

    /** lastId (0: from the newest; else those older than it), size: the caller's interactions, newest first. */
    private Object interactions(Call call) {
        Account user = call.requireUser();
        int lastId = call.intParam("lastId", 0);
        int size = Math.max(1, call.intParam("size", 20));
        List<Object> list = new ArrayList<>();
        for (int i = interactions.size() - 1; i >= 0 && list.size() < size; i--) {
            Interaction n = interactions.get(i);
            if (n.owner != user.idx || (lastId != 0 && n.id >= lastId)) continue;
            Account actor = server.accounts().get(n.actor);
            Map<String, Object> moment = new LinkedHashMap<>();
            moment.put("id", n.momentId);
            moment.put("url", "");
            moment.put("content", n.momentText);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.id);
            item.put("useridx", n.actor);
            item.put("nickname", actor == null ? "" : actor.nickname);
            item.put("headPic", actor == null ? "" : actor.avatar);
            item.put("momentInfo", moment);
            item.put("title", n.title);
            item.put("timestamp", n.timestamp);
            list.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("totalPage", 1);
        return page;
    }

    /**
     * {@code actor} liked ({@code comment} null) or commented on the moment {@code momentId} of {@code owner}: kept
     * for the owner, who is told by a chat message from the interactions sender. Nothing for one's own moment.
     */
    void interact(long owner, long actor, int momentId, String momentText, String comment) {
        if (owner == actor) return;
        String title = comment == null ? "Liked your moment" : "Commented: " + comment;
        interactions.add(new Interaction(++lastInteractionId, owner, actor, momentId, momentText, title,
                System.currentTimeMillis()));
        Account a = server.accounts().get(actor);
        server.im().deliver(ImSocket.INTERACT_IDX, owner, ImSocket.MOMENT, (a == null ? "" : a.nickname + " ") + title);
    }

    private static String extension(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        String ext = dot >= 0 ? fileName.substring(dot).toLowerCase(Locale.ROOT) : "";
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : "";
    }
}
