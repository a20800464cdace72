/*
 * Binds ContactActivity's toolbar field and routes clicks on the back icon to its onViewClicked
 * method. The back view is kept so that unbind() can detach the click listener and clear the
 * toolbar field.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    /**
     * Kept only so unbind() can remove the click listener from the same view it was set on.
     */
    private View backView;

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks before forwarding one of
        // them to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        // A second unbind finds target already null and throws, so the listener is detached only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_toolbar = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
