/*
 * Models browsing history as a two-level list: each ObjectBean is one day, labelled by
 * visitDateStr and holding the FootsBean entries visited that day. Each entry records the visited
 * content's id and kind, a title, and a select flag for marking entries.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Visited contents grouped by day (foot type 1 article, 2 audio, 3 video, 4 course). */
public class FootListEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private String visitDateStr;
        private List<FootsBean> foots;

        public String getVisitDateStr() { return visitDateStr; }
        public void setVisitDateStr(String visitDateStr) { this.visitDateStr = visitDateStr; }
        public List<FootsBean> getFoots() { return foots; }
        public void setFoots(List<FootsBean> foots) { this.foots = foots; }

        public static class FootsBean {
            private long id;
            /**
             * Separate from id; the two fields are not interchangeable.
             */
            private long contentId;
            /**
             * Uses the codes from the class comment. These differ from MyLikeListEntity, where 2
             * means video and 3 means audio, so the codes must not be shared between the two.
             */
            private int type;
            private String title;
            /**
             * This is false until set; nothing in this class sets it.
             */
            private boolean select;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public long getContentId() { return contentId; }
            public void setContentId(long contentId) { this.contentId = contentId; }
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }
    }
}
