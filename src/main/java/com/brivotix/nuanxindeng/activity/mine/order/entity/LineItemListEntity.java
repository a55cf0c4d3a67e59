/*
 * Wraps the pictures attached to a quick consultation order as object.picList, each picture being
 * a URL plus its creation time as text.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Pictures of a quick consultation order. */
public class LineItemListEntity {

    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * May be null as well as empty, and object itself is null until set.
         */
        private List<PicListBean> picList;

        public List<PicListBean> getPicList() { return picList; }
        public void setPicList(List<PicListBean> picList) { this.picList = picList; }

        public static class PicListBean {
            /**
             * Used as given; no URL is built or checked here.
             */
            private String url;
            private String createTime;

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
