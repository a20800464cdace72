/*
 * Injects the RecyclerView with id recycle_view into HistoricalRecordActivity and clears it again
 * in unbind. The constructor runs when ButterKnife.bind is called.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class HistoricalRecordActivity_ViewBinding implements Unbinder {
  private HistoricalRecordActivity target;

  @UiThread
  public HistoricalRecordActivity_ViewBinding(HistoricalRecordActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalRecordActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
