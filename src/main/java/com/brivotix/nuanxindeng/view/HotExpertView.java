package com.brivotix.nuanxindeng.view;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A hot expert's cell, shown like a hot listening doctor's.
 */
public class HotExpertView extends HotListenerView {

    public HotExpertView(Activity context, ViewGroup parent) {
        super(context, parent);
    }
}
