package com.belroVio.libs.base.ui;

import android.support.v4.app.Fragment;

/**
 * BaseFragment 的父类 (support Fragment)
 */
public abstract class RxCyFragment extends Fragment {
}
