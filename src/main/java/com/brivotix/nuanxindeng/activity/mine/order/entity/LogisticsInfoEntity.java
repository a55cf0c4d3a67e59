/*
 * Holds a parcel's tracking steps as object.data, each step being a text line and the time it
 * happened, both kept as strings.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Tracking steps of a parcel. */
public class LogisticsInfoEntity {

    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * Steps keep the order of the list; nothing here sorts them by time.
         */
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }

        public static class DataBean {
            /**
             * This is the step's description text, not an Android Context.
             */
            private String context;
            private String time;

            public String getContext() { return context; }
            public void setContext(String context) { this.context = context; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
