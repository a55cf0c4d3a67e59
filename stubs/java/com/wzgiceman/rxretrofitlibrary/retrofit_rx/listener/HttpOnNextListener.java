// Stand-in for the rxretrofitlibrary library, which no registry serves: only the members this app calls.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;

/** Receives the answer of a server call, or its failure, tagged with the call's name. */
public interface HttpOnNextListener {

    void onNext(String resulte, String method);

    void onError(ApiException e, String method);
}
