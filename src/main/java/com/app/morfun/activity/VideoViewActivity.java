/*
 * Plays one video passed in as JSON, shows banner and native ads, and links ad clicks and a
 * countdown to a stored impression counter and a coin-award request. onCreate parses the "item"
 * extra into hotVideoPojo, builds the preference keys, starts and binds DownloadManagerService,
 * sets up the player in initView, and then uses the stored count to choose between a showcase
 * prompt and a 10-second countdown that ends in callAddCoinApi and updateImpression. An ad click
 * on a qualifying count starts ad_left_timer, which onResume cancels, so that bonus fires only if
 * the user stays away for the full 20 seconds. Sharing asks for storage permission, downloads
 * through the bound service, hands the file to WhatsApp and reports the share, and reaching 90% of
 * playback reports a view once.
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
import com.app.morfun.pojo.InfoItem;
import com.app.morfun.pojo.VIdeoListPojo;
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
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Screen state lives in fields shared by the lifecycle methods, the ad listeners and the timers,
 * so the teardown in onDestroy and onBackPressed must cover whatever onCreate and initView start.
 */
public class VideoViewActivity extends BaseActivity {

    private static final String TAG = "VideoViewActivity";
    /**
     * Created by loadFacebookNative, which initView calls, and destroyed in onDestroy.
     */
    NativeAd facebookNative;
    /**
     * Key string built in onCreate with a lower-case prefix. It is a different key from
     * Impression_count, which every counter check reads.
     */
    String impression_count;
    CountDownTimer timer;
    /**
     * Set only when the service connection completes, because binding is asynchronous.
     * initDownloader reads it 500 ms after it starts a mission.
     */
    private DownloadManagerService.DMBinder mBinder;
    private FregmentVideoViewBinding binding;
    /**
     * Video record parsed from the "item" extra. The player URL, the thumbnail, the counters and
     * every post_id sent to the server come from it.
     */
    private VIdeoListPojo.DataMyNetworkGson hotVideoPojo;
    private CountDownTimer countDownTimer;
    /**
     * Guards the view report, so callWatchVideoApi sends at most one request for each activity
     * instance.
     */
    private boolean watchReported;
    MaterialShowcaseView showCasebuilder;
    /**
     * The listener-less instance made in onCreate is replaced in the Facebook banner's onError,
     * and only that replacement is added to the layout.
     */
    Banner startAppBannerAds;
    boolean adsLoadFail = false;
    private StoreUserData appStoreUserData;
    /**
     * Defaults to empty, so the equals check in onBackPressed takes the normal back path when the
     * intent has no "isNotify" extra.
     */
    private String isNotify = "";

    /**
     * Scratch copy used only by updateImpression for its read, increment and write.
     */
    private int impression = 0;
    /**
     * Key for the coin-added flag. Is_coin_add is given the same string, so callAddCoinApi writes
     * the flag that onCreate and ad_left_timer read into addCoinCall.
     */
    private String coinAdd;
    private String Is_coin_add;
    /**
     * Counter key read by every banner and fullscreen modulo check and incremented by
     * updateImpression and ad_left_timer.
     */
    private String Impression_count ;
    private String taskComplete;
    /**
     * 10-second countdown created in onCreate's delayed runnable or in newHandler. onDestroy and
     * onBackPressed cancel it.
     */
    private CountDownTimer imp_count_timer;
    private boolean addCoinCall;
    private boolean impTask;
    /**
     * One handler for delayed posts, so onDestroy can drop every pending runnable with a single
     * removeCallbacksAndMessages call.
     */
    private final Handler handler = new Handler();
    private AdView adView;

    /**
     * Runs 20 s with 1 s ticks. It is started only from ad-click callbacks, and onResume cancels
     * it, so the bonus needs the user to stay outside the screen until it finishes.
     */
    private CountDownTimer ad_left_timer = new CountDownTimer(20000, 1000) {

        public void onTick(long millisUntilFinished) {
            // Logs whole seconds left, for example 19999 ms prints 19.
            Log.d("Time **** : ", millisUntilFinished / 1000 + "");
        }

        public void onFinish() {
            Toast.makeText(VideoViewActivity.this, "20 second is completed", Toast.LENGTH_SHORT).show();
            // The counter is read and written under the Impression_count key, the same key
            // updateImpression uses.
            int impressions = appStoreUserData.getInt(Impression_count);
            impressions++;
            appStoreUserData.setInt(Impression_count, impressions);
            addCoinCall = appStoreUserData.getBoolean(coinAdd);
            // The counter increment comes before the award request, so the count rises even if the
            // request fails.
            callAddCoinApi("Ciper Task Bonus");
        }
    };

    /**
     * Only captures the binder. A disconnect leaves mBinder holding the old value.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBinder = (DownloadManagerService.DMBinder) service;
        }

        public void onServiceDisconnected(ComponentName className) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding. Every later view access goes through binding,
        // so this must run before initView.
        binding = DataBindingUtil.setContentView(VideoViewActivity.this, R.layout.fregment_video_view);
        // Requires the "item" extra to hold the JSON of a DataMyNetworkGson. Every later use of
        // hotVideoPojo depends on this parse.
        hotVideoPojo = new Gson().fromJson(getIntent().getStringExtra("item"), VIdeoListPojo.DataMyNetworkGson.class);
        appStoreUserData = new StoreUserData(this);
        // All four keys share the AppConstant.DATE suffix, so each DATE value gets its own counter
        // and flags in StoreUserData.
        impression_count = "impression_count" + AppConstant.DATE;
        Impression_count = "Impression_count"+AppConstant.DATE;
        coinAdd = "CoinsAdd_"+AppConstant.DATE;
        taskComplete = "TaskComplete"+AppConstant.DATE;
        Is_coin_add = coinAdd;

        // getExtras() returns null when the intent has no extras. The catch absorbs that case and
        // leaves isNotify empty.
        try {
            if(getIntent().getExtras().containsKey("isNotify")) {
                isNotify = getIntent().getExtras().getString("isNotify");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        startAppBannerAds = new Banner(VideoViewActivity.this);

        // Starting the service before binding keeps it alive after unbindService in onDestroy, so
        // a download in progress can outlive the screen.
        Intent i = new Intent();
        i.setClass(this, DownloadManagerService.class);
        startService(i);

        Intent intent = new Intent();
        intent.setClass(this, DownloadManagerService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // Runs after binding and hotVideoPojo are set, because initView reads both and starts
        // playback.
        initView();

        adView = new AdView(VideoViewActivity.this, getResources().getString(R.string.facebook_ad_banner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        binding.adView.addView(adView);
        // If the Facebook banner fails, a StartApp banner goes into the same container. Its clicks
        // use the same impression rule as Facebook ad clicks.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                startAppBannerAds = new Banner(VideoViewActivity.this,new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        Log.d("Ads","Receive");
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {

                    }

                    @Override
                    public void onClick(View view) {
                        Log.d("AdsClick","Click");
                        if(!appStoreUserData.getString("user_id").isEmpty()) {
                            // The bonus timer starts only on a nonzero count that is a multiple of
                            // the stored "banner" value with status "1". For example, banner 5 and
                            // count 10 start it, and count 7 does not.
                            if(appStoreUserData.getInt(Impression_count)!=0 && appStoreUserData.getInt(Impression_count)%appStoreUserData.getInt("banner")==0
                                    &&appStoreUserData.getString("status").equals("1")) {
                                ad_left_timer.start();
                            }
                        }
                    }
                });

                // Add the ad view to your activity layout
                binding.adView.addView(startAppBannerAds);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container becomes visible only when the Facebook banner loads. The StartApp
                // fallback is added without changing visibility.
                binding.adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

                if(!appStoreUserData.getString("user_id").isEmpty()) {
                    if(appStoreUserData.getInt(Impression_count)!=0 && appStoreUserData.getInt(Impression_count)%appStoreUserData.getInt("banner")==0
                            &&appStoreUserData.getString("status").equals("1")) {
                       ad_left_timer.start();
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        adView.loadAd();

        // check for impression count and call coin add api
        if (!appStoreUserData.getString("user_id").isEmpty()) {
            binding.timerCount.setVisibility(View.VISIBLE);
            // Counts that are multiples of "banner" hide the countdown and, when status is "1",
            // show a showcase prompt pointing at the banner area with the stored "banner_msg"
            // text.
            if(appStoreUserData.getInt(Impression_count)!=0 && appStoreUserData.getInt(Impression_count)%appStoreUserData.getInt("banner")==0) {
                binding.timerCount.setVisibility(View.GONE);
                if(appStoreUserData.getString("status").equals("1")) {
                    addCoinCall = appStoreUserData.getBoolean(coinAdd);
                    // Posted on the shared handler, so onDestroy's removeCallbacksAndMessages
                    // drops it if the screen closes within 500 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCasebuilder = new MaterialShowcaseView.Builder(VideoViewActivity.this)
                                    .setTarget(binding.showcase)
                                    .setContentText(appStoreUserData.getString("banner_msg"))
                                    .setDismissOnTouch(true)
                                    .withRectangleShape()
                                    .show();
                        }
                    },500);
                }
            } else {
                // Counts that are multiples of "fullscreen", and not of "banner", only hide the
                // timer. These views get no countdown and no award.
                if (appStoreUserData.getInt(Impression_count)!=0 && appStoreUserData.getInt(Impression_count)%appStoreUserData.getInt("fullscreen") == 0) {

                    binding.timerCount.setVisibility(View.GONE);

                } else {
                    // Every other count, including 0, gets a countdown 1 s later. Finishing it
                    // awards a video bonus and increments the counter, so the next opening sees
                    // count+1.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            binding.timerCount.setVisibility(View.VISIBLE);

                            imp_count_timer = new CountDownTimer(10000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    binding.timerCount.setVisibility(View.VISIBLE);
                                    // Shows whole seconds left, for example 9999 ms displays 9.
                                    binding.timerCount.setText(millisUntilFinished / 1000 + "");
                                }

                                public void onFinish() {
                                    binding.timerCount.setVisibility(View.GONE);
                                    callAddCoinApi("Ciper Video Bonus");
                                    updateImpression();
                                }
                            }.start();
                        }
                    },1000);
                }
            }
        } else {
            binding.timerCount.setVisibility(View.GONE);
        }
    }


    /**
     * Runs the same 10-second visible countdown with no award and no counter change. It posts on a
     * new Handler, so onDestroy's removeCallbacksAndMessages on the shared handler does not remove
     * it.
     */
    public void newHandler() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                imp_count_timer = new CountDownTimer(10000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        binding.timerCount.setVisibility(View.VISIBLE);
                        binding.timerCount.setText(millisUntilFinished / 1000 + "");
                    }

                    public void onFinish() {
                        binding.timerCount.setVisibility(View.GONE);
                    }
                }.start();
            }
        }, 1000);
    }


    /**
     * Shows a progress dialog, starts a download mission through the service, and waits for the
     * mission's finish callback to share the file and report the share. On error it only dismisses
     * the dialog.
     */
    private void initDownloader() {
        final SpotsDialog spotsDialog = new SpotsDialog(this, R.style.SportDialog);
        spotsDialog.show();
        // The same server URL the player streams from in initView, without the resolve wrapper.
        String downloadUrl = AndroidUtils.urlOf(Constants.VIDEO_BASE) + hotVideoPojo.getMedia();
        // The file name is the title with spaces turned into underscores plus the media name, for
        // example "My clip" and "a.mp4" give "My_clipa.mp4".
        String destination = hotVideoPojo.getTitle().replaceAll(" ", "_") + hotVideoPojo.getMedia();
        DownloadManagerService.startMission(this, downloadUrl, AppUtil.getVideoDownloadPath(this), destination, false, 2);
        // The listener is attached 500 ms after the mission starts, and to the mission at index 0
        // of the binder's manager rather than to a handle returned by startMission.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                mBinder.getDownloadManager().getMission(0).addListener(new DownloadMission.MissionListener() {
                    @Override
                    public void onProgressUpdate(DownloadMission downloadMission, long done, long total) {
                        Log.d("getDownloadManager", "onProgressUpdate");
                        // Integer percentage, for example 50 of 200 bytes gives 25.
                        long progress = done * 100 / total;
                    }

                    @Override
                    public void onFinish(DownloadMission downloadMission) {
                        Log.d("getDownloadManager", "onFinish");
                        Log.d("PRDownloader", "onDownloadComplete");
                        // On success the dialog closes first, then the file goes to WhatsApp and
                        // the share is reported to the server.
                        spotsDialog.dismiss();
                        shareVideoWhatsApp(downloadMission.getDownloadedFile(), hotVideoPojo.getTitle());
                        callShareApi(hotVideoPojo.getId());
                    }

                    @Override
                    public void onError(DownloadMission downloadMission, int errCode) {
                        Log.d("getDownloadManager", "onError" + errCode);
                        spotsDialog.dismiss();
                    }
                });

            }
        }, 500);
    }


    /**
     * The FileProvider authority is the package name, so it must match the provider authority
     * declared for this app, or getUriForFile throws.
     */
    public void shareVideoWhatsApp(File downloadedFile, String title) {
        Uri mediaUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName(),
                downloadedFile);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        // Limits the chooser to WhatsApp. If that package cannot handle ACTION_SEND, startActivity
        // throws ActivityNotFoundException.
        share.setPackage("com.whatsapp");
        // Lets the receiving app read the content URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, mediaUri);
        startActivity(share);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A return to the screen before the 20 s run ends cancels the ad bonus. On a first resume,
        // with no run in progress, the cancel does nothing.
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases in turn the player, the service binding, the timers, the pending handler posts
        // and both Facebook ads.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.ivPlayer.release();
        // Pairs with bindService in onCreate. The service itself keeps running because it was also
        // started.
        unbindService(mConnection);
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.releaseAllVideos();

        if (imp_count_timer != null) {
            imp_count_timer.cancel();

        }

        if (timer != null) {
            timer.cancel();
        }
        // Pending hand-overs and the ads end with the screen.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        facebookNative.destroy();

    }


    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_CODE = 100;

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the method returns before the timers are cancelled.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // Opened from a notification, back goes to MainActivity instead of the previous screen in
        // the stack.
        if(isNotify.equals("isNotify")) {
            startActivity(new Intent(VideoViewActivity.this, MainActivity.class));
            finish();
        }else {
            super.onBackPressed();
        }

        // The timers are cancelled after finishing or default back handling. onDestroy cancels
        // them again.
        if (imp_count_timer != null) {

            imp_count_timer.cancel();

        }

        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused. Orientation statics go back to sensor for
        // fullscreen and portrait for normal, undoing the landscape value set in initView.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Shows the snackbar for any other request code, an empty result, or a denied first
        // permission. A grant under code 100 produces no message.
        if (requestCode != STORAGE_PERMISSION_CODE || grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            Snackbar.make(binding.getRoot(), "permission not enabled", Snackbar.LENGTH_LONG).show();

        }
    }

    private void initView() {

        // Streams from the resolved server URL with an empty title, in normal window mode.
        binding.ivPlayer.setUp(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.VIDEO_BASE) + hotVideoPojo.getMedia()), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        Glide.with(this).load(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.VIDEO_THUMB) + hotVideoPojo.getThumb())).apply(AppConstant.getRequestOption().fitCenter())
                .into(binding.ivPlayer.thumbImageView);
        // Hides most of the player's built-in controls. Only the fullscreen button is set visible,
        // and the seek bar listener below still fires because progress comes from playback.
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
        // Returning true consumes every touch on the player, so its own touch handling never runs.
        binding.ivPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return true;
            }
        });
        binding.llWpShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Asks for write-storage permission before downloading. Only onGrant starts the
                // download.
                new PermissionWrapper.Builder(VideoViewActivity.this)
                        .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .addPermissionRationale("Rationale message")
                        .addPermissionsGoSettings(true)
                        .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {

                            @Override
                            public void onGrant() {
                                // The request was granted by the user.
                                Log.i(VideoViewActivity.class.getSimpleName(), "Permission was granted.");
                                initDownloader();

                                // Raises the shown share count right away, for example "12"
                                // becomes "13". parseInt throws if the text is not a plain
                                // integer.
                                int shareCount = Integer.parseInt(binding.txtShare.getText().toString());
                                binding.txtShare.setText(++shareCount + "");
                            }

                            @Override
                            public void onDenied(String permission) {
                                // The request was denied.
                                Log.i(VideoViewActivity.class.getSimpleName(), "Permission was not granted.");
                            }

                        })
                        .build()
                        .request();

            }
        });
        binding.ivPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar runs from 0 to 100. Reaching 90% reports the view, and watchReported
                // limits that report to one call per activity.
                if (progress >= 90 && !watchReported) {
                    callWatchVideoApi();
                }
                // At the end of playback the hidden retry button is clicked from code.
                if (progress == 100) {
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
        // Players that go fullscreen from this screen use landscape, and onPause resets this
        // static.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


        // Starts playback without a user tap.
        binding.ivPlayer.startButton.performClick();
        loadFacebookNative();
        // Counts are shown as the server sent them. Only the share count is changed locally
        // afterwards.
        binding.txtLike.setText(hotVideoPojo.getLike());
        binding.txtShare.setText(hotVideoPojo.getShare());
        binding.txtView.setText(hotVideoPojo.getViews());
        binding.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(VideoViewActivity.this, binding.llOption);

                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Reports the video with an empty reason string.
                        switch (item.getItemId()) {
                            case R.id.menu_report:

                                submitToreport(hotVideoPojo.getId(), "");
                                break;
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.inflate(R.menu.actions);
                popup.show();


            }
        });
        hotVideoPojo.getYouLiked();
        // Routes the on-screen back arrow through onBackPressed, so the notification and timer
        // rules also apply to it.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds a new native ad each call and stores it in facebookNative, so a retry replaces the
     * field that onDestroy destroys.
     */
    private void loadFacebookNative() {

        facebookNative = new NativeAd(this, getResources().getString(R.string.fb_native_id));
        facebookNative.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                // A network error requests a new native ad at once; no fill answers the same again.
                if (adError.getErrorCode() == AdError.NETWORK_ERROR_CODE) {
                    loadFacebookNative();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookNative == null && facebookNative != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                AdUtil.inflateAd((NativeAd) ad, binding.frameAd, VideoViewActivity.this);
            }

            // Same counter rule as the banner clicks: a nonzero multiple of "banner" with status
            // "1" starts the 20 s bonus timer.
            @Override
            public void onAdClicked(Ad ad) {

                if(!appStoreUserData.getString("user_id").isEmpty()) {
                    if(appStoreUserData.getInt(Impression_count)!=0 && appStoreUserData.getInt(Impression_count)%appStoreUserData.getInt("banner")==0
                            &&appStoreUserData.getString("status").equals("1")) {
                        ad_left_timer.start();
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Results arrive in the listener above. onAdLoaded inflates the ad into frameAd.
        facebookNative.loadAd();
    }

    /**
     * Sends the post id and reason to the report endpoint. A toast shows only when the response
     * JSON has status "1", and a parse failure is only logged.
     */
    private void submitToreport(String postId, String reason) {

        HashMap<String, String> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("reason", reason);

        new add.Native.com.admodule.AddShow().handleCall(this, Constants.TAG_REPORT_VIDEO, map, new ErrorListner() {
            @Override
            public void onLoaded(Object body) {
                Log.d("submitToreport", "onLoaded :" + body.toString());
                try {
                    JSONObject jsonObject = new JSONObject(body.toString());
                    if (jsonObject.getString("status").equals("1")) {

                        Toast.makeText(VideoViewActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object object) {
                Log.d("submitToreport", "onFailed :" + object.toString());
            }

            @Override
            public void onProgress(String currentProgress) {
            }
        });

    }

    /**
     * Called from the seek bar listener once progress reaches 90.
     */
    private void callWatchVideoApi() {
        if (!watchReported) {
            // watchReported is set before the request is sent, so a failed call is not retried on
            // later progress updates.
            watchReported = true;
            HashMap<String, String> map = new HashMap<>();
            // Only the post id is sent, and the response is ignored.
            map.put("post_id", hotVideoPojo.getId());
            new add.Native.com.admodule.AddShow().handleCall(this, Constants.TAG_VIEW_VIDEO, map, new add.Native.com.admodule.ErrorListner() {
                @Override
                public void onLoaded(Object body) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onFailed(Object object) {

                }

                @Override
                public void onProgress(String currentProgress) {
                }
            });
        }
    }

    /**
     * Sends the post id to the like endpoint and ignores both success and failure.
     */
    private void callLikeApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("post_id", hotVideoPojo.getId());
        new add.Native.com.admodule.AddShow().handleCall(this, Constants.TAG_LIKE_VIDEO, map, new add.Native.com.admodule.ErrorListner() {
            @Override
            public void onLoaded(Object body) {
            }

            @Override
            public void onFailed(Object object) {

            }

            @Override
            public void onProgress(String currentProgress) {
            }
        });
    }

    /**
     * Called from the download's finish callback with the same video id, and its result is
     * ignored.
     */
    private void callShareApi(String postId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("post_id", postId);
        new add.Native.com.admodule.AddShow().handleCall(this, Constants.TAG_SHARE_VIDEO, map, new add.Native.com.admodule.ErrorListner() {
            @Override
            public void onLoaded(Object body) {
            }

            @Override
            public void onFailed(Object object) {

            }

            @Override
            public void onProgress(String currentProgress) {
            }
        });
    }

    /**
     * Read, increment, write on the shared counter, for example 4 becomes 5. The next onCreate or
     * ad click tests the modulo rules against the new value.
     */
    public void updateImpression() {

        impression = appStoreUserData.getInt(Impression_count);
        impression++;
        appStoreUserData.setInt(Impression_count, impression);
        Log.d("Impression", "updateImpression: " + appStoreUserData.getInt(Impression_count));
    }

    /**
     * Sends the user id, the task title and offer id "1". Status "0" only shows the server
     * message, and any other status also sets the Is_coin_add flag to true.
     */
    private void callAddCoinApi(String task) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstant.PARAM_USER_ID, appStoreUserData.getString("user_id"));
        map.put(AppConstant.PARAM_TITLE, task);
        map.put(AppConstant.PARAM_OFFER_ID, "1");

        new com.app.morfun.admodule.AddShow().handleCall(this, com.app.morfun.admodule.Constants.TAG_ADD_COIN, map,
                new com.app.morfun.admodule.ErrorListner() {
                    @Override
                    public void onLoaded(Object body) {
                        // The body is parsed as InfoItem, and its status and msg decide which
                        // branch runs.
                        InfoItem coinDetail = new Gson().fromJson(body.toString(),InfoItem.class);
                        if(coinDetail.getStatus().equals("0")){
                            Toast.makeText(VideoViewActivity.this,""+coinDetail.getMsg(),Toast.LENGTH_SHORT).show();
                        }else {
                            Log.d(TAG, "Add Coins onLoaded: "+coinDetail.getMsg());
                            Toast.makeText(VideoViewActivity.this, coinDetail.getMsg(), Toast.LENGTH_SHORT).show();
                            appStoreUserData.setBoolean(Is_coin_add,true);
                        }
                    }

                    @Override
                    public void onFailed(Object object) {
                        Log.d(TAG, "onFailed: "+object.toString());
                    }

                }, false);
    }
}
