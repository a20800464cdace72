/*
 * Binds BrainTeasersActivity's three view fields to views looked up by id in a source view, and
 * releases them again on unbind.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class BrainTeasersActivity_ViewBinding implements Unbinder {

    private BrainTeasersActivity target;

    @UiThread
    public BrainTeasersActivity_ViewBinding(BrainTeasersActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
                RecyclerView.class);
        target.refreshNotifeInfo = Utils.findRequiredViewAsType(source, R.id.refresh_notife_info,
                "field 'refreshNotifeInfo'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of running again. Nulling
        // the fields drops the activity's references to its views.
        BrainTeasersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.rvList = null;
        target.refreshNotifeInfo = null;
    }
}
