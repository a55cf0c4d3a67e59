/*
 * Shows a MenuModel's name in a one-TextView row; createView() must run before bindView(), which
 * writes into the TextView kept here.
 */
package com.brivotix.nuanxindeng.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.model.MenuModel;

import zuo.biao.library.base.BaseView;

/**
 * A menu item's row: its name.
 */
public class MenuModelView extends BaseView<MenuModel> {

    private TextView tv_name;

    public MenuModelView(Activity context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View createView() {
        // The cast needs view_menu_model's root to be a TextView itself; any other root throws
        // ClassCastException.
        tv_name = (TextView) LayoutInflater.from(context).inflate(R.layout.view_menu_model, parent, false);
        return tv_name;
    }

    @Override
    public void bindView(MenuModel data) {
        super.bindView(data);
        tv_name.setText(data.getName());
    }
}
