/*
 * Holds a list of comments as a plain bean, with getters and setters only.
 */
package com.brivotix.nuanxindeng.activity.academy.entity;

import java.util.List;

/** Comments with the reply to them (state 2 = replied). */
public class CommentListEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        /**
         * The commenter's nickName and avatar sit in every bean, with no separate user object.
         */
        private String nickName;
        private String avatar;
        private String content;
        private String createTime;
        /**
         * A primitive int, so an unset state reads 0 and never matches the replied value.
         */
        private int state;
        /**
         * The reply fields are flat, beside the comment's own fields, rather than in a nested
         * object; they have no meaning of their own until a reply exists.
         */
        private String replyContent;
        /**
         * Kept as text, like createTime, so no date parsing happens here.
         */
        private String replyTime;

        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public String getReplyContent() { return replyContent; }
        public void setReplyContent(String replyContent) { this.replyContent = replyContent; }
        public String getReplyTime() { return replyTime; }
        public void setReplyTime(String replyTime) { this.replyTime = replyTime; }
    }
}
