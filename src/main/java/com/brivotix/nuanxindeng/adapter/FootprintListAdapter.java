/*
 * Shows browsing history grouped by visit date: each outer row is one date, and the adapter
 * inflates one child view per visited item beneath it. In normal mode, tapping a child opens the
 * detail screen that matches the item type. After setEditState(true) the check marks appear, and a
 * tap toggles the item's selected flag instead. setAllSelect marks or clears every item at once,
 * and getSelectId gathers the selected ids into a comma-joined string for the caller. Selection is
 * kept on the FootsBean objects in the current list, so rebinding reads it back from them.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.academy.ArticleDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.CurriculumDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.PlayerPageActivity;
import com.brivotix.nuanxindeng.activity.academy.VideoDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.FootListEntity;

import java.util.List;

public class FootprintListAdapter extends RecyclerView.Adapter<FootprintListAdapter.FootprintListHolder> {

    private Context mContext;

    private List<FootListEntity.ObjectBean> mData;

    private boolean isAllSelect = false;
    /**
     * When true, check marks are visible and taps toggle selection instead of opening a screen.
     */
    private boolean isEditState = false;

    public FootprintListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmData(List<FootListEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every item of every group, then redraws; this needs a list from setmData
     * whose groups all return a foots list.
     */
    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
        for (FootListEntity.ObjectBean bean : mData) {
            for (FootListEntity.ObjectBean.FootsBean footsBean : bean.getFoots()) {
                footsBean.setSelect(allSelect);
            }
        }
        notifyDataSetChanged();
    }

    public void setEditState(boolean editState) {
        isEditState = editState;
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected items in list order, each followed by a comma; for example,
     * selected ids 3 and 7 give "3,7,", and no selection gives an empty string.
     */
    public String getSelectId() {
        String foot_id = "";

        for (int i = 0; i < this.mData.size(); i++) {
            for (int j = 0; j < this.mData.get(i).getFoots().size(); j++) {
                if (this.mData.get(i).getFoots().get(j).isSelect()) {
                    foot_id += this.mData.get(i).getFoots().get(j).getId() + ",";
                }
            }
        }

        return foot_id;
    }

    @Override
    public FootprintListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FootprintListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footprint_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(FootprintListHolder holder, int position) {

        FootListEntity.ObjectBean data = mData.get(position);

        holder.tv_date.setText(data.getVisitDateStr());

        // Removes child views left by an earlier bind before rebuilding, because the holder may be
        // recycled from another date.
        holder.foot_layout.removeAllViews();

        if (data.getFoots().size() > 0) {

            for (int i = 0; i < data.getFoots().size(); i++) {

                // A new child view is inflated for each item on every bind; its bt_check and
                // bt_record are separate from the holder's fields of the same names.
                View footView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_details_item, null, false);
                ImageView bt_check = footView.findViewById(R.id.bt_check);
                TextView bt_record = footView.findViewById(R.id.bt_record);
                RelativeLayout select_layout = footView.findViewById(R.id.select_layout);

                final FootListEntity.ObjectBean.FootsBean footsBean = data.getFoots().get(i);

                bt_record.setText(footsBean.getTitle());

                // The check icon follows the bean's select flag, with one drawable for selected
                // and another for unselected.
                if (footsBean.isSelect()) {
                    bt_check.setBackgroundResource(R.mipmap.e1_icon_s);
                } else {
                    bt_check.setBackgroundResource(R.mipmap.ic_circlr_select);
                }

                if (isEditState) {
                    bt_check.setVisibility(View.VISIBLE);
                } else {
                    bt_check.setVisibility(View.GONE);
                }

                // Each child's click works on its captured footsBean, so it stays tied to that
                // item no matter which position the row holds.
                select_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In edit mode a tap only flips the flag and redraws the whole list so the
                        // icon updates; no screen opens.
                        if (isEditState) {
                            footsBean.setSelect(!footsBean.isSelect());
                            notifyDataSetChanged();
                            return;
                        }

                        Intent intent = new Intent();

                        // Every target receives the content id under the key id; type 4 also gets
                        // it as course_id.
                        intent.putExtra("id", footsBean.getContentId());

                        // Type 1 opens an article, 2 the player page, 3 the video details and 4
                        // the course details.
                        switch (footsBean.getType()) {
                            case 1:
                                intent.setClass(mContext, ArticleDetailsActivity.class);
                                break;

                            case 2:
                                intent.setClass(mContext, PlayerPageActivity.class);
                                break;

                            case 3:
                                intent.setClass(mContext, VideoDetailsActivity.class);
                                break;

                            case 4:
                                intent.putExtra("course_id", footsBean.getContentId());
                                intent.setClass(mContext, CurriculumDetailsActivity.class);
                                break;
                        }
                        mContext.startActivity(intent);
                    }
                });

                holder.foot_layout.addView(footView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the outer row's views; the children inside foot_layout are rebuilt on each bind in
     * onBindViewHolder.
     */
    class FootprintListHolder extends RecyclerView.ViewHolder {

        private ImageButton bt_check;
        private LinearLayout item_layout, foot_layout;
        private TextView tv_date, bt_record;

        public FootprintListHolder(View itemView) {
            super(itemView);

            bt_check = itemView.findViewById(R.id.bt_check);
            item_layout = itemView.findViewById(R.id.item_layout);
            foot_layout = itemView.findViewById(R.id.foot_layout);
            tv_date = itemView.findViewById(R.id.tv_date);
            bt_record = itemView.findViewById(R.id.bt_record);
        }
    }
}
