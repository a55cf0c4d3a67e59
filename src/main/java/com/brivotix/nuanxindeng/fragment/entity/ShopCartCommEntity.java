/*
 * Holds the cart's lines under object, each with a product name, specification, picture, unit
 * price and amount, as plain getter and setter pairs with no logic.
 */
package com.brivotix.nuanxindeng.fragment.entity;

import java.util.List;

/** Shopping cart items. */
public class ShopCartCommEntity {

    /**
     * Null until set, with no empty-list default.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private String productName;
        private String specification;
        private String productPic;
        /**
         * A double; Utils.double_00 formats such a value to two places, so 40 becomes "40.00".
         */
        private double price;
        /**
         * An int count that reads 0 when never set.
         */
        private int amount;

        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getSpecification() { return specification; }
        public void setSpecification(String specification) { this.specification = specification; }
        public String getProductPic() { return productPic; }
        public void setProductPic(String productPic) { this.productPic = productPic; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public int getAmount() { return amount; }
        public void setAmount(int amount) { this.amount = amount; }
    }
}
