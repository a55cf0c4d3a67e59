/*
 * Holds a list of after-sale requests as a plain bean, with getters and setters only.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** After-sale requests (type 1 = refund only, 2 = return and refund). */
public class AfterSaleListEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        /**
         * The serial number is text, so leading zeros or letters are kept as sent.
         */
        private String sn;
        /**
         * A primitive int, so an unset type reads 0, which is neither 1 nor 2.
         */
        private int type;
        /**
         * Both state fields are on every bean whatever the type; an unset one reads 0.
         */
        private int refundState;
        private int returnRefundState;
        /**
         * The product's image, name and specification are copied onto the request itself, so it
         * can be shown without a separate product lookup.
         */
        private String productImg;
        private String productName;
        private String specification;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getRefundState() { return refundState; }
        public void setRefundState(int refundState) { this.refundState = refundState; }
        public int getReturnRefundState() { return returnRefundState; }
        public void setReturnRefundState(int returnRefundState) { this.returnRefundState = returnRefundState; }
        public String getProductImg() { return productImg; }
        public void setProductImg(String productImg) { this.productImg = productImg; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getSpecification() { return specification; }
        public void setSpecification(String specification) { this.specification = specification; }
    }
}
