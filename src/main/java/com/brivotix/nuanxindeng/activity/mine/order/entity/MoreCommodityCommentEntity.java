/*
 * Carries one product's evaluation to be sent, with the product's id, comment text and star
 * rating.
 */
package com.brivotix.nuanxindeng.activity.mine.order.entity;

/** One product's evaluation, sent in orderEvaluate's sonOrderDetails. */
public class MoreCommodityCommentEntity {

    /**
     * This is a String, while ids in received rows such as OrderDetailEntity's are long, so a
     * value must be converted with String.valueOf when filling it.
     */
    private String id;
    private String content;
    /**
     * A float, the type that RatingBar.getRating returns.
     */
    private float rate;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public float getRate() { return rate; }
    public void setRate(float rate) { this.rate = rate; }
}
