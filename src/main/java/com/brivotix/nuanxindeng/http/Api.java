/*
 * Sends each server call as a form POST through one shared OkHttp client and hands the answer back
 * to the listener on the main thread. Each public method only picks a path, its fields and a tag.
 * post() builds and enqueues the request, and it routes success, transport failure, a non-2xx
 * status and a request that cannot be built into deliver(). The tag tells one listener's answers
 * apart; searchByType, myDiscountList and myEvaluate append their type, so searchByType(map, 3)
 * answers under "searchByType3".
 */
package com.brivotix.nuanxindeng.http;

import android.os.Handler;
import android.os.Looper;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.util.SPUtils;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server calls. Each POSTs its form fields to the base URL (SPUtils "base_url") plus its path;
 * the answer reaches onNext(body, tag) on the main thread, a failure (also a non-2xx answer)
 * onError, and nothing arrives once the activity is destroyed.
 */
public class Api {

    /**
     * Static, so every Api instance shares this client and its one-request limit, and calls from
     * different screens queue behind each other too.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    static {
        // One call at a time, so the answers arrive in the order the calls were made: the search
        // tabs, which all ask at once, then roll on past empty results in turn.
        CLIENT.dispatcher().setMaxRequests(1);
    }
    private final HttpOnNextListener mListener;
    private final RxFragmentActivity mActivity;
    /**
     * Bound to the main looper whatever thread builds the Api, so OkHttp's worker threads can hand
     * results over.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public Api(HttpOnNextListener listener, RxFragmentActivity activity) {
        mListener = listener;
        mActivity = activity;
    }

    public void doctorDetail(Map<String, String> map) { post("doctorDetail", map, "doctorDetail"); }

    public void doctorServiceMode(Map<String, String> map) { post("doctorServiceMode", map, "doctorServiceMode"); }

    /**
     * The token is read when the call is made, so signing in after the Api was built still counts;
     * when signed out it sends "".
     */
    public void attention_doctor(String doctorId) { post("attention_doctor", fields("id", doctorId, "authentication", SPUtils.getAuthentication()), "attention_doctor"); }

    public void cancleAttention(Map<String, String> map) { post("cancleAttention", map, "cancleAttention"); }

    public void doctor_fields(String doctorId) { post("doctor_fields", fields("id", doctorId), "doctor_fields"); }

    public void letterPatient(Map<String, String> map) { post("letterPatient", map, "letterPatient"); }

    public void get_skill_list() { post("get_skill_list", fields(), "get_skill_list"); }

    public void get_doctor_list(Map<String, String> map) { post("get_doctor_list", map, "get_doctor_list"); }

    public void doctorApointmentTime(String doctorId) { post("doctorApointmentTime", fields("id", doctorId), "doctorApointmentTime"); }

    public void searchByType(Map<String, String> map, int type) { post("searchByType", map, "searchByType" + type); }

    public void myDiscountList(Map<String, String> map, String type) { post("myDiscountList", map, "myDiscountList" + type); }

    public void myEvaluate(Map<String, String> map, String type) { post("myEvaluate", map, "myEvaluate" + type); }

    public void orderEvaluate(Map<String, String> map) { post("orderEvaluate", map, "orderEvaluate"); }

    public void writeLogistics(Map<String, String> map) { post("writeLogistics", map, "writeLogistics"); }

    /**
     * Takes alternating keys and values, so fields("id", "3") gives {id=3}. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps its last value.
     */
    private static Map<String, String> fields(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private void post(String path, Map<String, String> fields, String tag) {
        Request request;
        // A null fields map or a URL that Request.Builder cannot parse throws here, and the catch
        // turns that into onError for this tag instead of an exception to the caller.
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            // The saved base_url is read on every call and wins over the resource default, so
            // changing it redirects the next call. The path is appended as is, so the base must
            // end with "/".
            String url = SPUtils.getParam("base_url", mActivity.getString(R.string.base_url)) + path;
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (RuntimeException e) {
            deliver(() -> mListener.onError(new ApiException(e), tag));
            return;
        }
        // enqueue returns at once and the callbacks run on OkHttp's worker threads, which is why
        // every result goes through deliver().
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> mListener.onError(new ApiException(e), tag));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and closes the response, and it runs before
                    // the status check so a failed answer is consumed too. A read error takes the
                    // same onFailure path.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // For example, a 404 on doctorDetail becomes "HTTP 404 <url>" and reaches
                        // onError with the tag "doctorDetail".
                        throw new IOException("HTTP " + response.code() + " " + call.request().url());
                    }
                    // The listener gets the raw body text, unparsed, together with the tag.
                    deliver(() -> mListener.onNext(body, tag));
                } catch (IOException e) {
                    // Reuses onFailure, so a bad status and a transport error reach the listener
                    // the same way.
                    onFailure(call, e);
                }
            }
        });
    }

    /** Runs the delivery on the main thread unless the activity is destroyed by then. */
    private void deliver(Runnable delivery) {
        // Checked when the posted task runs, not when it is posted, so an activity destroyed while
        // the answer was in flight gets nothing.
        mMain.post(() -> {
            if (!mActivity.isDestroyed()) {
                delivery.run();
            }
        });
    }
}
