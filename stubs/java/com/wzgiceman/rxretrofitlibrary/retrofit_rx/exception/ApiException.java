// Stand-in for the rxretrofitlibrary library, which no registry serves: only the members this app calls.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception;

/** A failed server call, wrapping its cause. */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause);
    }
}
