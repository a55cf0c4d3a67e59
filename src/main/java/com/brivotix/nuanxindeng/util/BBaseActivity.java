package com.brivotix.nuanxindeng.util;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.brivotix.nuanxindeng.http.Api;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

/**
 * Base of the app's screens: gives each an Api whose answers come back to onNext/onError.
 */
public abstract class BBaseActivity extends RxFragmentActivity implements HttpOnNextListener {

    protected Api mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = new Api(this, this);
    }

    /**
     * Sets the layout. Mode 2 makes the status bar translucent, so the content runs under it.
     */
    public void setContentView(int layoutResID, int mode) {
        if (mode == 2) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(layoutResID);
    }

    @Override
    public void onError(ApiException e, String method) {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
