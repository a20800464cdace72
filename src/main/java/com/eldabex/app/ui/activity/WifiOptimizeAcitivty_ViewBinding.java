/*
 * Connects the Wi-Fi boost activity's view fields to views in a given layout and later clears
 * them. The constructor looks up each of the eleven ids in source and assigns the typed view to
 * the matching field. unbind nulls the same fields and drops the target.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class WifiOptimizeAcitivty_ViewBinding implements Unbinder {
  private WifiOptimizeAcitivty target;

  @UiThread
  public WifiOptimizeAcitivty_ViewBinding(WifiOptimizeAcitivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message, so a layout missing any of these ids fails at bind time rather
    // than on first use.
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvOptimize = Utils.findRequiredViewAsType(source, R.id.tv_optimize, "field 'tvOptimize'", TextView.class);
    target.imShow00 = Utils.findRequiredViewAsType(source, R.id.im_show_00, "field 'imShow00'", ImageView.class);
    target.imShow01 = Utils.findRequiredViewAsType(source, R.id.im_show_01, "field 'imShow01'", ImageView.class);
    target.imShow02 = Utils.findRequiredViewAsType(source, R.id.im_show_02, "field 'imShow02'", ImageView.class);
    target.imShow03 = Utils.findRequiredViewAsType(source, R.id.im_show_03, "field 'imShow03'", ImageView.class);
    target.imShow04 = Utils.findRequiredViewAsType(source, R.id.im_show_04, "field 'imShow04'", ImageView.class);
    target.imShow05 = Utils.findRequiredViewAsType(source, R.id.im_show_05, "field 'imShow05'", ImageView.class);
    target.imShow06 = Utils.findRequiredViewAsType(source, R.id.im_show_06, "field 'imShow06'", ImageView.class);
    target.imShow07 = Utils.findRequiredViewAsType(source, R.id.im_show_07, "field 'imShow07'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiOptimizeAcitivty target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // After this the activity's view fields are null, so code that touches them must run before
    // unbind.
    target.imLogo = null;
    target.tvScore = null;
    target.tvOptimize = null;
    target.imShow00 = null;
    target.imShow01 = null;
    target.imShow02 = null;
    target.imShow03 = null;
    target.imShow04 = null;
    target.imShow05 = null;
    target.imShow06 = null;
    target.imShow07 = null;
  }
}
