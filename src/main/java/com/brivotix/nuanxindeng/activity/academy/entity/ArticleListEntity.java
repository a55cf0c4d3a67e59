/*
 * Holds a list of articles as a plain bean, with getters and setters and no logic.
 */
package com.brivotix.nuanxindeng.activity.academy.entity;

import java.util.List;

/** Articles: the articles of searchByType. {@code content} is HTML. */
public class ArticleListEntity {

    /**
     * Stays null until setObject is called, so callers check it before iterating.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        /**
         * A long id, where primitives read 0 when no value was set.
         */
        private long id;
        private String img;
        private String title;
        /**
         * Kept as raw text and never parsed here.
         */
        private String content;
        private String updateTime;
        /**
         * A plain int count that defaults to 0.
         */
        private int visitors;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getUpdateTime() { return updateTime; }
        public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
        public int getVisitors() { return visitors; }
        public void setVisitors(int visitors) { this.visitors = visitors; }
    }
}
