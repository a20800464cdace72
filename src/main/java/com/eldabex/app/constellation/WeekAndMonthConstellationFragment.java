/*
 * Shows a weekly or monthly horoscope for the sign held in
 * ConstellationFragment.currentConstellation. onCreate copies the "weekOrMonth" argument into
 * timeType, afterCreate starts a request through a DayConstellationPresenter, and the presenter
 * reports back through onDayConstellationLoaded, which fills the bound TextViews only on a zero
 * error code. A ConstellationEvent delivered on the main thread repeats the same request, so the
 * same period is fetched again for whatever sign the static field then holds.
 */
package com.eldabex.app.constellation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.eldabex.app.R;
import com.eldabex.app.event.ConstellationEvent;
import com.eldabex.app.callback.DayConstellationCallback;
import com.eldabex.app.entities.constellation.DayConstellation;
import com.eldabex.app.presenter.DayConstellationPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 周运势月运势
 */

public class WeekAndMonthConstellationFragment extends BaseFragment implements DayConstellationCallback {
    @BindView(R.id.allorwork_name_week)
    TextView mAllorworkNameWeek;
    @BindView(R.id.allorwork_text_week)
    TextView mAllorworkTextWeek;
    @BindView(R.id.health_text_week)
    TextView mHealthTextWeek;
    @BindView(R.id.love_text_week)
    TextView mLoveTextWeek;
    @BindView(R.id.money_text_week)
    TextView mMoneyTextWeek;
    @BindView(R.id.job_text_week)
    TextView mJobTextWeek;
    @BindView(R.id.date_week)
    TextView mDateWeek;
    /**
     * Period key, for example "week", "nextweek" or "month"; it decides both the request and which
     * text fills the first row.
     */
    private String timeType;

    /**
     * Stores the period and sign in the arguments bundle; onCreate reads the period back, so the
     * fragment must be built here or getArguments returns null there.
     */
    public static WeekAndMonthConstellationFragment newInstance(String type, String constellation) {
        WeekAndMonthConstellationFragment fragment = new WeekAndMonthConstellationFragment();
        Bundle args = new Bundle();
        args.putString("weekOrMonth", type);
        args.putString("constellation", constellation);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadConstellation() {
        // A new presenter per request, with this fragment as the callback receiver; the sign comes
        // from the shared static field, not from the arguments.
        DayConstellationPresenter presenter = new DayConstellationPresenter(this);
        presenter.requestConstellation(timeType,ConstellationFragment.currentConstellation);
    }

    private void showConstellation(DayConstellation dayConstellation) {
        String workOrJob = null;
        CharSequence allorwork = null;
        String health = dayConstellation.getHealth();
        String job = dayConstellation.getWork();
        String love = dayConstellation.getLove();
        String money = dayConstellation.getMoney();
        String date = dayConstellation.getDate();
        // timeType must be non-null or equals throws; "week" and "nextweek" show getJob under
        // "求职", "month" shows getAll under "全部", and any other value leaves both null, blanking
        // the first row.
        if (timeType.equals("week") || timeType.equals("nextweek")) {
            allorwork="求职";
            workOrJob=dayConstellation.getJob();
        } else if(timeType.equals("month")){
            allorwork="全部";
            workOrJob=dayConstellation.getAll();
        }
        mAllorworkNameWeek.setText(allorwork);
        mAllorworkTextWeek.setText(workOrJob);
        mHealthTextWeek.setText(health);
        // The job row takes getWork, which differs from the getJob text used in the first row for
        // weekly periods.
        mJobTextWeek.setText(job);
        mLoveTextWeek.setText(love);
        mMoneyTextWeek.setText(money);
        mDateWeek.setText(date);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_and_month;
    }

    @Override
    protected void afterCreate() {
        loadConstellation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeType = getArguments().getString("weekOrMonth");

    }

    @Override
    public void onDayConstellationLoaded(DayConstellation dayConstellation) {
        // Any nonzero error code is dropped without a message, so the views keep whatever text
        // they showed before.
        if (dayConstellation.getError_code() == 0) {
            showConstellation(dayConstellation);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(ConstellationEvent event) {
        loadConstellation();
    }

}
