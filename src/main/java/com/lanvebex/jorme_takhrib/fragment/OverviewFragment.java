/*
 * Builds a tab that lists topic categories in a vertical RecyclerView. onCreateView inflates the
 * list, attaches a LinearLayoutManager and hands the result of topics() to a TopicListAdapter
 * created with the hosting activity. Subclasses such as DetailsFragment change the tab's content
 * by overriding topics() alone. Because topics() is called on every view creation, each recreated
 * view gets a fresh list.
 */
package com.lanvebex.jorme_takhrib.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvebex.jorme_takhrib.CrimeCategory;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.adapter.TopicListAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Tab «کلی»: the topics with ids 1 to 6, List_Sub's general lists.
 */
public class OverviewFragment extends Fragment {

    public static OverviewFragment newInstance() {
        return new OverviewFragment();
    }

    /**
     * This is the only hook subclasses override; onCreateView calls it once for each view it
     * creates.
     */
    protected List<CrimeCategory> topics() {
        return Arrays.asList(
                new CrimeCategory(1, "کلیات جرم تخریب"),
                new CrimeCategory(2, "مباحث دادگاه در تخریب"),
                new CrimeCategory(3, "عناصر و شروع به جرم تخریب"),
                new CrimeCategory(4, "رسیدگی به جرم تخریب"),
                new CrimeCategory(5, "رویه دادگاه ها در تخریب"),
                new CrimeCategory(6, "قانون و جرم تخریب"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is cast straight to RecyclerView, so fragment_topics must have a
        // RecyclerView as its root. Passing false for attachToRoot leaves adding the view to the
        // container to the fragment manager.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_topics, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new TopicListAdapter(getActivity(), topics()));
        return recyclerView;
    }
}
