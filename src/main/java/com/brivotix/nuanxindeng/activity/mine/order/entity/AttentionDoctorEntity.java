/*
 * Carries the list of doctors the user follows, one ObjectBean per doctor with display fields and
 * a few numbers. The list sits directly under object, with no wrapper or counters. It stays null
 * until setObject is called, so readers must treat null as "no doctors". Nothing is derived on the
 * client.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Doctors the user follows. */
public class AttentionDoctorEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        private String avatar;
        private String doctorName;
        private String certificateStr;
        private String fieldStr;
        /**
         * Kept as a raw int with no constants here naming its values, so it cannot be treated as a
         * boolean without knowing the server's codes.
         */
        private int loginState;
        private int workAge;
        private int helpNum;
        /**
         * This is a double, unlike the float rate in evaluation rows, so it needs formatting
         * before display.
         */
        private double userScore;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getDoctorName() { return doctorName; }
        public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
        public String getCertificateStr() { return certificateStr; }
        public void setCertificateStr(String certificateStr) { this.certificateStr = certificateStr; }
        public String getFieldStr() { return fieldStr; }
        public void setFieldStr(String fieldStr) { this.fieldStr = fieldStr; }
        public int getLoginState() { return loginState; }
        public void setLoginState(int loginState) { this.loginState = loginState; }
        public int getWorkAge() { return workAge; }
        public void setWorkAge(int workAge) { this.workAge = workAge; }
        public int getHelpNum() { return helpNum; }
        public void setHelpNum(int helpNum) { this.helpNum = helpNum; }
        public double getUserScore() { return userScore; }
        public void setUserScore(double userScore) { this.userScore = userScore; }
    }
}
