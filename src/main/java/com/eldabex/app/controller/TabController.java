/*
 * Switches fragments in one container with hide and show, so each tab's fragment is added once and
 * kept alive. A checked radio button's child position picks the fragment at the same index.
 * currentIndex starts at -1, so the first showTab adds fragment 0 with nothing to hide and does
 * not notify the listener.
 */
package com.eldabex.app.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows the i-th fragment in the container when the i-th button of the group is checked; starts on tab 0.
 */
public class TabController implements RadioGroup.OnCheckedChangeListener {

    public interface OnTabChangedListener {
        void onTabChanged(RadioGroup parent, int oldIndex, int newIndex);
    }

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    /**
     * -1 means no tab has been shown yet.
     */
    private int currentIndex = -1;
    private OnTabChangedListener listener;

    public TabController(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup group) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        group.setOnCheckedChangeListener(this);
        showTab(group, 0);
        // This check may fire onCheckedChanged for child 0, but showTab returns early because
        // index 0 already equals currentIndex.
        group.check(group.getChildAt(0).getId());
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(group, i);
                return;
            }
        }
    }

    private void showTab(RadioGroup group, int index) {
        // A child position past the end of the fragment list is ignored, so extra buttons do
        // nothing.
        if (index == currentIndex || index >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            ft.hide(fragments.get(currentIndex));
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment);
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a switch may
        // be lost when state is restored.
        ft.commitAllowingStateLoss();
        int oldIndex = currentIndex;
        currentIndex = index;
        // The initial tab is never reported, because oldIndex is -1 then, and the listener can
        // only be set after construction anyway.
        if (listener != null && oldIndex >= 0) {
            listener.onTabChanged(group, oldIndex, index);
        }
    }
}
