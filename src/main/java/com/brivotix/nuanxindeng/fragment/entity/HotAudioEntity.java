/*
 * Holds one server answer as a list under object, each item carrying an id, image, title, brief,
 * update time and visitor count. It has no logic, only fields with getters and setters, so
 * whatever fills it must go through those members.
 */
package com.brivotix.nuanxindeng.fragment.entity;

import java.util.List;

/** Audios or videos: the audios and vedios of searchByType. */
public class HotAudioEntity {

    /**
     * Null until set, with no empty-list default, so readers must handle null.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        private String img;
        private String title;
        private String brief;
        private String updateTime;
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int visitors;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getBrief() { return brief; }
        public void setBrief(String brief) { this.brief = brief; }
        public String getUpdateTime() { return updateTime; }
        public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
        public int getVisitors() { return visitors; }
        public void setVisitors(int visitors) { this.visitors = visitors; }
    }
}
