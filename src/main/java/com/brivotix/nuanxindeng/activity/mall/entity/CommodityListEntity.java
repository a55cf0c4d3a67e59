/*
 * Holds a list of mall commodities as a plain bean, with getters and setters only.
 */
package com.brivotix.nuanxindeng.activity.mall.entity;

import java.util.List;

/** Mall commodities (type 1 = no prescription needed). */
public class CommodityListEntity {

    /**
     * Null until setObject is called.
     */
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        private long id;
        /**
         * The thumbnail address is plain text.
         */
        private String thumbnailPic;
        private String name;
        /**
         * A primitive int, so an unset type reads 0, which differs from the type 1 case.
         */
        private int type;
        /**
         * price and linePrice are two separate doubles; neither is derived from the other, and no
         * discount is computed here.
         */
        private double price;
        private double linePrice;
        /**
         * The sale count is a plain int that defaults to 0.
         */
        private int saleCount;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getThumbnailPic() { return thumbnailPic; }
        public void setThumbnailPic(String thumbnailPic) { this.thumbnailPic = thumbnailPic; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public double getLinePrice() { return linePrice; }
        public void setLinePrice(double linePrice) { this.linePrice = linePrice; }
        public int getSaleCount() { return saleCount; }
        public void setSaleCount(int saleCount) { this.saleCount = saleCount; }
    }
}
