/*
 * Holds a list of system messages as a plain bean, with getters and setters only.
 */
package com.brivotix.nuanxindeng.activity.massage.entity;

import java.util.List;

/** System messages; bizType tells what relObjectId points at. */
public class SystemMassageEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        private String title;
        /**
         * title and subtitle are separate strings with no fallback between them.
         */
        private String subtitle;
        /**
         * The push time arrives as ready-made text, so nothing is parsed or formatted here.
         */
        private String pushTimeStr;
        /**
         * A primitive int, so an unset type reads 0.
         */
        private int bizType;
        /**
         * A primitive long, so it reads 0 when no related object was given.
         */
        private long relObjectId;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public String getPushTimeStr() { return pushTimeStr; }
        public void setPushTimeStr(String pushTimeStr) { this.pushTimeStr = pushTimeStr; }
        public int getBizType() { return bizType; }
        public void setBizType(int bizType) { this.bizType = bizType; }
        public long getRelObjectId() { return relObjectId; }
        public void setRelObjectId(long relObjectId) { this.relObjectId = relObjectId; }
    }
}
