/*
 * Shows the Chinese almanac entry for one selected date. afterCreate starts with today, and
 * loadAlmanac formats the date as yyyyMMdd and requests it through AlmanacUtils. The listener
 * fills the text views from the response body and shows each optional row only when its text is
 * nonempty. Tapping tv_gongli opens a date picker; the chosen date replaces year, month and day
 * and triggers a new request, and requestedDate lets only the latest request's answer reach the
 * views. The views are assigned by ChineseAlmanacActivity_ViewBinding, and the getConstellation
 * row opens HoroscopeActivity.
 */
package com.eldabex.app.ui;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.net.MyAdUtils.utils.AlmanacUtils;
import com.eldabex.app.R;
import com.eldabex.app.ui.activity.HoroscopeActivity;
import com.eldabex.app.wheelpicker.datepicker.DateTimePicker;

import java.util.Calendar;

public class ChineseAlmanacActivity extends BaseActivity {
    /**
     * Tapping this view opens the date picker through onViewClicked.
     */
    @BindView(R.id.tv_gongli)
    TextView tv_gongli;
    @BindView(R.id.tv_nongli)
    TextView tv_nongli;
    @BindView(R.id.ll_yl)
    View ll_yl;
    /**
     * Bound to the view with id tv_nongli1, yet filled with the same getGongli text as tv_gongli.
     */
    @BindView(R.id.tv_nongli1)
    TextView tv_gongli1;
    @BindView(R.id.tv_ganzhi)
    TextView tv_ganzhi;
    @BindView(R.id.tv_yi)
    TextView tv_yi;
    @BindView(R.id.tv_ji)
    TextView tv_ji;
    @BindView(R.id.tv_jsyq)
    TextView tv_jsyq;
    @BindView(R.id.tv_xsyj)
    TextView tv_xsyj;
    @BindView(R.id.tv_pzbj)
    TextView tv_pzbj;
    @BindView(R.id.ll_wxcy)
    LinearLayout ll_wxcy;
    @BindView(R.id.tv_wxcy)
    TextView tv_wxcy;
    @BindView(R.id.ll_chongsha)
    LinearLayout ll_chongsha;
    @BindView(R.id.tv_chongsha)
    TextView tv_chongsha;
    @BindView(R.id.tv_qixiang)
    TextView tv_qixiang;
    @BindView(R.id.ll_qixiang)
    LinearLayout ll_qixiang;
    @BindView(R.id.tv_jieri)
    TextView tv_jieri;
    @BindView(R.id.ll_jieri)
    LinearLayout ll_jieri;
    @BindView(R.id.tv_tszf)
    TextView tv_tszf;
    @BindView(R.id.ll_tszf)
    LinearLayout ll_tszf;
    @BindView(R.id.tv_zhiri)
    TextView tv_zhiri;
    @BindView(R.id.ll_zhiri)
    LinearLayout ll_zhiri;
    @BindView(R.id.ll_rulueli)
    LinearLayout ll_rulueli;
    @BindView(R.id.tv_rulueli)
    TextView tv_rulueli;
    @BindView(R.id.ll_xingzuo)
    LinearLayout ll_xingzuo;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.getConstellation)
    LinearLayout getConstellation;

    /**
     * These three fields hold the selected date; month is zero-based as it comes from
     * Calendar.MONTH, and loadAlmanac adds 1 to it.
     */
    private int year;
    private int month;
    private int day;
    /** yyyyMMdd of the latest request */
    private String requestedDate;

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chiness_almanac;
    }

    /**
     * Builds the key by concatenation: the year, then month + 1 and day, each padded to two
     * digits. For example, month 2 and day 5 append "0305" after the year.
     */
    private void loadAlmanac() {
        String date = year + "";
        String sm = (month + 1) + "";
        if (sm.length() == 1) {
            sm = "0" + sm;
        }
        date += sm;
        String sd = day + "";
        if (sd.length() == 1) {
            sd = "0" + sd;
        }
        date += sd;
        // Marks this date as the latest request; the final copy asked lets the listener compare
        // its own date with whatever was requested last.
        final String asked = requestedDate = date;
        Log.e("getAlmanacData == ", date);
        if (!TextUtils.isEmpty(date)) {
            AlmanacUtils.getAlmanacData(date, new AlmanacUtils.OnAlmanacResultListener() {
                @Override
                public void onError(String err) {
                    // Errors are only logged, and the views keep showing the previous date.
                    Log.e("getAlmanacData == ", err);
                }

                @Override
                public void onResult(AlmanacBean bean, String err) {
                    // An answer for an earlier selection is dropped, so it can't overwrite the
                    // latest date's.
                    if (!asked.equals(requestedDate)) {
                        return;
                    }
                    // An exception while filling stops the update at that point: views set before
                    // it keep the new values, later ones keep the old values, and the stack trace
                    // is printed.
                    try {
                        // A null bean or a missing response body leaves every view unchanged.
                        if (bean != null && bean.getShowapi_res_body() != null) {
                            AlmanacBean body = bean.getShowapi_res_body();
                            tv_gongli.setText(body.getGongli());
                            tv_gongli1.setText(body.getGongli());
                            tv_nongli.setText(body.getNongli());
                            tv_qixiang.setText(body.getQixiang());
                            tv_yi.setText(body.getYi());
                            tv_ji.setText(body.getJi());
                            tv_xsyj.setText(body.getXsyj());
                            tv_jsyq.setText(body.getJsyq());
                            tv_pzbj.setText(body.getPzbj());
                            // Each optional row is hidden first and shown again only when its text
                            // is nonempty, so a row left visible by an earlier date disappears
                            // when the new date has no value for it.
                            ll_chongsha.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getChongsha())) {
                                tv_chongsha.setText(body.getChongsha());
                                ll_chongsha.setVisibility(View.VISIBLE);
                            }
                            ll_qixiang.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getQixiang())) {
                                tv_qixiang.setText(body.getQixiang());
                                ll_qixiang.setVisibility(View.VISIBLE);
                            }
                            ll_jieri.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getJieri())) {
                                tv_jieri.setText(body.getJieri());
                                ll_jieri.setVisibility(View.VISIBLE);
                            }
                            ll_tszf.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getTszf())) {
                                tv_tszf.setText(body.getTszf());
                                ll_tszf.setVisibility(View.VISIBLE);
                            }
                            ll_zhiri.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getZhiri())) {
                                tv_zhiri.setText(body.getZhiri());
                                ll_zhiri.setVisibility(View.VISIBLE);
                            }
                            ll_rulueli.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getRulueli())) {
                                tv_rulueli.setText(body.getRulueli());
                                ll_rulueli.setVisibility(View.VISIBLE);
                            }
                            ll_xingzuo.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getXingzuo())) {
                                tv_xingzuo.setText(body.getXingzuo());
                                ll_xingzuo.setVisibility(View.VISIBLE);
                            }
                            ll_wxcy.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(body.getWuhou())) {
                                tv_wxcy.setText(body.getWuhou());
                                ll_wxcy.setVisibility(View.VISIBLE);
                            }
                            tv_ganzhi.setText(body.getGanzhi());
                            tv_dizhi.setText(body.getDizhi());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void showDatePicker() {
        DateTimePicker picker = new DateTimePicker(mContext);
        // The picker opens on the current selection; its callback values are stored as they are,
        // so loadAlmanac also treats the returned month as zero-based.
        picker.setDate(year, month, day);
        picker.setCallback(new DateTimePicker.DateCallback() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // All three fields are assigned before loadAlmanac runs, so the request uses the
                // new date.
                ChineseAlmanacActivity.this.year = year;
                ChineseAlmanacActivity.this.month = month;
                ChineseAlmanacActivity.this.day = day;
                // Every selection sends a new request. The views are only updated when the result
                // of the latest one arrives.
                loadAlmanac();
            }
        });
        picker.show();
    }

    @Override
    protected void afterCreate() {
        // Window.setStatusBarColor exists only from API level 21.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_huangli));

        //获取当前日期
        final Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);

        // Runs after the date fields are set, because loadAlmanac reads them.
        loadAlmanac();

        getConstellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HoroscopeActivity.start(mContext);
            }
        });

    }

    /**
     * Reached through the debouncing listener installed by the ViewBinding class, and only
     * tv_gongli is routed here.
     */
    @OnClick({R.id.tv_gongli})
    public void onViewClicked(View view) {
        // Only one id is handled; any other id bound to this method would be ignored.
        switch (view.getId()) {
            case R.id.tv_gongli:
                showDatePicker();
                break;
        }
    }

}
