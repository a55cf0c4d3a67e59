package com.brivotix.nuanxindeng.activity.home;

// Only an Intent target here: it opens with its manifest label as title; what it would show lies outside these files.
public class BookingConsultActivity extends android.app.Activity {
}
