/*
 * Lets the user rate and comment on each product of an order and submits all of them in one
 * request. init, run once the view fields are bound, parses the product list from the
 * "commodityList" intent extra into mList and hands it to the adapter. Pressing publish builds one
 * comment entry per product from the comment text and star count held on those same objects, sends
 * them as one JSON string through orderEvaluate, and onNext closes the screen on success.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brivotix.nuanxindeng.activity.mine.order.adapter.EvaluteListAdapter;
import com.brivotix.nuanxindeng.activity.mine.order.entity.MoreCommodityCommentEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.OrderDetailEntity;
import com.brivotix.nuanxindeng.util.BBaseActivity;
import com.brivotix.nuanxindeng.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单评价
 */
public class EvaluateForOrderActivity extends BBaseActivity {
    /**
     * Package-private so the subclass can assign these views before it calls init.
     */
    ImageButton bt_back;
    TextView bt_publish;
    RecyclerView evalute_list;
    private EvaluteListAdapter mListAdapter;
    private String commodityList = "";
    List<OrderDetailEntity.ObjectBean.ProductListBean> mList;

    void init() {
        mListAdapter = new EvaluteListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        evalute_list.setLayoutManager(layoutManager);
        evalute_list.setAdapter(mListAdapter);
        // The extra is expected to be a JSON array of product objects.
        commodityList = getIntent().getStringExtra("commodityList");
        mList = JSON.parseArray(commodityList, OrderDetailEntity.ObjectBean.ProductListBean.class);

        if (mList.size()>0)
        mListAdapter.setData(mList);
    }

    void bt_publish() {
        submitData();
    }

    private void submitData(){
        List<MoreCommodityCommentEntity> listComment = new ArrayList<>();
        // With no products nothing is sent and the button does nothing visible.
        if (mList.size()>0) {
            for (int i=0;i<mList.size();i++) {
                MoreCommodityCommentEntity param = new MoreCommodityCommentEntity();
                // The numeric id is turned into a string by concatenation.
                param.setId(mList.get(i).getId()+"");
                param.setContent(mList.get(i).getCommentContext());
                param.setRate(mList.get(i).getStarNum());
                listComment.add(param);
            }

            // The whole list goes out as one JSON array string in the "sonOrderDetails" field.
            String json = com.alibaba.fastjson.JSON.toJSONString(listComment);
            HashMap<String, String> map = new HashMap<>();
            map.put("authentication", SPUtils.getAuthentication());
            map.put("sonOrderDetails", json);
            mApi.orderEvaluate(map);
        }
    }

    @Override
    public void onNext(String resulte, String method) {
        try {
            JSONObject jsonObject =  new JSONObject(resulte);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                // Only a successful orderEvaluate response closes the screen; other codes show the
                // server message.
                if (method.equals("orderEvaluate")) {
                    Toast.makeText(this, "发布评价成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
