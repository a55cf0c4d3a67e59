package com.brivotix.nuanxindeng.util;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BBaseFragment extends Fragment {
}
