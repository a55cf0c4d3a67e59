package com.brivotix.nuanxindeng.activity.mall;

// Only an Intent target here: it opens with its manifest label as title; what it would show lies outside these files.
public class CommodityDetailsActivity extends android.app.Activity {
}
