package com.brivotix.nuanxindeng.activity.academy;

// Only an Intent target here: it opens with its manifest label as title; what it would show lies outside these files.
public class VideoDetailsActivity extends android.app.Activity {
}
