/*
 * Shows doctor entries in a RecyclerView and opens a doctor home page when an entry's button
 * layout is tapped. The caller builds the adapter with a Context, can pick the doctor type through
 * the chained setDoctorType, and supplies rows with setData, which redraws the whole list.
 * onBindViewHolder fills each row from one ObjectBean and wires the click. The doctorType field is
 * read when the click happens and decides which of two home-page activities receives the doctor
 * id.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.ConsultDoctorHomePageActivty;
import com.brivotix.nuanxindeng.activity.home.ListenDoctorHomePageActivty;
import com.brivotix.nuanxindeng.fragment.entity.HotDoctorListEntity;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {

    private Context mContext;

    private List<HotDoctorListEntity.ObjectBean> mData;

    /**
     * Chooses the click target: 1, the default, opens the listen home page, and any other value
     * opens the consult home page.
     */
    private int doctorType = 1;

    public DoctorListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and redraws every row; null gives an empty list because
     * getItemCount then reports 0.
     */
    public void setData(List<HotDoctorListEntity.ObjectBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Returns this so the call can chain after the constructor; since onClick reads the field, a
     * change also affects rows that are already bound.
     */
    public DoctorListAdapter setDoctorType(int doctorType) {
        this.doctorType = doctorType;
        return this;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DoctorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_doctor_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, final int position) {

        // Rows read mData directly; getItemCount reports 0 while it is null, so no row is bound
        // before setData supplies a list.
        HotDoctorListEntity.ObjectBean data = mData.get(position);

        Glide.with(mContext).load(data.getAvatar()).apply(Utils.getGlideOptions()).into(holder.img_icon);

        // loginState 1 shows the online label; every other value, including 0, shows the offline
        // label.
        holder.tv_online.setText(data.getLoginState() == 1 ? "在线" : "不在线");
        holder.tv_name.setText(data.getDoctorName());
        // Numbers are joined into fixed label templates; for example, a work age of 5 renders as
        // 从业5年.
        holder.tv_age.setText("从业" + data.getWorkAge() + "年");
        holder.tv_introduction_of_consultant.setText(data.getCertificateStr());
        holder.tv_consultant_label.setText(data.getFieldStr());
        holder.tv_the_number_of_help.setText("已帮助" + data.getHelpNum() + "人");
        holder.tv_user_ratings.setText("用户打分" + data.getUserScore() + "分");

        // A new listener is set on every bind, replacing the one left on a recycled view; it looks
        // the id up by the captured position, not by the bound data object.
        holder.bt_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                if (doctorType == 1) {
                    intent.setClass(mContext, ListenDoctorHomePageActivty.class);
                    intent.putExtra("doctorId", mData.get(position).getId());
                } else {
                    intent.setClass(mContext, ConsultDoctorHomePageActivty.class);
                    intent.putExtra("doctorId", mData.get(position).getId());
                }

                // Both targets get the doctor id under the key doctorId and are started from
                // mContext.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's child views once per inflated view, so binding does not repeat
     * findViewById.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bt_layout;
        TextView tv_online;
        ImageView img_icon;
        TextView tv_name;
        TextView tv_age;
        TextView tv_introduction_of_consultant;
        TextView tv_consultant_label;
        TextView tv_the_number_of_help;
        TextView tv_user_ratings;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            bt_layout = itemView.findViewById(R.id.bt_layout);
            tv_online = itemView.findViewById(R.id.tv_online);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_introduction_of_consultant = itemView.findViewById(R.id.tv_introduction_of_consultant);
            tv_consultant_label = itemView.findViewById(R.id.tv_consultant_label);
            tv_the_number_of_help = itemView.findViewById(R.id.tv_the_number_of_help);
            tv_user_ratings = itemView.findViewById(R.id.tv_user_ratings);
        }
    }
}
