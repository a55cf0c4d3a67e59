/*
 * Holds the products of an order that after-sale can be asked for, as a plain bean with getters
 * and setters only.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** An order's products that after-sale can be asked for. */
public class AfterSaleCommListEntity {

    /**
     * A single object, null until setObject is called.
     */
    private ObjectBean object;

    public ObjectBean getObject() { return object; }
    public void setObject(ObjectBean object) { this.object = object; }

    public static class ObjectBean {
        /**
         * Reached through getObject().getProductList(); it is null until set.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() { return productList; }
        public void setProductList(List<ProductListBean> productList) { this.productList = productList; }

        public static class ProductListBean {
            /**
             * Each product row has its own id as well as the orderId it belongs to, so the two are
             * not the same value.
             */
            private long id;
            private long orderId;
            /**
             * The order status is repeated on every product bean, not held once at the order
             * level.
             */
            private int orderStatus;
            private String productImg;
            private String productName;
            private String specification;
            /**
             * price is a unit price and buySum a count; no line total is stored, so price 12.5
             * with buySum 2 gives 25.0 only when multiplied.
             */
            private double price;
            /**
             * A primitive int, so it reads 0 if unset.
             */
            private int buySum;

            public long getId() { return id; }
            public void setId(long id) { this.id = id; }
            public long getOrderId() { return orderId; }
            public void setOrderId(long orderId) { this.orderId = orderId; }
            public int getOrderStatus() { return orderStatus; }
            public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
            public String getProductImg() { return productImg; }
            public void setProductImg(String productImg) { this.productImg = productImg; }
            public String getProductName() { return productName; }
            public void setProductName(String productName) { this.productName = productName; }
            public String getSpecification() { return specification; }
            public void setSpecification(String specification) { this.specification = specification; }
            public double getPrice() { return price; }
            public void setPrice(double price) { this.price = price; }
            public int getBuySum() { return buySum; }
            public void setBuySum(int buySum) { this.buySum = buySum; }
        }
    }
}
