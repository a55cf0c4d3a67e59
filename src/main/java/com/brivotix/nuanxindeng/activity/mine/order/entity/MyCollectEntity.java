/*
 * Lists collected commodities, one ObjectBean each, holding product id, thumbnail, name and price
 * plus a select flag for marking rows.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

import java.util.List;

/** Collected commodities. */
public class MyCollectEntity {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() { return object; }
    public void setObject(List<ObjectBean> object) { this.object = object; }

    public static class ObjectBean {
        /**
         * The only identifier on a row, so it is how a collected item is referred to.
         */
        private long productId;
        private String thumbnailPic;
        private String name;
        /**
         * Held as a double and must be formatted before display.
         */
        private double price;
        /**
         * This is false until set. The flag lives on the row object, so replacing the list drops
         * every mark.
         */
        private boolean select;

        public long getProductId() { return productId; }
        public void setProductId(long productId) { this.productId = productId; }
        public String getThumbnailPic() { return thumbnailPic; }
        public void setThumbnailPic(String thumbnailPic) { this.thumbnailPic = thumbnailPic; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
