/*
 * Holds everything for one doctor's page as a plain bean. The top-level object is a single
 * ObjectBean, not a list. It mixes flat values (name, introduction, counts) with one nested sample
 * comment, a list of fields and a list of pictures. It has getters and setters only: no checks,
 * defaults or derived values.
 */
package com.brivotix.nuanxindeng.activity.home.entity;

import java.util.List;

/** A doctor's page: answer of doctorDetail. */
public class DoctorDetailsEntity {

    /**
     * Null until setObject is called, and every getter below is reached through it.
     */
    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * Plain text passed through unchanged.
         */
        private String im;
        private String avatar;
        private String doctorName;
        private String certificateStr;
        private String reservationTime;
        private String introduce;
        /**
         * workAge, helpNum and commentCount are primitive ints, so a missing value reads 0 rather
         * than null.
         */
        private int workAge;
        private int helpNum;
        /**
         * commentCount is a separate number and is not derived from a list; this bean only carries
         * the single doctorComment.
         */
        private int commentCount;
        /**
         * A raw int flag; what each value means is not decided here.
         */
        private int attentionState;
        /**
         * Only one comment is held here, and it has no rate, unlike the beans in
         * DoctorCommentEntity.
         */
        private DoctorCommentBean doctorComment;
        /**
         * Each FieldsBean holds only a name, with no id, so it cannot be matched to a SkillEntity
         * bean by id.
         */
        private List<FieldsBean> fields;
        /**
         * Null or empty when no pictures were set.
         */
        private List<PicListBean> picList;

        public String getIm() { return im; }
        public void setIm(String im) { this.im = im; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getDoctorName() { return doctorName; }
        public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
        public String getCertificateStr() { return certificateStr; }
        public void setCertificateStr(String certificateStr) { this.certificateStr = certificateStr; }
        public String getReservationTime() { return reservationTime; }
        public void setReservationTime(String reservationTime) { this.reservationTime = reservationTime; }
        public String getIntroduce() { return introduce; }
        public void setIntroduce(String introduce) { this.introduce = introduce; }
        public int getWorkAge() { return workAge; }
        public void setWorkAge(int workAge) { this.workAge = workAge; }
        public int getHelpNum() { return helpNum; }
        public void setHelpNum(int helpNum) { this.helpNum = helpNum; }
        public int getCommentCount() { return commentCount; }
        public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
        public int getAttentionState() { return attentionState; }
        public void setAttentionState(int attentionState) { this.attentionState = attentionState; }
        public DoctorCommentBean getDoctorComment() { return doctorComment; }
        public void setDoctorComment(DoctorCommentBean doctorComment) { this.doctorComment = doctorComment; }
        public List<FieldsBean> getFields() { return fields; }
        public void setFields(List<FieldsBean> fields) { this.fields = fields; }
        public List<PicListBean> getPicList() { return picList; }
        public void setPicList(List<PicListBean> picList) { this.picList = picList; }

        /**
         * Holds the one comment shown on the doctor's page: author, text and time, all as strings.
         */
        public static class DoctorCommentBean {
            private String avatar;
            private String nickName;
            private String content;
            /**
             * Kept as text, with no parsing.
             */
            private String createTime;

            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }

        /**
         * Wraps a single name string.
         */
        public static class FieldsBean {
            private String fieldName;

            public String getFieldName() { return fieldName; }
            public void setFieldName(String fieldName) { this.fieldName = fieldName; }
        }

        /**
         * Wraps a single image address string.
         */
        public static class PicListBean {
            private String url;

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
