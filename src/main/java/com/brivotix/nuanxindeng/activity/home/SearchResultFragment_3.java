/*
 * Shows a paged list of online video search results for the keyword kept by
 * HomePageSearchResultActivity. The view is built once, and the first request goes out then.
 * onHiddenChanged, startSeach and load-more then set pageNumber and call getData, which reads the
 * keyword from the host again. onNext matches the answer to this tab's method name, clears
 * videoList on page 1 or appends to it, and passes the list to OnlineWatchingListAdapter. If page
 * 1 is empty while the tab is visible and roll is set, it asks the host for next(3). In every
 * other successful case it clears roll, so the automatic jumping stops at the first tab that has
 * results.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.adapter.OnlineWatchingListAdapter;
import com.brivotix.nuanxindeng.fragment.entity.HotAudioEntity;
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

/**
 * 在线视频
 * Online video search tab. Every request reads the keyword from the host, so this fragment
 * only works inside HomePageSearchResultActivity.
 */
public class SearchResultFragment_3 extends BBaseFragment implements HttpOnNextListener {

    private Api mApi;

    private RecyclerView recipe_list;

    private View view;

    private OnlineWatchingListAdapter mListAdapter;

    private RefreshLayout refreshLayout;

    /**
     * Items from the "vedios" array, collected across pages since the last page-1 answer.
     */
    private List<HotAudioEntity.ObjectBean> videoList = new ArrayList<>();

    /**
     * 1 means replace and higher values mean append. Each page asks for pageSize (20) items.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    /**
     * From the "type" argument. It chooses the searchByType call and forms the expected method
     * name "searchByType" plus this value.
     */
    private int type = 0;

    /**
     * The last keyword sent, used to detect a changed keyword when the tab is shown.
     */
    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the view in a field means setup and the first request run only on the first
        // call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_recipe_page, container, false);

            refreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
            recipe_list = (RecyclerView) view.findViewById(R.id.recipe_list);
            mApi = new Api(this, (RxFragmentActivity) getActivity());

            // Needs arguments to be set. A missing "type" reads as 0.
            type = getArguments().getInt("type");

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    pageNumber++;
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    pageNumber = 1;
                    getData();
                }
            });
            // Refresh gestures are off and only load-more stays active. onRefresh would still go
            // back to page 1.
            refreshLayout.setEnableRefresh(false);

            mListAdapter = new OnlineWatchingListAdapter(getActivity());
            recipe_list.setAdapter(mListAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recipe_list.setLayoutManager(layoutManager);

            getData();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A reload from page 1 happens only when the host's keyword differs from the one last
        // sent.
        if (!hidden) {
            String temp_keyword = ((HomePageSearchResultActivity)getActivity()).getKeyWord();
            if (!temp_keyword.equals(keyWord)) {
                keyWord = temp_keyword;
                pageNumber = 1;
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public hook for the host to restart at page 1 with its current keyword.
     */
    public void startSeach() {
        pageNumber = 1;
        getData();
    }

    private void getData() {
        // Reading the host's keyword on each call keeps later pages in step with the search the
        // host shows.
        keyWord = ((HomePageSearchResultActivity)getActivity()).getKeyWord();
        HashMap<String, String> params = new HashMap<>();
        params.put("authentication", SPUtils.getAuthentication());
        params.put("keyWord", keyWord);
        // Fixed request type "3", independent of the type argument.
        params.put("type", "3");
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        mApi.searchByType(params, type);
    }

    @Override
    public void onNext(String resulte, String method) {
        JSONObject object;
        try {
            object = new JSONObject(resulte);
            // A non-1 code shows the server message and leaves the list untouched.
            if (object.getInt("code") == 1) {
                //成功
                if (method.equals("searchByType" + type)) {
                    // A missing "object" or "vedios" key throws a JSONException, which is caught
                    // below.
                    String data = object.getJSONObject("object").getString("vedios");
                    List<HotAudioEntity.ObjectBean> tempvideoList = JSON.parseArray(data, HotAudioEntity.ObjectBean.class);
                    // Page 1 clears old results first. A second page of 20 after a first of 20
                    // gives 40 rows.
                    if (pageNumber == 1) {
                        videoList.clear();
                    }
                    // A null parse result is skipped rather than added.
                    if (tempvideoList != null) {
                        videoList.addAll(tempvideoList);
                    }
                    mListAdapter.setData(videoList);

                    // The tab is skipped only when it is empty on page 1, visible, and roll is on.
                    // Otherwise roll is cleared so no later tab jumps.
                    if (videoList.size() == 0 && pageNumber == 1 && getUserVisibleHint() && (((HomePageSearchResultActivity)getActivity()).roll)) {
                        //切换到下一个分类
                        ((HomePageSearchResultActivity)getActivity()).next(3);
                    } else {
                        ((HomePageSearchResultActivity)getActivity()).roll = false;
                    }

                }
            } else {
                Toast.makeText(getActivity(), object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Always stops both indicators, including after a JSONException.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        // A failed request stops the indicators and leaves the list as it was. A failed
        // load-more lowers the page again, so the next load-more asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never lowered, so pageNumber cannot drop below 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
