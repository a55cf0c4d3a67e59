/*
 * Builds and fills one cell for a doctor from HotDoctorListEntity. The BaseView caller first calls
 * createView(), which inflates the layout and keeps its three child views in fields. It then calls
 * bindView() for each item, which needs those fields to be set.
 */
package com.brivotix.nuanxindeng.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.fragment.entity.HotDoctorListEntity;
import com.brivotix.nuanxindeng.util.Utils;
import com.bumptech.glide.Glide;

import zuo.biao.library.base.BaseView;

/**
 * A hot doctor's cell: avatar, name and whether the doctor is online.
 */
public class HotListenerView extends BaseView<HotDoctorListEntity.ObjectBean> {

    private ImageView icon;
    private TextView tv_name, tv_online;

    public HotListenerView(Activity context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View createView() {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_hot_doctor, parent, false);
        icon = view.findViewById(R.id.icon);
        tv_name = view.findViewById(R.id.tv_name);
        tv_online = view.findViewById(R.id.tv_online);
        return view;
    }

    @Override
    public void bindView(HotDoctorListEntity.ObjectBean data) {
        super.bindView(data);
        // A null avatar shows default_img, a failed load shows load_failure, and the placeholder
        // covers the time while the image loads.
        Glide.with(context).load(data.getAvatar()).apply(Utils.getGlideOptions()).into(icon);
        tv_name.setText(data.getDoctorName());
        // Only loginState 1 reads 在线; 0 or any other value reads 不在线.
        tv_online.setText(data.getLoginState() == 1 ? "在线" : "不在线");
    }
}
