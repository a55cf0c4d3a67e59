/*
 * Shows an inquiry's pictures in a RecyclerView, each with its creation time. setData supplies the
 * list. A tap on a picture opens PictureSelector's external preview over all pictures, starting at
 * the tapped one. The stored image paths have quotes and backslashes stripped, both for the
 * thumbnail and for the preview.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.LineItemListEntity;
import com.brivotix.nuanxindeng.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LineItemListAdapter extends RecyclerView.Adapter<LineItemListAdapter.LineItemListHolder> {


	private Activity mContext;

	public LineItemListAdapter(Activity context) {
		mContext = context;
	}

	/**
	 * Null until setData is called; getItemCount treats null as empty.
	 */
	private List<LineItemListEntity.ObjectBean.PicListBean> mData;

	public LineItemListAdapter setData(List<LineItemListEntity.ObjectBean.PicListBean> data) {
		mData = data;
		notifyDataSetChanged();
		return this;
	}

	@Override
	public LineItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LineItemListHolder view = new LineItemListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_line_item_list_item, null, false));
		return view;
	}

	@Override
	public void onBindViewHolder(LineItemListHolder holder, final int position) {

		LineItemListEntity.ObjectBean.PicListBean bean = mData.get(position);
		holder.tv_time.setText(bean.getCreateTime());
		String url = bean.getUrl().replaceAll("\"", "").replaceAll("\\\\", "");
		Glide.with(mContext).load(url).apply(Utils.getGlideOptions()).into(holder.picture);
		holder.picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openImg(position);
			}
		});
	}

	/**
	 * Builds the preview from every item so the viewer can move across all pictures; position
	 * picks the first one shown. The paths are cleaned as for the thumbnails.
	 */
	private void openImg(int position) {
		List<LocalMedia> images = new ArrayList<>();
		// Adds one LocalMedia per item in list order, so an adapter position is also the index of
		// the same picture in images.
		for (LineItemListEntity.ObjectBean.PicListBean bean : mData) {
			LocalMedia localMedia = new LocalMedia();
			localMedia.setPath(bean.getUrl().replaceAll("\"", "").replaceAll("\\\\", ""));
			images.add(localMedia);
		}
		PictureSelector.create(mContext)
				.themeStyle(R.style.Picture_Style)
				.openExternalPreview(position, images);
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	/**
	 * Caches the time label and picture view once per inflated row.
	 */
	class LineItemListHolder extends RecyclerView.ViewHolder {


		private RelativeLayout line_item_list;
		private TextView tv_time;
		private ImageView picture;


		public LineItemListHolder(View itemView) {
			super(itemView);

			line_item_list = (RelativeLayout) itemView.findViewById(R.id.line_item_list);
			tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			picture = (ImageView) itemView.findViewById(R.id.picture);
		}
	}
}
