package com.brivotix.nuanxindeng.interfaces;

/**
 * Reports the position of a tapped row.
 */
public interface OnResultInt {
    void onResult(int position);
}
