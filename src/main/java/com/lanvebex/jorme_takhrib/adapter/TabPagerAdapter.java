package com.lanvebex.jorme_takhrib.adapter;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.w;

import com.lanvebex.jorme_takhrib.fragment.DetailsFragment;
import com.lanvebex.jorme_takhrib.fragment.OverviewFragment;

/**
 * Two-tab pager. The titles in b(int) and the fragments in a(int) must stay aligned by position.
 */
public class TabPagerAdapter extends w {

    public TabPagerAdapter(r manager) {
        super(manager);
    }

    // tab title
    @Override
    public CharSequence b(int position) {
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
    public m a(int position) {
        // Every position except 1, including out-of-range ones, returns the overview fragment.
        if (position == 1) {
            return DetailsFragment.newInstance();
        } else {
            return OverviewFragment.newInstance();
        }
    }

    // tab count
    @Override
    public int b() {
        // Must match the number of titles handled in b(int).
        return 2;
    }

}
