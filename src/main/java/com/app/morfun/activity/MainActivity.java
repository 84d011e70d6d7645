/*
 * Hosts the main two-page pager, with a category page and a settings page, and runs the startup
 * side tasks. These start the ad SDK, call the activity and setting endpoints through AddShow,
 * compare a stored remote version with the installed versionCode to offer an update, and schedule
 * a rating prompt. StoreUserData is the shared store: getSetting writes the ad IDs, update fields
 * and how-it-works URL that onCreate and other screens later read back. Pressing back at the root
 * opens an exit dialog with a native ad. Its Exit button goes through the AdUtil ad flow before
 * ExitActivity replaces this screen.
 */
package com.app.morfun.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.morfun.R;
import com.app.morfun.basekiiputils.BaseActivity;
import com.app.morfun.databinding.ActivityMainBinding;
import com.app.morfun.databinding.AppExitDialogBinding;
import com.app.morfun.fragment.CategoryFragment;
import com.app.morfun.fragment.SettingFragment;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.util.AdUtil;
import com.app.morfun.util.AppConstant;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public ActivityMainBinding binding;
    PopupMenu popupMenu;
    Menu menu;

    private StoreUserData appStoreUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is started before any layout is set, and its own splash ad is turned off
        // because the app runs its own launch screen.
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), false);
        StartAppAd.disableSplash();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        appStoreUserData = new StoreUserData(this);
        Log.d("Refer Code", "onCreate: " + appStoreUserData.getString("code"));
        initViewPager();
        // The setting call below feeds the version check a few lines down only if its values are
        // saved before that check runs; otherwise the check uses whatever an earlier response
        // stored.
        callActivityApi();
        getSetting();

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int currentVersion = pInfo.versionCode;
        // Example: a stored version of 12 against an installed versionCode of 10 opens the update
        // dialog, while equal values or a lower stored value show nothing.
        int newVersion = appStoreUserData.getInt(AppConstant.CURRENT_VERSION);
        if (newVersion > currentVersion) {
            showUpdateDialog(appStoreUserData.getString(AppConstant.MESSAGE), appStoreUserData.getString(AppConstant.SKIP_UPDATE), appStoreUserData.getString(AppConstant.UPDATE_LINK));
        }
        // The rating prompt is built 1500 ms after creation, so it appears after the first layout
        // and any update dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initRateUs();
            }
        }, 1500);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRateUs() {
        // The library receives colour resource ids for the text and bar colours, the session count
        // after which it may appear, and the store URL built from this app's package name.
        new RatingDialog.Builder(this)
                .icon(ContextCompat.getDrawable(this, R.drawable.icon))
                .session(3) //show after 3 session
                .title("How was your experience with us?")
                .titleTextColor(R.color.black)
                .positiveButtonText("Not Now")
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.colorPrimary)
                .negativeButtonTextColor(R.color.gray_color)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.colorPrimary)
                .playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName())
                .build().show();
    }

    private void initViewPager() {
        binding.viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
        // With an offscreen limit of 4 and only two pages, both fragments stay alive while the
        // user swipes between them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.menu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the menu view registers this activity as its click listener, so every other id is
        // ignored here.
        if (v.getId() == R.id.menu) {
            popupmenu(v);
        }
    }


    public void popupmenu(View v) {
        popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.item_menu, popupMenu.getMenu());
        menu = popupMenu.getMenu();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both the rate and update items lead to the same store listing, since updating
                // and rating are done from that page.
                switch (item.getItemId()) {

                    case R.id.rate_us:
                        playStoreIntent();
                        break;
                    case R.id.update:
                        playStoreIntent();
                        break;
                }
                return false;
            }
        });

        popupMenu.show();
    }

    private void playStoreIntent() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (android.content.ActivityNotFoundException e) {
            // When no app handles the market: scheme, the same listing is opened as a web URL
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Supplies the pager's fragments; FragmentStatePagerAdapter may destroy and recreate page
     * fragments, so each getItem call returns a new instance.
     */
    public class TabsPagerAdapter extends FragmentStatePagerAdapter {

        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {

            // Only indexes 0 and 1 are ever requested because getCount returns 2, and any other
            // index falls through to null.
            switch (index) {

                case 0:
                    return new CategoryFragment();
                case 1:
                    return new SettingFragment();

            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Looks for the first activity that handles ACTION_SEND with text/html, comes from the package
     * com.google.android.gm and has a non-empty class name. It then targets that class directly,
     * so no chooser is shown. The subject is prefixed with the app name, for example "<app name> -
     * Feedback".
     */
    private void openGmail(String mail, String subject) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/html");

        PackageManager pm = getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);

        String className = null;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                className = info.activityInfo.name;

                if (className != null && !className.isEmpty()) {
                    break;
                }
            }
        }

        emailIntent.setClassName("com.google.android.gm", className);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " - " + subject);

        startActivity(emailIntent);

    }

    private void setSelection(int index) {
        switch (index) {

            case 0:
                binding.viewPager.setCurrentItem(0);
                break;

            case 1:
                binding.viewPager.setCurrentItem(3);
                break;

        }

    }

    private void callActivityApi() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map to the activity endpoint, and every callback is empty, so
        // the reply has no effect on this screen.
        new AddShow().handleCall(this, Constants.TAG_ACTIVITY, params, new ErrorListner() {
            @Override
            public void onLoaded(Object o) {
            }

            @Override
            public void onFailed(Object o) {


            }

            @Override
            public void onProgress(String s) {


            }
        });
    }

    private void openActivity(boolean isLatestUpdate, String isForcedUpdate, String versionName, long versioncode, String description, String packagename, String appLogo, String UpdateLink) {

        // Nothing happens unless isLatestUpdate is true. A forced update also finishes this
        // activity, so leaving the update screen does not bring the user back to the main pager.
        if (isLatestUpdate) {
            startActivity(new Intent(MainActivity.this, CheckUpdateActivity.class).putExtra("isForcedUpdate", isForcedUpdate)
                    .putExtra("description", description)
                    .putExtra("packageName", packagename)
                    .putExtra("appImage", appLogo)
                    .putExtra("versionName", versionName)
                    .putExtra("link", UpdateLink));

            if (isForcedUpdate.equals("true")) {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The exit dialog appears only when no fragment transactions are on the back stack;
        // otherwise back pops the latest one as usual.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showClosingDialog(this, "Are you sure you want to exit?");
        } else {
            super.onBackPressed();
        }
    }

    private void showClosingDialog(final Context context, String text) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout draw its own shape, and dimAmount
        // 0.5 half-darkens the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        // A non-cancelable dialog ignores back and outside touches, so only the Cancel and Exit
        // buttons close it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.spin_dialog_animation;

        final View view = LayoutInflater.from(context)
                .inflate(R.layout.app_exit_dialog, null);

        // This local binding belongs to the dialog layout and hides the activity's own binding
        // field inside this method.
        final AppExitDialogBinding binding = DataBindingUtil.bind(view);

        binding.txtTitle.setText(text);
        binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        try {
            // Any exception from the ad load is caught and logged, so the dialog is still shown
            // without an ad.
            AdUtil.loadFacebookNative(binding.nativeFrame, context);

        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the exit flow starts so it is not left attached
                // to an activity that is about to finish.
                dialog.dismiss();
                openExitScreen();
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void openExitScreen() {
        // AdUtil runs its ad flow and then calls open(), after which ExitActivity starts 300 ms
        // later and this activity finishes.
        AdUtil.openViewWithAd(this, new AdUtil.OpenView() {
            @Override
            public void open() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MainActivity.this, ExitActivity.class));
                        finish();
                    }
                }, 300);
            }
        });

    }

    /**
     * Loads remote settings into StoreUserData. Writes run in order, so a missing key stops at
     * that point. For example, with no "update" object the ad ID keys are already written and the
     * version, message, skip and link keys keep their earlier values.
     */
    public void getSetting() {
        HashMap<String, String> params = new HashMap<>();
        new AddShow().handleCall(this, Constants.TAG_SETTING, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                Log.d("loginAPICall", "onLoaded : " + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject ad = data.getJSONObject("ads_id");
                    appStoreUserData.setString(AppConstant.BANNER_ID, ad.getString("banner"));
                    appStoreUserData.setString(AppConstant.FULL_SCREEN, ad.getString("fullscreen"));
                    appStoreUserData.setString(AppConstant.REWARD_VIDEO, ad.getString("reward"));
                    appStoreUserData.setString(AppConstant.NATIVE_ID, ad.getString("native"));

                    JSONObject update = data.getJSONObject("update");
                    // The version is stored as an int so onCreate can compare it with versionCode.
                    // The skip value stays a string because showUpdateDialog tests it against "0".
                    appStoreUserData.setInt(AppConstant.CURRENT_VERSION, update.getInt("version"));
                    appStoreUserData.setString(AppConstant.MESSAGE, update.getString("message"));
                    appStoreUserData.setString(AppConstant.SKIP_UPDATE, update.getString("skip"));
                    appStoreUserData.setString(AppConstant.UPDATE_LINK, update.getString("link"));

                    appStoreUserData.setString(AppConstant.HOW_IT_WORK_URL, data.getString("how_it_work"));



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object error) {
                Log.d("loginAPICall", "onFailed : " + error.toString());

            }

            @Override
            public void onProgress(String progress) {
            }
        });
    }

    /**
     * A skip value of "0" makes the dialog non-cancelable and adds no dismiss button, so Update is
     * the only way out. Any other value, for example "1", adds a button that only dismisses it.
     * Update opens the link with ACTION_VIEW.
     */
    public void showUpdateDialog(String message, String skipUpdate, final String link) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("New Update Available");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(intent);
            }
        });
        if (skipUpdate.equals("0")) {
            alertDialogBuilder.setCancelable(false);
        } else {
            alertDialogBuilder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


}
