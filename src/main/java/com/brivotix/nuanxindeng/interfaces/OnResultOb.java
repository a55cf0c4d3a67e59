package com.brivotix.nuanxindeng.interfaces;

/**
 * Reports a value (such as a tapped button's label) with its row's position.
 */
public interface OnResultOb {
    void onResult(Object object, int position);
}
