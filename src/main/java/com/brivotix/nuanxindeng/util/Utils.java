package com.brivotix.nuanxindeng.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivotix.nuanxindeng.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chat.ChatService;

/**
 * Small helpers shared by the screens and adapters.
 */
public class Utils {

    /**
     * The status bar's height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * default_img while loading and for a null model, load_failure when the load fails.
     */
    public static RequestOptions getGlideOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.default_img)
                .fallback(R.mipmap.default_img)
                .error(R.mipmap.load_failure);
    }

    /**
     * getGlideOptions() with 20dp rounded corners.
     */
    public static RequestOptions getGlideOptions_20(Context context) {
        int radius = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        return getGlideOptions().transform(new RoundedCorners(radius));
    }

    /**
     * True when the user is signed in; otherwise says "请先登录" and returns false.
     */
    public static boolean goLogin(Activity activity) {
        if (!TextUtils.isEmpty(SPUtils.getAuthentication())) {
            return true;
        }
        Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Signs the chat in with the user's account when it is not signed in.
     */
    public static void checkLoginStatus() {
        if (!ChatService.isLoggedIn()) {
            ChatService.login(SPUtils.getAuthentication());
        }
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String double_00(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Drops id from the push-id list, kept with SPUtils under "pushIdList" as comma-joined ids.
     */
    public static void removeIdToPushIdList(String id) {
        List<String> ids = new ArrayList<>(Arrays.asList(((String) SPUtils.getParam("pushIdList", "")).split(",")));
        ids.remove(id);
        SPUtils.setParam("pushIdList", TextUtils.join(",", ids));
    }
}
