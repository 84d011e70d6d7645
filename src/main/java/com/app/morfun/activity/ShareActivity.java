/*
 * Builds a referral message that carries the stored user_id twice: once as a visible code and once
 * as the referrer query parameter on the store listing URL. The message is shared as plain text
 * through the system chooser. The Next button sets the "true" flag in StoreUserData, which
 * SplashActivity and CheckUpdateActivity read, then opens MainActivity and closes this screen. A
 * native ad is loaded into the page, and any failure there is only logged.
 */
package com.app.morfun.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.morfun.R;
import com.app.morfun.databinding.ActivityShareViewBinding;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.util.AdUtil;

public class ShareActivity extends AppCompatActivity {
    private ActivityShareViewBinding binding;

    private StoreUserData appStoreUserData;
    /**
     * Built once in onCreate, so the share text keeps the user_id that was stored when the screen
     * opened.
     */
    private String shareContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_view);

        appStoreUserData = new StoreUserData(this);

        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());

        // appendQueryParameter encodes the value. For example, a user_id of 42 gives the listing
        // URL followed by "&referrer=42".
        Uri uri = storeUri.buildUpon().appendQueryParameter("referrer",  appStoreUserData.getString("user_id")).build();

        String shareLink = uri.toString();


        shareContent = "Hey,\n" +
                "\n" +
                "*Install Vilo Video App to Earn & Entertainment together.*\n" +
                "\n" +
                "*You can earn unlimited for watch funny videos & invite friend.*\n" +
                "\n" +
                "*So Don’t west your time on other app.*\n" +
                "\n" +
                "*Vilo Video is 100% Real & Trustworthy app. I received my first payment.*\n" +
                "\n" +
                "Use my refer code :" +appStoreUserData.getString("user_id")+
                "\n\n" +shareLink;

        binding.cardSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Jilo App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                // createChooser makes the system show the app picker on every share instead of
                // reusing a default target.
                startActivity(Intent.createChooser(sendIntent, "share Jilo to"));
            }
        });


        binding.txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the key and the value are the literal "true"; this is the flag later
                // compared with "true" by SplashActivity and CheckUpdateActivity.
                appStoreUserData.setString("true", "true");
                startActivity(new Intent(ShareActivity.this, MainActivity.class));
                // Finishing here means back from MainActivity does not return to the share screen.
                finish();
            }
        });


        try {
            AdUtil.loadFacebookNative(binding.nativeFrame, this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
