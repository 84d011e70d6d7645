/*
 * Shows a paged, pull-to-refresh list of status videos for one category, mixes native ads into it,
 * and puts a fullscreen ad in front of each video before it opens. getVideos fetches a page
 * through AddShow into the shared videoList. VideoAdapter draws that list by the runtime class of
 * each entry, and loadNativeAd keeps inserting native ads at index until index passes the list's
 * end. A tap goes through loadFbFullscreenAd and, if that ad fails, startupFullScreenAd; their
 * dismiss and failure callbacks open StatusVideoViewActivity unless a flag kept in StoreUserData
 * says otherwise. Sharing binds DownloadManagerService, downloads the file, then hands it to a
 * share intent.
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
import com.app.morfun.activity.StatusVideoViewActivity;
import com.app.morfun.activity.VideoViewActivity;
import com.app.morfun.databinding.FragmentHomeBinding;
import com.app.morfun.databinding.VideoItemBinding;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.pojo.NextItem;
import com.app.morfun.pojo.StatusVideo;
import com.app.morfun.us.shandian.giga.get.DownloadMission;
import com.app.morfun.us.shandian.giga.service.DownloadManagerService;
import com.app.morfun.us.shandian.giga.util.AppUtil;
import com.app.morfun.util.AdUtil;
import com.app.morfun.util.AppConstant;
import com.app.morfun.util.NativeAdHelper;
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
import com.squareup.picasso.Picasso;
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

public class StatusVideoFragment extends Fragment {
    /**
     * Holds video rows, native ad objects and null entries used as the loading footer. The adapter
     * picks each row's view type from the entry's class, so any object that is not a known type is
     * drawn as the footer.
     */
    private ArrayList<Object> videoList = new ArrayList<>();
    private FragmentHomeBinding binding;
    private boolean _hasLoadedOnce = false;
    private VideoAdapter videoAdapter;
    /**
     * Index of the last page requested. LoadMore raises it before the request and a failed next
     * page lowers it again, so a retry asks for the same page.
     */
    private int page = 0;
    private int index = 2; // list position of the next native ad
    private int offset = 5; // number of videos between two native ads
    /**
     * True from the moment LoadMore appends the footer until that page's answer removes it. The
     * scroll listener checks it so that scrolling does not start a second page while one is
     * pending.
     */
    private boolean isLoadMOreRunning;
    /**
     * Set from whether the last page came back non-empty. Once a page holds no videos, LoadMore
     * does nothing until a refresh fetches page 0 again.
     */
    private boolean isDatAvailable;
    StartAppAd startAppAd;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * One dialog shared by the three fullscreen ad loaders. Each loader shows it while loading and
     * dismisses it on load or failure.
     */
    ProgressDialog progressDialog;
    private StoreUserData appUserData;

    /**
     * Runs for 20000 ms with a tick every 1000 ms, so about 20 ticks log the whole seconds left
     * before onFinish. The fullscreen ad click handlers start it only when ISCLICK was false, and
     * they set ISCLICK first so a second click does not restart it.
     */
    private CountDownTimer ad_left_timer = new CountDownTimer(20000, 1000) {
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished    The amount of time until finished.
            Log.d("Time **** : ", "" + millisUntilFinished / 1000);
        }

        // After the full 20 seconds, shows a toast and records in StoreUserData that the click
        // action is complete: ACTION_CLICK becomes true and IS_ACTION becomes false.
        public void onFinish() {
            Toast.makeText(getActivity(), "20 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();
            appUserData.setBoolean(Constants.ACTION_CLICK, true);
            appUserData.setBoolean(Constants.IS_ACTION, false);
        }
    };

    /**
     * Replaced on every tap. Its listener callbacks and showFbInterstitial read this field, not
     * the ad object they were created for.
     */
    InterstitialAd fbInterstitial;


    /**
     * Set when the bound service connects. initDownloader reads it 500 ms after starting a mission
     * and relies on it being set by then.
     */
    private DownloadManagerService.DMBinder mBinder;

    /**
     * Only the connect callback stores the binder; a disconnect leaves the old reference in place.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinder = ((DownloadManagerService.DMBinder) service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bindService in onCreateView. The service was also started with
        // startService, so by Android's rules for started services it keeps running after this
        // unbind.
        getActivity().unbindService(mConnection);
    }

    private boolean IS_ADMOB;


    /**
     * Packs the category id and title into the arguments bundle, which the framework keeps across
     * recreation. onCreateView reads "categoryId" into catId, and the title is only logged.
     */
    public static StatusVideoFragment newInstance(String catId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putString("title", title);
        StatusVideoFragment fragment = new StatusVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category sent as cat_id with every page request; onCreateView replaces this default with the
     * value from the arguments.
     */
    private String catId = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // appUserData and catId are set before initView because initView requests page 0 at once.
        // progressDialog and startAppAd are also created here, before any tap can use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        appUserData = new StoreUserData(getActivity());
        catId = getArguments().getString("categoryId");
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(getActivity(), DownloadManagerService.class);
        // Starting the service as well as binding it keeps the download service alive apart from
        // this fragment's binding.
        getActivity().startService(serviceIntent);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        startAppAd = new StartAppAd(getActivity());

        Intent intent = new Intent();
        intent.setClass(getActivity(), DownloadManagerService.class);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // Any exception from initView is printed and swallowed, so the root view is still
        // returned, possibly without listeners or a first request.
        try {
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Wires the header buttons, the list layout, and the refresh and scroll listeners, then issues
     * the first page request. page is reset to 0 so that getVideos builds a new adapter.
     */
    private void initView() {
        binding.rlPlanBanner.setVisibility(View.GONE);
        Log.d("HomeVideoFragment s", "onCreateView " + getArguments().getString("title"));
        binding.rlPlanBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdUtil.openViewWithAd(getActivity(), new AdUtil.OpenView() {
                    @Override
                    public void open() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 350);
                    }
                });

            }
        });


        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdUtil.openViewWithAd(getActivity(), new AdUtil.OpenView() {
                    @Override
                    public void open() {
                        // Adds the search screen on top of frame_main instead of replacing this
                        // fragment, and puts it on the back stack so Back returns here.
                        // commitAllowingStateLoss lets the commit go through even after state has
                        // been saved.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.back_slide_in, R.anim.back_slide_out);
                        transaction.add(R.id.frame_main, new SearchStatusFragment());
                        transaction.addToBackStack(SearchStatusFragment.class.getName());
                        transaction.commitAllowingStateLoss();
                    }
                });

            }
        });


        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));

        page = 0;
        getVideos(page, catId);


        // A refresh resets both the page and the next ad slot. getVideos with page 0 then clears
        // the list and builds a fresh adapter, so ads start again at position 2.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                index = 2;
                getVideos(page, catId);
            }
        });

        binding.rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastCompletelyVisibleItemPosition gives the last row fully on screen; when
                // that is the final entry and no page is pending, the next page is requested.
                // Example: with 16 entries, row 15 coming fully into view triggers LoadMore. An
                // empty list also matches, since -1 equals size minus one, but isDatAvailable is
                // false then, so LoadMore does nothing.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rvVideoList.getLayoutManager();
                int lastVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastVisiblePosition == videoList.size() - 1 && !isLoadMOreRunning) {
                    LoadMore();
                }
            }
        });
    }

    /**
     * Appends a null entry, which the adapter shows as the loading footer, and notifies only that
     * insertion. It then advances page and requests it. Nothing happens once the last page came
     * back empty.
     */
    private void LoadMore() {

        if (isDatAvailable) {
            isLoadMOreRunning = true;
            videoList.add(null);
            videoAdapter.notifyItemInserted(videoList.size() - 1);
            page = page + 1;
            getVideos(page, catId);
        }
    }


    /**
     * The parameter page hides the field, so the callbacks see the page this request was made for
     * even if the field changes meanwhile. Page 0 shows the refresh spinner, and both values are
     * sent as strings.
     */
    private void getVideos(final int page, String catId) {
        if (page == 0)
            binding.swipeRefresh.setRefreshing(true);
        HashMap<String, String> input = new HashMap<>();
        input.put("page", "" + page);
        input.put("cat_id", "" + catId);
        new AddShow().handleCall(getActivity(), Constants.TAG_GET_STATUS_VIDEO, input, new ErrorListner() {
            @Override
            public void onLoaded(Object obj) {
                Log.d("TAG_GET_STATUS_VIDEO", "onLoaded : " + obj.toString());
                binding.swipeRefresh.setRefreshing(false);
                // Parses the whole response as StatusVideo; getData is then read as this page's
                // list of rows.
                StatusVideo hotVideos = new Gson().fromJson(obj.toString(), StatusVideo.class);

                // Page 0 replaces everything: it clears the list, ends any pending load more, and
                // builds a new adapter that is attached below instead of being notified.
                if (page == 0) {
                    videoList.clear();
                    isLoadMOreRunning = false;
                    videoAdapter = new VideoAdapter();
                    videoList.addAll(hotVideos.getData());
                    if (hotVideos.getData().size() == 0) {
                        isDatAvailable = false;
                    } else {
                        isDatAvailable = true;
                    }

                } else {
                    // An empty page marks the end of data. Its rows, if any, are still appended
                    // and the footer is still removed.
                    if (hotVideos.getData().size() == 0) {
                        isDatAvailable = false;
                    } else {
                        isDatAvailable = true;
                    }

                    // While a load more runs, the footer is the last entry, so removing the last
                    // element drops it before the new rows are appended.
                    if (isLoadMOreRunning) {
                        isLoadMOreRunning = false;
                        videoList.remove(videoList.size() - 1);
                    }
                    videoList.addAll(hotVideos.getData());
                }

                // Native ads are requested after the rows are in place, because loadNativeAd stops
                // as soon as index is past the list size.
                loadNativeAd();

                // A new adapter made for page 0 has to be attached. Later pages change the
                // existing list in place and refresh all rows.
                if (page != 0)
                    videoAdapter.notifyDataSetChanged();
                else
                    binding.rvVideoList.setAdapter(videoAdapter);

            }

            @Override
            public void onFailed(Object obj) {
                // A failed page 0 only stops the spinner and keeps whatever list was already
                // shown.
                binding.swipeRefresh.setRefreshing(false);
                Log.d("getVideos", "onFailed : " + obj.toString());
                // A failed next page takes its footer away, and the next scroll asks for it again.
                if (page != 0 && isLoadMOreRunning) {
                    isLoadMOreRunning = false;
                    videoList.remove(videoList.size() - 1);
                    // After the removal, the old footer position equals the new size, so that is
                    // the index reported as removed. Example: a size of 21 with the footer at 20
                    // becomes 20.
                    videoAdapter.notifyItemRemoved(videoList.size());
                    // The field is lowered because LoadMore had already raised it;
                    // StatusVideoFragment.this is needed because the parameter page hides the
                    // field.
                    StatusVideoFragment.this.page = page - 1;
                }
            }

            @Override
            public void onProgress(String msg) {

            }
        });
    }


    /**
     * Draws videoList directly, so every change to the list must be followed by a notify call on
     * this adapter. getItemViewType picks the view type, onCreateViewHolder picks the layout and
     * holder class from it, and onBindViewHolder casts by holder class.
     */
    private class VideoAdapter extends RecyclerView.Adapter {
        /**
         * Row type ids: 0 for videos, 1 for the footer and any unrecognised entry, 2 to 5 for the
         * four native ad kinds. They only need to be distinct.
         */
        private final int ITEM_VIEW = 0;
        private final int LOAD_VIEW = 1;

        private static final int TYPE_AD_CONTENT = 2;
        private static final int TYPE_AD_INSTALL = 3;
        private static final int TYPE_AD_UNIFIED = 4;
        private static final int TYPE_FB_NATIVE = 5;

        private VideoAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Any type not matched here, LOAD_VIEW included, gets the loading footer layout.
            if (viewType == ITEM_VIEW) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
                return new VideViewHolder(v);
            } else if (viewType == TYPE_AD_CONTENT) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content_list, parent, false);
                return new AdViewHolder(v);
            } else if (viewType == TYPE_AD_INSTALL) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install_item, parent, false);
                return new NativeAppInstallAdViewHolder(v);
            } else if (viewType == TYPE_AD_UNIFIED) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new UnifiedAdViewHolder(v);
            } else if (viewType == TYPE_FB_NATIVE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_item_native_ad, parent, false);
                return new FbNativeAdViewHolder(view);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_view, parent, false);
                return new ProgressViewHolder(v);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof VideViewHolder) {

                final VideViewHolder videViewHolder = (VideViewHolder) holder;
                // Reads the entry at the holder's current adapter position rather than the
                // position argument, so ad rows inserted since binding do not shift it.
                final StatusVideo.DataMyNetworkGson dataMyNetworkGson = (StatusVideo.DataMyNetworkGson) videoList.get(holder.getAdapterPosition());

                // The thumbnail URL is the resolved base plus "width=320&q=" and the row's thumb
                // value.
                Picasso.get().load(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_THUMB) + "width=320&q=" + dataMyNetworkGson.getThumb())).into(videViewHolder.itemBinding.ivVideoThumb);
                videViewHolder.itemBinding.txtShare.setText(dataMyNetworkGson.getShare());
                videViewHolder.itemBinding.txtView.setText(dataMyNetworkGson.getViews());
                videViewHolder.itemBinding.txtLike.setText(dataMyNetworkGson.getLikes());
                videViewHolder.itemBinding.txtTitle.setText(dataMyNetworkGson.getTitle());

                videViewHolder.itemBinding.llOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report option sends this row's id with an empty reason.
                        PopupMenu popup = new PopupMenu(getActivity(), videViewHolder.itemBinding.llOption);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.menu_report) {
                                    submitToreport(dataMyNetworkGson.getId(), "");
                                }
                                return true;
                            }
                        });
                        popup.inflate(R.menu.actions);
                        popup.show();
                    }
                });

                dataMyNetworkGson.getYouLiked();

                // NEXT_TYPE, stored by callAddCoinApi, decides the route. "imp", "click" and
                // "install" each lead to the Facebook interstitial in every banner and non-banner
                // branch. Any other value opens the player at once, with the row serialised to
                // JSON under "item". The position is read when the tap happens.
                videViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appUserData.getString(Constants.NEXT_TYPE).equals("imp")) {
                            loadFbFullscreenAd(holder.getAdapterPosition());
                        } else if (appUserData.getString(Constants.NEXT_TYPE).equals("click")) {
                            if (appUserData.getString(Constants.NEXT_ADS).equals("banner")) {
                                loadFbFullscreenAd(holder.getAdapterPosition());
                            } else {
                                loadFbFullscreenAd(holder.getAdapterPosition());
                            }
                        } else if (appUserData.getString(Constants.NEXT_TYPE).equals("install")) {
                            if (appUserData.getString(Constants.NEXT_ADS).equals("banner")) {
                                loadFbFullscreenAd(holder.getAdapterPosition());
                            } else {
                                loadFbFullscreenAd(holder.getAdapterPosition());
                            }
                        } else {
                            startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(holder.getAdapterPosition()))));
                        }
                    }
                });

                videViewHolder.itemBinding.llWpShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Downloading needs storage write permission, so the share flow starts
                        // only from onGrant; a denial just logs.
                        new PermissionWrapper.Builder(getActivity())
                                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .addPermissionRationale("Rationale message")
                                .addPermissionsGoSettings(true)
                                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {

                                    @Override
                                    public void onGrant() {
                                        Log.i(StatusVideoViewActivity.class.getSimpleName(), "Permission was granted.");

                                        initDownloader((StatusVideo.DataMyNetworkGson) videoList.get(videViewHolder.getAdapterPosition()));
                                        // The share count label is raised locally as soon as the
                                        // download starts. The server is told through callShareApi
                                        // only after the download finishes.
                                        int shareCount = Integer.parseInt(videViewHolder.itemBinding.txtShare.getText().toString());
                                        videViewHolder.itemBinding.txtShare.setText("" + (shareCount + 1));
                                    }

                                    @Override
                                    public void onDenied(String permission) {
                                        Log.i(StatusVideoViewActivity.class.getSimpleName(), "Permission was not granted.");
                                    }
                                })
                                .build()
                                .request();
                    }
                });


            } else if (holder instanceof AdViewHolder) {
                AdViewHolder contentHolder = (AdViewHolder) holder;

                // Ad rows hold the ad objects themselves, so this cast matches the type
                // getItemViewType chose for the position. A failure while populating is printed
                // and leaves the row as inflated.
                NativeContentAd nativeContentAd = (NativeContentAd) videoList.get(holder.getAdapterPosition());
                try {
                    NativeAdHelper.populateContentAdView(nativeContentAd, contentHolder.nativeContentAdView);
                } catch (Exception ae) {
                    ae.printStackTrace();
                }
            } else if (holder instanceof NativeAppInstallAdViewHolder) {
                NativeAppInstallAdViewHolder installHolder = (NativeAppInstallAdViewHolder) holder;

                NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) videoList.get(holder.getAdapterPosition());
                try {
                    NativeAdHelper.populateAppInstallAdView(nativeAppInstallAd, installHolder.adView);
                } catch (Exception ae) {
                    ae.printStackTrace();
                }

            } else if (holder instanceof UnifiedAdViewHolder) {
                UnifiedAdViewHolder unifiedHolder = (UnifiedAdViewHolder) holder;

                UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) videoList.get(holder.getAdapterPosition());
                try {
                    NativeAdHelper.populateUnifiedNativeAdView(unifiedNativeAd, unifiedHolder.unifiedNativeAdView);
                } catch (Exception ae) {
                    ae.printStackTrace();
                }

            } else if (holder instanceof FbNativeAdViewHolder) {
                FbNativeAdViewHolder fbNativeAdViewHolder = (FbNativeAdViewHolder) holder;
                NativeAd ad = (NativeAd) videoList.get(holder.getAdapterPosition());

                // The same ad object may still be registered on a recycled view, so it is detached
                // before its text and clickable views are bound here.
                ad.unregisterView();
                AdIconView adIconView = fbNativeAdViewHolder.adIconView;
                TextView nativeAdTitle = fbNativeAdViewHolder.tvAdTitle;
                TextView tvAdBody = fbNativeAdViewHolder.tvAdBody;
                Button btnCTA = fbNativeAdViewHolder.btnCTA;
                LinearLayout adChoicesContainer = fbNativeAdViewHolder.adChoicesContainer;
                com.facebook.ads.MediaView nativeAdMedia = fbNativeAdViewHolder.mediaView;
                TextView sponsorLabel = fbNativeAdViewHolder.sponsorLabel;
                nativeAdTitle.setText(ad.getAdvertiserName());
                tvAdBody.setText(ad.getAdBodyText());

                btnCTA.setText(ad.getAdCallToAction());
                sponsorLabel.setText(ad.getSponsoredTranslation());
                // Add the AdChoices icon
                AdChoicesView adChoicesView = new AdChoicesView(getActivity(), ad, true);
                // Recycled holders keep their old AdChoices icon, so the container is emptied
                // before the new one is added.
                if (adChoicesContainer.getChildCount() > 0) {
                    adChoicesContainer.removeAllViews();
                }
                adChoicesContainer.addView(adChoicesView);
                // Only the call-to-action button and the media view are passed as clickable, while
                // the whole item view is registered as the ad's container.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(btnCTA);
                clickableViews.add(nativeAdMedia);
                ad.registerViewForInteraction(
                        fbNativeAdViewHolder.itemView,
                        nativeAdMedia, adIconView,
                        clickableViews);
            }

        }


        @Override
        public int getItemViewType(int position) {
            // A null footer matches no instanceof and falls through to LOAD_VIEW, as does an
            // object of any other class. Facebook ads are recognised through the Ad interface,
            // which is checked last.
            if (videoList.get(position) instanceof StatusVideo.DataMyNetworkGson) {
                return ITEM_VIEW;
            } else if (videoList.get(position) instanceof NativeAppInstallAd) {
                return TYPE_AD_INSTALL;
            } else if (videoList.get(position) instanceof NativeContentAd) {
                return TYPE_AD_CONTENT;
            } else if (videoList.get(position) instanceof UnifiedNativeAd) {
                return TYPE_AD_UNIFIED;
            } else if (videoList.get(position) instanceof Ad) {
                return TYPE_FB_NATIVE;
            } else {
                return LOAD_VIEW;
            }
        }


        @Override
        public int getItemCount() {
            return videoList.size();
        }

    }


    /**
     * Binds the video_item layout through data binding; itemBinding exposes its views by id.
     */
    private class VideViewHolder extends RecyclerView.ViewHolder {
        VideoItemBinding itemBinding;

        VideViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }
    }


    /**
     * Looks up the Facebook native ad views once per holder, so binding only has to fill them.
     */
    private class FbNativeAdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adChoicesContainer;
        AdIconView adIconView;
        TextView tvAdTitle;
        TextView tvAdBody;
        Button btnCTA;
        TextView sponsorLabel;
        com.facebook.ads.MediaView mediaView;

        FbNativeAdViewHolder(@NonNull View view) {
            super(view);
            adIconView = view.findViewById(R.id.adIconView);
            tvAdTitle = view.findViewById(R.id.tvAdTitle);
            tvAdBody = view.findViewById(R.id.tvAdBody);
            btnCTA = view.findViewById(R.id.btnCTA);
            adChoicesContainer = view.findViewById(R.id.adChoicesContainer);
            mediaView = view.findViewById(R.id.mediaView);
            sponsorLabel = view.findViewById(R.id.sponsored_label);
        }
    }

    /**
     * The root of ad_content_list must itself be a NativeContentAdView, since the item view is
     * cast to it. Each asset view is registered once here and filled by NativeAdHelper at bind
     * time.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {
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

    private class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {
        NativeAppInstallAdView adView;

        public NativeAppInstallAdViewHolder(View itemView) {
            super(itemView);
            // Same rule as the content ad holder: the root of ad_app_install_item must be a
            // NativeAppInstallAdView.
            adView = (NativeAppInstallAdView) itemView;
            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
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

        public UnifiedAdViewHolder(View itemView) {
            super(itemView);
            // No asset views are registered in this constructor; only the cast root is kept.
            unifiedNativeAdView = (UnifiedNativeAdView) itemView;
        }
    }

    /**
     * Holder for the loading footer; it has nothing to bind.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Calls destroy on each Google install or content ad found in the list; Facebook and unified
     * ads are left as they are.
     */
    private void clearNativeAd() {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i) instanceof NativeAppInstallAd) {
                NativeAppInstallAd ad = (NativeAppInstallAd) videoList.get(i);
                ad.destroy();
            }
            if (videoList.get(i) instanceof NativeContentAd) {
                NativeContentAd ad = (NativeContentAd) videoList.get(i);
                ad.destroy();
            }
        }
    }


    /**
     * Requests one Facebook native ad. When it loads, the ad is inserted at index and the next
     * request is scheduled at once, so the chain fills slots until index passes the current list
     * size. It returns immediately when the fragment is detached or index is past the end. An
     * exception while building or starting the request retries the whole method after one second.
     */
    private void loadNativeAd() {
        try {
            if (getActivity() == null || index > videoList.size()) {
                return;
            }

            try {
                IS_ADMOB = true;
                if (getActivity() == null || index > videoList.size()) {
                    return;
                }
                NativeAd nativeAd = new NativeAd(getContext(), getString(R.string.fb_native_id));
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("FB NATIVE", "onError" + adError.getErrorMessage());
                        // A network error is retried after one second at the same index; no fill
                        // answers the same again.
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
                        // The list may have changed since the request, so the slot is checked
                        // again; an index equal to the size appends at the end.
                        if (index <= videoList.size()) {
                            videoList.add(index, ad);
                            videoAdapter.notifyItemInserted(index);
                            // Steps past the inserted ad and offset videos. Example: index 2 puts
                            // the ad at 2, and the next index is 8, leaving positions 3 to 7 for
                            // five videos. With 10 videos, the list is 11 long after the first
                            // insert, so 8 fits. After that insert it is 12 long, index becomes
                            // 14, and the chain stops until more pages arrive.
                            index = index + offset + 1;
                            // A zero delay still posts the next request to the handler's queue
                            // instead of calling it from inside this callback.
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

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                nativeAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeAd();
                    }
                }, 1000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the post id to the like endpoint and ignores every outcome.
     */
    private void callLikeApi(String id) {
        HashMap<String, String> input = new HashMap<>();
        input.put("post_id", id);
        new AddShow().handleCall(getActivity(), Constants.TAG_LIKE_STATUS_VIDEO, input, new ErrorListner() {
            @Override
            public void onLoaded(Object obj) {

            }

            @Override
            public void onFailed(Object obj) {

            }

            @Override
            public void onProgress(String msg) {

            }
        });

    }


    /**
     * Builds a new Google interstitial with the unit id stored under FULL_SCREEN, shows the
     * progress dialog and loads it. onAdLoaded dismisses the dialog and shows the ad. Both closing
     * the ad and a load failure open the player for pos, unless ISCLICK_INSTALL was set, in which
     * case the flag is cleared instead.
     */
    private void loadad(final int pos) {
        interstitialAd = null;
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(appUserData.getString(AppConstant.FULL_SCREEN));
        progressDialog.show();
        final AdRequest request = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("onAdClosed", "onAdClosed()");
                appUserData.setBoolean(Constants.ISCLICK, false);
                if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                progressDialog.dismiss();
                if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                }
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("onAdLeftApplication", "onAdLeftApplication()");

                // Leaving the app from the ad is treated as a click. For the click type with
                // fullscreen ads, the first such event sets ISCLICK and starts the 20-second timer
                // on the UI thread. For the install type it only sets ISCLICK_INSTALL, which later
                // stops the player from opening after the ad closes.
                if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.click)) {
                    if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                        if (appUserData.getBoolean(Constants.ISCLICK)) {
                        } else {
                            appUserData.setBoolean(Constants.ISCLICK, true);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ad_left_timer.start();
                                }
                            });
                        }
                    }
                } else if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.install)) {
                    if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                        if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                        } else {
                            appUserData.setBoolean(Constants.ISCLICK_INSTALL, true);
                        }
                    }
                }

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

        interstitialAd.loadAd(request);


    }

    /**
     * Shows only an ad that has loaded. The NEXT_MSG toast appears only when NEXT_TYPE is click or
     * install and NEXT_ADS is fullscreen.
     */
    private void showInterstitialad() {

        Log.e("showInterstitial", "showInterstitial()");

        if (interstitialAd.isLoaded()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            interstitialAd.show();

            if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.click)) {
                if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                    Toast.makeText(getActivity(), appUserData.getString(Constants.NEXT_MSG), Toast.LENGTH_SHORT).show();
                }
            } else if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.install)) {
                if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                    Toast.makeText(getActivity(), appUserData.getString(Constants.NEXT_MSG), Toast.LENGTH_SHORT).show();

                }
            }


        }
    }


    /**
     * Entry point for opening a video from a tap: shows the progress dialog and loads a new
     * Facebook interstitial into the field. A load shows the ad, a dismiss opens the player, and
     * an error falls through to the StartApp ad unless an install click is pending.
     */
    private void loadFbFullscreenAd(final int pos) {
        progressDialog.show();

        fbInterstitial = new InterstitialAd(getActivity(), getResources().getString(R.string.fb_ad_fullscreen));

        fbInterstitial.setAdListener(new AbstractAdListener() {
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                progressDialog.dismiss();
                // A pending install click is used up here without opening anything; otherwise the
                // next ad network is tried for the same position.
                if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startupFullScreenAd(pos);

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (fbInterstitial == null && !fbInterstitial.isAdLoaded()) {
                    return;
                }
                // An invalidated ad is not shown; the dialog is already dismissed and nothing
                // opens.
                if (fbInterstitial.isAdInvalidated()) {
                    return;
                }
                showFbInterstitial();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                // Same click handling as onAdLeftApplication: ISCLICK limits the timer to one
                // start until the ad is dismissed, and ISCLICK_INSTALL marks an install-type
                // click.
                if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.click)) {
                    if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                        if (appUserData.getBoolean(Constants.ISCLICK)) {
                        } else {
                            appUserData.setBoolean(Constants.ISCLICK, true);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ad_left_timer.start();
                                }
                            });
                        }
                    }
                } else if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.install)) {
                    if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                        if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                        } else {
                            appUserData.setBoolean(Constants.ISCLICK_INSTALL, true);
                        }
                    }
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                Log.e("onAdClosed", "onAdClosed()");
                // Closing the ad resets ISCLICK so the next ad's click can start the timer again.
                // The player opens for pos only if no install click is pending.
                appUserData.setBoolean(Constants.ISCLICK, false);
                if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });

        fbInterstitial.loadAd();
    }


    /**
     * Facebook counterpart of showInterstitialad: it shows the ad only when loaded, then the
     * NEXT_MSG toast for the fullscreen click or install types.
     */
    private void showFbInterstitial() {

        if (fbInterstitial.isAdLoaded()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            fbInterstitial.show();
            if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.click)) {
                if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                    Toast.makeText(getActivity(), appUserData.getString(Constants.NEXT_MSG), Toast.LENGTH_SHORT).show();
                }
            } else if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.install)) {
                if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                    Toast.makeText(getActivity(), appUserData.getString(Constants.NEXT_MSG), Toast.LENGTH_SHORT).show();

                }
            }


        }
    }


    /**
     * Last ad network in the chain: loads a StartApp ad and shows it on receipt. Whether the ad is
     * hidden, not displayed or never received, the player opens for pos unless ISCLICK_INSTALL is
     * pending, in which case the flag is cleared.
     */
    private void startupFullScreenAd(int pos) {
        progressDialog.show();
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                progressDialog.dismiss();
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        appUserData.setBoolean(Constants.ISCLICK, false);
                        if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                            appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                        } else {
                            startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                        }
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Same click handling as the other two networks, so whichever ad is shown
                        // marks the click the same way.
                        if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.click)) {
                            if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                                if (appUserData.getBoolean(Constants.ISCLICK)) {
                                } else {
                                    appUserData.setBoolean(Constants.ISCLICK, true);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ad_left_timer.start();
                                        }
                                    });
                                }
                            }
                        } else if (appUserData.getString(Constants.NEXT_TYPE).equals(Constants.install)) {
                            if (appUserData.getString(Constants.NEXT_ADS).equals(Constants.fullscreen)) {
                                if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                                } else {
                                    appUserData.setBoolean(Constants.ISCLICK_INSTALL, true);
                                }
                            }
                        }
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        progressDialog.dismiss();
                        if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                            appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                        } else {
                            startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                        }
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                progressDialog.dismiss();

                if (appUserData.getBoolean(Constants.ISCLICK_INSTALL)) {
                    appUserData.setBoolean(Constants.ISCLICK_INSTALL, false);
                } else {
                    startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(videoList.get(pos))));
                }
            }
        });
    }


    /**
     * Reports a finished share for the post id; the download's onFinish calls it right after
     * starting the share intent. Responses are ignored.
     */
    private void callShareApi(String id) {
        HashMap<String, String> input = new HashMap<>();
        input.put("post_id", id);
        new AddShow().handleCall(getActivity(), Constants.TAG_SHARE_STATUS_VIDEO, input, new ErrorListner() {
            @Override
            public void onLoaded(Object obj) {

            }

            @Override
            public void onFailed(Object obj) {

            }

            @Override
            public void onProgress(String msg) {

            }
        });

    }


    /**
     * Sends the post id and reason. Only a response whose status is the string "1" shows its msg,
     * and a body that is not JSON or lacks either key is printed and dropped.
     */
    private void submitToreport(String status_id, String message) {
        HashMap<String, String> input = new HashMap<>();
        input.put("post_id", status_id);
        input.put("reason", message);
        new AddShow().handleCall(getActivity(), Constants.TAG_REPORT_STATUS_VIDEO, input, new ErrorListner() {
            @Override
            public void onLoaded(Object obj) {
                Log.d("submitToreport", "onLoaded :" + obj.toString());
                try {
                    JSONObject jo = new JSONObject(obj.toString());
                    if (jo.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), jo.getString("msg"), Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object obj) {
                Log.d("submitToreport", "onFailed :" + obj.toString());
            }

            @Override
            public void onProgress(String msg) {

            }
        });

    }

    /**
     * Downloads the row's media and shares it when done. Example: title "Good Morning" with media
     * "a.mp4" gives the file name "Good_Morninga.mp4", fetched from the base URL plus "a.mp4".
     */
    private void initDownloader(StatusVideo.DataMyNetworkGson hotVideoPojo) {

        final SpotsDialog spotsDialog = new SpotsDialog(getActivity(), R.style.SportDialog);
        spotsDialog.show();
        String downloadUrl = AndroidUtils.urlOf(Constants.STATUS_VIDEO_BASE) + hotVideoPojo.getMedia();
        String fileName = hotVideoPojo.getTitle().replaceAll(" ", "_") + hotVideoPojo.getMedia();

        DownloadManagerService.startMission(getActivity(), downloadUrl, AppUtil.getVideoDownloadPath(getActivity()), fileName, false, 2);

        // The listener is attached 500 ms after the mission starts, to mission 0 of the bound
        // service's manager, so mBinder must be connected by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinder.getDownloadManager().getMission(0).addListener(new DownloadMission.MissionListener() {
                    @Override
                    public void onProgressUpdate(DownloadMission downloadMission, long done, long total) {
                        Log.d("getDownloadManager", "onProgressUpdate");
                    }

                    @Override
                    public void onFinish(DownloadMission downloadMission) {
                        Log.d("getDownloadManager", "onFinish");
                        Log.d("PRDownloader", "onDownloadComplete");
                        // On finish the dialog closes, the file is shared and the share is
                        // reported. On error only the dialog closes.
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
     * Shares the file through a content URI from the FileProvider whose authority is this app's
     * package name, and grants read permission to the receiver. If the hard-coded target package
     * is not installed, a toast is shown instead.
     */
    public void shareVideoWhatsApp(File file, String toSend) {
        if (com.app.morfun.util.AppUtil.isAppInstalled(getActivity(), "com.whatsapp")) {
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            share.setPackage("com.whatsapp");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        } else {
            Toast.makeText(getActivity(), "Unable to share ,Whatsapp not found in your device", Toast.LENGTH_LONG).show();
        }



    }


    /**
     * Sends the title and a fixed amount of "0.70" to the add-coin endpoint. On status "1" it
     * stores the returned type, ads and message as NEXT_TYPE, NEXT_ADS and NEXT_MSG, which the tap
     * handler and the ad show methods read; otherwise it toasts the server message.
     */
    private void callAddCoinApi(String title) {
        HashMap<String, String> input = new HashMap<>();
        input.put(Constants.TITLE, title);
        input.put(Constants.AMOUNT, "0.70");

        new AddShow().handleCall(getActivity(), Constants.TAG_ADD_COIN, input, new ErrorListner() {
            @Override
            public void onLoaded(Object obj) {

                NextItem nextItem = new Gson().fromJson(obj.toString(), NextItem.class);

                if (nextItem.getStatus().equals("1")) {

                    appUserData.setString(Constants.NEXT_TYPE, nextItem.getData().getType());
                    appUserData.setString(Constants.NEXT_ADS, nextItem.getData().getAds());
                    appUserData.setString(Constants.NEXT_MSG, nextItem.getData().getMsg());

                } else {
                    Toast.makeText(getActivity(), nextItem.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Object obj) {

            }

            @Override
            public void onProgress(String msg) {

            }
        });
    }

}
