package com.brivotix.nuanxindeng.interfaces;

/**
 * A plain callback.
 */
public interface OnResult {
    void onResult();
}
