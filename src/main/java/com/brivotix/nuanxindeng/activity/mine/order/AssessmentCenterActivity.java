/*
 * Shows the user's evaluations in two tabs, using two instances of the same fragment class.
 * setTabs gives them "type" 1 and 2, and that argument is the only thing that tells them apart.
 * setTab_1 and setTab_2 let other code replace a tab's label text at run time.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.os.Bundle;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.TabsActivity;
import com.brivotix.nuanxindeng.adapter.AssessmentCenterPageFragment;

/**
 * The user's evaluations in two tabs: type 1 waiting for evaluation, type 2 evaluated.
 */
public class AssessmentCenterActivity extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // setContentView comes first, because setTabs needs tab_layout from activity_tabs.
        setTabs(new String[]{"待评价", "已评价"}, new AssessmentCenterPageFragment(), new AssessmentCenterPageFragment());
    }

    /**
     * Valid only after onCreate has run setTabs; before that, tabs is null.
     */
    public void setTab_1(String text) {
        tabs[0].setText(text);
    }

    public void setTab_2(String text) {
        tabs[1].setText(text);
    }
}
