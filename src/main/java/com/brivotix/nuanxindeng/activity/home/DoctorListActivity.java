/*
 * Lists doctors of the type given in the intent, page by page, filtered by a field spinner and
 * ordered by a sort spinner. Refresh, load-more, either spinner selection and onResume each adjust
 * pageNumber or a filter and then call getData, which builds the request from the current field
 * values. In onNext a page-1 reply replaces mData and later pages append to it. The skill-list
 * reply is cached in SPUtils and fills spinner_1 with an "all" entry followed by the field names.
 * Both onNext, through its finally block, and onError stop the refresh and load-more indicators.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.entity.SkillEntity;
import com.brivotix.nuanxindeng.adapter.DoctorListAdapter;
import com.brivotix.nuanxindeng.fragment.entity.HotDoctorListEntity;
import com.brivotix.nuanxindeng.util.BBaseActivity;
import com.brivotix.nuanxindeng.util.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorListActivity extends BBaseActivity {

    private ImageButton bt_back;
    private RecyclerView doctor_list;
    private DoctorListAdapter mAdapter;
    /**
     * Holds every page loaded so far; the same list object is handed to the adapter after each
     * reply.
     */
    private List<HotDoctorListEntity.ObjectBean> mData=new ArrayList<>();
    private RefreshLayout refreshLayout;
    private Spinner spinner_1,spinner_2;
    /**
     * Skills in the order the server sent them. Spinner position p above 0 maps to fieldList.get(p
     * - 1), because position 0 is the "all" entry.
     */
    private List<SkillEntity.ObjectBean> fieldList=new ArrayList<>();

    /**
     * Pages are 1-based; page 1 is what makes onNext clear mData before adding.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Equals spinner_2 position plus 1, so the first sort entry sends 1.
     */
    private int sortType=1;
    private int doctorType=1;
    /**
     * Position 0 means no field filter is sent.
     */
    private int fieldPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);

        bt_back=findViewById(R.id.bt_back);
        doctor_list=findViewById(R.id.doctor_list);
        refreshLayout=findViewById(R.id.refreshLayout);
        spinner_1=findViewById(R.id.spinner_1);
        spinner_2=findViewById(R.id.spinner_2);


        mAdapter=new DoctorListAdapter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        doctor_list.setLayoutManager(linearLayoutManager);

        // Defaults to 1 and is sent to the server as "qualification".
        doctorType=getIntent().getIntExtra("doctorType",1);
        mAdapter.setDoctorType(doctorType);
        doctor_list.setAdapter(mAdapter);


        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                pageNumber++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                getData();
            }
        });

        spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new field filter restarts at page 1, so the reply replaces the list instead of
                // appending.
                pageNumber=1;
                fieldPosition=i;
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                pageNumber=1;
                sortType=i+1;
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The skill list is requested once per creation; until it arrives, fieldList is empty and
        // no field filter can be sent.
        mApi.get_skill_list();

    }

    /**
     * Reloads page 1 each time the screen comes to the front, including first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNumber=1;
        getData();
    }

    private void getData() {
        HashMap<String,String> param=new HashMap<>();
        param.put("qualification",String.valueOf(doctorType));
        param.put("sortType",String.valueOf(sortType));
        param.put("pageNumber",String.valueOf(pageNumber));
        param.put("pageSize",String.valueOf(pageSize));
        // classfyId is added only for a real field and only once fieldList is loaded; for example,
        // spinner position 3 sends fieldList.get(2).getId().
        if (fieldPosition!=0){
            if (fieldList.size()>0){
                param.put("classfyId",String.valueOf(fieldList.get(fieldPosition-1).getId()));
            }
        }
        mApi.get_doctor_list(param);
    }

    /**
     * Replaces fieldList and builds the labels, but sets a new spinner adapter only when at least
     * one field came back.
     */
    private void setSpinnerData(String resulte) {
        SkillEntity entity=JSON.parseObject(resulte,SkillEntity.class);
        fieldList.clear();
        fieldList.addAll(entity.getObject());

        List<String> list=new ArrayList<>();
        list.add("全部");
        if (entity.getObject().size()>0){
            for (int i=0;i<entity.getObject().size();i++){
                list.add(entity.getObject().get(i).getFieldName());
            }

            ArrayAdapter adapter=new ArrayAdapter(DoctorListActivity.this,R.layout.item_arrayadapter_textview_item,list);
            spinner_1.setAdapter(adapter);
        }
    }

    @Override
    public void onNext(String resulte, String methond) {
        try {
            JSONObject jsonObject=new JSONObject(resulte);
            int code=jsonObject.getInt("code");
            if (code==1){
                if (methond.equals("get_doctor_list")){
                    HotDoctorListEntity entity= zuo.biao.library.util.JSON.parseObject(resulte,HotDoctorListEntity.class);
                    // Checks pageNumber at the moment the reply arrives, so it follows the most
                    // recent refresh or load-more.
                    if (pageNumber==1){
                        mData.clear();
                    }
                    mData.addAll(entity.getObject());
                    mAdapter.setData(mData);
                }

                if (methond.equals("get_skill_list")){
                    // Stores the raw reply string under "Doctor_Skill" before filling the spinner.
                    SPUtils.setParam("Doctor_Skill",resulte);
                    setSpinnerData(resulte);
                }
            }else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }



    /**
     * Failed requests stop the indicators. A failed load-more lowers pageNumber again, so the next
     * load-more asks for the same page.
     */
    @Override
    public void onError(ApiException e, String method) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
