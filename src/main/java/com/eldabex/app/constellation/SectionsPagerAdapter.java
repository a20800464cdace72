/*
 * Supplies a ViewPager with a caller-given list of fragments and a parallel list of tab titles,
 * matched by index.
 */
package com.eldabex.app.constellation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    Context context;
    List<Fragment> fragments;
    List<String> titles;

    public SectionsPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages rather than failing on null.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when titles is null or shorter than the fragment list, so a missing title
        // never throws.
        return titles != null && titles.size() > position ? titles.get(position) : null;
    }
}
