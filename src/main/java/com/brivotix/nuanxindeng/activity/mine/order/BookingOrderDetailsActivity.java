package com.brivotix.nuanxindeng.activity.mine.order;

// Only an Intent target here: it opens with its manifest label as title; what it would show lies outside these files.
public class BookingOrderDetailsActivity extends android.app.Activity {
}
