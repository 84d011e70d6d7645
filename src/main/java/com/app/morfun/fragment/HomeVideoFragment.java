/*
 * Shows one category's videos in a paged, pull-to-refresh list, places Facebook native ads between
 * them, and sends each tap on a video through a full-screen ad before opening the player. The list
 * first shows a cached first page from StoreUserData; getVideos then fetches pages through AddShow
 * and either replaces or extends the shared videoList, after which loadNativeAd places ads at
 * fixed gaps. VideoAdapter reads that one mixed list and picks a row type for each position.
 * Sharing downloads the video through a bound DownloadManagerService and hands the file to another
 * app. Clicks on full-screen ads can start a timer that calls a coin API when it runs out.
 */
package com.app.morfun.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.morfun.R;
import com.app.morfun.activity.VideoViewActivity;
import com.app.morfun.databinding.FragmentHomeBinding;
import com.app.morfun.databinding.VideoItemBinding;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.helper.LinearLayoutManagerWrapper;
import com.app.morfun.pojo.InfoItem;
import com.app.morfun.pojo.NextItem;
import com.app.morfun.pojo.VIdeoListPojo;
import com.app.morfun.pojo.VideoCategoryPojo;
import com.app.morfun.us.shandian.giga.get.DownloadMission;
import com.app.morfun.us.shandian.giga.service.DownloadManagerService;
import com.app.morfun.us.shandian.giga.util.AppUtil;
import com.app.morfun.util.AdUtil;
import com.app.morfun.util.AppConstant;
import com.app.morfun.util.NativeAdHelper;
import com.bumptech.glide.Glide;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All list state (videoList, page, index, the load-more flags) lives in fields of the fragment,
 * and the adapter and the network callbacks reach it through the outer instance, so these
 * callbacks all run against one shared list.
 */
public class HomeVideoFragment extends Fragment {
    private static final String TAG = "HomeVideoFragment";
    private FragmentHomeBinding binding;

    /**
     * Build the fragment through this factory: initView reads both "categoryId" and "title" from
     * getArguments(), so a fragment created without these arguments has no category to fetch.
     */
    public static HomeVideoFragment newInstance(String categoryId, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        arguments.putString("title", title);
        HomeVideoFragment fragment = new HomeVideoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private boolean _hasLoadedOnce = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment framework adds the
        // returned root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // The service is both started and bound. Starting it keeps it alive after onDestroyView
        // unbinds, and binding delivers the DMBinder that initDownloader needs to attach its
        // progress listener.
        Intent intent = new Intent();
        intent.setClass(getActivity(), DownloadManagerService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);


        fbInterstitital = new InterstitialAd(getActivity(), getString(R.string.fb_ad_fullscreen));
        startAppAd = new StartAppAd(getActivity());

        // These preference keys end with AppConstant.DATE, so the impression count and the coin
        // flag are stored under a separate key for each value of that constant.
        Is_coin_add =  "IS_COIN_ADD" + AppConstant.DATE;
        Impression_count = "Impression_count" + AppConstant.DATE;
        coinAdd = "CoinsAdd_" + AppConstant.DATE;
        appStoreUserData = new StoreUserData(getActivity());


        // One dialog is shared by fbFullscreen, showFbInterstititalad and startupFullScreenAd, and
        // each of them dismisses it on its own success or failure path.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");

        // initView reads arguments and cached JSON. Any exception it throws is caught here, so the
        // root view is still returned even when the list setup stops partway.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    private VideoAdapter videoAdapter;
    /**
     * Holds mixed entries: video pojos from the server, native ad objects inserted by
     * loadNativeAd, and a null placeholder for the loading row. Every adapter method indexes into
     * this list, so any change here must be followed by the matching notify call.
     */
    private ArrayList<Object> videoList = new ArrayList<>();
    private ArrayList<VideoCategoryPojo.DataMyNetworkGson> categoryList = new ArrayList<>();
    /**
     * The next page number to request. It is 0 for a fresh load, it is raised by LoadMore, and it
     * is stepped back by getVideos when a next-page request fails.
     */
    private int page = 0;

    /**
     * Runs for 20 seconds and ticks every second. The ad click handlers start it, and onResume
     * cancels it, so onFinish only runs if the user stays away from this screen for the full 20
     * seconds.
     */
    private CountDownTimer ad_left_timer = new CountDownTimer(20000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.d("Time **** : ", "" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            Toast.makeText(getActivity(), "20 second is completed", Toast.LENGTH_SHORT).show();
            // The impression counter is raised before the coin call. The click handlers test this
            // same counter with a modulo check, so raising it changes which later ad clicks start
            // the timer again.
            int impression = appStoreUserData.getInt(Impression_count);
            impression++;
            appStoreUserData.setInt(Impression_count, impression);
            addCoinCall = appStoreUserData.getBoolean(coinAdd);
            callAddCoinApi();
        }
    };

    /**
     * Wires the search button and the banner click, sets up both recycler views, shows any cached
     * first page, and then starts the first network fetch. It also installs the refresh and scroll
     * listeners that drive later fetches.
     */
    private void initView() {
        Log.d(TAG, "onCreateView " + getArguments().getString("title"));
        binding.rlPlanBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.openViewWithAd(getActivity(),new AdUtil.OpenView() {
                    @Override
                    public void open() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        },350);
                    }
                });
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.openViewWithAd(getActivity(), new AdUtil.OpenView() {
                    @Override
                    public void open() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The search fragment is added on top of this one with add, not
                                // replace, and is pushed on the back stack, so pressing back pops
                                // it and leaves this list as it was. commitAllowingStateLoss lets
                                // the transaction run even if it fires after the activity has
                                // saved its state.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.slide_in,R.anim.slide_out,R.anim.back_slide_in,
                                        R.anim.back_slide_out);
                                transaction.add(R.id.frame_main, new SearchFragment());
                                transaction.addToBackStack(SearchFragment.class.getName());
                                transaction.commitAllowingStateLoss();
                            }
                        }, 350);
                    }
                });
            }
        });
        // The scroll listener casts the layout manager back to LinearLayoutManagerWrapper, so the
        // type set here must stay the same as that cast.
        binding.rvVideoList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), RecyclerView.VERTICAL, false));
        binding.listLanguage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        categoryId = getArguments().getString("categoryId");
        // The key "video_" + categoryId holds the raw JSON of the last page 0 response for this
        // category, saved by getVideos. If it is present, it is shown at once, before any network
        // reply arrives.
        if(appStoreUserData.getString("video_" + categoryId).length() > 0){
            VIdeoListPojo videoPojo = new Gson().fromJson(appStoreUserData.getString("video_" + categoryId), VIdeoListPojo.class);
            videoList.clear();
            videoAdapter = new VideoAdapter();
            videoList.addAll(videoPojo.getData());
            loadNativeAd();
            binding.rvVideoList.setAdapter(videoAdapter);
            // With a cached page shown, the first request asks for page 1 and appends it. Without
            // a cache, page 0 is requested, and that replaces the list and refreshes the cache.
            page = 1;
        }else {
            page = 0;
        }
        getVideos(page, categoryId);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts both paging and ad placement: page 0 rebuilds the list, and
                // index 3 puts the first ad back at its first slot.
                page = 0;
                index = 3;

                getVideos(page, categoryId);
            }
        });
        binding.rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A next page is asked for only when the last row is fully visible and no page
                // request is in flight. For example, with 20 entries the load starts once position
                // 19 is completely on screen.
                if(((LinearLayoutManagerWrapper)binding.rvVideoList.getLayoutManager()).findLastCompletelyVisibleItemPosition() == videoList.size() - 1 && !isLoadMOreRunning){
                    LoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private boolean isLoadMOreRunning;
    private boolean isDatAvailable;
    private String categoryId;
    /**
     * Does nothing once a response came back empty (isDatAvailable false), so scrolling to the end
     * stops paging. Otherwise it shows a loading row and requests the next page.
     */
    private void LoadMore() {
        if(isDatAvailable){
            isLoadMOreRunning = true;
            // A null entry matches none of the types in getItemViewType, so it is drawn as the
            // LOAD_VIEW row. getVideos removes it again when the response or the failure arrives.
            videoList.add(null);
            videoAdapter.notifyItemInserted(videoList.size() - 1);
            page++;
            getVideos(page, categoryId);
        }
    }

    /**
     * The parameter page shadows the field, so the callbacks see the page number that was
     * requested even if the field changes before the reply. Page 0 replaces the list, and any
     * other page is appended.
     */
    private void getVideos(final int page, final String catId) {
        // Only a page 0 load shows the swipe spinner; a next-page load shows the null loading row
        // in the list instead.
        if (page == 0) {
            binding.swipeRefresh.setRefreshing(true);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("cat_id", "" + catId);
        // The request is sent with parameters "page" and "cat_id". The reply JSON is parsed with
        // Gson into VIdeoListPojo, whose getData() supplies the rows.
        new AddShow().handleCall(getActivity(), Constants.TAG_GET_VIDEO, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                Log.d("getVideos", "onLoaded : " + response.toString());
                binding.swipeRefresh.setRefreshing(false);
                VIdeoListPojo videoPojo = new Gson().fromJson(response.toString(), VIdeoListPojo.class);
                // For page 0, the raw reply is cached for this category, the list is cleared and
                // refilled, and a new adapter is created. This also drops any ads and any loading
                // row left over from earlier pages.
                if (page == 0) {
                    appStoreUserData.setString("video_" + catId, response.toString());
                    videoList.clear();
                    isLoadMOreRunning = false;
                    videoAdapter = new VideoAdapter();
                    videoList.addAll(videoPojo.getData());
                    // An empty page 0 turns paging off, so LoadMore does nothing until a later
                    // refresh returns data.
                    if (videoPojo.getData().size() == 0) {
                        isDatAvailable = false;
                    } else {
                        isDatAvailable = true;
                    }


                } else {
                    if (videoPojo.getData().size() == 0) {
                        isDatAvailable = false;
                    } else {
                        isDatAvailable = true;
                    }
                    // The loading row is always the last entry while isLoadMOreRunning is true, so
                    // it is removed from the end. After the removal, size() equals its old
                    // position, which is why that value is passed to notifyItemRemoved.
                    if (isLoadMOreRunning) {
                        isLoadMOreRunning = false;
                        videoList.remove(videoList.size() - 1);
                        videoAdapter.notifyItemRemoved(videoList.size());
                    }
                    videoList.addAll(videoPojo.getData());
                }

                // The inserted range starts where the new rows begin. For example, with 10 rows
                // plus the loading row, the row is removed (10 left) and 10 new rows are added
                // (20), so the range is 20 − 10 = 10 with count 10.
                if(page != 0){
                    videoAdapter.notifyItemRangeInserted(videoList.size() - videoPojo.getData().size(), videoPojo.getData().size());
                }else {
                    // For page 0 the new adapter is attached here, which redraws the whole list,
                    // so no range notification is needed.
                    binding.rvVideoList.setAdapter(videoAdapter);
                }

                // Called after every page, so ad placement picks up at the current index and
                // continues through the newly added rows.
                loadNativeAd();

            }

            @Override
            public void onFailed(Object error) {
                binding.swipeRefresh.setRefreshing(false);
                Log.d("getVideos", "onFailed : " + error.toString());
                // A failed next page takes its loading row away, and the next scroll asks for it
                // again.
                if (page != 0 && isLoadMOreRunning) {
                    isLoadMOreRunning = false;
                    videoList.remove(videoList.size() - 1);
                    videoAdapter.notifyItemRemoved(videoList.size());
                    // This writes the field, not the shadowing parameter, and undoes the page++
                    // done in LoadMore, so the retried request asks for the same page again.
                    HomeVideoFragment.this.page = page - 1;
                }
            }

            @Override
            public void onProgress(String progress) {

            }
        });
    }

    /**
     * Casts the inflated root to NativeContentAdView and registers each asset view once, when the
     * holder is created. Binding then only has to fill in the content.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder{
        NativeContentAdView nativeContentAdView;
        public AdViewHolder(View itemView) {
            super(itemView);
            nativeContentAdView = (NativeContentAdView) itemView;

            nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.contentad_headline));
            nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
            nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.contentad_body));
            nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.contentad_call_to_action));
            nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.contentad_logo));
            nativeContentAdView.setAdvertiserView(nativeContentAdView.findViewById(R.id.contentad_advertiser));
        }
    }

    /**
     * Looks up the child views once, so onBindViewHolder can fill a recycled row without searching
     * the layout again.
     */
    private class FbNativeAdViewHolder extends RecyclerView.ViewHolder{
        AdIconView adIconView;
        TextView tvAdTitle;
        TextView tvAdBody;
        Button btnCTA;
        LinearLayout adChoicesContainer;
        com.facebook.ads.MediaView mediaView;
        TextView sponsorLabel;
        FbNativeAdViewHolder(View itemView) {
            super(itemView);
            adIconView = itemView.findViewById(R.id.adIconView);
            tvAdTitle = itemView.findViewById(R.id.tvAdTitle);
            tvAdBody = itemView.findViewById(R.id.tvAdBody);
            btnCTA = itemView.findViewById(R.id.btnCTA);
            adChoicesContainer = itemView.findViewById(R.id.adChoicesContainer);
            mediaView = itemView.findViewById(R.id.mediaView);
            sponsorLabel = itemView.findViewById(R.id.sponsored_label);
        }

    }

    /**
     * The root of ad_app_install must be a NativeAppInstallAdView, because the constructor casts
     * it and registers the media, headline, body, action, icon, price, rating and store views on
     * it.
     */
    private class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder{
        NativeAppInstallAdView adView;
        public NativeAppInstallAdViewHolder(View itemView) {
            super(itemView);
            adView = (NativeAppInstallAdView) itemView;

            MediaView mediaView = adView.findViewById(R.id.appinstall_media);
            adView.setMediaView(mediaView);

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
            adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        }
    }

    private class UnifiedAdViewHolder extends RecyclerView.ViewHolder {
        UnifiedNativeAdView unifiedNativeAdView;

        public UnifiedAdViewHolder(View view) {
            super(view);
            unifiedNativeAdView = (UnifiedNativeAdView) view;
        }
    }

    /**
     * Holds the load_view layout shown for the null placeholder while a next page is loading.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    private void clearNativeAd() {
        for (int i = 0; i < videoList.size(); i++) {
            Object o = videoList.get(i);
            if (o instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd)videoList.get(i)).destroy();
            }
            if (o instanceof NativeContentAd) {
                ((NativeContentAd)videoList.get(i)).destroy();
            }
        }
    }
    /**
     * offset is the number of rows left between two ads, and index is the position of the next ad.
     * They start at 3 and 5, so ads go to 3, 9, 15, and so on.
     */
    private int offset = 5;
    private int index = 3;
    private boolean ADMOB;

    /**
     * Fills ad slots one after another: each successful load inserts one ad and schedules the next
     * request, and the chain stops once index goes past the end of the list.
     */
    private void loadNativeAd() {
        try {
            ADMOB = true;
            // The fragment may already be detached when a posted retry runs. getContext and
            // getString need an attached fragment, so the chain stops here.
            if(getActivity() == null) return;
            // index may equal size, so an ad can be appended at the very end. For example, with 3
            // rows, index 3 still gets an ad.
            if (index <= videoList.size()) {
                // Each call creates a new NativeAd object, and that object becomes the list entry
                // once it loads.
                final NativeAd nativeAd = new NativeAd(getContext(), getString(R.string.fb_native_id));
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.d("FB NATIVE", "onError" + adError.getErrorMessage());
                        // Only a network error is worth another try; no fill answers the same
                        // again.
                        if (adError.getErrorCode() == AdError.NETWORK_ERROR_CODE) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The list may have been refreshed or shortened while the ad was loading,
                        // so the slot is checked again before inserting into it.
                        if (index <= videoList.size()) {
                            // The ad object itself is stored in the list. The adapter recognises
                            // it as an Ad and uses the Facebook native row for it.
                            videoList.add(index, ad);
                            videoAdapter.notifyItemInserted(index);
                            // Jumps past the new ad and the next 5 rows. For example, with 20
                            // videos, ads land at 3 (size 21), 9 (22), 15 (23) and 21 (24); the
                            // next index, 27, is past 24, so the chain stops.
                            index = index + offset + 1;
                            // Posting with a delay of 0 starts the next request from the main loop
                            // rather than from inside this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNativeAd();
                                }
                            }, 0);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }
                });

                // Initiate a request to load an ad.
                nativeAd.loadAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the request, such as getString on a detached fragment,
            // is retried after one second and never reaches the caller.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNativeAd();
                }
            }, 1000);
        }
    }
    private void callLikeApi(String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        new AddShow().handleCall(getActivity(), Constants.TAG_LIKE_VIDEO, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {

            }

            @Override
            public void onFailed(Object error) {

            }

            @Override
            public void onProgress(String progress) {

            }
        });
    }

    /**
     * Tells the server that this post was shared. It runs only after the download finishes, and
     * the callbacks ignore the reply.
     */
    private void callShareApi(String postId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        new AddShow().handleCall(getActivity(), Constants.TAG_SHARE_VIDEO, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {

            }

            @Override
            public void onFailed(Object error) {

            }

            @Override
            public void onProgress(String progress) {

            }
        });
    }

    /**
     * Sends the post id and the reason. The menu in the adapter passes an empty reason.
     */
    private void submitToreport(String postId, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("reason", reason);


        new AddShow().handleCall(getActivity(), Constants.TAG_REPORT_VIDEO, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {

                Log.d("submitToreport", "onLoaded :" + response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // The server's "msg" is shown only when "status" is "1"; any other status is
                    // ignored silently. A reply that is not JSON is logged by the catch block.
                    if (object.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object error) {
                Log.d("submitToreport", "onFailed :" + error.toString());
            }

            @Override
            public void onProgress(String progress) {

            }
        });
    }

    /**
     * The spinner stays up from the start of the download until the mission listener reports that
     * it finished or failed.
     */
    private void initDownloader(final VIdeoListPojo.DataMyNetworkGson hotVideoPojo) {
        final SpotsDialog spotsDialog = new SpotsDialog(getActivity(), R.style.SportDialog);
        spotsDialog.show();
        // The full URL is the resolved VIDEO_BASE prefix followed by the item's media value.
        String downloadUrl = AndroidUtils.urlOf(Constants.VIDEO_BASE) + hotVideoPojo.getMedia();
        // Spaces in the title become underscores, and the media value is appended. For example,
        // title "Funny cat" with media "abc.mp4" gives "Funny_catabc.mp4".
        String fileName = hotVideoPojo.getTitle().replaceAll(" ", "_") + hotVideoPojo.getMedia();
        // The download runs in DownloadManagerService. This call only queues it, so the listener
        // has to be attached afterwards through the bound binder.
        DownloadManagerService.startMission(getActivity(), downloadUrl, AppUtil.getVideoDownloadPath(getActivity()), fileName, false, 2);
        // After half a second, this reads the mission at index 0 from the bound service's manager
        // and attaches the listener. mBinder is filled in by mConnection once the bind finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinder.getDownloadManager().getMission(0).addListener(new DownloadMission.MissionListener() {
                    @Override
                    public void onProgressUpdate(DownloadMission downloadMission, long done, long total) {
                        Log.d("getDownloadManager", "onProgressUpdate");
                        long progress = done * 100 / total;
                    }

                    @Override
                    public void onFinish(final DownloadMission downloadMission) {
                        Log.d("getDownloadManager", "onFinish");
                        Log.d("PRDownloader", "onDownloadComplete");
                        // On success the spinner closes, the file goes to the share intent, and
                        // only then is the share reported to the server.
                        spotsDialog.dismiss();
                        shareVideoWhatsApp(downloadMission.getDownloadedFile(), hotVideoPojo.getTitle());
                        callShareApi(hotVideoPojo.getId());
                    }

                    @Override
                    public void onError(DownloadMission downloadMission, int errCode) {
                        Log.d("getDownloadManager", "onError" + errCode);
                        // On error only the spinner closes: no share intent is sent and the server
                        // is not told.
                        spotsDialog.dismiss();
                    }
                });
            }
        }, 500);
    }

    /**
     * Shares the file only when the package it checks is installed; otherwise it shows a toast and
     * does nothing else.
     */
    public void shareVideoWhatsApp(File files, String title) {
        if (com.app.morfun.util.AppUtil.isAppInstalled(getActivity(), "com.whatsapp")) {
            // The authority passed here is the app's package name, so it must match the
            // FileProvider authority declared in the manifest, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), files);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            share.setPackage("com.whatsapp");
            // The receiving app gets read access only to this content URI, through the grant flag,
            // and not to the file path itself.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            startActivity(share);
        } else {
            Toast.makeText(getActivity(), "Unable to share ,Whatsapp not found in your device", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Binds the video_item layout through data binding, so rows reach their views through
     * itemBinding.
     */
    private class VideViewHolder extends RecyclerView.ViewHolder {
        VideoItemBinding itemBinding;

        public VideViewHolder(View v) {
            super(v);
            itemBinding = DataBindingUtil.bind(v);
        }
    }

    /**
     * appStoreUserData is created in onCreateView, and every callback in this class reads cached
     * JSON, counters and user settings through it.
     */
    private StoreUserData appStoreUserData;
    private String Impression_count;
    private boolean addCoinCall;
    private String coinAdd;
    private String Is_coin_add;

    private class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Turns each videoList entry into a row. The row type is chosen from the entry's class, so the
     * list and this adapter must always agree on which objects may appear.
     */
    private class VideoAdapter extends RecyclerView.Adapter {

        /**
         * ITEM_VIEW and LOAD_VIEW are 0 and 1; the ad and banner types use 2 to 6, so all the type
         * numbers stay distinct.
         */
        private final int ITEM_VIEW = 0;
        private static final int TYPE_AD_CONTENT = 2;
        private static final int TYPE_AD_INSTALL = 3;
        private static final int TYPE_AD_UNIFIED = 4;
        private static final int TYPE_BANNER = 5;
        private final int LOAD_VIEW = 1;
        private static final int TYPE_FB_NATIVE = 6;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Inflates the layout for the type chosen in getItemViewType. Any type not matched
            // here, including LOAD_VIEW, gets the loading row.
            if (viewType == ITEM_VIEW) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
                holder = new VideViewHolder(v);
            } else if(viewType == TYPE_AD_CONTENT){
                View contentLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content_list, parent, false);
                holder = new AdViewHolder(contentLayoutView);
            }else if(viewType == TYPE_AD_INSTALL){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                holder = new NativeAppInstallAdViewHolder(v);
            } else if(viewType == TYPE_AD_UNIFIED){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                holder = new UnifiedAdViewHolder(v);
            }else if(viewType == TYPE_BANNER){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_view, parent, false);
                holder = new BannerViewHolder(v);
            }
            else if(viewType == TYPE_FB_NATIVE){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_item_native_ad, parent, false);
                holder = new FbNativeAdViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_view, parent, false);
                holder = new ProgressViewHolder(v);
            }
            return holder;
        }

        /**
         * Everything here is inside one try block, so a failed cast or a bind error leaves that
         * row unfilled and is only logged.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            try {
                if (holder instanceof VideViewHolder) {

                    final VideViewHolder videViewHolder = (VideViewHolder) holder;
                    // The entry is read at getAdapterPosition(), which includes any ad inserted
                    // after the row was laid out. The position argument could be out of date by
                    // then.
                    final VIdeoListPojo.DataMyNetworkGson dataMyNetworkGson = (VIdeoListPojo.DataMyNetworkGson) videoList.get(holder.getAdapterPosition());

                    // The thumbnail URL is the resolved VIDEO_THUMB prefix followed by the item's
                    // thumb value, scaled with fitCenter.
                    Glide.with(getActivity())
                            .load(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.VIDEO_THUMB) + dataMyNetworkGson.getThumb()))
                            .apply(AppConstant.getRequestOption().fitCenter())
                            .into(videViewHolder.itemBinding.ivVideoThumb);

                    videViewHolder.itemBinding.txtLike.setText(dataMyNetworkGson.getLike());
                    videViewHolder.itemBinding.txtShare.setText(dataMyNetworkGson.getShare());
                    videViewHolder.itemBinding.txtView.setText(dataMyNetworkGson.getViews());
                    videViewHolder.itemBinding.txtTitle.setText(dataMyNetworkGson.getTitle());

                    videViewHolder.itemBinding.llOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final PopupMenu popup = new PopupMenu(getActivity(), videViewHolder.itemBinding.llOption);
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    int id = item.getItemId();

                                    if (id == R.id.menu_report) {
                                        // Only menu_report has an action, and it reports this
                                        // row's post id with an empty reason.
                                        submitToreport(dataMyNetworkGson.getId(), "");
                                    }
                                    return true;
                                }
                            });
                            popup.inflate(R.menu.actions);
                            popup.show();
                        }
                    });


                    videViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter position is read at click time and passed on. The
                            // full-screen ad flow later reads videoList at that index to open the
                            // player.
                            fbFullscreen(holder.getAdapterPosition());
                        }
                    });

                    dataMyNetworkGson.getYouLiked();


                    videViewHolder.itemBinding.llWpShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Writing the file needs WRITE_EXTERNAL_STORAGE. The download starts
                            // only inside onGrant, and a denial is only logged.
                            new PermissionWrapper.Builder(getActivity())
                                    .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    .addPermissionRationale("Rationale message")
                                    .addPermissionsGoSettings(true)
                                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            android.util.Log.i(VideoViewActivity.class.getSimpleName(), "Permission was granted.");
                                            // The row's entry is looked up again when permission
                                            // is granted, because the list may have shifted since
                                            // the row was bound.
                                            initDownloader((VIdeoListPojo.DataMyNetworkGson) videoList.get(videViewHolder.getAdapterPosition()));
                                            // Only the number on screen goes up here. The server
                                            // count is reported by callShareApi after the download
                                            // finishes, and a rebind shows the server value again.
                                            int share = Integer.parseInt(videViewHolder.itemBinding.txtShare.getText().toString());
                                            share++;
                                            videViewHolder.itemBinding.txtShare.setText("" + share);
                                        }

                                        @Override
                                        public void onDenied(String permission) {
                                            android.util.Log.i(VideoViewActivity.class.getSimpleName(), "Permission was not granted.");
                                        }
                                    })
                                    .build().request();
                        }
                    });

                } else if(holder instanceof BannerViewHolder){
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                    bannerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdUtil.openViewWithAd(getActivity(),new AdUtil.OpenView() {
                                @Override
                                public void open() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    },350);
                                }
                            });
                        }
                    });
                }
                else if (holder instanceof AdViewHolder) {
                    AdViewHolder adViewHolder = (AdViewHolder) holder;
                    NativeContentAd nativeContentAd = (NativeContentAd) videoList.get(holder.getAdapterPosition());
                    try {
                        NativeAdHelper.populateContentAdView(nativeContentAd, adViewHolder.nativeContentAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (holder instanceof NativeAppInstallAdViewHolder) {
                    NativeAppInstallAdViewHolder installAdViewHolder = (NativeAppInstallAdViewHolder) holder;
                    NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) videoList.get(holder.getAdapterPosition());
                    try {
                        NativeAdHelper.populateAppInstallAdView(nativeAppInstallAd, installAdViewHolder.adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                
                else if(holder instanceof UnifiedAdViewHolder){
                    UnifiedAdViewHolder unifiedAdViewHolder = (UnifiedAdViewHolder) holder;
                    UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) videoList.get(holder.getAdapterPosition());
                    try {
                        NativeAdHelper.populateUnifiedNativeAdView(unifiedNativeAd, unifiedAdViewHolder.unifiedNativeAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
               else if(holder instanceof FbNativeAdViewHolder){
                    FbNativeAdViewHolder fbNativeAdViewHolder = (FbNativeAdViewHolder) holder;
                    NativeAd nativeAd = (NativeAd) videoList.get(holder.getAdapterPosition());
                    // A recycled row may still be registered to a previous ad, so it is
                    // unregistered before this ad registers the same views.
                    nativeAd.unregisterView();
                    AdIconView adIconView = fbNativeAdViewHolder.adIconView;
                    TextView tvAdTitle = fbNativeAdViewHolder.tvAdTitle;
                    TextView tvAdBody = fbNativeAdViewHolder.tvAdBody;
                    Button btnCTA = fbNativeAdViewHolder.btnCTA;
                    LinearLayout adChoicesContainer  = fbNativeAdViewHolder.adChoicesContainer;
                    com.facebook.ads.MediaView mediaView = fbNativeAdViewHolder.mediaView;
                    TextView sponsorLabel = fbNativeAdViewHolder.sponsorLabel;

                    tvAdTitle.setText(nativeAd.getAdvertiserName());
                    tvAdBody.setText(nativeAd.getAdBodyText());


                    btnCTA.setText(nativeAd.getAdCallToAction());
                    sponsorLabel.setText(nativeAd.getSponsoredTranslation());

                    // Add the AdChoices icon
                    AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                    // Clears any AdChoices view left from an earlier bind, so a recycled container
                    // holds only one icon.
                    if (adChoicesContainer.getChildCount() > 0) adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adChoicesView);

                    // Register the CTA button and media view to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(btnCTA);
                    clickableViews.add(mediaView);
                    // The whole row is registered, with the media and icon views. Only the button
                    // and media view in clickableViews respond to clicks.
                    nativeAd.registerViewForInteraction(fbNativeAdViewHolder.itemView,mediaView,adIconView,clickableViews);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemViewType(int position) {
            // A pojo is checked first, and the generic Ad interface comes after the three
            // ad-format types.
            Object o = videoList.get(position);
            if(o instanceof VIdeoListPojo.DataMyNetworkGson){
                return ITEM_VIEW;
            }if(o instanceof NativeAppInstallAd){
                return TYPE_AD_INSTALL;
            }else if(o instanceof NativeContentAd){
                return TYPE_AD_CONTENT;
            }else if(o instanceof UnifiedNativeAd){
                return TYPE_AD_UNIFIED;
            }else if(o instanceof Ad){
                // Facebook NativeAd objects inserted by loadNativeAd implement Ad, so they get the
                // Facebook native row.
                return TYPE_FB_NATIVE;
            }else if(o instanceof String){
                return TYPE_BANNER;
            }else {
                // The null loading placeholder matches no instanceof test and lands here.
                return LOAD_VIEW;
            }

        }


        @Override
        public int getItemCount() {
            // Counts every entry, including ads and the loading row, so positions here line up
            // one-to-one with videoList indexes.
            return videoList.size();
        }
    }

    ProgressDialog progressDialog;
    StartAppAd startAppAd;
    InterstitialAd fbInterstitital;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Stays null until the service connection completes, and initDownloader reads it when its
     * delayed runnable runs.
     */
    private DownloadManagerService.DMBinder mBinder;
    /**
     * Only keeps the binder that comes back from bindService; disconnection is not handled.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBinder = (DownloadManagerService.DMBinder) service;
        }

        public void onServiceDisconnected(ComponentName className) {
        }
    };


    private void loadad(final int pos) {
        interstitialAd = null;
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(appStoreUserData.getString(AppConstant.FULL_SCREEN));

        progressDialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("onAdClosed", "onAdClosed()");
                appStoreUserData.setBoolean(Constants.ISCLICK, false);
                if (appStoreUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appStoreUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                progressDialog.dismiss();
                if (appStoreUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appStoreUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                }
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdLeftApplication", "onAdLeftApplication()");
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                progressDialog.dismiss();
                showInterstitialad();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        interstitialAd.loadAd(adRequest);

    }

    /**
     * Every video tap passes through here. The player opens after the Facebook interstitial is
     * dismissed, or, if that ad fails, through the StartApp fallback, so the user still reaches
     * the video either way.
     */
    private void fbFullscreen(final int pos) {
        progressDialog.show();
        // The listener is replaced on every tap, so the pos captured by the latest tap is the one
        // the dismiss callback opens.
        fbInterstitital.setAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                Log.e("onAdClosed", "onAdClosed()");
                // The item is handed to VideoViewActivity as Gson JSON of the list entry at pos,
                // under the extra "item".
                startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                Log.d(TAG, "onError: " + adError.getErrorCode());
                progressDialog.dismiss();
                // A failed Facebook load hands off to StartApp with the same position instead of
                // opening the player directly.
                startupFullScreenAd(pos);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                if(fbInterstitital == null && !fbInterstitital.isAdLoaded()){
                    return;
                }

                // An interstitial that is already invalidated is not shown. The player then does
                // not open from this path, and the spinner has already been dismissed.
                if (fbInterstitital.isAdInvalidated()) {
                    return;
                }
                showFbInterstititalad();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                Log.e("onAdLeftApplication", "onAdLeftApplication()");
                // The timer starts only for a logged-in user, when the stored impression count is
                // non-zero and a multiple of "fullscreen", and when "status" is "1". For example,
                // count 6 and fullscreen 3 give 6 % 3 = 0, so it starts.
                if (!appStoreUserData.getString("user_id").isEmpty()) {
                    if (appStoreUserData.getInt(Impression_count) != 0 && appStoreUserData.getInt(Impression_count) % appStoreUserData.getInt("fullscreen") == 0) {
                        if (appStoreUserData.getString("status").equals("1")) {
                            ad_left_timer.start();
                        }
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        fbInterstitital.loadAd();

    }

    /**
     * Shows the ad only if it is loaded. For a logged-in user whose count is a multiple of
     * "fullscreen", it also shows the stored "fullscreen_msg" toast.
     */
    private void showFbInterstititalad() {
        if (fbInterstitital.isAdLoaded()) {

            if (progressDialog != null) progressDialog.dismiss();
            fbInterstitital.show();

            if (!appStoreUserData.getString("user_id").isEmpty()) {
                // The counter is non-zero, so the check can pass; the modulo then passes every
                // "fullscreen"-th impression.
                if (appStoreUserData.getInt(Impression_count) != 0 && appStoreUserData.getInt(Impression_count) % appStoreUserData.getInt("fullscreen") == 0) {
                    Toast.makeText(getActivity(), appStoreUserData.getString("fullscreen_msg"), Toast.LENGTH_LONG).show();
                }
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the bindService in onCreateView. The service keeps running because it was also
        // started.
        getActivity().unbindService(mConnection);
    }

    @Override
    public void onDestroy() {
        // Frees the Facebook interstitial created in onCreateView when the fragment itself is
        // destroyed.
        if(fbInterstitital != null){
            fbInterstitital.destroy();
        }
        super.onDestroy();
    }

    private void showInterstitialad() {
        Log.e("showInterstitial", "showInterstitial()");
        if (interstitialAd.isLoaded()) {

            if (progressDialog != null) progressDialog.dismiss();
            interstitialAd.show();

            if (appStoreUserData.getInt(Impression_count) != 0 && appStoreUserData.getInt(Impression_count) % appStoreUserData.getInt("impression") == 0) {
                if (appStoreUserData.getString("task").equals("1")) {
                    if (appStoreUserData.getString("task_type").equals("fullscreen")) {
                        Toast.makeText(getActivity(), "Click on this ad and wait for 30 second", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }

    }

    private void callAddCoinApi(String title) {

        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.TITLE, title);
        params.put(Constants.AMOUNT, "0.70");

        new AddShow().handleCall(getActivity(), Constants.TAG_ADD_COIN, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                NextItem nextItem = new Gson().fromJson(response.toString(), NextItem.class);
                if (nextItem.getStatus().equals("1")) {
                    appStoreUserData.setString(Constants.NEXT_TYPE, nextItem.getData().getType());
                    appStoreUserData.setString(Constants.NEXT_ADS, nextItem.getData().getAds());
                    appStoreUserData.setString(Constants.NEXT_MSG, nextItem.getData().getMsg());
                } else {
                    Toast.makeText(getActivity(), nextItem.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Object error) {

            }

            @Override
            public void onProgress(String progress) {

            }
        });
    }

    /**
     * Fallback full-screen ad. Every outcome here that ends the ad opens the player for pos: it
     * opens when the ad is hidden, and also when no ad is received.
     */
    private void startupFullScreenAd(final int pos) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        startAppAd.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {


                progressDialog.dismiss();
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Opens the player only when the ad is closed, so the video starts after
                        // the StartApp ad goes away.
                        startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Uses the same test as the Facebook path, so the "fullscreen_msg" toast
                        // appears on the same counter values for both ad sources.
                        if (!appStoreUserData.getString("user_id").isEmpty()) {
                            if (appStoreUserData.getInt(Impression_count) != 0 && appStoreUserData.getInt(Impression_count) % appStoreUserData.getInt("fullscreen") == 0) {
                                Toast.makeText(getActivity(), appStoreUserData.getString("fullscreen_msg"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Uses the same rule as the Facebook click handler to decide whether a
                        // StartApp ad click starts the 20-second timer.
                        if (!appStoreUserData.getString("user_id").isEmpty()) {
                            if (appStoreUserData.getInt(Impression_count) != 0 && appStoreUserData.getInt(Impression_count) % appStoreUserData.getInt("fullscreen") == 0) {
                                if (appStoreUserData.getString("status").equals("1")) {
                                    ad_left_timer.start();
                                }
                            }
                        }
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                progressDialog.dismiss();
                // With no StartApp ad, the player opens at once, so a tap never ends without a
                // video unless the activity is gone.
                startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen before 20 seconds pass stops the timer, so onFinish and its
        // coin call run only after a full absence.
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Uses the com.app.morfun.admodule AddShow and listener, not the imported ones. It sends the
     * stored user id, the title "Ciper Task Bonus" and offer id "1".
     */
    private void callAddCoinApi() {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstant.PARAM_USER_ID, appStoreUserData.getString("user_id"));
        params.put(AppConstant.PARAM_TITLE, "Ciper Task Bonus");
        params.put(AppConstant.PARAM_OFFER_ID, "1");
        new com.app.morfun.admodule.AddShow().handleCall(getActivity(), com.app.morfun.admodule.Constants.TAG_ADD_COIN, params, new com.app.morfun.admodule.ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                InfoItem infoItem = new Gson().fromJson(response.toString(), InfoItem.class);
                // A status of "0" only shows the server message. Any other status shows it and
                // also sets the coinAdd flag for the current key.
                if (infoItem.getStatus().equals("0")) {
                    Toast.makeText(getActivity(), "" + infoItem.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, "Add Coins onLoaded: " + infoItem.getMsg());
                    Toast.makeText(getContext(), infoItem.getMsg(), Toast.LENGTH_SHORT).show();
                    // The flag is stored under coinAdd, whose key includes AppConstant.DATE, so a
                    // different DATE value starts with its own unset flag.
                    appStoreUserData.setBoolean(coinAdd, true);
                }
            }

            @Override
            public void onFailed(Object error) {
            }


        }, false);
    }
}
