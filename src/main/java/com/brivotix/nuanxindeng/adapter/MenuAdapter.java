/*
 * Adapts MenuModel items to MenuModelView rows through the library BaseAdapter, creating a new
 * view per createView call and using each model's id as the item id.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivotix.nuanxindeng.model.MenuModel;
import com.brivotix.nuanxindeng.view.MenuModelView;

import zuo.biao.library.base.BaseAdapter;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuModelView> {

	public MenuAdapter(Activity context) {
		super(context);
	}

	@Override
	public MenuModelView createView(int position, ViewGroup parent) {
		return new MenuModelView(context, parent);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

}
