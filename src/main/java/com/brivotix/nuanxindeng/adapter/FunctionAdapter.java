/*
 * Adapts MenuModel items to FunctionModelView rows through the library BaseAdapter: createView
 * builds a new FunctionModelView for each position, and item ids come from each model's own id.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivotix.nuanxindeng.model.MenuModel;
import com.brivotix.nuanxindeng.view.FunctionModelView;

import zuo.biao.library.base.BaseAdapter;

public class FunctionAdapter extends BaseAdapter<MenuModel, FunctionModelView> {

    public FunctionAdapter(Activity context) {
        super(context);
    }

    @Override
    public FunctionModelView createView(int position, ViewGroup parent) {
        return new FunctionModelView(context, null);
    }

    @Override
    public long getItemId(int position) {
        // Returns the model's id instead of the position, so an id stays with its item if the list
        // order changes.
        return getItem(position).getId();
    }

}
