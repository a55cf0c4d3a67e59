/*
 * Holds one list of the user's coupons for a single state. The state is not a field here. It is
 * passed alongside the list to DiscountCouponListAdapter.setData, which picks each row's label and
 * colours from it.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Coupons of the user by state: answer of myDiscountList. */
public class DiscountListEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        private String name;
        /**
         * The adapter renders this as "¥" followed by Utils.double_00(amount).
         */
        private double amount;
        /**
         * The adapter joins startTime and endTime with 至 into one date-range line, using both
         * strings as received.
         */
        private String startTime;
        private String endTime;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public double getAmount() { return amount; }
        public void setAmount(double amount) { this.amount = amount; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
    }
}
