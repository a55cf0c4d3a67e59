/*
 * Lists quick consultation orders, one ObjectBean per order, holding ids, a state code, the person
 * shown on the order, a title, purchase time, the answer way as text and two amounts. Nothing is
 * computed here; amounts and times are stored as received.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Quick consultation orders. */
public class QuickOrderEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        /**
         * A text identifier kept alongside the numeric id.
         */
        private String sn;
        /**
         * A raw int state whose codes are not defined in this class.
         */
        private int orderState;
        private String avatar;
        private String nickName;
        private String title;
        private String buyTime;
        private String answerWayStr;
        /**
         * orderMoney and payMoney are separate doubles, and no difference between them is stored.
         * For example, 50.0 and 40.0 leave 10.0 for the reader to compute.
         */
        private double orderMoney;
        private double payMoney;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
        public int getOrderState() { return orderState; }
        public void setOrderState(int orderState) { this.orderState = orderState; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getBuyTime() { return buyTime; }
        public void setBuyTime(String buyTime) { this.buyTime = buyTime; }
        public String getAnswerWayStr() { return answerWayStr; }
        public void setAnswerWayStr(String answerWayStr) { this.answerWayStr = answerWayStr; }
        public double getOrderMoney() { return orderMoney; }
        public void setOrderMoney(double orderMoney) { this.orderMoney = orderMoney; }
        public double getPayMoney() { return payMoney; }
        public void setPayMoney(double payMoney) { this.payMoney = payMoney; }
    }
}
