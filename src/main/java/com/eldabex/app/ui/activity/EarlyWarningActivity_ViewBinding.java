/*
 * Connects EarlyWarningActivity's eleven view fields to the views in a given root view, and clears
 * them again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * fails at bind time when a view is missing or has another type; the quoted field name is used for
 * that error. unbind sets the same eleven fields back to null.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class EarlyWarningActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run, and used as the marker that clearing has already
   * happened.
   */
  private EarlyWarningActivity target;

  @UiThread
  public EarlyWarningActivity_ViewBinding(EarlyWarningActivity target, View source) {
    this.target = target;

    target.imType = Utils.findRequiredViewAsType(source, R.id.imType, "field 'imType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.imType1 = Utils.findRequiredViewAsType(source, R.id.imType1, "field 'imType1'", ImageView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rv_index = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rv_index'", RecyclerView.class);
    target.ll_alert = Utils.findRequiredViewAsType(source, R.id.ll_alert, "field 'll_alert'", LinearLayout.class);
    target.ll_alert1 = Utils.findRequiredViewAsType(source, R.id.ll_alert1, "field 'll_alert1'", LinearLayout.class);
    target.rv_Weather24Hors = Utils.findRequiredViewAsType(source, R.id.rv_Weather24Hors, "field 'rv_Weather24Hors'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyWarningActivity target = this.target;
    // Calling unbind a second time throws. Nulling target first means the binding no longer refers
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imType = null;
    target.tvType = null;
    target.imType1 = null;
    target.tvType1 = null;
    target.tvLevel = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rv_index = null;
    target.ll_alert = null;
    target.ll_alert1 = null;
    target.rv_Weather24Hors = null;
  }
}
