/*
 * Shows coupons in three tabs, each an instance of the same fragment class, told apart only by the
 * "type" 1 to 3 that setTabs gives them.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.os.Bundle;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.TabsActivity;

/**
 * The user's coupons in three tabs by state: 1 unused, 2 used, 3 expired.
 */
public class DiscountCouponActivity extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // setContentView first, because setTabs looks up tab_layout in it.
        setTabs(new String[]{"未使用", "已使用", "已过期"}, new DiscountCouponFragment(), new DiscountCouponFragment(), new DiscountCouponFragment());
    }
}
