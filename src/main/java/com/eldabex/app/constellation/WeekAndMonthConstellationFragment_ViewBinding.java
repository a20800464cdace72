package com.eldabex.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

/**
 * Binds the fragment's seven TextView fields to views found by id under a given root, and later
 * clears them. The constructor does the lookups in one pass; unbind drops the link to the fragment
 * and nulls each field, and may run only once.
 */
public class WeekAndMonthConstellationFragment_ViewBinding implements Unbinder {
  private WeekAndMonthConstellationFragment target;

  @UiThread
  public WeekAndMonthConstellationFragment_ViewBinding(WeekAndMonthConstellationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is absent or the
    // view is not a TextView, so layout ids and fields must stay in step.
    target.mAllorworkNameWeek = Utils.findRequiredViewAsType(source, R.id.allorwork_name_week, "field 'mAllorworkNameWeek'", TextView.class);
    target.mAllorworkTextWeek = Utils.findRequiredViewAsType(source, R.id.allorwork_text_week, "field 'mAllorworkTextWeek'", TextView.class);
    target.mHealthTextWeek = Utils.findRequiredViewAsType(source, R.id.health_text_week, "field 'mHealthTextWeek'", TextView.class);
    target.mLoveTextWeek = Utils.findRequiredViewAsType(source, R.id.love_text_week, "field 'mLoveTextWeek'", TextView.class);
    target.mMoneyTextWeek = Utils.findRequiredViewAsType(source, R.id.money_text_week, "field 'mMoneyTextWeek'", TextView.class);
    target.mJobTextWeek = Utils.findRequiredViewAsType(source, R.id.job_text_week, "field 'mJobTextWeek'", TextView.class);
    target.mDateWeek = Utils.findRequiredViewAsType(source, R.id.date_week, "field 'mDateWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekAndMonthConstellationFragment target = this.target;
    // A second unbind throws instead of passing silently, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so after unbind this binder keeps no reference to the fragment.
    this.target = null;

    // Nulling each field lets the fragment drop its references to the old view tree.
    target.mAllorworkNameWeek = null;
    target.mAllorworkTextWeek = null;
    target.mHealthTextWeek = null;
    target.mLoveTextWeek = null;
    target.mMoneyTextWeek = null;
    target.mJobTextWeek = null;
    target.mDateWeek = null;
  }
}
