/*
 * Shows the chosen zodiac sign above a four-page pager. Three WeekAndMonthConstellationFragment
 * pages cover this week, next week and this month, and a YearConstellationFragment covers the
 * year. Picking a sign from the list dialog updates the shared static currentConstellation and
 * posts a ConstellationEvent. YearConstellationFragment reloads on that event, reading the static
 * field rather than the event. The week and month pages receive the sign when they are created.
 */
package com.eldabex.app.constellation;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.eldabex.app.R;
import com.eldabex.app.event.ConstellationEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 星座运势：选择星座，下面分页显示本周、下周、本月和今年的运势
 */
public class ConstellationFragment extends BaseFragment {

    /**
     * The sign every page sends as consName. It is static, so it outlives this fragment.
     */
    public static String currentConstellation = "白羊座";

    /**
     * The dialog's tapped index selects from this same array, so the shown labels and the values
     * sent are one list.
     */
    private static final String[] CONSTELLATIONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    private TextView mConstellationText;
    private ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constellation;
    }

    @Override
    protected void afterCreate() {
        mConstellationText = (TextView) view.findViewById(R.id.tv_constellation);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_constellation);
        // Shows the static value, so a recreated fragment shows the last sign picked while the
        // process lives.
        mConstellationText.setText(currentConstellation);
        mConstellationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConstellationDialog();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // Type strings "week", "nextweek" and "month" choose which period each page requests.
        fragments.add(WeekAndMonthConstellationFragment.newInstance("week", currentConstellation));
        fragments.add(WeekAndMonthConstellationFragment.newInstance("nextweek", currentConstellation));
        fragments.add(WeekAndMonthConstellationFragment.newInstance("month", currentConstellation));
        fragments.add(new YearConstellationFragment());
        List<String> titles = Arrays.asList("本周", "下周", "本月", "今年");
        // All pages stay loaded, so each one reloads when the sign changes.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(), mContext, fragments, titles));
    }

    private void showConstellationDialog() {
        new AlertDialog.Builder(mContext)
                .setItems(CONSTELLATIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, for example 2 gives 双子座.
                        changeConstellation(CONSTELLATIONS[which]);
                    }
                })
                .show();
    }

    /**
     * Picking the shown sign again sends nothing; a new sign is posted so the pages reload.
     */
    private void changeConstellation(String constellation) {
        if (constellation.equals(currentConstellation)) {
            return;
        }
        currentConstellation = constellation;
        // The field must be set before posting, because the year page reads currentConstellation,
        // not the event, when it reloads.
        mConstellationText.setText(constellation);
        EventBus.getDefault().post(new ConstellationEvent(constellation));
    }
}
