/*
 * Adapts a list of HotDoctorListEntity.ObjectBean entries to HotExpertView rows through the
 * library BaseAdapter, creating a new view per createView call.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.brivotix.nuanxindeng.fragment.entity.HotDoctorListEntity;
import com.brivotix.nuanxindeng.view.HotExpertView;

import zuo.biao.library.base.BaseAdapter;

public class HomeHotExpertAdapter extends BaseAdapter<HotDoctorListEntity.ObjectBean, HotExpertView> {

	public HomeHotExpertAdapter(Activity context) {
		super(context);
	}

	@Override
	public HotExpertView createView(int position, ViewGroup parent) {
		return new HotExpertView(context, parent);
	}

	/**
	 * Uses the entity's own id as the item id, so a row's id follows its data rather than its
	 * position.
	 */
	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

}
