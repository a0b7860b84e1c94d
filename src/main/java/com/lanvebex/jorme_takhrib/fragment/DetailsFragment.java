/*
 * Reuses OverviewFragment's RecyclerView setup and overrides only topics(). This tab therefore
 * lists a second group of categories through the same TopicListAdapter and layout.
 */
package com.lanvebex.jorme_takhrib.fragment;

import com.lanvebex.jorme_takhrib.CrimeCategory;

import java.util.Arrays;
import java.util.List;

/**
 * Tab «جزئی»: the topics with ids 7 to 12, List_Sub's detail lists.
 */
public class DetailsFragment extends OverviewFragment {

    public static DetailsFragment newInstance() {
        return new DetailsFragment();
    }

    @Override
    protected List<CrimeCategory> topics() {
        // Arrays.asList gives a fixed-size list, so neither the adapter nor this fragment can add
        // or remove topics from it.
        return Arrays.asList(
                new CrimeCategory(7, "آیین رسیدگی و ارکان تخریب"),
                new CrimeCategory(8, "محیط زیست، عمد و فهرست جرایم"),
                new CrimeCategory(9, "خسارت و آرای قضایی"),
                new CrimeCategory(10, "تخریب در فضاهای عمومی"),
                new CrimeCategory(11, "تخریب اموال"),
                new CrimeCategory(12, "قانون و تخریب"));
    }
}
