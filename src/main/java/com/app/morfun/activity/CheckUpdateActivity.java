/*
 * Shows an update screen built entirely from intent extras: the version name, the description, an
 * app image loaded with Glide, an Update button and a Skip link. The Update button opens the
 * passed link in a browser and closes the screen. The isForcedUpdate extra decides whether Skip
 * can be used at all. The screen expects every extra to be present, as openActivity in
 * MainActivity supplies them.
 */
package com.app.morfun.activity;

import com.app.morfun.admodule.StoreUserData;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.morfun.R;
import com.app.morfun.databinding.ActivityVidmaniCheckappBinding;
import com.app.morfun.util.AppConstant;
import com.bumptech.glide.Glide;

public class CheckUpdateActivity extends AppCompatActivity {
    private ActivityVidmaniCheckappBinding binding;
    /**
     * Holds this same instance so the anonymous listeners and the Glide call can refer to the
     * activity directly.
     */
    private AppCompatActivity activity;
    private StoreUserData storeUserData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_vidmani_checkapp);
        storeUserData = new StoreUserData(activity);

        // getExtras() assumes the activity was started with a bundle, and each key is read by the
        // exact names that openActivity in MainActivity puts in.
        String isForcedUpdate = getIntent().getExtras().getString("isForcedUpdate");
        String description = getIntent().getExtras().getString("description");
        String packageName = getIntent().getExtras().getString("packageName");
        String appImage = getIntent().getExtras().getString("appImage");
        String versionName = getIntent().getExtras().getString("versionName");
        final String appLink = getIntent().getExtras().getString("link");
        binding.txtVersion.setText(versionName);

        binding.txtDesc.setText(description);
        Glide.with(activity).load(appImage).into(binding.ivAppImage);

        // Only the exact string "true" hides Skip, so values such as "TRUE", "1" or a
        // missing-but-empty value leave the Skip link visible.
        if (isForcedUpdate.equals("true")) {
            binding.txtSkip.setVisibility(View.GONE);
        } else {
            binding.txtSkip.setVisibility(View.VISIBLE);
        }


        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after the browser intent means pressing back from the browser
                // does not return to this screen.
                AppConstant.browserIntent(activity, appLink);
                finish();
            }
        });


        binding.txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the "true" key that ShareActivity's Next button writes, but both branches
                // finish the activity, so Skip always just closes the screen.
                StoreUserData appStoreUserData = new StoreUserData(CheckUpdateActivity.this);
                String openAd = appStoreUserData.getString("true");
                if (!openAd.equals("true")) {
                    finish();
                } else {
                    finish();
                }

            }
        });

    }
}
