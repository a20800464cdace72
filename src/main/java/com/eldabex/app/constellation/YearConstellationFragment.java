/*
 * Shows the yearly horoscope for ConstellationFragment.currentConstellation. It requests data when
 * its view is created and again on each ConstellationEvent, handled on the main thread. Results
 * arrive in onNext, and only a zero error code replaces the shown text. List fields such as love
 * and career are joined one entry per line.
 */
package com.eldabex.app.constellation;

import android.widget.TextView;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.R;
import com.eldabex.app.entities.constellation.YearConstellation;
import com.eldabex.app.event.ConstellationEvent;
import com.eldabex.app.net.api.GetConstellationApi;
import com.eldabex.app.presenter.DayConstellationPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 年运势
 */
public class YearConstellationFragment extends BaseFragment implements OnHttpListener<YearConstellation> {
    @BindView(R.id.title_year_star)
    TextView mTitleYearStar;
    @BindView(R.id.mima_info_year_star)
    TextView mMimaInfoYearStar;
    @BindView(R.id.mima_text_year_star)
    TextView mMimaTextYearStar;
    @BindView(R.id.love_year_star)
    TextView mLoveYearStar;
    @BindView(R.id.career_year_star)
    TextView mCareerYearStar;
    @BindView(R.id.finance_year_star)
    TextView mFinanceYearStar;
    @BindView(R.id.lucklystone_year_star)
    TextView mLucklystone;

    /**
     * Type "year" makes GetConstellationApi take the year endpoint; the sign is read when each
     * request starts.
     */
    private void loadConstellation() {
        // The fragment is passed twice; as the OnHttpListener<YearConstellation> it is where
        // onNext and onError arrive.
        GetConstellationApi api = new GetConstellationApi(this, this);
        // Uses the same base URL as the day presenter; only the type and the sign differ.
        api.setBaseUrl(DayConstellationPresenter.BASE_URL);
        api.setType("year");
        api.setConsName(ConstellationFragment.currentConstellation);
        HttpManager.getInstance().postAction(api);
    }

    private void showConstellation(YearConstellation year) {
        mTitleYearStar.setText(year.getName() + " " + year.getDate());
        // Without mima, its two views keep whatever they showed before.
        if (year.getMima() != null) {
            mMimaInfoYearStar.setText(year.getMima().getInfo());
            mMimaTextYearStar.setText(joinLines(year.getMima().getText()));
        }
        mLoveYearStar.setText(joinLines(year.getLove()));
        mCareerYearStar.setText(joinLines(year.getCareer()));
        mFinanceYearStar.setText(joinLines(year.getFinance()));
        mLucklystone.setText(year.getLuckeyStone());
    }

    // 每段一行，没有内容时为空
    private static String joinLines(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        if (lines != null) {
            for (String line : lines) {
                // A newline goes only between entries, so ["a", "b"] gives "a\nb" with no trailing
                // newline.
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        }
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_year_constellation;
    }

    @Override
    protected void afterCreate() {
        loadConstellation();
    }

    @Override
    public void onNext(YearConstellation year) {
        // A nonzero error code leaves the previous text, as on the week and month pages.
        if (year != null && year.getError_code() == 0) {
            showConstellation(year);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, and the page keeps its last shown result.
        e.printStackTrace();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(ConstellationEvent event) {
        // The event's payload is ignored; the request reads the static field, which
        // ConstellationFragment sets before posting.
        loadConstellation();
    }
}
