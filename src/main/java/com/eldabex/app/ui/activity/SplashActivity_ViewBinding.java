/*
 * Butter Knife binding for SplashActivity. The constructor assigns the eight view fields and wires
 * skip_view's clicks to onViewClicked through a debouncing listener. unbind nulls those fields and
 * detaches the listener. Only skip_view is also kept in its own field, because it is the one view
 * with a listener to remove.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewSkipView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", FrameLayout.class);
    target.mSkipButton = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'mSkipButton'", TextView.class);
    target.skipView1 = Utils.findRequiredViewAsType(source, R.id.skip_view1, "field 'skipView1'", TextView.class);
    // skip_view is looked up once and then cast, because the same view serves both the skipView
    // field and the click handler; a missing or wrongly typed view throws here.
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'skipView' and method 'onViewClicked'");
    target.skipView = Utils.castView(view, R.id.skip_view, "field 'skipView'", TextView.class);
    viewSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.rlSkipButton = Utils.findRequiredViewAsType(source, R.id.rl_skip_button, "field 'rlSkipButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoney = null;
    target.rlStart = null;
    target.container = null;
    target.mSkipButton = null;
    target.skipView1 = null;
    target.skipView = null;
    target.ivCancle = null;
    target.rlSkipButton = null;

    // Detaching the listener drops its reference to the activity.
    viewSkipView.setOnClickListener(null);
    viewSkipView = null;
  }
}
