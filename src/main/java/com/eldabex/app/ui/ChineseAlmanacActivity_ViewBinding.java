/*
 * Connects ChineseAlmanacActivity's fields to the views under source in the ButterKnife way, and
 * later disconnects them. The constructor finds each view by id, checks its type, assigns the
 * matching field and hooks tv_gongli's clicks to onViewClicked. unbind may run once: it clears the
 * target, nulls every field and removes the click listener, and a second call throws.
 */
package com.eldabex.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class ChineseAlmanacActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private ChineseAlmanacActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View clickedView;

  @UiThread
  public ChineseAlmanacActivity_ViewBinding(final ChineseAlmanacActivity target, View source) {
    this.target = target;

    View view;
    // The same view becomes the tv_gongli field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_gongli, "field 'tv_gongli' and method 'onViewClicked'");
    target.tv_gongli = Utils.castView(view, R.id.tv_gongli, "field 'tv_gongli'", TextView.class);
    clickedView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap opens one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    // This is a plain View field, so no type cast is checked.
    target.ll_yl = Utils.findRequiredView(source, R.id.ll_yl, "field 'll_yl'");
    // Field tv_gongli1 takes the view whose id is tv_nongli1, and a rename on either side must
    // keep this pairing.
    target.tv_gongli1 = Utils.findRequiredViewAsType(source, R.id.tv_nongli1, "field 'tv_gongli1'", TextView.class);
    target.tv_ganzhi = Utils.findRequiredViewAsType(source, R.id.tv_ganzhi, "field 'tv_ganzhi'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
    target.tv_jsyq = Utils.findRequiredViewAsType(source, R.id.tv_jsyq, "field 'tv_jsyq'", TextView.class);
    target.tv_xsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tv_xsyj'", TextView.class);
    target.tv_pzbj = Utils.findRequiredViewAsType(source, R.id.tv_pzbj, "field 'tv_pzbj'", TextView.class);
    target.ll_wxcy = Utils.findRequiredViewAsType(source, R.id.ll_wxcy, "field 'll_wxcy'", LinearLayout.class);
    target.tv_wxcy = Utils.findRequiredViewAsType(source, R.id.tv_wxcy, "field 'tv_wxcy'", TextView.class);
    target.ll_chongsha = Utils.findRequiredViewAsType(source, R.id.ll_chongsha, "field 'll_chongsha'", LinearLayout.class);
    target.tv_chongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'tv_chongsha'", TextView.class);
    target.tv_qixiang = Utils.findRequiredViewAsType(source, R.id.tv_qixiang, "field 'tv_qixiang'", TextView.class);
    target.ll_qixiang = Utils.findRequiredViewAsType(source, R.id.ll_qixiang, "field 'll_qixiang'", LinearLayout.class);
    target.tv_jieri = Utils.findRequiredViewAsType(source, R.id.tv_jieri, "field 'tv_jieri'", TextView.class);
    target.ll_jieri = Utils.findRequiredViewAsType(source, R.id.ll_jieri, "field 'll_jieri'", LinearLayout.class);
    target.tv_tszf = Utils.findRequiredViewAsType(source, R.id.tv_tszf, "field 'tv_tszf'", TextView.class);
    target.ll_tszf = Utils.findRequiredViewAsType(source, R.id.ll_tszf, "field 'll_tszf'", LinearLayout.class);
    target.tv_zhiri = Utils.findRequiredViewAsType(source, R.id.tv_zhiri, "field 'tv_zhiri'", TextView.class);
    target.ll_zhiri = Utils.findRequiredViewAsType(source, R.id.ll_zhiri, "field 'll_zhiri'", LinearLayout.class);
    target.ll_rulueli = Utils.findRequiredViewAsType(source, R.id.ll_rulueli, "field 'll_rulueli'", LinearLayout.class);
    target.tv_rulueli = Utils.findRequiredViewAsType(source, R.id.tv_rulueli, "field 'tv_rulueli'", TextView.class);
    target.ll_xingzuo = Utils.findRequiredViewAsType(source, R.id.ll_xingzuo, "field 'll_xingzuo'", LinearLayout.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
    target.getConstellation = Utils.findRequiredViewAsType(source, R.id.getConstellation, "field 'getConstellation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseAlmanacActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, activity code that touches them, such as a late almanac
    // result, hits null, and onResult's catch prints that exception.
    target.tv_gongli = null;
    target.tv_nongli = null;
    target.ll_yl = null;
    target.tv_gongli1 = null;
    target.tv_ganzhi = null;
    target.tv_yi = null;
    target.tv_ji = null;
    target.tv_jsyq = null;
    target.tv_xsyj = null;
    target.tv_pzbj = null;
    target.ll_wxcy = null;
    target.tv_wxcy = null;
    target.ll_chongsha = null;
    target.tv_chongsha = null;
    target.tv_qixiang = null;
    target.ll_qixiang = null;
    target.tv_jieri = null;
    target.ll_jieri = null;
    target.tv_tszf = null;
    target.ll_tszf = null;
    target.tv_zhiri = null;
    target.ll_zhiri = null;
    target.ll_rulueli = null;
    target.tv_rulueli = null;
    target.ll_xingzuo = null;
    target.tv_xingzuo = null;
    target.tv_dizhi = null;
    target.getConstellation = null;

    // Removing the listener drops the view's reference back to the activity.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
