/*
 * Butterknife binding for PhontTFragment: the constructor looks up each view in source by id and
 * stores it in the matching target field, failing with an exception that names the field if a view
 * is absent or of the wrong type. No click listeners are set here; PhontTFragment wires the start
 * layout itself in initView. unbind nulls those fields and throws if called a second time.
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

public class PhontTFragment_ViewBinding implements Unbinder {
  private PhontTFragment target;

  @UiThread
  public PhontTFragment_ViewBinding(PhontTFragment target, View source) {
    this.target = target;

    target.tvBatteryT = Utils.findRequiredViewAsType(source, R.id.tv_battery_t, "field 'tvBatteryT'", TextView.class);
    target.im_type = Utils.findRequiredViewAsType(source, R.id.im_type, "field 'im_type'", ImageView.class);
    target.im_loding = Utils.findRequiredViewAsType(source, R.id.im_loding, "field 'im_loding'", ImageView.class);
    target.PhontT_start_btn = Utils.findRequiredViewAsType(source, R.id.PhontT_start_btn, "field 'PhontT_start_btn'", TextView.class);
    // Kept as a plain View with no cast, since only its visibility and click listener are used.
    target.ll_PhontT_start_btn = Utils.findRequiredView(source, R.id.ll_PhontT_start_btn, "field 'll_PhontT_start_btn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhontTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatteryT = null;
    target.im_type = null;
    target.im_loding = null;
    target.PhontT_start_btn = null;
    target.ll_PhontT_start_btn = null;
  }
}
