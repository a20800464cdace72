/*
 * Butter Knife binding for SettingFragment. The constructor assigns the toolbar field and attaches
 * a click listener to each of the five action views, all routed to onViewClicked. unbind reverses
 * that work and may run only once per binding. Each action view is kept in a field so that unbind
 * can detach its listener later.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View viewActionDaily;

  private View viewActionAlarmClock;

  private View viewActionShiftsWork;

  private View viewActionSettings;

  private View viewActionAbout;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has the wrong type,
    // so a layout that drops one of these views fails at bind time rather than on click.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.action_daily, "method 'onViewClicked'");
    viewActionDaily = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not start
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_alarm_clock, "method 'onViewClicked'");
    viewActionAlarmClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_shifts_work, "method 'onViewClicked'");
    viewActionShiftsWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_settings, "method 'onViewClicked'");
    viewActionSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_about, "method 'onViewClicked'");
    viewActionAbout = view;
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
    SettingFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Each anonymous listener holds a reference to the fragment, so removing it drops that
    // reference from the view.
    viewActionDaily.setOnClickListener(null);
    viewActionDaily = null;
    viewActionAlarmClock.setOnClickListener(null);
    viewActionAlarmClock = null;
    viewActionShiftsWork.setOnClickListener(null);
    viewActionShiftsWork = null;
    viewActionSettings.setOnClickListener(null);
    viewActionSettings = null;
    viewActionAbout.setOnClickListener(null);
    viewActionAbout = null;
  }
}
