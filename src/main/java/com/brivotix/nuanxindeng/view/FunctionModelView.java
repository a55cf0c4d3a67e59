package com.brivotix.nuanxindeng.view;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A function item's row, shown like a menu item.
 */
public class FunctionModelView extends MenuModelView {

    public FunctionModelView(Activity context, ViewGroup parent) {
        super(context, parent);
    }
}
