/*
 * Loads two category lists with two AddShow requests started together, then builds a tab pager
 * over both once both have answered. Each request fills its own list, and onReply counts answers,
 * whether success or failure. Only the second answer creates the adapter, so the pager never sees
 * a half-filled set. The adapter places all video categories first and the status categories after
 * them; every position maps into one list or the other by subtracting the first list's size.
 */
package com.app.morfun.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.morfun.R;
import com.app.morfun.databinding.FragmentCategoryBinding;
import com.app.morfun.pojo.VideoCategoryPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Page 0 of MainActivity: one tab per video category (HomeVideoFragment), then one per status
 * category (StatusVideoFragment). The pager is built once both category replies are in.
 */
public class CategoryFragment extends Fragment {
    private static final String TAG = "CategoryFragment";
    private FragmentCategoryBinding binding;

    private ArrayList<VideoCategoryPojo.DataMyNetworkGson> videoCategories = new ArrayList<>();
    private ArrayList<VideoCategoryPojo.DataMyNetworkGson> statusCategories = new ArrayList<>();
    /**
     * Counts finished requests, successes and failures alike; the pager is built when it reaches
     * 2.
     */
    private int replies = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        // Both requests start before the view is returned, so their replies may arrive in either
        // order; each writes only to the list it was given.
        getCategories(10004, videoCategories);
        getCategories(100026, statusCategories);
        return binding.getRoot();
    }

    private void getCategories(final int tag, final ArrayList<VideoCategoryPojo.DataMyNetworkGson> list) {
        HashMap<String, String> params = new HashMap<>();
        new AddShow().handleCall(getActivity(), tag, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                Log.d(TAG, "onLoaded " + tag + " : " + response.toString());
                VideoCategoryPojo categoryPojo = new Gson().fromJson(response.toString(), VideoCategoryPojo.class);
                // A reply without a data array adds nothing but still counts, so one empty
                // category set doesn't block the pager.
                if (categoryPojo.getData() != null) {
                    list.addAll(categoryPojo.getData());
                }
                onReply();
            }

            @Override
            public void onFailed(Object error) {
                Log.d(TAG, "onFailed " + tag + " : " + error.toString());
                // A failed request counts as a reply too; otherwise one failure would leave the
                // pager unbuilt forever.
                onReply();
            }

            @Override
            public void onProgress(String progress) {

            }
        });
    }

    private void onReply() {
        replies++;
        // Skips building if the fragment was detached while the requests were running, since
        // getChildFragmentManager needs an attached fragment.
        if (replies < 2 || !isAdded()) {
            return;
        }
        // The adapter is created only after both lists are final, so getCount never changes under
        // the pager.
        binding.viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager runs after the adapter is set, so tabs are created at once, labelled
        // by getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions below the video count pick video categories. With 3 video and 2 status
            // categories, positions 0 to 2 give HomeVideoFragment, and positions 3 and 4 give
            // StatusVideoFragment at indexes 0 and 1.
            if (position < videoCategories.size()) {
                VideoCategoryPojo.DataMyNetworkGson category = videoCategories.get(position);
                return HomeVideoFragment.newInstance(category.getId(), category.getName());
            }
            VideoCategoryPojo.DataMyNetworkGson category = statusCategories.get(position - videoCategories.size());
            return StatusVideoFragment.newInstance(category.getId(), category.getName());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position < videoCategories.size()) {
                return videoCategories.get(position).getName();
            }
            // Uses the same offset as getItem, so each tab title matches its page.
            return statusCategories.get(position - videoCategories.size()).getName();
        }

        @Override
        public int getCount() {
            // If both lists are empty the count is 0, and the pager and tabs stay blank.
            return videoCategories.size() + statusCategories.size();
        }
    }
}
