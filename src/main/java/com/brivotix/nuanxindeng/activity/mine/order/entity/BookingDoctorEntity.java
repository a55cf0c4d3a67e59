/*
 * Models the list of booking orders made with doctors. Each ObjectBean is one order, holding its
 * ids, two status codes, the doctor shown on it, and preformatted time and consultation-way text.
 * The list is the whole payload: there is no paging or count field, and nothing is computed here.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Booking orders with doctors. */
public class BookingDoctorEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        /**
         * A text identifier held alongside the numeric id; the two are separate fields, and
         * neither is derived from the other.
         */
        private String sn;
        /**
         * orderState and type are bare ints with no meanings defined here, so any switch on them
         * depends on codes kept outside this class.
         */
        private int orderState;
        private int type;
        private String doctorName;
        private String doctorAvatar;
        /**
         * Both are already text and are shown as received, rather than being built from dates or
         * codes.
         */
        private String serviceTimeStr;
        private String consultWayStr;
        /**
         * Money is held as a double; elsewhere in these adapters amounts are shown as "¥" plus
         * Utils.double_00(value).
         */
        private double payMoney;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
        public int getOrderState() { return orderState; }
        public void setOrderState(int orderState) { this.orderState = orderState; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getDoctorName() { return doctorName; }
        public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
        public String getDoctorAvatar() { return doctorAvatar; }
        public void setDoctorAvatar(String doctorAvatar) { this.doctorAvatar = doctorAvatar; }
        public String getServiceTimeStr() { return serviceTimeStr; }
        public void setServiceTimeStr(String serviceTimeStr) { this.serviceTimeStr = serviceTimeStr; }
        public String getConsultWayStr() { return consultWayStr; }
        public void setConsultWayStr(String consultWayStr) { this.consultWayStr = consultWayStr; }
        public double getPayMoney() { return payMoney; }
        public void setPayMoney(double payMoney) { this.payMoney = payMoney; }
    }
}
