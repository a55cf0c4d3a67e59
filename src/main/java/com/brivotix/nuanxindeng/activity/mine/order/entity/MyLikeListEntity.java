/*
 * Lists liked contents, one ObjectBean each, holding kind, title, image, brief, publish time and
 * visitor count, all stored as received.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Liked contents (type 1 article, 2 video, 3 audio). */
public class MyLikeListEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        /**
         * The only id field, so despite its name it identifies video and audio rows as well as
         * articles.
         */
        private long articleId;
        /**
         * Uses the codes from the class comment. 2 and 3 are the reverse of FootListEntity's foot
         * types, so a shared switch would open the wrong kind.
         */
        private int type;
        private String title;
        private String img;
        private String brief;
        private String publishTime;
        /**
         * A plain int counter shown as is.
         */
        private int visitors;

        public long getArticleId() { return articleId; }
        public void setArticleId(long articleId) { this.articleId = articleId; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getBrief() { return brief; }
        public void setBrief(String brief) { this.brief = brief; }
        public String getPublishTime() { return publishTime; }
        public void setPublishTime(String publishTime) { this.publishTime = publishTime; }
        public int getVisitors() { return visitors; }
        public void setVisitors(int visitors) { this.visitors = visitors; }
    }
}
