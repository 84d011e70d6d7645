/*
 * Runs a video search screen. The trimmed query and a zero-based page number go to a search
 * request through AddShow, and each reply fills a RecyclerView through the inner SearchAdapter.
 * searchList is the state that all parts share: it holds result items, native ad objects and a
 * null loading row, and the adapter picks a row layout from the runtime class of each entry. A new
 * search, a keyboard search or a pull-to-refresh resets page to 0; reaching the last row asks for
 * the next page. After each successful page, loadNativeAd fills ad slots one at a time. The share
 * button downloads the video through a bound download service, then sends the file with a share
 * text and reports the share.
 */
package com.app.morfun.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.morfun.R;
import com.app.morfun.activity.VideoViewActivity;
import com.app.morfun.databinding.FragmentSearchBinding;
import com.app.morfun.databinding.SearchItemBinding;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.pojo.SearchPojo;
import com.app.morfun.us.shandian.giga.get.DownloadMission;
import com.app.morfun.us.shandian.giga.service.DownloadManagerService;
import com.app.morfun.util.AdUtil;
import com.app.morfun.util.AppConstant;
import com.app.morfun.util.AppUtil;
import com.app.morfun.util.NativeAdHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {
    private FragmentSearchBinding binding;
    private StoreUserData appStoreUserData;
    private SearchAdapter searchAdapter;
    /**
     * Each entry is a SearchPojo.DataMyNetworkGson, a NativeAppInstallAd, NativeContentAd or
     * UnifiedNativeAd, or null for the loading row. getItemCount returns its size, so every change
     * here must be followed by an adapter notify.
     */
    private ArrayList<Object> searchList = new ArrayList<>();
    /**
     * Sent as the "page" parameter. A new search sets it to 0, LoadMore increments it, and a
     * failed next-page request decrements it so that the same page is asked for again.
     */
    private int page = 0;
    /**
     * isLoadMOreRunning is true from the moment the loading row is added until a reply removes
     * it. isDatAvailable reflects whether the last page was non-empty.
     */
    private boolean isLoadMOreRunning, isDatAvailable;
    /**
     * index is the list position where the next ad is inserted, and offset is the number of rows
     * left between two ads. The first ad goes to position 2 and the next to 2 + 4 + 1 = 7, so
     * positions 3 to 6 hold four other rows. A page-0 reply resets index to 2.
     */
    private int index = 2, offset = 4;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);

        // The stored values supply the native ad unit id (AppConstant.NATIVE_ID) and the "user_id"
        // placed in the share text.
        appStoreUserData = new StoreUserData(getActivity());

        // The same intent is used both to start the download service and to bind to it. Starting
        // it keeps the service running apart from the binding.
        Intent intent = new Intent();
        intent.setClass(getActivity(), DownloadManagerService.class);
        getActivity().startService(intent);

        // Binding hands the service's DMBinder to mConnection, which stores it in mBinder for
        // initDownloader. onDestroyView undoes this bind.
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        initView();

        return binding.getRoot();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves this screen by popping the activity's fragment back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting page to 0 first makes the reply clear the list and start ads again from
                // position 2, rather than appending.
                page = 0;
                getSearchResult();
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.hideKeyboard(getActivity());
                    page = 0;
                    getSearchResult();
                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });

        // A vertical LinearLayoutManager is needed because the scroll listener below casts the
        // layout manager to that class.
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new SearchAdapter();
        binding.rvSearchList.setAdapter(searchAdapter);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getSearchResult();
            }

        });


        binding.rvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last entry, which may be the loading row, is fully visible. The
                // isLoadMOreRunning check keeps further scroll events from starting a second
                // request while one page is still loading.
                if (((LinearLayoutManager) binding.rvSearchList.getLayoutManager()).findLastCompletelyVisibleItemPosition() == searchList.size() - 1) {
                    if (!isLoadMOreRunning) {
                        LoadMore();
                    }
                }
            }
        });
        // Loads the banner into the layout's adView through AdUtil.
        AdUtil.loadBannerFbAd(getActivity(), binding.adView);
    }

    /**
     * Adds a null entry, which getItemViewType maps to the loading row. It then requests the next
     * page. isDatAvailable starts false, so before any non-empty page arrives this only shows the
     * toast.
     */
    private void LoadMore() {

        if (isDatAvailable) {
            isLoadMOreRunning = true;
            searchList.add(null);
            searchAdapter.notifyItemInserted(searchList.size() - 1);
            page++;
            getSearchResult();
        } else {
            Toast.makeText(getActivity(), "No More Videos Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A query that is empty or only whitespace sends no request. A non-empty one starts the
     * refresh indicator, which each callback stops again.
     */
    private void getSearchResult() {
        if (binding.edtSearch.getText().toString().trim().length() > 0) {
            binding.swipeRefresh.setRefreshing(true);
            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("q", binding.edtSearch.getText().toString().trim());
            // The reply comes back through the ErrorListner callbacks. onLoaded and onFailed both
            // read the fragment's current page and isLoadMOreRunning, not values captured when the
            // call was made.
            new AddShow().handleCall(getActivity(), Constants.TAG_SEARCH_VIDEO, params, new ErrorListner() {
                @Override
                public void onLoaded(Object object) {
                    Log.d("getSearchResult", "onLoaded : " + object.toString());
                    binding.swipeRefresh.setRefreshing(false);
                    try {
                        // The same reply text is parsed twice: as a raw JSONObject for the
                        // "status" field, and through Gson into SearchPojo for the data list.
                        JSONObject jsonObject = new JSONObject(object.toString());
                        SearchPojo searchPojo = new Gson().fromJson(object.toString(), SearchPojo.class);
                        // The list is cleared before the status check. A first-page reply with any
                        // other status therefore leaves the list empty. The loading row goes with
                        // it, and ads start again from the first slot.
                        if (page == 0) {
                            searchList.clear();
                            isLoadMOreRunning = false;
                            index = 2;
                        }
                        // Status is compared as the string "1". Any other value leaves the list as
                        // it is, apart from the page-0 clearing above.
                        if (jsonObject.getString("status").equals("1")) {
                            // An empty page marks the end of results, so the next scroll to the
                            // bottom shows a toast instead of loading more.
                            if (searchPojo.getData().size() == 0) {
                                isDatAvailable = false;
                            } else {
                                isDatAvailable = true;
                            }

                            // Removes the loading row, which is always last, before the new items
                            // are appended. On page 0 the flag was already cleared above, so
                            // nothing is removed.
                            if (isLoadMOreRunning) {
                                isLoadMOreRunning = false;
                                searchList.remove(searchList.size() - 1);
                            }

                            searchList.addAll(searchPojo.getData());
                            // A full data-set refresh covers the cleared, appended and removed
                            // rows in one call.
                            searchAdapter.notifyDataSetChanged();

                            // insert native ads into the list
                            loadNativeAd();

                        }
                    } catch (JSONException e) {
                        // A parse error is only logged. The refresh indicator was already stopped
                        // above, but a loading row added for this request stays in the list.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(Object object) {
                    Log.d("getSearchResult", "onFailed : " + object.toString());
                    binding.swipeRefresh.setRefreshing(false);
                    // A failed next page takes its loading row away, and the next scroll asks for it
                    // again.
                    if (isLoadMOreRunning && page > 0) {
                        isLoadMOreRunning = false;
                        searchList.remove(searchList.size() - 1);
                        // After the removal, size() equals the old last index. With 11 entries and
                        // the loading row at 10, removal leaves 10 entries and position 10 is
                        // notified.
                        searchAdapter.notifyItemRemoved(searchList.size());
                        page--;
                    }
                }

                @Override
                public void onProgress(String loadingProgress) {

                }
            });

        } else {
            // A pull on a blank query sends nothing, so the indicator it started stops.
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Sends the video id as "post_id" and the given text as "reason". The server's "msg" is shown
     * only when status is "1"; failures are only logged. The report menu passes an empty reason.
     */
    private void submitToreport(String videoId, String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", videoId);
        params.put("reason", comment);
        new AddShow().handleCall(getActivity(), Constants.TAG_REPORT_VIDEO, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                Log.d("submitToreport", "onLoaded :" + object.toString());

                try {
                    JSONObject jsonObject = new JSONObject(object.toString());

                    if (jsonObject.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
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
            public void onProgress(String loadingProgress) {

            }
        });
    }

    /**
     * Requests one native ad. Each loaded ad is inserted at index only while index <=
     * searchList.size(), so an equal index appends at the end. Each insert schedules the next
     * request, and the chain ends when an ad arrives for a slot past the list. With 10 results the
     * ads go to 2 (size 11), 7 (size 12) and 12 (size 13); the next index is 17, and the ad that
     * arrives for it is dropped.
     */
    private void loadNativeAd() {
        try {
            // Callbacks and retries run later and may arrive after the fragment has left its
            // activity, so a null activity skips the request.
            if (getActivity() != null) {
                AdLoader adLoader = new AdLoader.Builder(getActivity(), appStoreUserData.getString(AppConstant.NATIVE_ID))
                        .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                                // Entries before index are not checked, so an ad can land between
                                // result rows or right after the last one.
                                if (index <= searchList.size()) {

                                    searchList.add(index, appInstallAd);
                                    searchAdapter.notifyItemInserted(index);
                                    // Advances past the ad just inserted plus offset result rows.
                                    index = index + offset + 1;

                                    // The next ad is requested one second after this one was
                                    // inserted.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 1000);

                                }
                            }
                        })
                        .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                                if (index <= searchList.size()) {

                                    searchList.add(index, nativeContentAd);
                                    searchAdapter.notifyItemInserted(index);
                                    index = index + offset + 1;

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 1000);
                                }
                            }
                        })

                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                                if (index <= searchList.size()) {

                                    searchList.add(index, nativeAd);
                                    searchAdapter.notifyItemInserted(index);
                                    index = index + offset + 1;

                                    // Unlike the other two ad kinds, the next request is posted
                                    // with no delay, so it starts on the next turn of the main
                                    // loop.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 0);
                                }
                            }
                        })

                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // A load failed by the network is requested again after one
                                // second, whether or not a slot is still free; no fill answers
                                // the same again.
                                if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 1000);
                                }
                            }
                        }).build();

                // AdUtil builds the AdRequest used for every load in this chain.
                AdRequest adRequest = AdUtil.getAdRequest();

                adLoader.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the video id as "post_id" to the like endpoint. All three callbacks are empty, so the
     * result is not shown.
     */
    private void callLikeApi(String videoId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", videoId);
        new AddShow().handleCall(getActivity(), Constants.TAG_LIKE_VIDEO, params, new ErrorListner() {
            @Override
            public void onFailed(Object object) {

            }

            @Override
            public void onLoaded(Object object) {

            }

            @Override
            public void onProgress(String loadingProgress) {

            }
        });
    }

    /**
     * A raw adapter over the fragment's searchList. getItemViewType maps each entry's class to a
     * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills rows
     * by holder class.
     */
    private class SearchAdapter extends RecyclerView.Adapter {

        /**
         * View type constants shared by getItemViewType and onCreateViewHolder. LOAD_VIEW is the
         * fallback in both.
         */
        private final int ITEM_VIEW = 0;
        private final int LOAD_VIEW = 1;
        private static final int TYPE_AD_CONTENT = 2;
        private static final int TYPE_AD_INSTALL = 3;
        private static final int TYPE_AD_UNIFIED = 4;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
                return new SearchViewHolder(view);
            } else if (viewType == TYPE_AD_CONTENT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content_list, parent, false);
                return new AdViewHolder(view);
            } else if (viewType == TYPE_AD_INSTALL) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                return new NativeAppInstallAdViewHolder(view);

            } else if (viewType == TYPE_AD_UNIFIED) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new UnifiedAdViewHolder(view);

            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_view, parent, false);
                return new ProgressViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // ProgressViewHolder needs no binding, so no branch handles it.
            if (holder instanceof SearchViewHolder) {
                final SearchViewHolder videViewHolder = ((SearchViewHolder) holder);

                final SearchPojo.DataMyNetworkGson dataMyNetworkGson = ((SearchPojo.DataMyNetworkGson) searchList.get(position));
                // The thumbnail URL is the resolved VIDEO_THUMB base URL followed by the item's
                // thumb path. It is loaded with the shared request options and fit-center scaling.
                Glide.with(getActivity())
                        .load(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.VIDEO_THUMB) + dataMyNetworkGson.getThumb()))
                        .apply(AppConstant.getRequestOption().fitCenter())
                        .into(videViewHolder.itemBinding.ivVideoThumb);

                // The counts are set as text directly, so the getters must return strings, not
                // numbers that setText would read as resource ids.
                videViewHolder.itemBinding.txtLike.setText(dataMyNetworkGson.getLike());
                videViewHolder.itemBinding.txtShare.setText(dataMyNetworkGson.getShare());
                videViewHolder.itemBinding.txtView.setText(dataMyNetworkGson.getViews());

                videViewHolder.itemBinding.llOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the option menu from R.menu.actions. Only menu_report does
                        // anything, and every click returns true as handled.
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

                videViewHolder.itemBinding.llWpShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Asks for write-storage permission first. The download and share start
                        // only in onGrant; a denial is only logged.
                        new PermissionWrapper.Builder(getActivity())
                                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .addPermissionRationale("Rationale message")
                                .addPermissionsGoSettings(true)
                                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                                    @Override
                                    public void onGrant() {
                                        Log.i(VideoViewActivity.class.getSimpleName(), "Permission was granted.");

                                        // Reads the item by getAdapterPosition at click time,
                                        // because ads inserted after binding shift positions and
                                        // the bound position could be stale.
                                        initDownloader((SearchPojo.DataMyNetworkGson) searchList.get(videViewHolder.getAdapterPosition()));

                                        // The shown share count goes up by one as soon as
                                        // permission is granted, by parsing the current text. The
                                        // server is told only after the download finishes.
                                        int share = Integer.parseInt(videViewHolder.itemBinding.txtShare.getText().toString());
                                        videViewHolder.itemBinding.txtShare.setText("" + (share + 1));
                                    }

                                    @Override
                                    public void onDenied(String permission) {
                                        Log.i(VideoViewActivity.class.getSimpleName(), "Permission was not granted.");
                                    }
                                })
                                .build().request();


                    }
                });

                videViewHolder.itemBinding.txtTitle.setText(dataMyNetworkGson.getTitle());

                videViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked item is serialized with Gson and passed as the "item" extra
                        // of the video screen.
                        startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtra("item", new Gson().toJson(searchList.get(videViewHolder.getAdapterPosition()))));
                    }
                });


                dataMyNetworkGson.getYouLiked();

            } else if (holder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                NativeContentAd nativeAd = (NativeContentAd) searchList.get(position);
                try {
                    // Errors while filling an ad are caught and logged, so one bad ad does not
                    // stop the list from binding.
                    NativeAdHelper.populateContentAdView(nativeAd, adViewHolder.nativeContentAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder instanceof NativeAppInstallAdViewHolder) {
                NativeAppInstallAdViewHolder adViewHolder = (NativeAppInstallAdViewHolder) holder;
                NativeAppInstallAd nativeAd = (NativeAppInstallAd) searchList.get(position);
                try {
                    NativeAdHelper.populateAppInstallAdView(nativeAd, adViewHolder.adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (holder instanceof UnifiedAdViewHolder) {
                UnifiedAdViewHolder unifiedAdViewHolder = (UnifiedAdViewHolder) holder;
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) searchList.get(position);
                try {
                    NativeAdHelper.populateUnifiedNativeAdView(nativeAd, unifiedAdViewHolder.unifiedNativeAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            // A null loading row matches no instanceof check, so it falls through to LOAD_VIEW.
            if (searchList.get(position) instanceof SearchPojo.DataMyNetworkGson) {
                return ITEM_VIEW;
            } else if (searchList.get(position) instanceof NativeAppInstallAd) {
                return TYPE_AD_INSTALL;
            } else if (searchList.get(position) instanceof NativeContentAd) {
                return TYPE_AD_CONTENT;
            } else if (searchList.get(position) instanceof UnifiedNativeAd) {
                return TYPE_AD_UNIFIED;
            } else {
                return LOAD_VIEW;
            }
        }

        @Override
        public int getItemCount() {
            return searchList.size();
        }

        private class ProgressViewHolder extends RecyclerView.ViewHolder {

            public ProgressViewHolder(View view) {
                super(view);
            }
        }

        private class SearchViewHolder extends RecyclerView.ViewHolder {
            SearchItemBinding itemBinding;

            public SearchViewHolder(View itemView) {
                super(itemView);
                // Binds the search_item layout so that its views can be reached through
                // itemBinding.
                itemBinding = DataBindingUtil.bind(itemView);
            }
        }


        private class AdViewHolder extends RecyclerView.ViewHolder {



            NativeContentAdView nativeContentAdView;




            TextView contentad_headline;
            TextView contentad_body;
            TextView contentad_advertiser;
            TextView contentad_call_to_action;
            TextView test;

            ImageView contentad_logo;

            ImageView contentad_image;
            LinearLayout rootview;

            public AdViewHolder(View itemView) {
                super(itemView);
                // The ad_content_list root must be a NativeContentAdView, or this cast throws. The
                // asset views are registered once here so the ad library can use them when each ad
                // is filled in.
                nativeContentAdView = (NativeContentAdView) itemView;


                nativeContentAdView.setHeadlineView(itemView.findViewById(R.id.tvHeader));
                nativeContentAdView.setAdvertiserView(itemView.findViewById(R.id.tvAdvertiser));
                nativeContentAdView.setBodyView(itemView.findViewById(R.id.tvDescription));
                nativeContentAdView.setCallToActionView(itemView.findViewById(R.id.btnAction));
                nativeContentAdView.setImageView(itemView.findViewById(R.id.ivImage));
                nativeContentAdView.setLogoView(itemView.findViewById(R.id.ivLogo));
            }
        }

        private class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {
            NativeAppInstallAdView adView;

            public NativeAppInstallAdViewHolder(View itemView) {
                super(itemView);
                // The ad_app_install root must be a NativeAppInstallAdView. Media, image, text,
                // icon and star-rating views are registered once per holder.
                adView = (NativeAppInstallAdView) itemView;

                MediaView mediaView = adView.findViewById(R.id.appinstall_media);
                adView.setMediaView(mediaView);

                ImageView imageView = adView.findViewById(R.id.ivImage);
                adView.setImageView(imageView);

                adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
                adView.setBodyView(adView.findViewById(R.id.tvDescription));
                adView.setCallToActionView(adView.findViewById(R.id.btnAction));
                adView.setIconView(adView.findViewById(R.id.ivLogo));
                adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

            }
        }

        private class UnifiedAdViewHolder extends RecyclerView.ViewHolder {
            UnifiedNativeAdView unifiedNativeAdView;

            public UnifiedAdViewHolder(View itemView) {
                super(itemView);
                // Only the root is cast to UnifiedNativeAdView here; this constructor registers no
                // asset views.
                unifiedNativeAdView = (UnifiedNativeAdView) itemView;
            }
        }
    }

    /**
     * Set when the service connects and null until then. initDownloader reads it half a second
     * after starting a download.
     */
    private DownloadManagerService.DMBinder mBinder;

    /**
     * onServiceConnected stores the binder. A disconnect clears nothing, so mBinder keeps its last
     * value.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName mClassName, IBinder binder) {
            mBinder = ((DownloadManagerService.DMBinder) binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView. Unbinding does not stop a service that was
        // started.
        getActivity().unbindService(mConnection);
    }

    /**
     * Shows a progress dialog and starts a download of VIDEO_BASE plus the media path into the
     * app's video download folder. Half a second later it attaches a listener to mission 0 of the
     * service's manager. When that mission finishes, the dialog closes, the file is shared and the
     * share is reported; an error only closes the dialog.
     */
    private void initDownloader(final SearchPojo.DataMyNetworkGson hotVideoPojo) {
        final SpotsDialog spotsDialog = new SpotsDialog(getActivity(), R.style.SportDialog);

        spotsDialog.show();

        String url = AndroidUtils.urlOf(Constants.VIDEO_BASE) + hotVideoPojo.getMedia();

        // Spaces in the title become underscores and the media path is appended. toFileName then
        // replaces any slashes, so the whole name stays one path segment.
        String fileName = toFileName(hotVideoPojo.getTitle().replaceAll(" ", "_") + hotVideoPojo.getMedia());

        DownloadManagerService.startMission(getActivity(), url, com.app.morfun.us.shandian.giga.util.AppUtil.getVideoDownloadPath(getActivity()), fileName, false, 2);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses mBinder, so the service must be connected by the time this runs.
                mBinder.getDownloadManager().getMission(0).addListener(new DownloadMission.MissionListener() {


                    @Override
                    public void onProgressUpdate(DownloadMission downloadMission, long done, long total) {
                        Log.d("getDownloadManager", "onProgressUpdate");
                        // Percent done: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                        long progress = done * 100 / total;

                    }

                    @Override
                    public void onFinish(DownloadMission downloadMission) {
                        Log.d("getDownloadManager", "onFinish");
                        Log.d("PRDownloader", "onDownloadComplete");
                        spotsDialog.dismiss();

                        // downloadMission.getDownloadedFile() is the file handed to FileProvider
                        // for the share intent.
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
     * Turns a string into one file-name segment. Every forward or back slash becomes "_", and the
     * names "." and ".." get a leading "_". For example "a/b\c" becomes "a_b_c" and ".." becomes
     * "_..".
     */
    private static String toFileName(String name) {
        // The regex is a character class of "/" and a backslash; the backslash is escaped once for
        // the regex and once for the Java string.
        String single = name.replaceAll("[/\\\\]", "_");
        if (single.equals(".") || single.equals("..")) {
            single = "_" + single;
        }
        return single;
    }

    /**
     * Builds a share text from the title and the stored user_id used as a refer code. It then
     * sends the video through a content URI in an ACTION_SEND intent that is limited to one target
     * package.
     */
    public void shareVideoWhatsApp(File videoFile, String title) {
        String shareText = title + "\n\nEarn money for watch amazing funny videos. install & join app using this link\n" +
                "Use my refer code :" + appStoreUserData.getString("user_id") + "\n" +
                "\n" +
                "http://app.example/join?invite=" + appStoreUserData.getString("user_id");

        // Uses the app's package name as the FileProvider authority, so the manifest's provider
        // must declare that same authority.
        Uri videoURI = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), videoFile);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        share.setPackage("com.whatsapp");
        // The read grant lets the receiving app open the content URI put in EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, videoURI);
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(share);
    }

    /**
     * Reports the share by sending the video id as "post_id" to the share endpoint. All callbacks
     * are empty.
     */
    private void callShareApi(String videoId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", videoId);
        new AddShow().handleCall(getActivity(), Constants.TAG_SHARE_VIDEO, params, new ErrorListner() {
            @Override
            public void onLoaded(Object object) {

            }

            @Override
            public void onFailed(Object object) {

            }

            @Override
            public void onProgress(String loadingProgress) {

            }
        });
    }


}
