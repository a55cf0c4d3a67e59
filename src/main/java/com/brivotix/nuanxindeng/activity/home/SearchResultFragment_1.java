/*
 * Lists the articles a keyword search returns for one result type, twenty per page, inside
 * HomePageSearchResultActivity. onCreateView builds the view, the adapter and the Api only once,
 * reads the type from the fragment arguments and loads page 1. Load-more raises the page and calls
 * getData, which reads the keyword from the host activity on every call. onNext replaces the list
 * on page 1 and appends on later pages, and it updates the host's roll flag. onError undoes the
 * page step that failed.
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
import com.brivotix.nuanxindeng.activity.academy.entity.ArticleListEntity;
import com.brivotix.nuanxindeng.adapter.EdtraCreditListAdapter;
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

public class SearchResultFragment_1 extends BBaseFragment implements HttpOnNextListener {
    private Api mApi;
    private View view;
    private RefreshLayout refreshLayout;
    private RecyclerView recipe_list;
    private String keyWord="";
    private EdtraCreditListAdapter mListAdapter;
    private List<ArticleListEntity.ObjectBean> mBeanList = new ArrayList<>();
    /**
     * Starts at 1; load-more raises it before a request and onError lowers it again when a later
     * page fails.
     */
    private int pageNumber=1;
    private int pageSize=20;
    /**
     * Comes from the "type" argument; it selects the search in searchByType and is part of the
     * response tag that onNext expects.
     */
    private int type=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept after the first call, so a later onCreateView returns it without making
        // the views again or sending another request.
        if (view==null){
            view=inflater.inflate(R.layout.fragment_my_recipe_page,container,false);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recipe_list = view.findViewById(R.id.recipe_list);
            mApi=new Api(this, (RxFragmentActivity) getActivity());
            Bundle bundle=getArguments();
            // getInt returns 0 when the bundle has no "type", and a fragment created without
            // arguments has a null bundle, which throws here.
            type=bundle.getInt("type");
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pageNumber++;
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pageNumber = 1;
                    getData();
                }
            });
            // Pull-down refresh is off, so this listener's onLoadMore does the paging; a new
            // search goes through startSeach instead.
            refreshLayout.setEnableRefresh(false);
            mListAdapter = new EdtraCreditListAdapter(getActivity());
            recipe_list.setAdapter(mListAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recipe_list.setLayoutManager(linearLayoutManager);
            getData();
        }
        return view;
    }

    /**
     * Going back to page 1 makes the next response replace the list rather than append to it.
     */
    public void startSeach(){
        pageNumber=1;
        getData();
    }

    private void getData() {
        // The cast requires the host to be HomePageSearchResultActivity; the keyword is read at
        // each request, so a new search term is picked up without being passed in.
        keyWord=((HomePageSearchResultActivity)getActivity()).getKeyWord();
        HashMap<String,String> params=new HashMap<>();
        params.put("authentication", SPUtils.getAuthentication());
        params.put("keyWord", keyWord);
        // The "type" request parameter is always "1"; the fragment's own type goes to searchByType
        // as a separate argument.
        params.put("type", "1");
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        mApi.searchByType(params,type);
    }

    @Override
    public void onNext(String resulte, String methods) {
        try {
            JSONObject jsonObject=new JSONObject(resulte);
            if (jsonObject.getInt("code")==1){
                // Only a response whose tag ends in this fragment's type is handled; other tags
                // with code 1 change nothing here.
                if (methods.equals("searchByType"+type)){
                    // Articles are read from object.articles; if that parses to null, the list is
                    // only cleared on page 1 and kept on later pages.
                    List<ArticleListEntity.ObjectBean> articlesBeans = JSON.parseArray(jsonObject.getJSONObject("object").getString("articles"), ArticleListEntity.ObjectBean.class);
                    if (pageNumber==1){
                        mBeanList.clear();
                    }
                    if (articlesBeans != null) {
                        mBeanList.addAll(articlesBeans);
                    }
                    mListAdapter.setData(mBeanList);
                    // The host's next(1) is called only when page 1 comes back empty, this
                    // fragment is visible and roll is already true; in every other case roll ends
                    // up false.
                    if (mBeanList.size()==0&&pageNumber==1&&getUserVisibleHint()){
                        if (((HomePageSearchResultActivity)getActivity()).roll) {
                            ((HomePageSearchResultActivity) getActivity()).next(1);
                        }else {
                            ((HomePageSearchResultActivity) getActivity()).roll = false;
                        }
                    }else {
                        ((HomePageSearchResultActivity)getActivity()).roll=false;
                    }
                }
            }else {
                Toast.makeText(getActivity(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(ApiException e, String methods) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // If page 3 fails, the counter goes back to 2, so the next load-more asks for page 3
        // again; page 1 never goes below 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
