/*
 * Shows a horoscope for one star sign, loaded asynchronously through ConstellationUtils.
 * afterCreate looks up the views and then loads the first sign. Each result is cached in
 * constellationBody. Clickable period tabs (day, tomorrow, week, month, year) pick which
 * sub-record is shown, and clickable notice tabs pick which text of that record appears in
 * dayNotice. tomorrowBean holds whichever period record is on screen, so notice-tab clicks read
 * from the current period. The layout must call the View-argument handlers, and its tab views need
 * numeric String tags.
 */
package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.utils.ConstellationUtils;
import com.eldabex.app.R;
import com.eldabex.app.wheelpicker.datepicker.MonthPicker;
import com.eldabex.app.wheelpicker.datepicker.StringWheelPicker;

/**
 * 运势
 */
public class HoroscopeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Indicator views, one per period tab; changeDayData keeps only the selected one visible.
     */
    private View lintJ;
    private View lintM;
    private View lintB;
    private View lineY;
    private View lintN;

    /**
     * Last successful response body; stays null until the first load succeeds, and every period
     * switch reads from it.
     */
    private ConstellationBean.ShowapiResBodyBean constellationBody;

    /**
     * Maps a Chinese sign name to the key sent to the service, e.g. "白羊座" returns "baiyang"; any
     * other input, null included, returns an empty string.
     */
    public static String getConstellationKey(String title) {
        if (TextUtils.equals(title, "白羊座")) {
            return "baiyang";
        } else if (TextUtils.equals(title, "金牛座")) {
            return "jinniu";
        } else if (TextUtils.equals(title, "双子座")) {
            return "shuangzi";
        } else if (TextUtils.equals(title, "巨蟹座")) {
            return "juxie";
        } else if (TextUtils.equals(title, "狮子座")) {
            return "shizi";
        } else if (TextUtils.equals(title, "处女座")) {
            return "chunv";
        } else if (TextUtils.equals(title, "天秤座")) {
            return "tiancheng";
        } else if (TextUtils.equals(title, "天蝎座")) {
            return "tianxie";
        } else if (TextUtils.equals(title, "射手座")) {
            return "sheshou";
        } else if (TextUtils.equals(title, "摩羯座")) {
            return "mojie";
        } else if (TextUtils.equals(title, "水瓶座")) {
            return "shuiping";
        } else if (TextUtils.equals(title, "双鱼座")) {
            return "shuangyu";
        }
        return "";
    }

    /**
     * Inverse of getConstellationKey: "baiyang" returns "白羊座", and unknown keys return an empty
     * string.
     */
    public static String getConstellationName(String key) {
        if (TextUtils.equals(key, "baiyang")) {
            return "白羊座";
        } else if (TextUtils.equals(key, "jinniu")) {
            return "金牛座";
        } else if (TextUtils.equals(key, "shuangzi")) {
            return "双子座";
        } else if (TextUtils.equals(key, "juxie")) {
            return "巨蟹座";
        } else if (TextUtils.equals(key, "shizi")) {
            return "狮子座";
        } else if (TextUtils.equals(key, "chunv")) {
            return "处女座";
        } else if (TextUtils.equals(key, "tiancheng")) {
            return "天秤座";
        } else if (TextUtils.equals(key, "tianxie")) {
            return "天蝎座";
        } else if (TextUtils.equals(key, "sheshou")) {
            return "射手座";
        } else if (TextUtils.equals(key, "mojie")) {
            return "摩羯座";
        } else if (TextUtils.equals(key, "shuiping")) {
            return "水瓶座";
        } else if (TextUtils.equals(key, "shuangyu")) {
            return "双鱼座";
        }
        return "";
    }

    private TextView luckyNum;
    private TextView luckyTime;
    private TextView luckyDirection;
    private TextView dayNotice;
    private TextView summaryStar;
    private TextView loveStar;

    private TextView moneyStar;
    private TextView workStar;
    private TextView grxzText;

    /**
     * Must run before any load result arrives, because all the binding methods write to these
     * fields without null checks.
     */
    private void initViews() {
        starText = findViewById(R.id.star);
        summaryStar = findViewById(R.id.summary_star);
        loveStar = findViewById(R.id.love_star);
        moneyStar = findViewById(R.id.money_star);
        workStar = findViewById(R.id.work_star);
        grxzText = findViewById(R.id.grxz);
        luckyNum = findViewById(R.id.lucky_num);
        luckyTime = findViewById(R.id.lucky_time);
        luckyDirection = findViewById(R.id.lucky_direction);
        dayNotice = findViewById(R.id.day_notice);
        lintJ = findViewById(R.id.lint_j);
        lintM = findViewById(R.id.lint_m);
        lintB = findViewById(R.id.lint_b);
        lineY = findViewById(R.id.line_y);
        lintN = findViewById(R.id.lint_n);
    }

    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, HoroscopeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Holds the period record currently shown (day, tomorrow, week, month or year), not only
     * tomorrow's.
     */
    private ConstellationBean.ShowapiResBodyBean.TomorrowBean tomorrowBean;

    /**
     * A null record returns early, so the previous texts stay on screen. Otherwise the record is
     * stored and notice tab 1 is selected before the other fields are filled.
     */
    private void bindTomorrowData(ConstellationBean.ShowapiResBodyBean.TomorrowBean tomorrow) {
        if (tomorrow != null) {
            tomorrowBean = tomorrow;
            changeNoticeData(1);
            luckyTime.setText(tomorrow.getLucky_time());
            summaryStar.setText(tomorrow.getSummary_star());
            loveStar.setText(tomorrow.getLove_star());
            moneyStar.setText(tomorrow.getMoney_star());
            workStar.setText(tomorrow.getWork_star());
            grxzText.setText(tomorrow.getGrxz());
            luckyNum.setText(tomorrow.getLucky_num());
            luckyDirection.setText(tomorrow.getLucky_direction());
        }
    }

    private TextView starText;

    /**
     * The result arrives through a callback; each successful result replaces constellationBody and
     * resets the view to the day period. Errors leave the screen unchanged.
     */
    private void loadHoroscope(String star) {
        ConstellationUtils.getConstellationData(star, new ConstellationUtils.OnConstellationResultListener() {
            @Override
            public void onResult(ConstellationBean bean) {
                if (bean != null) {
                    constellationBody = bean.getShowapi_res_body();
                    if (constellationBody != null) {
                        changeDayData(1);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Picks a period by tag: 2 is tomorrow, 3 week, 4 month, 5 year, and 1 or any other value is
     * day. All five indicators are hidden first, so exactly one ends up visible. Does nothing
     * until data has loaded.
     */
    private void changeDayData(int scrollTag) {
        if (constellationBody != null) {
            starText.setText(getConstellationName(constellationBody.getStar()));
            lintJ.setVisibility(View.INVISIBLE);
            lintM.setVisibility(View.INVISIBLE);
            lintB.setVisibility(View.INVISIBLE);
            lineY.setVisibility(View.INVISIBLE);
            lintN.setVisibility(View.INVISIBLE);
            switch (scrollTag) {
                case 2:
                    bindTomorrowData(constellationBody.getTomorrow());
                    lintM.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    bindTomorrowData(constellationBody.getWeek());
                    lintB.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    bindTomorrowData(constellationBody.getMonth());
                    lineY.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    bindTomorrowData(constellationBody.getYear());
                    lintN.setVisibility(View.VISIBLE);
                    break;
                default:
                    lintJ.setVisibility(View.VISIBLE);
                    bindTomorrowData(constellationBody.getDay());
                    break;
            }
        }
    }

    /**
     * Highlights one of the four notice tabs (ll_start_1 to ll_start_4, found by resource name)
     * and shows the matching text. Example: curTag 3 gives ll_start_3 edit_bg5 and the others
     * edit_bg4, then shows the money text.
     */
    private void changeNoticeData(int curTag) {
        if (tomorrowBean != null) {
            try {
                for (int i = 1; i <= 4; i++) {
                    View starView = findViewById(getResources().getIdentifier("ll_start_" + i, "id", getPackageName()));
                    if (curTag == i) {
                        starView.setBackground(getResources().getDrawable(R.drawable.edit_bg5));
                    } else {
                        starView.setBackground(getResources().getDrawable(R.drawable.edit_bg4));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (curTag) {
                case 2:
                    showNoticeText(tomorrowBean.getLove_txt());
                    break;
                case 3:
                    showNoticeText(tomorrowBean.getMoney_txt());
                    break;
                case 4:
                    showNoticeText(tomorrowBean.getWork_txt());
                    break;
                // Tag 1 and any tag outside 2 to 4 show the general text.
                default:
                    showNoticeText(tomorrowBean.getGeneral_txt());
                    break;
            }
        }
    }

    private void showNoticeText(String txt) {
        // Null or empty text clears the notice instead of keeping the previous period's text.
        if (TextUtils.isEmpty(txt)) {
            dayNotice.setText("");
        } else {
            dayNotice.setText(txt);
        }
    }

    @Override
    protected void afterCreate() {
        initViews();
        // Loads "白羊座" as the default sign on first display.
        loadHoroscope(getConstellationKey("白羊座"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Click handler for the period tabs; the view's tag must be a String holding an integer. A
     * non-String tag or a non-numeric one throws, is caught and logged, and nothing changes.
     */
    public void changeDayData(View view) {
        try {
            int tag = Integer.parseInt((String) view.getTag());
            changeDayData(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the notice tabs, with the same tag rules as the period handler.
     */
    public void changeNoticeData(View view) {
        try {
            int tag = Integer.parseInt((String) view.getTag());
            changeNoticeData(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a picker and loads the chosen sign. The picked option gets "座" appended before lookup,
     * so an option like "金牛" becomes "金牛座", then "jinniu". An option that matches no sign passes
     * an empty key to loadHoroscope.
     */
    public void getConstellation(View view) {
        MonthPicker monthPicker = new MonthPicker(this);
        monthPicker.setOnOptionSelectedListener(new StringWheelPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String selectedOption) {
                String value = getConstellationKey(selectedOption + "座");
                loadHoroscope(value);
            }
        });
        monthPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horoscope;
    }
}
