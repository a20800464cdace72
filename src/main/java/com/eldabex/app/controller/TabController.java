package com.eldabex.app.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 底部标签控制: RadioGroup 的第 i 个按钮对应 fragments 的第 i 个页面, 页面放在 containerId 里,
 * 切换时隐藏旧页面、显示新页面 (页面只添加一次, 不重建). 创建后选中第 0 个.
 */
public class TabController implements RadioGroup.OnCheckedChangeListener {

    public interface OnTabChangedListener {
        void onTabChanged(RadioGroup parent, int oldIndex, int newIndex);
    }

    private FragmentActivity activity;
    private List<Fragment> fragments;
    private int containerId;
    private RadioGroup tabsGroup;
    private int currentIndex = -1;
    private OnTabChangedListener onTabChangedListener;

    public TabController(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup tabsGroup) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        this.tabsGroup = tabsGroup;
        tabsGroup.setOnCheckedChangeListener(this);
        // 默认第一个标签
        tabsGroup.check(tabsGroup.getChildAt(0).getId());
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.onTabChangedListener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount() && i < fragments.size(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    private void showTab(int index) {
        if (index == currentIndex) {
            return;
        }
        int oldIndex = currentIndex;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (oldIndex >= 0) {
            Fragment old = fragments.get(oldIndex);
            old.setUserVisibleHint(false);
            ft.hide(old);
        }
        Fragment fragment = fragments.get(index);
        if (!fragment.isAdded()) {
            ft.add(containerId, fragment);
        }
        ft.show(fragment);
        ft.commitNowAllowingStateLoss();
        fragment.setUserVisibleHint(true);
        currentIndex = index;
        if (onTabChangedListener != null && oldIndex >= 0) {
            onTabChangedListener.onTabChanged(tabsGroup, oldIndex, index);
        }
    }
}
