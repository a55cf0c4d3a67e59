/*
 * Renders followed doctors from AttentionDoctorEntity.ObjectBean as rows with an avatar, online
 * status, work age, certificates, fields, help count and user score. setData supplies the list and
 * redraws it. setDoctorType chooses which home page a row tap opens, and the OnResultInt set by
 * setOnResultInt receives the position when a row's bt_switch view is tapped. The doctor type is
 * read at tap time and applies to every row alike, so changing it needs no redraw.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.ConsultDoctorHomePageActivty;
import com.brivotix.nuanxindeng.activity.home.ListenDoctorHomePageActivty;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AttentionDoctorEntity;
import com.brivotix.nuanxindeng.interfaces.OnResultInt;
import com.brivotix.nuanxindeng.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConcernAboutMeAdapter extends RecyclerView.Adapter<ConcernAboutMeAdapter.ConcernAboutMeHolder> {
    private Context mContext;
    private OnResultInt mOnResultInt;
    private List<AttentionDoctorEntity.ObjectBean> mData;

    /**
     * Defaults to 0, which sends taps to ConsultDoctorHomePageActivty; only the value 1 selects
     * ListenDoctorHomePageActivty.
     */
    private int doctorType = 0;

    public ConcernAboutMeAdapter(Context context) {
        this.mContext = context;
    }

    public ConcernAboutMeAdapter setData(List<AttentionDoctorEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Does not call notifyDataSetChanged, because the type is read only inside click handlers, not
     * while binding.
     */
    public ConcernAboutMeAdapter setDoctorType(int doctorType) {
        this.doctorType = doctorType;
        return this;
    }

    /**
     * Must be set before any bt_switch tap, because the click handler calls it directly.
     */
    public void setOnResultInt(OnResultInt onResultInt) {
        this.mOnResultInt = onResultInt;
    }

    @Override
    public ConcernAboutMeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_concern_about_list_item, null, false);
        ConcernAboutMeHolder myHolder = new ConcernAboutMeHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(ConcernAboutMeHolder holder, final int position) {
        final AttentionDoctorEntity.ObjectBean bean = mData.get(position);

        holder.tv_name.setText(bean.getDoctorName());
        // Labels are built by concatenation, e.g. a help count of 12 shows "已帮助12人" and a user
        // score of 5 shows "用户打分5分".
        holder.tv_age.setText("从业" + bean.getWorkAge());
        holder.tv_introduction_of_consultant.setText(bean.getCertificateStr());
        holder.tv_consultant_label.setText(bean.getFieldStr());
        holder.tv_the_number_of_help.setText("已帮助" + bean.getHelpNum() + "人");
        holder.tv_user_ratings.setText("用户打分" + bean.getUserScore() + "分");
        // Only loginState 1 counts as online; any other value, including 0, shows "不在线".
        holder.tv_online.setText(bean.getLoginState() == 1 ? "在线" : "不在线");
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(Utils.getGlideOptions())
                .into(holder.img_tupian);
        holder.bt_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound; setData redraws all rows,
                // which refreshes it.
                mOnResultInt.onResult(position);
            }
        });
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoNext = new Intent();
                // The bean's id goes under the "doctorId" extra, whichever page is chosen below.
                gotoNext.putExtra("doctorId", bean.getId());
                if (doctorType == 1) {
                    gotoNext.setClass(mContext, ListenDoctorHomePageActivty.class);
                } else {
                    gotoNext.setClass(mContext, ConsultDoctorHomePageActivty.class);
                }
                mContext.startActivity(gotoNext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows until setData receives a non-null list.
        return mData == null ? 0 : mData.size();
    }

    class ConcernAboutMeHolder extends RecyclerView.ViewHolder {

        private CircleImageView img_tupian;
        private TextView tv_online;
        private TextView tv_name;
        private TextView tv_age;
        private TextView tv_introduction_of_consultant;
        private TextView tv_consultant_label;
        private TextView tv_user_ratings;
        private TextView tv_the_number_of_help;
        private TextView bt_switch;
        private View item_layout;

        public ConcernAboutMeHolder(View itemView) {
            super(itemView);

            img_tupian = (CircleImageView) itemView.findViewById(R.id.img_tupian);
            tv_online = (TextView) itemView.findViewById(R.id.tv_online);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_introduction_of_consultant = (TextView) itemView.findViewById(R.id.tv_introduction_of_consultant);
            tv_consultant_label = (TextView) itemView.findViewById(R.id.tv_consultant_label);
            tv_user_ratings = (TextView) itemView.findViewById(R.id.tv_user_ratings);
            tv_the_number_of_help = (TextView) itemView.findViewById(R.id.tv_the_number_of_help);
            bt_switch = (TextView) itemView.findViewById(R.id.bt_switch);
            item_layout = itemView.findViewById(R.id.item_layout);

        }
    }
}
