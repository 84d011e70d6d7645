/*
 * Plays one status video, whose post arrives as JSON in the "item" extra, with a banner ad, a
 * native ad and reward, watch, share and report calls sent through AddShow. onCreate parses the
 * post, starts and binds DownloadManagerService, and calls initView, which auto-starts a
 * touch-locked player and watches its progress bar. The NEXT_TYPE, NEXT_ADS and NEXT_MSG values in
 * StoreUserData decide whether onCreate highlights the banner or runs a five-second read bonus,
 * and a successful callAddCoinApi response overwrites those values for the next visit. A watch is
 * reported once, after ten seconds or at 90 percent progress. Sharing asks for storage permission,
 * downloads the file through the bound service, opens a share intent with referral text and then
 * reports the share.
 */
package com.app.morfun.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import com.app.morfun.admodule.StoreUserData;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.app.morfun.R;
import com.app.morfun.basekiiputils.BaseActivity;
import com.app.morfun.databinding.FregmentVideoViewBinding;
import com.app.morfun.pojo.NextItem;
import com.app.morfun.pojo.StatusVideo;
import com.app.morfun.us.shandian.giga.get.DownloadMission;
import com.app.morfun.us.shandian.giga.service.DownloadManagerService;
import com.app.morfun.us.shandian.giga.util.AppUtil;
import com.app.morfun.util.AdUtil;
import com.app.morfun.util.AppConstant;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Screen for a single status video; it owns the ad views, timers and service binding and releases
 * them in onDestroy.
 */
public class StatusVideoViewActivity extends BaseActivity {

    /**
     * Filled in asynchronously by mConnection once the bound download service connects, so it
     * stays null until then; initDownloader is the only reader.
     */
    private DownloadManagerService.DMBinder mBinder;
    NativeAd facebookNative;
    /**
     * Ten-second countdown shown in timerCount after an ad click when the stored next step is
     * click on banner. For example, 7300 ms left shows "7". At the end it shows "0" and hides the
     * counter one second later.
     */
    private CountDownTimer ad_left_timer = new CountDownTimer(10000, 1000) {

        public void onTick(long millisUntilFinished) {
            int remainingSecs = (int) (millisUntilFinished / 1000);
            binding.timerCount.setText(remainingSecs + "");
        }

        public void onFinish() {
            binding.timerCount.setText("0");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.timerCount.setVisibility(View.GONE);
                }
            }, 1000);
        }
    };

    private FregmentVideoViewBinding binding;
    private StatusVideo.DataMyNetworkGson hotVideoPojo;

    private CountDownTimer countDownTimer;
    private CountDownTimer readBonusTimer;
    private AdView adView;
    private StoreUserData appStoreUserData;
    /**
     * Preference key formed by joining the prefix with AppConstant.DATE, so each distinct DATE
     * value keeps its own counter in StoreUserData.
     */
    String impression_count;
    /**
     * Set before the watch request is sent, which lets the ten-second timer and the 90 percent
     * progress check share one report.
     */
    private boolean watchReported;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(StatusVideoViewActivity.this, R.layout.fregment_video_view);
        impression_count = "impression_count" + AppConstant.DATE;
        // Every later step reads this object, so the "item" extra has to hold JSON that Gson can
        // map onto DataMyNetworkGson.
        hotVideoPojo = new Gson().fromJson(getIntent().getStringExtra("item"), StatusVideo.DataMyNetworkGson.class);
        appStoreUserData = new StoreUserData(this);
        try {


            // getExtras() returns null when the intent carries no extras, and the catch stops that
            // from ending onCreate; isNotify then keeps its empty default.
            if (getIntent().getExtras().containsKey("isNotify")) {
                isNotify = getIntent().getStringExtra("isNotify");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The service is started as well as bound, so under Android's rules it keeps running after
        // onDestroy unbinds it, for example while a download finishes.
        Intent intent = new Intent();
        intent.setClass(this, DownloadManagerService.class);
        startService(intent);

        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        initView();

        // The banner is placed into the layout's adView container; its listener only reacts to
        // clicks, and load errors are ignored.
        adView = new AdView(this, getResources().getString(R.string.facebook_ad_banner), AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);
        adView.loadAd();//load the ad
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {


                // A click while the stored next step is click on banner starts the visible
                // ten-second ad countdown, posted to the UI thread because it changes views.
                if (appStoreUserData.getString(Constants.NEXT_TYPE).equals(Constants.click))
                    if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.banner)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ad_left_timer.start();
                            }
                        });
                    }

                // For install on banner, the click records BANNER_INSTALL as true; the check means
                // the flag is only written the first time.
                if (appStoreUserData.getString(Constants.NEXT_TYPE).equals(Constants.install))
                    if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.banner)) {
                        if (!appStoreUserData.getBoolean(Constants.BANNER_INSTALL))
                            appStoreUserData.setBoolean(Constants.BANNER_INSTALL, true);
                    }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });
        // After 10 s this records a watch for the post. callWatchVideoApi also fires once progress
        // reaches 90, and its watchReported guard means only the first of the two sends the call.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                callWatchVideoApi();
            }
        }.start();

        // ACTION_CLICK works as a one-shot skip. When it is set, this visit clears it and shows
        // neither the highlight nor the read bonus. Otherwise, click or install paired with banner
        // highlights the banner with the stored message, and any other NEXT_TYPE runs the bonus
        // timer.
        if (!appStoreUserData.getBoolean(Constants.ACTION_CLICK)) {
            if (appStoreUserData.getString(Constants.NEXT_TYPE).equals(Constants.click)) {
                if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.banner)) {
                    new MaterialShowcaseView.Builder(StatusVideoViewActivity.this)
                            .setTarget(binding.adView)
                            .setContentText(appStoreUserData.getString(Constants.NEXT_MSG))
                            .setDismissOnTouch(true)
                            .withRectangleShape()
                            .show();
                }
                else if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.web)) {

                }

            }

           else if (appStoreUserData.getString(Constants.NEXT_TYPE).equals(Constants.install)) {
                if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.banner)) {
                    new MaterialShowcaseView.Builder(StatusVideoViewActivity.this)
                            .setTarget(binding.adView)
                            .setContentText(appStoreUserData.getString(Constants.NEXT_MSG))
                            .setDismissOnTouch(true)
                            .withRectangleShape()
                            .show();
                }
                else if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.web)) {



                }
            } else {
                //show time counter for video
                readBonusTimer = new CountDownTimer(5000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks arrive every 500 ms and the shown value is half the count of
                        // half-seconds left. For example, 3400 ms gives 6, shown as "3".
                        int remainingSecs = (int) (millisUntilFinished / 500);
                        binding.timer.setText(String.valueOf(remainingSecs / 2));
                    }

                    @Override
                    public void onFinish() {
                        binding.timer.setVisibility(View.GONE);
                        // Only this path, where no click or install step is pending, earns the
                        // "Read Bonus" after five seconds on screen.
                        callAddCoinApi("Read Bonus");
                    }
                }.start();
            }

        }else{
            // Clearing the flag here means the skip covers only one visit.
            appStoreUserData.setBoolean(Constants.ACTION_CLICK,false);
        }
    }

    /**
     * Posts TAG_ADD_COIN with the given title and the fixed amount string "0.70". The response
     * decides what the next opening of this screen shows.
     */
    private void callAddCoinApi(String title) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Constants.TITLE, title);
        hashMap.put(Constants.AMOUNT, "0.70");

        new AddShow().handleCall(StatusVideoViewActivity.this, Constants.TAG_ADD_COIN, hashMap, new ErrorListner() {
            @Override
            public void onProgress(String progress) {
            }

            @Override
            public void onLoaded(Object response) {
                NextItem nextItem = new Gson().fromJson(response.toString(), NextItem.class);
                // Status "1" stores the server's next type, ads and message, which onCreate reads
                // on the next visit. Any other status only shows the server's message.
                if (nextItem.getStatus().equals("1")) {
                    appStoreUserData.setString(Constants.NEXT_TYPE, nextItem.getData().getType());
                    appStoreUserData.setString(Constants.NEXT_ADS, nextItem.getData().getAds());
                    appStoreUserData.setString(Constants.NEXT_MSG, nextItem.getData().getMsg());
                } else
                    Toast.makeText(StatusVideoViewActivity.this, nextItem.getMsg(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(Object response) {
                Toast.makeText(StatusVideoViewActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a progress dialog, queues the post's media for download through the service, then
     * listens for the result so it can share the file.
     */
    private void initDownloader() {
        SpotsDialog dialog = new SpotsDialog(StatusVideoViewActivity.this, R.style.SportDialog);
        dialog.show();
        String url = AndroidUtils.urlOf(Constants.STATUS_VIDEO_BASE)+hotVideoPojo.getMedia();
        String title= hotVideoPojo.getTitle();
        title= title.replaceAll(" ","_");
        // Spaces in the title become underscores and the media name is appended. For example,
        // title "My Clip" with media "abc.mp4" gives "My_Clipabc.mp4". Other characters stay as
        // they are.
        String fileName =title + hotVideoPojo.getMedia();
        DownloadManagerService.startMission(StatusVideoViewActivity.this, url, AppUtil.getVideoDownloadPath(StatusVideoViewActivity.this), fileName,false,2);
        // The listener is attached half a second after startMission, and it needs mBinder to be
        // non-null by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener goes onto the manager's mission at index 0, so the share runs for
                // whichever download holds that slot when this fires.
                mBinder.getDownloadManager().getMission(0).addListener(new DownloadMission.MissionListener() {
                    @Override
                    public void onProgressUpdate(DownloadMission downloadMission, long done, long total) {
                        Log.d("getDownloadManager", "onProgressUpdate");

                        // Percentage from bytes done and total. For example, 250 of 1000 bytes
                        // gives 25.
                        long progress = done * 100 / total;
                    }

                    @Override
                    public void onFinish(DownloadMission downloadMission) {
                        Log.d("getDownloadManager", "onFinish");
                        Log.d("PRDownloader", "onDownloadComplete");

                        // A finished download closes the dialog, shares the file and then reports
                        // the share; a failed one only closes the dialog.
                        dialog.dismiss();
                        shareVideoWhatsApp(downloadMission.getDownloadedFile(), hotVideoPojo.getTitle() );
                        callShareApi(hotVideoPojo.getId());

                    }
                    @Override
                    public void onError(DownloadMission downloadMission, int errCode) {
                        Log.d("getDownloadManager", "onError" + errCode);
                        dialog.dismiss();
                    }
                });
            }
        }, 500);
    }

    /**
     * Builds the share text from the post title, a referral line with the user's id and a store
     * link, and sends the file to the messaging app's package named below.
     */
    public void shareVideoWhatsApp(File mediaFile, String content) {
        String deeplink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri referrerUrl = Uri.parse(deeplink);
        // The stored "user_id" is added to the link as the "referrer" query parameter and also
        // shown in the text as the refer code.
        referrerUrl =
                referrerUrl.buildUpon().appendQueryParameter("referrer", appStoreUserData.getString("user_id")).build();
        content += "\n\nEarn money for watch amazing funny videos. install & join app using this link\n";
        content += "Use my refer code :" + appStoreUserData.getString("user_id") + "\n\n";
        content = content + referrerUrl.toString();


        // The package name is used as the FileProvider authority; getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file's path.
        Uri uri = FileProvider.getUriForFile(StatusVideoViewActivity.this,
                getApplicationContext().getPackageName(), mediaFile);

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("*/*");

        i.setPackage("com.whatsapp");
        // The read grant lets the receiving app open the content URI without storage permission of
        // its own.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        i.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(i);
    }


    @Override
    protected void onResume() {
        // Nothing restarts playback here; the only start in this class is the startButton click in
        // initView, which runs from onCreate.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watch, read-bonus and ad-click timers and the ads end with the screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (readBonusTimer != null)
            readBonusTimer.cancel();
        ad_left_timer.cancel();
        adView.destroy();
        facebookNative.destroy();

        // unbindService must match the bindService call in onCreate. The static releaseAllVideos
        // calls stop every player instance, not only this one.
        binding.ivPlayer.release();
        unbindService(mConnection);
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, nothing else happens. Otherwise,
        // an "isNotify" extra with that same value sends the user to MainActivity instead of back
        // through the task.
        if (JZVideoPlayer.backPress()) {
            return;
        } else {
            if(isNotify.equals("isNotify")){
                startActivity(new Intent(this,MainActivity.class));
                finish();
            }else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Only stores the binder; a disconnect leaves the old reference in place.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBinder = ((DownloadManagerService.DMBinder) service);
        }

        public void onServiceDisconnected(ComponentName className) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released on every pause. The orientation values are static on JZVideoPlayer,
        // so they apply to all players in the process until initView sets them again.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    // STORAGE PERMISSION CODE
    private static final int STORAGE_PERMISSION_CODE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A result counts as granted only for code 100 with a granted first entry; any other code,
        // a denial or an empty result array, as when the request is cancelled, shows the snackbar.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            Snackbar.make(binding.getRoot(), "permission not enabled", Snackbar.LENGTH_LONG).show();
        }
    }

    private static final String TAG = "StatusVideoViewActivity";
    private String isNotify="";
    private void initView() {
        // The stream URL is the resolved status-video base plus the post's media name; the
        // thumbnail uses a separate base with "width=320&q=" followed by the thumb value.
        binding.ivPlayer.setUp(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_BASE)+hotVideoPojo.getMedia()) ,0,"");
        Glide.with(this).
                load(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_THUMB) + "width=320&q=" + hotVideoPojo.getThumb()))
                .apply(AppConstant.getRequestOption().fitCenter())
                .into(binding.ivPlayer.thumbImageView);

        // Every player overlay except the fullscreen button is hidden, including the seek bar,
        // which stays hidden but still receives progress updates.
        binding.ivPlayer.bottomProgressBar.setVisibility(View.INVISIBLE);
        binding.ivPlayer.batteryLevel.setVisibility(View.INVISIBLE);
        binding.ivPlayer.backButton.setVisibility(View.INVISIBLE);
        binding.ivPlayer.batteryTimeLayout.setVisibility(View.INVISIBLE);
        binding.ivPlayer.clarity.setVisibility(View.INVISIBLE);
        binding.ivPlayer.currentTimeTextView.setVisibility(View.INVISIBLE);
        binding.ivPlayer.replayTextView.setVisibility(View.INVISIBLE);
        binding.ivPlayer.progressBar.setVisibility(View.INVISIBLE);
        binding.ivPlayer.mRetryLayout.setVisibility(View.INVISIBLE);
        binding.ivPlayer.mRetryBtn.setVisibility(View.INVISIBLE);
        binding.ivPlayer.titleTextView.setVisibility(View.INVISIBLE);
        binding.ivPlayer.videoCurrentTime.setVisibility(View.INVISIBLE);
        binding.ivPlayer.fullscreenButton.setVisibility(View.VISIBLE);
        binding.ivPlayer.totalTimeTextView.setVisibility(View.INVISIBLE);
        // Returning true consumes every touch before the player's own handling runs, so the user
        // cannot pause or seek by touching the video.
        binding.ivPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        binding.llWpShare.setOnClickListener(view -> {

            // The download starts only from onGrant. A denial is only logged, and the wrapper may
            // send the user to settings.
            PermissionWrapper permissionWrapper = new PermissionWrapper.Builder(this)
                    .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .addPermissionRationale("Rationale message")
                    .addPermissionsGoSettings(true)
                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            Log.i(StatusVideoViewActivity.class.getSimpleName(), "Permission was granted.");

                            initDownloader();
                            // Counts up the shown share total locally; this relies on txtShare
                            // holding an integer, as set from the post's share count below.
                            int share = Integer.parseInt(binding.txtShare.getText().toString());
                            binding.txtShare.setText("" + (share + 1) );
                        }
                        @Override
                        public void onDenied(String permission) {
                            Log.i(StatusVideoViewActivity.class.getSimpleName(), "Permission was not granted.");
                        }
                    }).build();
            permissionWrapper.request();
        });


        binding.ivPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching 90 percent reports the watch if the ten-second timer hasn't already
                // done so.
                if (progress >= 90 && !watchReported) {
                    callWatchVideoApi();
                }
                // At 100 the completion step runs and the hidden retry button is clicked
                // programmatically, so its player-side handler runs without the user.
                if (progress == 100) {
                    //Video has playback successfully
                    addCoin();
                    binding.ivPlayer.mRetryBtn.performClick();

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // These static orientation settings are set before playback starts, so fullscreen opens in
        // landscape while this screen is active.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Clicking the start button programmatically begins playback as soon as the screen opens.
        binding.ivPlayer.startButton.performClick();

      loadFacebookNative();

        // The counters show the post's values as received; only the share count changes locally
        // afterwards.
        binding.txtLike.setText(hotVideoPojo.getLikes());
        binding.txtShare.setText(hotVideoPojo.getShare());
        binding.txtView.setText(hotVideoPojo.getViews());

        binding.llOption.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(StatusVideoViewActivity.this, binding.llOption);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.menu_report) {
                        // Reports are sent with an empty reason string.
                        submitToreport(hotVideoPojo.getId(), "");
                    }
                    return true;
                }
            });
            popup.inflate(R.menu.actions);
            popup.show();
        });

        hotVideoPojo.getYouLiked();
        binding.ivBack.setOnClickListener(v->onBackPressed());

    }


    /**
     * Sends the post id and reason under TAG_REPORT_STATUS_VIDEO. The server's message is only
     * shown when status is "1", and a response that isn't valid JSON is only logged.
     */
    private void submitToreport(String postId, String reason) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", postId);
        hashMap.put("reason", reason);
        new AddShow().handleCall(StatusVideoViewActivity.this, Constants.TAG_REPORT_STATUS_VIDEO, hashMap, new ErrorListner() {
            @Override
            public void onProgress(String progress) {
            }

            @Override
            public void onLoaded(Object response) {
                Log.d("submitToreport", "onLoaded :" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getString("status").equals("1")) {
                        Toast.makeText(StatusVideoViewActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                Log.d("submitToreport", "onFailed :" + response.toString());
            }
        });
    }




    /**
     * Reads the stored count for the key built in onCreate, adds one and writes it back; a key
     * with no stored value starts from whatever getInt returns for it.
     */
    private void callimpression() {
        int count = appStoreUserData.getInt(impression_count)+1;
        appStoreUserData.setInt(impression_count,count);
    }

    private void callWatchVideoApi() {
        // watchReported is set once and never cleared, so the watch call runs at most once per
        // activity instance.
        if (!watchReported) {
            watchReported = !watchReported;
        } else {
            return;
        }

        // Because the flag is already set, a failed request is not retried; both callbacks ignore
        // the response.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", hotVideoPojo.getId());
        new AddShow().handleCall(StatusVideoViewActivity.this, Constants.TAG_VIEW_STATUS_VIDEO, hashMap, new ErrorListner() {
            @Override
            public void onProgress(String progress) {
            }

            @Override
            public void onLoaded(Object response) {

            }

            @Override
            public void onFailed(Object response) {

            }
        });
    }



    /**
     * Sends the post id under TAG_LIKE_STATUS_VIDEO and ignores the outcome.
     */
    private void callLikeApi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", hotVideoPojo.getId());

        new AddShow().handleCall(StatusVideoViewActivity.this, Constants.TAG_LIKE_STATUS_VIDEO, hashMap, new ErrorListner() {
            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onLoaded(Object response) {

            }

            @Override
            public void onFailed(Object response) {

            }
        });
    }

    /**
     * Sends the post id under TAG_SHARE_STATUS_VIDEO. It runs after the share intent is launched,
     * whether or not the user completes the share.
     */
    private void callShareApi(String postId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post_id", postId);
        new AddShow().handleCall(StatusVideoViewActivity.this, Constants.TAG_SHARE_STATUS_VIDEO, hashMap, new ErrorListner() {
            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onLoaded(Object response) {

            }

            @Override
            public void onFailed(Object response) {

            }
        });
    }

    /**
     * Creates a new native ad, which replaces the field, and loads it. A loaded ad is inflated
     * into frameAd, and each load attempt assigns a fresh instance.
     */
    private void loadFacebookNative() {
        facebookNative = new NativeAd(StatusVideoViewActivity.this, "YOUR_PLACEMENT_ID");
        facebookNative.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded: ");
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                // A network error starts a new load at once; no fill answers the same again.
                if (adError.getErrorCode() == AdError.NETWORK_ERROR_CODE)
                    loadFacebookNative();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookNative == null && facebookNative != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                AdUtil.inflateAd((NativeAd) ad, binding.frameAd, StatusVideoViewActivity.this);
            }

            @Override
            public void onAdClicked(Ad ad) {

                // Native ad clicks follow the same rules as banner clicks: a countdown for click
                // on banner, and a one-time BANNER_INSTALL flag for install on banner.
                if (appStoreUserData.getString(Constants.NEXT_TYPE).equals(Constants.click))
                    if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.banner)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ad_left_timer.start();
                            }
                        });
                    }

                if (appStoreUserData.getString(Constants.NEXT_TYPE).equals(Constants.install))
                    if (appStoreUserData.getString(Constants.NEXT_ADS).equals(Constants.banner)) {
                        if (!appStoreUserData.getBoolean(Constants.BANNER_INSTALL))
                            appStoreUserData.setBoolean(Constants.BANNER_INSTALL, true);
                    }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
// Request an ad
        facebookNative.loadAd();
    }

    private void addCoin() {
    }

}
