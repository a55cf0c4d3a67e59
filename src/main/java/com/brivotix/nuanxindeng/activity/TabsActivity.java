/*
 * Builds a tab screen for subclasses. setTabs pairs each label with a fragment by index, adds
 * every fragment to R.id.container in one transaction, and calls next(0) so the first tab opens.
 * After that, next only toggles visibility, the visibility hint and the label colors; no fragment
 * is added, replaced or removed again. Subclasses must call setContentView with a layout that has
 * tab_layout and container before calling setTabs.
 */
package com.brivotix.nuanxindeng.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.util.BBaseActivity;

/**
 * A row of tab labels (tab_layout) over one container: each tab's fragment is added once, with
 * the argument "type" = its index + 1, and then shown or hidden.
 */
public abstract class TabsActivity extends BBaseActivity {

    /**
     * Null until setTabs runs.
     */
    protected TextView[] tabs;
    private Fragment[] fragments;

    /**
     * Labels and fragments are paired by index and need the same length: fewer fragments throw
     * inside this loop, and more fragments throw in next at tabs[j].
     */
    protected void setTabs(String[] labels, Fragment... fragments) {
        this.fragments = fragments;
        tabs = new TextView[labels.length];
        LinearLayout tab_layout = findViewById(R.id.tab_layout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < labels.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i + 1);
            fragments[i].setArguments(bundle);
            transaction.add(R.id.container, fragments[i]);
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setText(labels[i]);
            tabs[i].setOnClickListener(v -> next(index));
            // A width of 0 with weight 1 gives each label an equal share of the row, for example a
            // fifth each for five tabs.
            tab_layout.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        transaction.commit();
        // The add transaction is committed before next(0) opens its own, and committed
        // transactions run in order, so show and hide act on fragments that are already added.
        next(0);
    }

    /**
     * Shows tab i (0-based), hides the others, and marks only it visible to the user.
     */
    public void next(int i) {
        // An i outside 0..length-1 hides every fragment and colors every label black_666666.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int j = 0; j < fragments.length; j++) {
            if (j == i) {
                transaction.show(fragments[j]);
            } else {
                transaction.hide(fragments[j]);
            }
            fragments[j].setUserVisibleHint(j == i);
            tabs[j].setTextColor(getResources().getColor(j == i ? R.color.red : R.color.black_666666));
        }
        transaction.commit();
    }

    @Override
    public void onNext(String resulte, String method) {
    }
}
