/*
 * Models one feed post with its author details, media attachments, likes and comments, plus
 * client-only state for expanding comments, the like animation and unread comment hints. Media
 * URLs are relative until setBaseUrl hands a prefix to each MomentMedia, so it should run before
 * any URL getter. insertComment and delComment keep commentCount in step with the comment list.
 * isLike checks the liked users against the idx from UserSession2. The nested classes hold a
 * comment, a liking user and a media item.
 */
package com.evleto.live.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.device.ImageUrls;
import app.device.TextFormats;

/**
 * 动态
 */
public class Moment {
    private int id;                 // 动态ID
    private long familyId;
    private int headId;
    private String location;        // 位置信息
    private String content;         // 动态内容
    private String cnTrans;         // 翻译内容
    private String date;            // 日期
    private String nickname;        // 用户昵称
    private long useridx;           // 用户idx
    private int sex;                // 用户性别
    private String headPic;         // 用户头像
    private int starLevel;
    private int gradeLevel;
    private List<MomentMedia> append;
    private int isTop;
    private int likeCount;
    private int commentCount;
    private List<MomentLikeUser> likeUsers;
    private List<MomentComment> comments;
    private int vipLevel;
    private int shortGoodsid;
    private int shortColor;
    private String birthday;

    private boolean isExpandComment;// 是否展开评论
    private boolean showLikeAnim;   // 显示点赞动画

    private String unreadHead;      // 动态评论未读头像
    private int unreadCount;        // 动态评论未读数量

    public int getShortIdx() {
        return shortIdx;
    }

    private int shortIdx;

    /**
     * 删除包括回复在内的评论
     *
     * @param id 评论 ID
     */
    public void delComment(int id) {
        if (comments == null) {
            return;
        }
        // Removes every comment whose own id or reply target matches. Only direct replies are
        // queued, and each is then deleted recursively so replies to replies go too. Example: with
        // A (id 1), B (id 2, reply 1) and C (id 3, reply 2), deleting 1 removes A and B, the call
        // for 2 removes C, and the call for 3 finds nothing.
        Iterator<MomentComment> iterator = comments.iterator();
        List<Integer> replyList = new ArrayList<>();
        while (iterator.hasNext()) {
            MomentComment comment = iterator.next();
            if (comment.getId() == id || comment.getReplyId() == id) {
                iterator.remove();

                if (comment.getReplyId() == id) {
                    replyList.add(comment.getId());
                }
            }
        }
        // 删除回复评论
        if (replyList.isEmpty()) {
            // commentCount is recounted only in a call that queued no replies. The last such call
            // runs after every removal, so the count ends equal to the list size, 0 in the example
            // above.
            commentCount = comments.size();
        } else {
            for (Integer v : replyList) {
                delComment(v);
            }
        }
    }

    public List<MomentMedia> getAppend() {
        return append;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCnTrans() {
        return cnTrans;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<MomentComment> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public long getFamilyId() {
        return familyId;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    /**
     * Returns what ImageUrls.getHeadFrameUrl gives for headId rather than a stored string.
     */
    public String getHeadBg() {
        return ImageUrls.getHeadFrameUrl(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getId() {
        return id;
    }

    /**
     * Only the value 1 reads as true.
     */
    public boolean getIsTop() {
        return isTop == 1;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<MomentLikeUser> getLikeUsers() {
        return likeUsers;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getShortColor() {
        return shortColor;
    }

    /**
     * Returns the URL from ImageUrls.getNumberBgUrl for shortGoodsid, not the id itself.
     */
    public String getShortGoodsId() {
        return ImageUrls.getNumberBgUrl(shortGoodsid);
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUnreadHead() {
        return unreadHead;
    }

    public long getUseridx() {
        return useridx;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Creates the list on first use and bumps commentCount by one instead of recounting, so a
     * loaded total larger than the list is kept.
     */
    public void insertComment(MomentComment comment) {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(comment);
        commentCount++;
    }

    /**
     * likeCount is not touched here; it changes only through setLikeCount.
     */
    public void insertLikeUser(MomentLikeUser likeUser) {
        if (likeUsers == null) {
            likeUsers = new ArrayList<>();
        }
        likeUsers.add(likeUser);
    }

    public boolean isDynamicNewMessage() {
        return unreadCount > 0;
    }

    public boolean isExpandComment() {
        return isExpandComment;
    }

    /**
     * Walks likeUsers for an entry whose useridx matches the current session's idx; a null list
     * means not liked.
     */
    public boolean isLike() {
        if (likeUsers != null) {
            long localUserIdx = UserSession2.get().getIdx();
            for (MomentLikeUser user : likeUsers) {
                if (user.useridx == localUserIdx) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isShowLikeAnim() {
        return showLikeAnim;
    }

    /**
     * Same value as isShowLikeAnim.
     */
    public boolean getShowLikeAnim() {
        return showLikeAnim;
    }

    /**
     * Only the first attachment decides: the post is a video when that item has a non-empty video
     * path.
     */
    public boolean isVideo() {
        return append != null && append.size() > 0 && append.get(0).isVideo();
    }

    /**
     * Does nothing when there are no attachments; the prefix is stored on each item, not on the
     * post.
     */
    public void setBaseUrl(String baseUrl) {
        if (append != null) {
            for (MomentMedia v : append) {
                v.setBaseUrl(baseUrl);
            }
        }
    }

    public void setCnTrans(String cnTrans) {
        this.cnTrans = cnTrans;
    }

    public void setExpandComment(boolean expandComment) {
        isExpandComment = expandComment;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShowLikeAnim(boolean showLikeAnim) {
        this.showLikeAnim = showLikeAnim;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUnreadHead(String unreadHead) {
        this.unreadHead = unreadHead;
    }

    /**
     * One comment. Reply holds the id of the comment it answers, which delComment follows to
     * remove reply chains.
     */
    public static class MomentComment {
        private int Id;             // 评论ID
        private int Reply;          // 评论对象的ID
        private String Nickname;    // 评论用户
        private long Useridx;       // 评论用户ID
        private String Content;
        private String cnTrans;

        public String getCnTrans() {
            return cnTrans;
        }

        public String getContent() {
            return Content;
        }

        public int getId() {
            return Id;
        }

        /**
         * Nickname passes through TextFormats.removeNewlines on each read; the stored value is
         * unchanged.
         */
        public String getNickname() {
            return TextFormats.removeNewlines(Nickname);
        }

        public int getReplyId() {
            return Reply;
        }

        public long getUserIdx() {
            return Useridx;
        }

        public void setCnTrans(String cnTrans) {
            this.cnTrans = cnTrans;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setNickname(String nickname) {
            Nickname = nickname;
        }

        public void setReplyId(int replyId) {
            Reply = replyId;
        }

        public void setUserIdx(long userIdx) {
            Useridx = userIdx;
        }
    }

    /**
     * A user who liked the post; isLike reads useridx directly.
     */
    public static class MomentLikeUser {
        private String headpic;
        private String nickname;
        private long useridx;

        public String getHeadPic() {
            return headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserIdx() {
            return useridx;
        }

        public void setHeadPic(String headpic) {
            this.headpic = headpic;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserIdx(long useridx) {
            this.useridx = useridx;
        }
    }

    /**
     * One attachment. original, thumbnail and video are paths that the getters prefix with
     * baseUrl.
     */
    public static class MomentMedia {
        private int oriwidth;
        private int oriheight;
        private int thuwidth;
        private int thuheight;
        private long sec;
        private long filesize;
        private String original;
        private String thumbnail;
        private String video;
        private String baseUrl;

        public long getFileSize() {
            return filesize;
        }

        /**
         * Chooses on the raw thumbnail field, not the prefixed value. With baseUrl "b/" and
         * thumbnail "t.jpg" it returns "b/t.jpg"; with an empty thumbnail it returns baseUrl plus
         * original.
         */
        public String getImageUrl() {
            String result = getThumbnail();
            // fall back to the original image when there is no thumbnail
            if (TextUtils.isEmpty(thumbnail)) {
                result = getOriginal();
            }
            return result;
        }

        public String getOriginal() {
            // Java string concatenation turns a null baseUrl or path into the text "null", so
            // setBaseUrl must run first and the path must be present.
            return baseUrl + original;
        }

        public int getOriheight() {
            return oriheight;
        }

        public int getOriwidth() {
            return oriwidth;
        }

        public long getSec() {
            return sec;
        }

        public int getThuheight() {
            return thuheight;
        }

        public String getThumbnail() {
            return baseUrl + thumbnail;
        }

        public int getThuwidth() {
            return thuwidth;
        }

        public String getVideo() {
            return baseUrl + video;
        }

        /**
         * A null or empty video path means the item is not a video.
         */
        public boolean isVideo() {
            return video != null && !video.isEmpty();
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
