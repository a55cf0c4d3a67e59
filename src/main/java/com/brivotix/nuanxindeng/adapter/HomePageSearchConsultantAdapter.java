/*
 * RecyclerView adapter for the activity_home_page_search_consultant row layout. It holds no data
 * and reports zero items, so RecyclerView never asks it to create or bind a row. Its holder looks
 * up the bt_intro container in the inflated row.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivotix.nuanxindeng.R;

public class HomePageSearchConsultantAdapter extends RecyclerView.Adapter<HomePageSearchConsultantAdapter.HomePageSearchConsultantHolder> {


    private Context mContext;
    public HomePageSearchConsultantAdapter(Context context){
        mContext = context;
    }

    @Override
    public HomePageSearchConsultantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        new HomePageSearchConsultantHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_home_page_search_consultant, null, false));
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(HomePageSearchConsultantHolder holder, int position) {

    }

    /**
     * Finds the bt_intro container once, when the row view is built.
     */
    class HomePageSearchConsultantHolder extends RecyclerView.ViewHolder{
        private LinearLayout bt_intro;

        public HomePageSearchConsultantHolder(View itemView) {
            super(itemView);

            bt_intro = (LinearLayout) itemView.findViewById(R.id.bt_intro);
        }
    }
}
