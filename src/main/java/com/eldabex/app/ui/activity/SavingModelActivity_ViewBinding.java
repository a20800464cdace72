/*
 * Butterknife binding for SavingModelActivity: the constructor finds each required view by id and
 * stores it in the target's fields. It also gives the back button, the switch row and the on-state
 * text a DebouncingOnClickListener that calls target.onViewClicked. A missing view or wrong type
 * fails at once with an exception naming the field or method. The three clickable views are kept
 * here so that unbind can detach their listeners after nulling the target fields; a second unbind
 * throws.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class SavingModelActivity_ViewBinding implements Unbinder {
  private SavingModelActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners; ll_3 and iv_back
   * have no field in the target.
   */
  private View openAfterView;

  private View adLayoutView;

  private View backView;

  @UiThread
  public SavingModelActivity_ViewBinding(final SavingModelActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup before being cast or stored.
    View view;
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tvElectric'", TextView.class);
    target.imv_animation = Utils.findRequiredViewAsType(source, R.id.imv_animation, "field 'imv_animation'", ImageView.class);
    target.imv_1 = Utils.findRequiredViewAsType(source, R.id.imv_1, "field 'imv_1'", ImageView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_if_open = Utils.findRequiredViewAsType(source, R.id.tv_if_open, "field 'tv_if_open'", TextView.class);
    target.tv_open_before = Utils.findRequiredViewAsType(source, R.id.tv_open_before, "field 'tv_open_before'", TextView.class);
    // tv_open_after is both a field and a click target, so it is found as a plain View first and
    // cast afterwards, with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_open_after, "field 'tv_open_after' and method 'onViewClicked'");
    target.tv_open_after = Utils.castView(view, R.id.tv_open_after, "field 'tv_open_after'", TextView.class);
    openAfterView = view;
    // DebouncingOnClickListener drops a click that arrives while another one from any bound view
    // is still pending, then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_toolbar = Utils.findRequiredViewAsType(source, R.id.lin_toolbar, "field 'lin_toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    adLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavingModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvElectric = null;
    target.imv_animation = null;
    target.imv_1 = null;
    target.tv_5 = null;
    target.tv_if_open = null;
    target.tv_open_before = null;
    target.tv_open_after = null;
    target.lin_toolbar = null;

    // Listeners are cleared after the fields, so the views stop calling into the activity once it
    // is unbound.
    openAfterView.setOnClickListener(null);
    openAfterView = null;
    adLayoutView.setOnClickListener(null);
    adLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
