/*
 * Holds a doctor's comments as a plain bean. The list sits one level down, so callers reach it
 * through getObject().getComments().
 */
package com.brivotix.nuanxindeng.activity.home.entity;

import java.util.List;

/** Comments on a doctor. */
public class DoctorCommentEntity {

    /**
     * A single object, not a list; it is null until setObject is called, and then getComments
     * cannot be reached.
     */
    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * Null until setComments is called.
         */
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() { return comments; }
        public void setComments(List<CommentsBean> comments) { this.comments = comments; }

        public static class CommentsBean {
            /**
             * The rate is a float, so half values such as 4.5 fit, and it passes straight to a
             * RatingBar's setRating. Unset, it reads 0.
             */
            private float rate;
            private String content;
            /**
             * createTime is text and is not parsed here.
             */
            private String createTime;
            private String nickName;
            private String avatar;

            public float getRate() { return rate; }
            public void setRate(float rate) { this.rate = rate; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
        }
    }
}
