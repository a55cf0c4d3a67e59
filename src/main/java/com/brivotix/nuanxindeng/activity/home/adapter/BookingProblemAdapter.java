/*
 * Shows a list of skill entries as checkboxes and keeps track of which ones are ticked. Each entry
 * stores its own selection flag. Binding writes each tap back into that flag, and getSelect later
 * reads the flags to build its result.
 */
package com.brivotix.nuanxindeng.activity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.entity.SkillEntity;

import java.util.List;

public class BookingProblemAdapter extends RecyclerView.Adapter<BookingProblemAdapter.ProblemHolder> {


    private Context mContext;

    /**
     * Stays null until setData is called. The caller's list is kept as given, and selection flags
     * are written into its entries.
     */
    private List<SkillEntity.ObjectBean> mData;

    public BookingProblemAdapter(Context context) {

        mContext = context;
    }


    public BookingProblemAdapter setData(List<SkillEntity.ObjectBean> data) {

        mData = data;

        notifyDataSetChanged();

        return this;
    }

    /**
     * Joins the names of ticked entries in list order, adding a comma only once the string is
     * non-empty. For example, entries A, B and C with A and C ticked give "A,C". When no data is
     * set or nothing is ticked, the result is "".
     */
    public String getSelect(){

        if(mData == null){

            return "";
        }else {

            String select = "";

            for (SkillEntity.ObjectBean bean:mData){

                if(bean.isSelect()){

                    if(!select.equals("")){

                        select+=",";
                    }

                    select += bean.getFieldName();
                }
            }

            return select;
        }


    }


    @Override
    public ProblemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ProblemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_booking_problem_item,null,false));
    }

    @Override
    public void onBindViewHolder(ProblemHolder holder, int position) {

        SkillEntity.ObjectBean bean = mData.get(position);

        holder.check_box.setText(bean.getFieldName()+"  ");
        holder.check_box.setChecked(bean.isSelect());

        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state. Saving it into the entry keeps the tick correct when this
                // row is recycled and rebound.
                bean.setSelect(holder.check_box.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null?0:mData.size();
    }

    class ProblemHolder extends RecyclerView.ViewHolder{

        private CheckBox check_box;

        public ProblemHolder(View itemView) {
            super(itemView);

            check_box = (CheckBox) itemView.findViewById(R.id.check_box);
        }
    }
}
