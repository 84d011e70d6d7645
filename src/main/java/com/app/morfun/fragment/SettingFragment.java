/*
 * Inflates the settings page and wires its two rows. One row opens ShareActivity; the other opens
 * the how-it-works address kept in StoreUserData under AppConstant.HOW_IT_WORK_URL. Both actions
 * run only on tap, using the hosting activity as their context.
 */
package com.app.morfun.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.morfun.R;
import com.app.morfun.activity.ShareActivity;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.databinding.FragmentSettingBinding;
import com.app.morfun.util.AppConstant;

/**
 * Page 1 of MainActivity: the share entry and the how-it-works link.
 */
public class SettingFragment extends Fragment {
    private FragmentSettingBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        // Listeners are set on every onCreateView, so a recreated view gets fresh ones bound to
        // its own binding.
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read at tap time, when the fragment is attached and showing its
                // view.
                startActivity(new Intent(getActivity(), ShareActivity.class));
            }
        });
        binding.llHowItWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read from storage on each tap rather than when the view is built,
                // so a value stored later is still used.
                AppConstant.browserIntent(getActivity(), new StoreUserData(getActivity()).getString(AppConstant.HOW_IT_WORK_URL));
            }
        });
        return binding.getRoot();
    }
}
