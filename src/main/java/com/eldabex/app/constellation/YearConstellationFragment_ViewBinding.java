package com.eldabex.app.constellation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

/**
 * Looks up seven TextViews by id under the given root view and stores them in the year fragment's
 * fields, then undoes that on unbind. unbind clears the stored target before nulling the fields,
 * so it works once per binding.
 */
public class YearConstellationFragment_ViewBinding implements Unbinder {
  private YearConstellationFragment target;

  @UiThread
  public YearConstellationFragment_ViewBinding(YearConstellationFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout change must keep all seven ids.
    target.mTitleYearStar = Utils.findRequiredViewAsType(source, R.id.title_year_star, "field 'mTitleYearStar'", TextView.class);
    target.mMimaInfoYearStar = Utils.findRequiredViewAsType(source, R.id.mima_info_year_star, "field 'mMimaInfoYearStar'", TextView.class);
    target.mMimaTextYearStar = Utils.findRequiredViewAsType(source, R.id.mima_text_year_star, "field 'mMimaTextYearStar'", TextView.class);
    target.mLoveYearStar = Utils.findRequiredViewAsType(source, R.id.love_year_star, "field 'mLoveYearStar'", TextView.class);
    target.mCareerYearStar = Utils.findRequiredViewAsType(source, R.id.career_year_star, "field 'mCareerYearStar'", TextView.class);
    target.mFinanceYearStar = Utils.findRequiredViewAsType(source, R.id.finance_year_star, "field 'mFinanceYearStar'", TextView.class);
    // The field mLucklystone is filled from the lucklystone_year_star id; the names differ, so
    // renaming one needs the other checked.
    target.mLucklystone = Utils.findRequiredViewAsType(source, R.id.lucklystone_year_star, "field 'mLucklystone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearConstellationFragment target = this.target;
    // Calling unbind twice throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the fragment let go of the old view tree.
    target.mTitleYearStar = null;
    target.mMimaInfoYearStar = null;
    target.mMimaTextYearStar = null;
    target.mLoveYearStar = null;
    target.mCareerYearStar = null;
    target.mFinanceYearStar = null;
    target.mLucklystone = null;
  }
}
