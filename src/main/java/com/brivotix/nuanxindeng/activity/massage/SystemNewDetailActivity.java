package com.brivotix.nuanxindeng.activity.massage;

// Only an Intent target here: it opens with its manifest label as title; what it would show lies outside these files.
public class SystemNewDetailActivity extends android.app.Activity {
}
