/*
 * Shows one page-by-page list of comment entries for the state passed in the "type" argument,
 * loaded through Api.myEvaluate and drawn by AssessmentCenterListAdapter. Pull-to-refresh sets
 * pageNumber back to 1 and load-more raises it by one. Both then call getData, which sends the
 * auth token, state, page number and page size. onNext keeps only successful responses tagged for
 * this fragment's type, replaces or extends the shared list, and writes the two tab counts into
 * the host activity. onError stops the spinners and undoes a failed page step.
 */
package com.brivotix.nuanxindeng.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.AssessmentCenterActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AssessmentCentreListEntity;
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

public class AssessmentCenterPageFragment extends BBaseFragment implements HttpOnNextListener {
    private RefreshLayout refreshLayout;
    private Api mApi;
    private RecyclerView appraise_list;
    /**
     * 1-based page index shared by every request path. Refresh and onResume set it to 1, load-more
     * raises it, and onError lowers it again.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private AssessmentCenterListAdapter mListAdapter;
    /**
     * Holds every page loaded so far, across pages. The same list instance is handed to the
     * adapter after each response.
     */
    private List<AssessmentCentreListEntity.ObjectBean.CommentListBean> assessmentCenterList = new ArrayList<>();
    /**
     * Read from the "type" argument. It is sent as the "state" value and also forms the tag suffix
     * that onNext matches against.
     */
    private int type;
    private RecyclerView bt_doctor_message;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_assessment_center_page, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        appraise_list = view.findViewById(R.id.appraise_list);
        bt_doctor_message = view.findViewById(R.id.bt_doctor_message);
        // Responses come back to this fragment through onNext and onError. The host activity must
        // be an RxFragmentActivity or this cast throws.
        mApi = new Api(this, (RxFragmentActivity) getActivity());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, page 2 becomes 3. If that request fails, onError puts it back to 2.
                pageNumber = pageNumber + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                getData();
            }
        });
        // Bundle.getInt returns 0 when the key is absent, so a missing "type" requests state 0.
        type = getArguments().getInt("type");

        mListAdapter = new AssessmentCenterListAdapter(getActivity());
        appraise_list.setAdapter(mListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appraise_list.setLayoutManager(layoutManager);
        // onResume runs after this on first display and also loads page 1, so the first showing
        // sends two page-1 requests.
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        getData();
    }

    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("authentication", SPUtils.getAuthentication());
        hashMap.put("state", String.valueOf(type));
        hashMap.put("pageNumber", String.valueOf(pageNumber));
        hashMap.put("pageSize", String.valueOf(pageSize));
        // onNext only accepts a response whose method tag equals "myEvaluate" followed by type.
        mApi.myEvaluate(hashMap, String.valueOf(type));
    }

    @Override
    public void onNext(String resulte, String method) {
        try {
            JSONObject jsonObject = new JSONObject(resulte);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                if (method.equals("myEvaluate" + type)) {
                    AssessmentCentreListEntity assessmentCentreListEntity = JSON.parseObject(resulte, AssessmentCentreListEntity.class);
                    // Page 1 replaces the list and later pages append. A refresh after three pages
                    // of 20 leaves 20 rows.
                    if (pageNumber == 1) {
                        assessmentCenterList.clear();
                    }
                    assessmentCenterList.addAll(assessmentCentreListEntity.getObject().getCommentList());
                    mListAdapter.setmData(assessmentCenterList);
                    // Every state except 1 is shown in comment mode.
                    mListAdapter.setComment(type != 1);
                    ((AssessmentCenterActivity) getActivity()).setTab_1("待评价(" + assessmentCentreListEntity.getObject().getNoCommentCount() + ")");
                    ((AssessmentCenterActivity) getActivity()).setTab_2("已评价(" + assessmentCentreListEntity.getObject().getCommentCount() + ")");
                }
            } else {
                // Any code other than 1 shows the server's message and leaves the list as it was.
                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every outcome, including a JSONException, so both spinners always stop.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the load-more step so the next attempt asks for the same page again. Page 1 is
        // never lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
