package com.brivotix.nuanxindeng;

import android.app.Application;

import com.brivotix.nuanxindeng.util.SPUtils;

/**
 * Sets up the app-wide preferences before any screen opens.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
    }
}
