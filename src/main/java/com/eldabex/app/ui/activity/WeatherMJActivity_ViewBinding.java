/*
 * Fills the view fields of a WeatherMJActivity from its view tree and wires two click targets,
 * then undoes both in unbind. The constructor looks up each id under source, checks it against the
 * expected widget type and stores it in the matching field on target. Both btn_city and ll_city
 * forward clicks to target.onViewClicked. The binding keeps target and the two clickable views so
 * that unbind can clear the fields, detach the listeners and refuse a second call.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class WeatherMJActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null, so a later unbind call
   * can detect the cleared state and throw.
   */
  private WeatherMJActivity target;

  /**
   * Kept only so unbind can remove the click listener; no field on target points to this view.
   */
  private View btnCityView;

  private View llCityView;

  /**
   * Must run on the UI thread, and source must be the root that contains every id below. The
   * findRequired calls throw if an id is absent or has the wrong widget type, and the message uses
   * the quoted field or method description.
   */
  @UiThread
  public WeatherMJActivity_ViewBinding(final WeatherMJActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which are not stored on target and only need a local
    // handle while their listeners are attached.
    View view;
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tv_shidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tv_shidu'", TextView.class);
    target.tvWindDir = Utils.findRequiredViewAsType(source, R.id.tv_windDir, "field 'tvWindDir'", TextView.class);
    target.tv_updatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tv_updatetime'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_secondaryname = Utils.findRequiredViewAsType(source, R.id.tv_secondaryname, "field 'tv_secondaryname'", TextView.class);
    target.tvTomorrowTemp = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_temp, "field 'tvTomorrowTemp'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_after_tomorrow_condition = Utils.findRequiredViewAsType(source, R.id.tv_after_tomorrow_condition, "field 'tv_after_tomorrow_condition'", TextView.class);
    target.tv_after_tomorrow_temp = Utils.findRequiredViewAsType(source, R.id.tv_after_tomorrow_temp, "field 'tv_after_tomorrow_temp'", TextView.class);
    target.tv_today_tomorrow_temp = Utils.findRequiredViewAsType(source, R.id.tv_today_tomorrow_temp, "field 'tv_today_tomorrow_temp'", TextView.class);
    target.tv_today__condition = Utils.findRequiredViewAsType(source, R.id.tv_today__condition, "field 'tv_today__condition'", TextView.class);
    target.im_today_condition = Utils.findRequiredViewAsType(source, R.id.im_today_condition, "field 'im_today_condition'", ImageView.class);
    target.tvTomorrowCondition = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_condition, "field 'tvTomorrowCondition'", TextView.class);
    target.tv_today_condition = Utils.findRequiredViewAsType(source, R.id.tv_today_condition, "field 'tv_today_condition'", TextView.class);
    target.tv_pm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tv_pm25'", TextView.class);
    target.tv_pm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tv_pm10'", TextView.class);
    target.tv_so2 = Utils.findRequiredViewAsType(source, R.id.tv_so2, "field 'tv_so2'", TextView.class);
    target.tv_o3 = Utils.findRequiredViewAsType(source, R.id.tv_o3, "field 'tv_o3'", TextView.class);
    target.tv_no2 = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'tv_no2'", TextView.class);
    target.tv_co = Utils.findRequiredViewAsType(source, R.id.tv_co, "field 'tv_co'", TextView.class);
    target.imTomorrow = Utils.findRequiredViewAsType(source, R.id.im_tomorrow, "field 'imTomorrow'", ImageView.class);
    target.im_after_tomorrow_condition = Utils.findRequiredViewAsType(source, R.id.im_after_tomorrow_condition, "field 'im_after_tomorrow_condition'", ImageView.class);
    target.iv_now_weather_a = Utils.findRequiredViewAsType(source, R.id.iv_now_weather_a, "field 'iv_now_weather_a'", ImageView.class);
    target.iv_now_weather_b = Utils.findRequiredViewAsType(source, R.id.iv_now_weather_b, "field 'iv_now_weather_b'", ImageView.class);
    target.rv_Weather24Hors = Utils.findRequiredViewAsType(source, R.id.rv_Weather24Hors, "field 'rv_Weather24Hors'", RecyclerView.class);
    target.rv_Weather15_day = Utils.findRequiredViewAsType(source, R.id.rv_Weather15_day, "field 'rv_Weather15_day'", RecyclerView.class);
    target.rv_index = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rv_index'", RecyclerView.class);
    target.ll_alert = Utils.findRequiredViewAsType(source, R.id.ll_alert, "field 'll_alert'", LinearLayout.class);
    target.tv_alert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tv_alert'", TextView.class);
    // btn_city and ll_city both call the same target.onViewClicked, which receives the clicked
    // view and so can tell the two sources apart by its id.
    view = Utils.findRequiredView(source, R.id.btn_city, "method 'onViewClicked'");
    btnCityView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    llCityView = view;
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
    WeatherMJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to its views once the
    // bindings are released.
    target.tvTemp = null;
    target.tv_shidu = null;
    target.tvWindDir = null;
    target.tv_updatetime = null;
    target.tv_name = null;
    target.tv_c = null;
    target.tv_name1 = null;
    target.tv_time = null;
    target.tv_secondaryname = null;
    target.tvTomorrowTemp = null;
    target.tv_value = null;
    target.tv_after_tomorrow_condition = null;
    target.tv_after_tomorrow_temp = null;
    target.tv_today_tomorrow_temp = null;
    target.tv_today__condition = null;
    target.im_today_condition = null;
    target.tvTomorrowCondition = null;
    target.tv_today_condition = null;
    target.tv_pm25 = null;
    target.tv_pm10 = null;
    target.tv_so2 = null;
    target.tv_o3 = null;
    target.tv_no2 = null;
    target.tv_co = null;
    target.imTomorrow = null;
    target.im_after_tomorrow_condition = null;
    target.iv_now_weather_a = null;
    target.iv_now_weather_b = null;
    target.rv_Weather24Hors = null;
    target.rv_Weather15_day = null;
    target.rv_index = null;
    target.ll_alert = null;
    target.tv_alert = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures target and would otherwise keep the activity reachable through the views.
    btnCityView.setOnClickListener(null);
    btnCityView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
