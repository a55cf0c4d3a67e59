/*
 * Holds the answer to a request for the user's evaluations: one wrapper object carrying a list of
 * product rows and two counters. AssessmentCenterListAdapter consumes the rows. It always shows
 * product image, name and specification, and it fills rate, content and createTime into a comment
 * block that it shows only when its comment flag is set. The class has only getters and setters;
 * nothing is validated or defaulted.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Evaluations of the user by state: answer of myEvaluate. */
public class AssessmentCentreListEntity {

    /**
     * This is null until set, so a caller reading getObject().getCommentList() has to guard both
     * levels.
     */
    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        private List<CommentListBean> commentList;
        /**
         * noCommentCount and commentCount are stored as given and are never checked against
         * commentList.size().
         */
        private int noCommentCount;
        private int commentCount;

        public List<CommentListBean> getCommentList() { return commentList; }
        public void setCommentList(List<CommentListBean> commentList) { this.commentList = commentList; }
        public int getNoCommentCount() { return noCommentCount; }
        public void setNoCommentCount(int noCommentCount) { this.noCommentCount = noCommentCount; }
        public int getCommentCount() { return commentCount; }
        public void setCommentCount(int commentCount) { this.commentCount = commentCount; }

        public static class CommentListBean {
            private long id;
            private String productName;
            private String productImg;
            private String specification;
            private String content;
            /**
             * The adapter passes this unchanged to RatingBar.setRating, so any scaling depends on
             * that bar's own settings.
             */
            private float rate;
            /**
             * Kept as text and shown as is; nothing here parses it as a date.
             */
            private String createTime;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }
            public String getProductImg() { return productImg; }
            public void setProductImg(String productImg) { this.productImg = productImg; }
            public String getSpecification() { return specification; }
            public void setSpecification(String specification) { this.specification = specification; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public float getRate() { return rate; }
            public void setRate(float rate) { this.rate = rate; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
