/*
 * Holds bookable days as a plain bean; each day carries its own list of time slots.
 */
package com.brivotix.nuanxindeng.activity.home.entity;

import java.util.List;

/** Bookable days with their times: answer of doctorApointmentTime. */
public class BookingTimeEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        /**
         * date and week are plain text, with no parsing or check that they agree.
         */
        private String date;
        private String week;
        /**
         * May be null or empty for a day; nothing here guards it.
         */
        private List<TimeListBean> timeList;

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getWeek() { return week; }
        public void setWeek(String week) { this.week = week; }
        public List<TimeListBean> getTimeList() { return timeList; }
        public void setTimeList(List<TimeListBean> timeList) { this.timeList = timeList; }

        public static class TimeListBean {
            /**
             * The id belongs to each time slot and not to the day, so a single slot is picked by
             * this id alone.
             */
            private long id;
            private String time;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
