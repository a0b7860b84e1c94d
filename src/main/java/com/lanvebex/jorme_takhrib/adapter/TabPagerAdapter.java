package com.lanvebex.jorme_takhrib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanvebex.jorme_takhrib.fragment.DetailsFragment;
import com.lanvebex.jorme_takhrib.fragment.OverviewFragment;

/**
 * Two-tab pager. The titles in getPageTitle and the fragments in getItem must stay aligned by position.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    // tab title
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "کلی";
            case 1:
                return "جزئی";
        }
        // Any position other than 0 or 1 gets an empty title.
        return "";
    }

    // fragment for the given tab
    @Override
    public Fragment getItem(int position) {
        // Every position except 1, including out-of-range ones, returns the overview fragment.
        if (position == 1) {
            return DetailsFragment.newInstance();
        } else {
            return OverviewFragment.newInstance();
        }
    }

    // tab count
    @Override
    public int getCount() {
        // Must match the number of titles handled in getPageTitle.
        return 2;
    }

}
