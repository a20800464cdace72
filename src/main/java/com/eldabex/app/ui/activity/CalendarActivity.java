/*
 * Runs the app's main calendar screen as a fragment: a swipeable month pager, an almanac panel for
 * the selected day, a daily horoscope summary, a history list and a button that opens the record
 * editors. initView sets up the toolbar, builds the pager, registers a date-change receiver and
 * wires clicks, and afterCreate then starts the teaser, horoscope and history setup. Picking a day
 * in the pager calls back into onCellSelected, which stores the cell in dayState, reloads that
 * month's records when the month changes and calls updateDate, which fetches the almanac. The date
 * picker, the add-record menu, date-change handling and editor results all read dayState, so they
 * expect a day to have been selected first.
 */
package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.utils.AlmanacUtils;
import com.belroVio.libs.net.MyAdUtils.utils.ConstellationUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.google.gson.Gson;
import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.callback.TeasersCallback;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.event.ConstellationPlaceholder;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.monthui.CalendarView;
import com.eldabex.app.monthui.CalendarViewFactory;
import com.eldabex.app.monthui.CalendarViewPagerAdapter;
import com.eldabex.app.monthui.CalendarViewPagerListener;
import com.eldabex.app.presenter.JokPresenter;
import com.eldabex.app.services.CalendarService;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.ui.adapter.TodayHistoryAdapter;
import com.eldabex.app.util.CalendarUtils;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;
import com.eldabex.app.helper.weather.WeatherIcons;
import com.eldabex.app.widget.RecordComparator;
import com.eldabex.app.wheelpicker.datepicker.DateTimePicker;
import com.eldabex.app.wheelpicker.datepicker.StringWheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主日历页面
 */
public class CalendarActivity extends BaseFragment implements View.OnClickListener, TeasersCallback, CalendarView.Listener {

    /**
     * 日期变化通知广播接收
     */
    private BroadcastReceiver dateChangeReceiver;

    /**
     * Holds the last nonzero status passed to onCellSizeChanged; the portrait layout listener
     * records contentHeight only once this is nonzero.
     */
    private int pageStatus = 0;

    /**
     * 屏幕方向
     */
    private int orientation;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.solarTitle)
    TextView mSolarTitle;
    /**
     * Made invisible when the pager is built; onCellSelected shows it only when the selected date
     * is outside the current month.
     */
    private LinearLayout todayButtonParent;

    /**
     * Created in initCalendarPager; onCellSelected returns early while it is still null, and the
     * date picker, the today button and editor results go through it.
     */
    private CalendarViewPagerListener pagerListener;

    /**
     * 当前选中的日期，需要获取当前选中的日期，可以使用这个
     */
    private CalendarView.DayCell dayState;

    @BindView(R.id.rv_today_history)
    RecyclerView rv_today_history;
    private TodayHistoryAdapter historyAdapter;

    private View contentPager;

    /**
     * Updated by the portrait global-layout listener whenever the pager's measured height differs
     * from the stored value.
     */
    private int contentHeight = 0;

    /**
     * Records of the selected cell's month, sorted with RecordComparator; reloaded only on the
     * first selection, on a month change or after an editor returns a valid result.
     */
    private ArrayList<ICalendarRecord> dayRecords;

    @BindView(R.id.ll_yl)
    View ll_yl;

    @BindView(R.id.btn_xzys_detail)
    View btn_xzys_detail;

    // 农历年月
    @BindView(R.id.tv_nongli)
    TextView tv_nongli;

    @BindView(R.id.tv_time)
    TextView tv_time;

    // 干支年月日
    @BindView(R.id.tv_ganzhi)
    TextView tv_ganzhi;

    // 今日宜
    @BindView(R.id.tv_yi)
    TextView tv_yi;

    // 今日忌
    @BindView(R.id.tv_ji)
    TextView tv_ji;

    // 吉神宜趋
    @BindView(R.id.tv_jsyq)
    TextView tv_jsyq;

    // 凶神
    @BindView(R.id.tv_xsyj)
    TextView tv_xsyj;

    // 五行
    @BindView(R.id.tv_wxcy)
    TextView tv_wxcy;
    @BindView(R.id.ll_wxcy)
    LinearLayout ll_wxcy;

    // 冲煞
    @BindView(R.id.tv_chongsha)
    TextView tv_chongsha;
    @BindView(R.id.ll_chongsha)
    LinearLayout ll_chongsha;

    // 彭祖百忌
    @BindView(R.id.tv_pzbj)
    TextView tv_pzbj;

    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;

    @BindView(R.id.ll_xingzuo)
    LinearLayout ll_xingzuo;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;

    // 气象
    @BindView(R.id.ll_qixiang)
    LinearLayout ll_qixiang;
    @BindView(R.id.tv_qixiang)
    TextView tv_qixiang;

    //节日
    @BindView(R.id.ll_jieri)
    LinearLayout ll_jieri;
    @BindView(R.id.tv_jieri)
    TextView tv_jieri;

    //tszf
    @BindView(R.id.ll_tszf)
    LinearLayout ll_tszf;
    @BindView(R.id.tv_tszf)
    TextView tv_tszf;

    @BindView(R.id.ll_zhiri)
    LinearLayout ll_zhiri;
    @BindView(R.id.tv_zhiri)
    TextView tv_zhiri;

    @BindView(R.id.ll_rulueli)
    LinearLayout ll_rulueli;
    @BindView(R.id.tv_rulueli)
    TextView tv_rulueli;

    @BindView(R.id.fab)
    ImageView fab;

    @BindView(R.id.star)
    TextView star;

    @BindView(R.id.summary_star)
    TextView summary_star;

    @BindView(R.id.tv_star_data)
    TextView tv_star_data;

    @BindView(R.id.day_notice)
    TextView day_notice;

    @BindView(R.id.v_top)
    View v_top;

    /**
     * One entry picked at random from the last non-empty teaser response; a failed or empty
     * response leaves the previous pick in place.
     */
    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean teaserItem;

    /**
     * Row count of the visible month page, tracked only when the screen is not in landscape.
     */
    private int weekRows = 0;

    /**
     * Set together with dayBody in the constellation callback; changeDayData reads both.
     */
    private ConstellationBean.ShowapiResBodyBean constellationBody;

    private ConstellationBean.ShowapiResBodyBean.TomorrowBean dayBody;

    /**
     * 初始化日历组件
     */
    private void initCalendarPager(View rootView) {
        // The button's parent starts hidden; onCellSelected decides its visibility once a day is
        // chosen.
        todayButtonParent = (LinearLayout) rootView.findViewById(R.id.today_button_parent);
        TextView todayButton = (TextView) rootView.findViewById(R.id.today_button);
        if (todayButton != null) {
            todayButtonParent.setVisibility(View.INVISIBLE);
            todayButton.setOnClickListener(this);
        }

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // Three CalendarView pages are shared by the adapter, and passing this fragment as the
        // listener routes cell selection and size changes back to onCellSelected and
        // onCellSizeChanged.
        CalendarView[] calendarViews = CalendarViewFactory.createViews(mContext, 3, this);
        CalendarViewPagerAdapter pagerAdapter = new CalendarViewPagerAdapter(calendarViews);
        pagerListener = new CalendarViewPagerListener(pagerAdapter);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(pagerListener);
            viewPager.setCurrentItem(498);
        }
        contentPager = rootView.findViewById(R.id.contentPager);
        if (contentPager != null) {
            // The height tracking is only installed in portrait, using the orientation captured in
            // initView just before this method runs.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                contentPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Nothing is recorded until onCellSizeChanged has reported a nonzero
                        // status, and repeated layouts with an unchanged height do nothing.
                        if (pageStatus != 0 && contentHeight != contentPager.getHeight()) {
                            contentHeight = contentPager.getHeight();
                        }
                    }
                });
            }
        }
    }

    /**
     * 添加定时器记录
     */
    private void startAddAlarm(LunarCalendar calendar, String title) {
        // Pre-fills an alarm with the selected day and the current clock time and opens
        // AddAlarmActivity under request code 1, which onActivityResult accepts.
        Intent intent = new Intent(mContext, AddAlarmActivity.class);
        Bundle bundle = new Bundle();
        Calendar current = Calendar.getInstance();
        AlarmRecord record = new AlarmRecord();
        record.setActionType(1);
        // Hour and minute come from the current time, while year, month and day come from the
        // passed calendar; the month stays zero-based as Calendar.MONTH returns it.
        record.setAlarmTime(current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE));
        record.setYear(calendar.get(Calendar.YEAR));
        record.setMonth(calendar.get(Calendar.MONTH));
        record.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        record.setTitle(title);
        // Content is only written for a non-blank title; onClick passes the holiday title or an
        // empty string, so an ordinary day gets a title of "" and no content.
        if (!StatusBarUtils.isBlank(title)) {
            record.setContent(String.format(getString(R.string.today_is), title));
        }
        // The record travels under the "main_click_date" key, the same key used for daily and
        // shift records.
        bundle.putParcelable("main_click_date", record);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * 添加日常记录
     */
    private void startAddDaily(LunarCalendar calendar, String title, int weather) {
        // Opens AddDailyActivity under request code 0 with a record timed at the selected day plus
        // the current hour and minute.
        Intent intent = new Intent(mContext, AddDailyActivity.class);
        Bundle bundle = new Bundle();
        Calendar current = Calendar.getInstance();
        // These set calls change the passed calendar object itself; onClick passes dayState.date,
        // so the selected cell's date carries the current time afterwards.
        calendar.set(Calendar.HOUR_OF_DAY, current.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, current.get(Calendar.MINUTE));
        DailyRecord record = new DailyRecord();
        record.setRecordTime(calendar);
        record.setWeather(weather);
        record.setTitle(title);
        if (!StatusBarUtils.isBlank(title)) {
            record.setContent(String.format(getString(R.string.today_is), title));
        }
        bundle.putParcelable("main_click_date", record);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    private void onDateTitle(String name) {
        // Fetches horoscope data for the given key; a result with a body replaces both stored
        // sections and redraws the card, while errors are ignored and the earlier data stays
        // shown.
        ConstellationUtils.getConstellationData(name, new ConstellationUtils.OnConstellationResultListener() {
            @Override
            public void onResult(ConstellationBean bean) {
                if (bean.getShowapi_res_body() != null) {
                    constellationBody = bean.getShowapi_res_body();
                    dayBody = constellationBody.getDay();
                    changeDayData();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 初始化历史上的今天列表
     */
    private void setupHistoryList() {
        // The adapter starts with an empty list; the one-column vertical staggered grid lays the
        // items out as a plain vertical list.
        historyAdapter = new TodayHistoryAdapter(new ArrayList<>());
        rv_today_history.setAdapter(historyAdapter);
        rv_today_history.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("onItemClick: ", new Gson().toJson(adapter));
            }
        });
    }

    /**
     * 添加倒班记录
     */
    private void startShiftsWork(LunarCalendar calendar) {
        // Builds a four-day shift cycle starting on the selected day and opens
        // AddShiftsWorkActivity with startActivity, so no result comes back to onActivityResult
        // for it.
        Intent intent = new Intent(mContext, AddShiftsWorkActivity.class);
        Bundle bundle = new Bundle();
        ShiftsWorkRecord record = new ShiftsWorkRecord();
        record.setStartDate(calendar);
        int period = 4;
        record.setPeriod(period);
        String[] workTypes = getResources().getStringArray(R.array.work_type);
        ArrayList<ShiftsWorkItem> items = new ArrayList<>();
        for (int i = 0; i < period; i++) {
            ShiftsWorkItem item = new ShiftsWorkItem();
            item.setDayNo(i + 1);
            // Titles are taken by position from the work_type array; if it has fewer than four
            // entries the last one repeats, so three names give day 4 the third name.
            item.setTitle(i < workTypes.length ? workTypes[i] : workTypes[workTypes.length - 1]);
            // Every day in the cycle spans the whole day, from 00:00 to 23:59.
            item.setStartTime(0, 0);
            item.setEndTime(23, 59);
            items.add(item);
        }

        record.setItems(items);
        bundle.putParcelable("main_click_date", record);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 更新单日的相关信息
     */
    public void updateDate(LunarCalendar c) {
        // 获取当前的日期，本来传入的就是该日期
        int year = c.get(Calendar.YEAR);
        // MONTH is zero-based, so the displayed month and the almanac key both add one.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // 农历日期
        String lunarDate = c.getLunar(801) + c.getLunar(808) + mContext.getString(R.string.unit_year);
        String lunarMonth = c.getLunar(802) + mContext.getString(R.string.unit_month);
        // The year is padded to four characters and the month is not padded, so month index 2
        // prints as "3" between the year and month units.
        String dateTitle = String.format(Locale.getDefault(), "%4d%s%d%s", year, mContext.getString(R.string.unit_year), (month + 1), mContext.getString(R.string.unit_month));
        mToolbar.setTitle(dateTitle);
        mSolarTitle.setText(lunarDate);

        // The same title goes on tv_time, and registering this fragment as its click listener lets
        // onClick open the date picker from it.
        tv_time.setText(dateTitle);//公历
        tv_time.setOnClickListener(this);//公历点击事件

        // Month and day are zero-padded to two digits to build a yyyyMMdd key; month index 2 and
        // day 5 become "03" and "05", giving the year followed by "0305".
        String strMont = "" + (month + 1);
        if (strMont.length() == 1) strMont = "0" + strMont;
        String strDay = "" + day;
        if (strDay.length() == 1) strDay = "0" + strDay;

        loadAlmanac(year + strMont + strDay);
    }

    /**
     * An empty key hides the almanac block; any other key shows it and requests that day's data,
     * which fills the views asynchronously.
     */
    private void loadAlmanac(String timeStr) {
        Log.e("getAlmanacData == ", timeStr);
        if (TextUtils.isEmpty(timeStr)) {
            ll_yl.setVisibility(View.GONE);
        } else {
            ll_yl.setVisibility(View.VISIBLE);
            AlmanacUtils.getAlmanacData(timeStr, new AlmanacUtils.OnAlmanacResultListener() {
                @Override
                public void onError(String msg) {
                    Log.e("getAlmanacData == ", msg);
                }

                @Override
                public void onResult(AlmanacBean almanacBean, String msg) {
                    // A null response returns early, so the views keep whatever the previous day
                    // showed.
                    if (almanacBean == null) {
                        return;
                    }
                    // Any exception while reading the body is printed and swallowed, which can
                    // leave the panel partly updated.
                    try {
                        AlmanacBean almanac = almanacBean.getShowapi_res_body();

                        tv_nongli.setText(almanac.getNongli());//农历
                        tv_ganzhi.setText(almanac.getGanzhi());//干支
                        tv_yi.setText(almanac.getYi());//宜
                        tv_ji.setText(almanac.getJi());//忌

                        tv_jsyq.setText(almanac.getJsyq());//吉神
                        tv_xsyj.setText(almanac.getXsyj());//凶神

                        tv_pzbj.setText(almanac.getPzbj());//彭祖百忌

                        // Each optional row is hidden first and shown again only when its text is
                        // non-empty, so a row filled for an earlier day does not stay visible for
                        // a day without that field.
                        ll_wxcy.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getWuhou())) {
                            tv_wxcy.setText(almanac.getWuhou());
                            ll_wxcy.setVisibility(View.VISIBLE);
                        }

                        ll_chongsha.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getChongsha())) {
                            tv_chongsha.setText(almanac.getChongsha());
                            ll_chongsha.setVisibility(View.VISIBLE);
                        }

                        ll_qixiang.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getQixiang())) {
                            tv_qixiang.setText(almanac.getQixiang());
                            ll_qixiang.setVisibility(View.VISIBLE);
                        }

                        ll_jieri.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getJieri())) {
                            tv_jieri.setText(almanac.getJieri());
                            ll_jieri.setVisibility(View.VISIBLE);
                        }

                        ll_tszf.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getTszf())) {
                            tv_tszf.setText(almanac.getTszf());
                            ll_tszf.setVisibility(View.VISIBLE);
                        }

                        ll_zhiri.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getZhiri())) {
                            tv_zhiri.setText(almanac.getZhiri());
                            ll_zhiri.setVisibility(View.VISIBLE);
                        }

                        ll_rulueli.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getRulueli())) {
                            tv_rulueli.setText(almanac.getRulueli());
                            ll_rulueli.setVisibility(View.VISIBLE);
                        }

                        ll_xingzuo.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(almanac.getXingzuo())) {
                            tv_xingzuo.setText(almanac.getXingzuo());
                            ll_xingzuo.setVisibility(View.VISIBLE);
                        }
                        // Like the fields at the top, this one is always set, even when it is
                        // empty.
                        tv_dizhi.setText(almanac.getDizhi());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 显示日期选择控件
     */
    private void showDatePicker() {
        // Seeds the picker with dayState's date, so it needs a day to have been selected; a picked
        // date is handed to the pager listener's locate as a new LunarCalendar.
        DateTimePicker dateTimePicker = new DateTimePicker(mContext);
        Calendar date = dayState.date;
        dateTimePicker.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dateTimePicker.setCallback(new DateTimePicker.DateCallback() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                pagerListener.locate(new LunarCalendar(year, month, day));
            }
        });
        dateTimePicker.show();
    }

    @Override
    protected void afterCreate() {
        // The random argument is one of "0" to "4", since (int)(Math.random() * 5) ranges from 0
        // to 4; the presenter receives this fragment, which implements TeasersCallback.
        new JokPresenter(this).requestJok((int) (Math.random() * 5) + "");

        // Sizes the v_top spacer to the status-bar height; the cast expects its layout params to
        // be LinearLayout params.
        int statusBarHeight = getStatusBarHeight(); //状态栏高度的像素值
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                v_top.getLayoutParams(); //获取当前控件的布局对象
        params.height = statusBarHeight;//设置当前控件布局的高度
        v_top.setLayoutParams(params);//将设置好的布局参数应用到控件中

        // 白羊座运势
        onDateTitle(HoroscopeActivity.getConstellationKey("白羊座"));

        // 历史上的今天列表
        setupHistoryList();
    }

    public void changeDayData() {
        // Does nothing until horoscope data has arrived; the score gets a "分" suffix, and an
        // exception such as a missing day section is printed rather than thrown.
        try {
            if (constellationBody != null) {
                star.setText(HoroscopeActivity.getConstellationName(constellationBody.getStar()));

                summary_star.setText(dayBody.getSummary_star() + "分");

                day_notice.setText(dayBody.getGeneral_txt());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets the inherited isOpenZGN_AD flag to false each
        // time it is called.
        isOpenZGN_AD = false;
        return R.layout.fragment_calendar;
    }

    /**
     * Failures are ignored, so teaserItem keeps its previous value.
     */
    @Override
    public void getRandomInfoFailure() {

    }


    /**
     * 绑定视图以及初始化操作
     */
    @Override
    protected void initView(View rootView) {
        // Adds a boolean extra to the host activity's intent; requireNonNull throws if the
        // fragment has no activity at this point.
        Objects.requireNonNull(getActivity()).getIntent().putExtra("IS_SUCCESS_AD_CSJ_JLSP", true);
        // Read once here, before initCalendarPager uses it; it is not re-read later in this code.
        orientation = getResources().getConfiguration().orientation;
        // 加载数据
        CalendarLogger.names = getResources().getStringArray(R.array.alarm_type_names);
        // Today's date is refreshed and the service started before the pager views are created.
        CalendarUtils.refreshToday();
        mContext.startService(new Intent(mContext, CalendarService.class));

        if (mToolbar != null) {
            int statusbarheight = StatusBarUtils.getStatusBarHeight(mContext);
            // The toolbar grows by the status-bar height and takes the same amount as top padding,
            // so its background fills the status bar while its title stays below it.
            mToolbar.getLayoutParams().height += statusbarheight;
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusbarheight, mToolbar.getPaddingRight(),
                    mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(CalendarColors.primaryColor);
        }

        initCalendarPager(rootView);

        // The receiver is registered on mContext for ACTION_DATE_CHANGED and removed in onDestroy,
        // and the two must stay paired.
        IntentFilter dateFilter = new IntentFilter();
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
        dateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onDateChanged(intent);
            }
        };
        mContext.registerReceiver(dateChangeReceiver, dateFilter);

        // 天气图标
        WeatherIcons.setNames(getResources().getStringArray(R.array.weather_names));

        // The solar title, the horoscope detail button and the add button share onClick; the today
        // button and tv_time get their listeners in initCalendarPager and updateDate.
        mSolarTitle.setOnClickListener(this);

        btn_xzys_detail.setOnClickListener(this);

        fab.setOnClickListener(this);
    }

    /**
     * 日期变化时调用
     */
    public void onDateChanged(Intent intent) {
        // After refreshing today, the pager reloads only when the selected date is in the new
        // current month, so a user looking at another month keeps their page unchanged.
        if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
            CalendarUtils.refreshToday();
            if (CalendarUtils.isCurrentMonth(dayState.date)) {
                refreshCalendar();
            }
        }
    }

    /**
     * 刷新当前的日历视图
     */
    public void refreshCalendar() {
        pagerListener.reloadCurrent();
    }

    @Override
    public void onTeasersLoaded(BeainTeasersBean beainTeasersBean) {

        // A null response or an empty content list leaves teaserItem unchanged.
        if (beainTeasersBean == null || beainTeasersBean.getShowapi_res_body().getContentlist().size() <= 0) {
            return;
        } else {
            List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeanList = beainTeasersBean.getShowapi_res_body().getContentlist();
            // The index falls in [0, size), so a list of 10 yields 0 through 9.
            int randomIndex = (int) (Math.random() * contentlistBeanList.size());
            teaserItem = contentlistBeanList.get(randomIndex);
        }
    }

    @Override
    public void onCellSizeChanged(CalendarView view, int pageStatus) {
        // A zero status is ignored, and the row count is only taken from the page currently shown,
        // in non-landscape orientation.
        if (pageStatus != 0) {
            this.pageStatus = pageStatus;

            if (orientation != Configuration.ORIENTATION_LANDSCAPE && view == pagerListener.getCurrentView()) {
                int weekRows = view.getRowCount();
                if (this.weekRows != weekRows) {
                    this.weekRows = weekRows;
                }
            }
        }
    }

    @Override
    public void onCellSelected(CalendarView view, CalendarView.DayCell cell) {
        // Selections that arrive before initCalendarPager has created the listener are dropped.
        if (pagerListener == null) {
            return;
        }
        // Callbacks from pages that are not on screen are ignored, so only the visible month
        // drives dayState.
        if (view == pagerListener.getCurrentView()) {
            // Month records are reloaded and sorted only on the first selection or a month change;
            // moving within the same month keeps the current list.
            if (dayState == null || !CalendarUtils.isSameMonth(dayState.date, cell.date)) {
                // 更新本月的日志信息
                dayRecords = cell.owner.getCurMonthRecords();
                RecordComparator comparator = new RecordComparator();
                Collections.sort(dayRecords, comparator);
            }
            dayState = cell;
            // The today button is hidden while the selection is in the current month and shown for
            // any other month.
            if (todayButtonParent != null) {
                if (CalendarUtils.isCurrentMonth(dayState.date)) {
                    todayButtonParent.setVisibility(View.INVISIBLE);
                } else {
                    todayButtonParent.setVisibility(View.VISIBLE);
                }
            }
            updateDate(cell.date);
        }
    }

    @Override
    public void onDateChanged(CalendarView calendarView, LunarCalendar date) {
    }

    /**
     * 事件添加反馈事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 to 3 are handled; this fragment itself launches 0 (daily) and 1
        // (alarm).
        if (requestCode != 0 && requestCode != 1 && requestCode != 3 && requestCode != 2) {
            return;
        }
        // Codes 2 and 3 trigger RecordSyncer.sync before the result code is checked, so they sync
        // even when the editor was cancelled.
        if (requestCode == 3 || requestCode == 2) {
            RecordSyncer.sync();
        }
        // Only RESULT_OK or CalendarLogger.RESULT_DELETED go on to reload; with any other result
        // the screen stays as it was.
        if (resultCode != Activity.RESULT_OK && resultCode != CalendarLogger.RESULT_DELETED) {
            // 不是有效返回值的情况下返回
            return;
        }

        // 加载当前月的相关数据
        dayRecords = dayState.owner.getCurMonthRecords();

        // 刷新日历界面
        refreshCalendar();
        // The reloaded list is sorted after the calendar refresh, in the same order onCellSelected
        // uses.
        RecordComparator comparator = new RecordComparator();
        Collections.sort(dayRecords, comparator);
        // Re-selecting the same cell stays in the same month, so it does not reload the records
        // again; it refreshes the today button and the almanac for that day.
        onCellSelected(pagerListener.getCurrentView(), dayState);
    }

    /**
     * 响应界面上的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.solarTitle:
            case R.id.tv_time:
                showDatePicker();
                break;
            case R.id.fab:
                // The chosen wheel text is compared with the first three record_type entries: the
                // first opens an alarm, the second a daily record, the third a shift cycle, and
                // any other text does nothing.
                String[] types = getResources().getStringArray(R.array.record_type);
                StringWheelPicker stringWheelPicker = new StringWheelPicker(mContext, types);
                stringWheelPicker.setMode(1);
                stringWheelPicker.setVisibleCount(16);
                stringWheelPicker.setOnOptionSelectedListener(new StringWheelPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String text) {
                        String[] types = getResources().getStringArray(R.array.record_type);
                        if (text.equals(types[0])) {
                            // The selected day's holiday title, or an empty string, becomes the
                            // new record's title.
                            ICalendarRecord holiday = dayState.getHoliday();
                            String title = holiday != null ? holiday.getTitle() : "";
                            startAddAlarm(dayState.date, title);
                        } else if (text.equals(types[1])) {
                            ICalendarRecord holiday = dayState.getHoliday();
                            String title = holiday != null ? holiday.getTitle() : "";
                            startAddDaily(dayState.date, title, 0);
                        } else if (text.equals(types[2])) {
                            startShiftsWork(dayState.date);
                        }
                    }
                });
                stringWheelPicker.show();
                break;
            case R.id.today_button:
                // Clicks from the today button are handed to the pager listener's refresh.
                pagerListener.refresh();
                break;
            case R.id.btn_xzys_detail:
                // Opens the horoscope screen from the detail button on the horoscope card.
                HoroscopeActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    //销毁广播接收器
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered on the same context; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        mContext.unregisterReceiver(dateChangeReceiver);
    }

    /**
     * EventBus 通过事件刷新标题栏颜色
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(ConstellationPlaceholder event) {
        // Runs on the main thread when EventBus delivers the event, applying the current
        // CalendarColors.primaryColor to the toolbar in the same way initView does.
        mToolbar.setBackgroundColor(CalendarColors.primaryColor);
    }
}
