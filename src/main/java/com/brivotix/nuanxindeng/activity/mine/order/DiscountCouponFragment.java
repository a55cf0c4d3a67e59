/*
 * Shows one page-by-page list of the user's coupons, filtered by a usage state passed in the
 * fragment arguments, with pull-to-refresh and load-more. onCreateView builds the view once and
 * wires both gestures to getData, which sends the token, state and paging values through Api.
 * Results come back through onNext, which replaces the list on page 1 and appends on later pages,
 * or through onError, which undoes a failed page increment. Both callbacks stop the refresh and
 * load-more animations.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.entity.DiscountListEntity;
import com.brivotix.nuanxindeng.adapter.DiscountCouponListAdapter;
import com.brivotix.nuanxindeng.http.Api;
import com.brivotix.nuanxindeng.util.BBaseFragment;
import com.brivotix.nuanxindeng.util.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zuo.biao.library.util.JSON;

//优惠券
public class DiscountCouponFragment extends BBaseFragment implements HttpOnNextListener {
    /**
     * Kept across onCreateView calls so the layout, adapter and listeners are built only the first
     * time and the loaded list survives.
     */
    private View view;
    private Api mApi;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiscountCouponListAdapter mListAdapter;
    private List<DiscountListEntity.ObjectBean> disList = new ArrayList<>(); //优惠券列表
    /**
     * One-based page index; load-more raises it before requesting, refresh resets it to 1, and
     * onError lowers it again after a failure.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private int type; //优惠券使用状态

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_discount_coupon, container, false);

            mApi = new Api(this, ((RxFragmentActivity) getActivity()));
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            // The fragment must be created with an arguments Bundle; Bundle.getInt returns 0 when
            // "type" is absent.
            type = getArguments().getInt("type");

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Incremented before the request, so after page 1 a load-more asks for page 2.
                    pageNumber++;
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pageNumber = 1;
                    getData();
                }
            });

            mListAdapter = new DiscountCouponListAdapter(getActivity());
            recyclerView.setAdapter(mListAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // First load, with pageNumber still 1.
            getData();
        }
        return view;
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("authentication", SPUtils.getAuthentication());
        map.put("state", String.valueOf(type)); //优惠券使用状态
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        // onNext only accepts a response whose method name is "myDiscountList" followed by this
        // type, for example "myDiscountList2" for type 2.
        mApi.myDiscountList(map, String.valueOf(type));
    }

    @Override
    public void onNext(String resulte, String method) {
        try {
            JSONObject jsonObject =  new JSONObject(resulte);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                if (method.equals("myDiscountList"+type)) {
                    DiscountListEntity entity = JSON.parseObject(resulte, DiscountListEntity.class);
                    // Page 1 (a refresh or the first load) replaces the list; later pages append
                    // to it.
                    if (pageNumber == 1) {
                        disList.clear();
                    }
                    // A null object leaves the list as it is, but the adapter is still refreshed
                    // below.
                    if (entity.getObject() != null)
                    disList.addAll(entity.getObject());
                    // The adapter is handed this same list instance together with the state, on
                    // every successful page.
                    mListAdapter.setData(disList, type);

                }
            } else {
                // Any code other than 1 only shows the server message and leaves the list
                // unchanged.
                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even when parsing fails, so neither animation is left spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Never drops below 1; a failed load of page 3 goes back to 2, so the next load-more asks
        // for page 3 again.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

}
