/*
 * Binds the calendar screen's views into the fields of a CalendarActivity and clears them again,
 * following Butter Knife's Unbinder contract. The constructor looks up every view by id under the
 * given root and stores it on the activity, and unbind() later sets each of those fields back to
 * null. The activity must call unbind() at most once, because a second call throws.
 */
package com.eldabex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldabex.app.R;

public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; set to null by unbind(), and that null is how a
     * repeated unbind is detected.
     */
    private CalendarActivity target;

    /**
     * Must run on the UI thread with a root view that has already been inflated. Every lookup is
     * "required", so if any id is missing from the layout or has the wrong view type, Butter Knife
     * throws at this point, and the string argument names the field in that error message.
     */
    @UiThread
    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        // The fields v_top, btn_xzys_detail and ll_yl are bound as plain View with no cast. Every
        // other field is checked against and cast to the class passed as the last argument.
        target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
        target.mSolarTitle = Utils.findRequiredViewAsType(source, R.id.solarTitle, "field 'mSolarTitle'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
        target.btn_xzys_detail = Utils.findRequiredView(source, R.id.btn_xzys_detail, "field 'btn_xzys_detail'");
        target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
        target.day_notice = Utils.findRequiredViewAsType(source, R.id.day_notice, "field 'day_notice'", TextView.class);
        target.summary_star = Utils.findRequiredViewAsType(source, R.id.summary_star, "field 'summary_star'", TextView.class);
        target.tv_star_data = Utils.findRequiredViewAsType(source, R.id.tv_star_data, "field 'tv_star_data'", TextView.class);
        target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
        target.tv_ganzhi = Utils.findRequiredViewAsType(source, R.id.tv_ganzhi, "field 'tv_ganzhi'", TextView.class);
        target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
        target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
        target.ll_yl = Utils.findRequiredView(source, R.id.ll_yl, "field 'll_yl'");
        target.tv_jsyq = Utils.findRequiredViewAsType(source, R.id.tv_jsyq, "field 'tv_jsyq'", TextView.class);
        target.tv_xsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tv_xsyj'", TextView.class);
        target.tv_wxcy = Utils.findRequiredViewAsType(source, R.id.tv_wxcy, "field 'tv_wxcy'", TextView.class);
        target.ll_wxcy = Utils.findRequiredViewAsType(source, R.id.ll_wxcy, "field 'll_wxcy'", LinearLayout.class);
        target.ll_chongsha = Utils.findRequiredViewAsType(source, R.id.ll_chongsha, "field 'll_chongsha'", LinearLayout.class);
        target.tv_chongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'tv_chongsha'", TextView.class);
        target.tv_pzbj = Utils.findRequiredViewAsType(source, R.id.tv_pzbj, "field 'tv_pzbj'", TextView.class);
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        target.tv_qixiang = Utils.findRequiredViewAsType(source, R.id.tv_qixiang, "field 'tv_qixiang'", TextView.class);
        target.ll_qixiang = Utils.findRequiredViewAsType(source, R.id.ll_qixiang, "field 'll_qixiang'", LinearLayout.class);
        target.tv_jieri = Utils.findRequiredViewAsType(source, R.id.tv_jieri, "field 'tv_jieri'", TextView.class);
        target.ll_jieri = Utils.findRequiredViewAsType(source, R.id.ll_jieri, "field 'll_jieri'", LinearLayout.class);
        target.tv_tszf = Utils.findRequiredViewAsType(source, R.id.tv_tszf, "field 'tv_tszf'", TextView.class);
        target.ll_tszf = Utils.findRequiredViewAsType(source, R.id.ll_tszf, "field 'll_tszf'", LinearLayout.class);
        target.tv_zhiri = Utils.findRequiredViewAsType(source, R.id.tv_zhiri, "field 'tv_zhiri'", TextView.class);
        target.ll_zhiri = Utils.findRequiredViewAsType(source, R.id.ll_zhiri, "field 'll_zhiri'", LinearLayout.class);
        target.tv_rulueli = Utils.findRequiredViewAsType(source, R.id.tv_rulueli, "field 'tv_rulueli'", TextView.class);
        target.ll_rulueli = Utils.findRequiredViewAsType(source, R.id.ll_rulueli, "field 'll_rulueli'", LinearLayout.class);
        target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
        target.ll_xingzuo = Utils.findRequiredViewAsType(source, R.id.ll_xingzuo, "field 'll_xingzuo'", LinearLayout.class);
        target.rv_today_history = Utils.findRequiredViewAsType(source, R.id.rv_today_history, "field 'rv_today_history'", RecyclerView.class);
    }

    /**
     * Takes the target into a local and clears this.target before clearing the view fields. A
     * second call then finds null and throws IllegalStateException, so the activity's fields are
     * never cleared twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        CalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the view tree, so views are not
        // held past unbind. Any field read after this point is null.
        target.v_top = null;
        target.mSolarTitle = null;
        target.tv_time = null;
        target.mToolbar = null;
        target.fab = null;
        target.btn_xzys_detail = null;
        target.star = null;
        target.day_notice = null;
        target.summary_star = null;
        target.tv_star_data = null;
        target.tv_nongli = null;
        target.tv_ganzhi = null;
        target.tv_yi = null;
        target.tv_ji = null;
        target.ll_yl = null;
        target.tv_jsyq = null;
        target.tv_xsyj = null;
        target.tv_wxcy = null;
        target.ll_wxcy = null;
        target.ll_chongsha = null;
        target.tv_chongsha = null;
        target.tv_pzbj = null;
        target.tv_dizhi = null;
        target.tv_qixiang = null;
        target.ll_qixiang = null;
        target.tv_jieri = null;
        target.ll_jieri = null;
        target.tv_tszf = null;
        target.ll_tszf = null;
        target.tv_zhiri = null;
        target.ll_zhiri = null;
        target.tv_rulueli = null;
        target.ll_rulueli = null;
        target.tv_xingzuo = null;
        target.ll_xingzuo = null;
        target.rv_today_history = null;
    }
}
