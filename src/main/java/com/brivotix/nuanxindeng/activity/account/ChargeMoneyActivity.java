package com.brivotix.nuanxindeng.activity.account;

// Only an Intent target here: it opens with its manifest label as title; what it would show lies outside these files.
public class ChargeMoneyActivity extends android.app.Activity {
}
