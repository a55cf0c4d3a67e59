/*
 * Holds a list of account entries as a plain bean, with getters and setters only.
 */
package com.brivotix.nuanxindeng.activity.account.entity;

import java.util.List;

/** Account entries (userType 1 = income). */
public class FinancialDetailEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        /**
         * An int that reads 0 when unset, which is not the income value.
         */
        private int userType;
        /**
         * The amount is a String, so it is shown as given; any sum or comparison has to parse it
         * first.
         */
        private String amount;
        private String userCauseStr;
        /**
         * The date is also text, with no parsing here.
         */
        private String createDate;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public int getUserType() { return userType; }
        public void setUserType(int userType) { this.userType = userType; }
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getUserCauseStr() { return userCauseStr; }
        public void setUserCauseStr(String userCauseStr) { this.userCauseStr = userCauseStr; }
        public String getCreateDate() { return createDate; }
        public void setCreateDate(String createDate) { this.createDate = createDate; }
    }
}
