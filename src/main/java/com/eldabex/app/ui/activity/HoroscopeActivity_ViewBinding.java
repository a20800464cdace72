/*
 * Injects the back ImageView with id iv_back into HoroscopeActivity and clears it in unbind.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class HoroscopeActivity_ViewBinding implements Unbinder {
  private HoroscopeActivity target;

  @UiThread
  public HoroscopeActivity_ViewBinding(HoroscopeActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks iv_back or if that view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeActivity target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
