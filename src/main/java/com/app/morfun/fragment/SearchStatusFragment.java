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
import android.support.annotation.NonNull;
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
import com.app.morfun.activity.StatusVideoViewActivity;
import com.app.morfun.databinding.FragmentSearchBinding;
import com.app.morfun.databinding.SearchItemBinding;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.pojo.SearchStatusVideoPojo;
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

public class SearchStatusFragment extends Fragment {
    private FragmentSearchBinding binding;
    private SearchAdapter searchAdapter;
    private StoreUserData appStoreUserData;
    private ArrayList<Object> searchList = new ArrayList<>();
    private int page = 0, index = 2, offset = 4;
    private boolean isDatAvailable,isLoadMOreRunning;
    private DownloadManagerService.DMBinder mBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        appStoreUserData = new StoreUserData(getActivity());
        Intent intent = new Intent();
        intent.setClass(getActivity(), DownloadManagerService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 0;
                getSearchResult();
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.hideKeyboard(getActivity());
                    page = 0;
                    getSearchResult();
                    return true;
                }
                return false;
            }
        });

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
                if (((LinearLayoutManager) binding.rvSearchList.getLayoutManager()).findLastCompletelyVisibleItemPosition() == searchList.size() - 1) {
                    if (!isLoadMOreRunning) {
                        LoadMore();
                    }
                }
            }
        });
        AdUtil.loadBannerFbAd(getActivity(),binding.adView);
    }

    private void LoadMore() {
        if (isDatAvailable) {
            isLoadMOreRunning = true;
            // null entry shows the loading row at the end of the list
            searchList.add(null);
            searchAdapter.notifyItemInserted(searchList.size()-1);
            page++;
            getSearchResult();
        }else{
            Toast.makeText(getActivity(), "No More Videos Found", Toast.LENGTH_SHORT).show();
        }
    }

    private class SearchAdapter extends RecyclerView.Adapter {

        private final int ITEM_VIEW = 0;
        private static final int TYPE_AD_CONTENT = 2;
        private static final int TYPE_AD_INSTALL = 3;
        private static final int TYPE_AD_UNIFIED = 4;
        private final int LOAD_VIEW = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SearchViewHolder) {
                try {
                    SearchViewHolder videViewHolder = ((SearchViewHolder) holder);
                    final SearchStatusVideoPojo.DataMyNetworkGson dataMyNetworkGson = (SearchStatusVideoPojo.DataMyNetworkGson) searchList.get(position);
                    Glide.with(getActivity())
                            .load(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_THUMB) + "width=320&q=" + dataMyNetworkGson.getThumb()))
                            .apply(AppConstant.getRequestOption().fitCenter())
                            .into(videViewHolder.itemBinding.ivVideoThumb);

                    videViewHolder.itemBinding.txtLike.setText(dataMyNetworkGson.getLikes());
                    videViewHolder.itemBinding.txtShare.setText(dataMyNetworkGson.getShare());
                    videViewHolder.itemBinding.txtView.setText(dataMyNetworkGson.getViews());

                    videViewHolder.itemBinding.llOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopupMenu popup = new PopupMenu(getActivity(), videViewHolder.itemBinding.llOption);
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.menu_report:
                                            submitToreport(dataMyNetworkGson.getId(), "");
                                            break;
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
                        public void onClick(View view) {
                            new PermissionWrapper.Builder(getActivity())
                                    .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    .addPermissionRationale("Rationale message")
                                    .addPermissionsGoSettings(true)
                                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            Log.i(StatusVideoViewActivity.class.getSimpleName(), "Permission was granted.");
                                            initDownloader((SearchStatusVideoPojo.DataMyNetworkGson) searchList.get(videViewHolder.getAdapterPosition()));
                                            Integer share = Integer.parseInt(videViewHolder.itemBinding.txtShare.getText().toString());
                                            videViewHolder.itemBinding.txtShare.setText("" + (share + 1));
                                        }

                                        @Override
                                        public void onDenied(String permission) {
                                            Log.i(StatusVideoViewActivity.class.getSimpleName(), "Permission was not granted.");
                                        }
                                    })
                                    .build().request();
                        }
                    });
                    videViewHolder.itemBinding.txtTitle.setText(dataMyNetworkGson.getTitle());
                    videViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdUtil.openViewWithAd(getActivity(), new AdUtil.OpenView() {
                                @Override
                                public void open() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(getActivity(), StatusVideoViewActivity.class).putExtra("item", new Gson().toJson(searchList.get(videViewHolder.getAdapterPosition()))));
                                        }
                                    }, 350);
                                }
                            });
                        }
                    });
                    dataMyNetworkGson.getYouLiked();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = ((AdViewHolder) holder);
                NativeContentAd nativeContentAd = (NativeContentAd) searchList.get(position);
                try {
                    NativeAdHelper.populateContentAdView(nativeContentAd, adViewHolder.nativeContentAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder instanceof NativeAppInstallAdViewHolder) {
                NativeAppInstallAdViewHolder adViewHolder = ((NativeAppInstallAdViewHolder) holder);
                NativeAppInstallAd appInstallAd = (NativeAppInstallAd) searchList.get(position);
                try {
                    NativeAdHelper.populateAppInstallAdView(appInstallAd, adViewHolder.adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (holder instanceof UnifiedAdViewHolder) {
                UnifiedAdViewHolder adViewHolder = ((UnifiedAdViewHolder) holder);
                UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) searchList.get(position);
                try {
                    NativeAdHelper.populateUnifiedNativeAdView(unifiedNativeAd, adViewHolder.unifiedNativeAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (searchList.get(position) instanceof SearchStatusVideoPojo.DataMyNetworkGson)
                return ITEM_VIEW;
            else if (searchList.get(position) instanceof NativeAppInstallAd)
                return TYPE_AD_INSTALL;
            else if (searchList.get(position) instanceof NativeContentAd) {
                return TYPE_AD_CONTENT;
            } else if (searchList.get(position) instanceof UnifiedNativeAd) {
                return TYPE_AD_UNIFIED;
            } else
                return LOAD_VIEW;
        }

        @Override
        public int getItemCount() {
            return searchList.size();
        }

        private class SearchViewHolder extends RecyclerView.ViewHolder {
            SearchItemBinding itemBinding;

            public SearchViewHolder(@NonNull View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);
            }
        }

        private class ProgressViewHolder extends RecyclerView.ViewHolder {

            public ProgressViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        private class AdViewHolder extends RecyclerView.ViewHolder {
            NativeContentAdView nativeContentAdView;
            LinearLayout rootview;
            TextView test;
            TextView contentad_headline, contentad_advertiser, contentad_call_to_action;
            TextView contentad_body;
            ImageView contentad_image;
            ImageView contentad_logo;


            public AdViewHolder(@NonNull View itemView) {
                super(itemView);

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
            com.google.android.gms.ads.formats.NativeAppInstallAdView adView;

            public NativeAppInstallAdViewHolder(@NonNull View itemView) {
                super(itemView);
                adView = (NativeAppInstallAdView) itemView;
                MediaView mediaView = adView.findViewById(R.id.appinstall_media);
                adView.setMediaView(mediaView);
                // Register the view used for each individual asset.
                ImageView mainImageView = adView.findViewById(R.id.ivImage);
                adView.setImageView(mainImageView);
                adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
                adView.setBodyView(adView.findViewById(R.id.tvDescription));
                adView.setCallToActionView(adView.findViewById(R.id.btnAction));
                adView.setIconView(adView.findViewById(R.id.ivLogo));
                adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
            }
        }

        private class UnifiedAdViewHolder extends RecyclerView.ViewHolder {
            UnifiedNativeAdView unifiedNativeAdView;

            public UnifiedAdViewHolder(@NonNull View itemView) {
                super(itemView);
                unifiedNativeAdView = (UnifiedNativeAdView) itemView;
            }
        }
    }

    private void getSearchResult() {
        if (binding.edtSearch.getText().toString().trim().length() > 0) {
            binding.swipeRefresh.setRefreshing(true);
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            map.put("q", binding.edtSearch.getText().toString().trim());
            new AddShow().handleCall(getActivity(), Constants.TAG_SEARCH_STATUS_VIDEO, map, new ErrorListner() {
                @Override
                public void onLoaded(Object response) {
                    Log.d("getStatusSearchResult", "onLoaded : " + response.toString());
                    binding.swipeRefresh.setRefreshing(false);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        SearchStatusVideoPojo searchVideoPojo = new Gson().fromJson(response.toString(), SearchStatusVideoPojo.class);
                        if (page == 0) {
                            searchList.clear();
                            isLoadMOreRunning = false;
                            index = 2;
                        }

                        if (jsonObject.getString("status").equals("1")) {
                            if (searchVideoPojo.getData().size() == 0) {
                                isDatAvailable = false;
                            } else {
                                isDatAvailable = true;
                            }
                            if (isLoadMOreRunning) {
                                isLoadMOreRunning = false;
                                searchList.remove(searchList.size() - 1);
                            }
                            searchList.addAll(searchVideoPojo.getData());
                            searchAdapter.notifyDataSetChanged();

                            loadNativeAd();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(String progress) {
                }

                @Override
                public void onFailed(Object error) {
                    Log.d("getSearchResult", "onFailed : " + error.toString());
                    binding.swipeRefresh.setRefreshing(false);
                    // A failed next page takes its loading row away, and the next scroll asks for it
                    // again.
                    if (isLoadMOreRunning && page > 0) {
                        isLoadMOreRunning = false;
                        searchList.remove(searchList.size() - 1);
                        searchAdapter.notifyItemRemoved(searchList.size());
                        page--;
                    }
                }
            });
        } else {
            // A pull on a blank query sends nothing, so the indicator it started stops.
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void submitToreport(String id, String msg) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("post_id", id);
        mParam.put("reason", msg);
        new AddShow().handleCall(getActivity(), Constants.TAG_REPORT_STATUS_VIDEO, mParam, new ErrorListner() {
            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onLoaded(Object response) {
                Log.d("submitToreport", "onLoaded :" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object error) {
                Log.d("submitToreport", "onFailed :" + error.toString());
            }
        });

    }

    private void loadNativeAd() {
        try {
            if (getActivity() != null) {
                AdLoader adLoader = new AdLoader.Builder(getActivity(), appStoreUserData.getString(AppConstant.NATIVE_ID))
                        .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                                if (index <= searchList.size()) {
                                    searchList.add(index, appInstallAd);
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
                        .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                            @Override
                            public void onContentAdLoaded(NativeContentAd contentAd) {
                                if (index <= searchList.size()) {
                                    searchList.add(index, contentAd);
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
                        }).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                if (index <= searchList.size()) {
                                    searchList.add(index, unifiedNativeAd);
                                    searchAdapter.notifyItemInserted(index);

                                    index = index + offset + 1;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadNativeAd();
                                        }
                                    }, 0);

                                }
                            }
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Only a network error is worth another try; no fill answers the same
                                // again.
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

                adLoader.loadAd(AdUtil.getAdRequest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callLikeApi(String postId) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("post_id", postId);
        new AddShow().handleCall(getActivity(), Constants.TAG_LIKE_STATUS_VIDEO, mParam, new ErrorListner() {
            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onLoaded(Object response) {
            }

            @Override
            public void onFailed(Object error) {

            }
        });

    }

    private void initDownloader(SearchStatusVideoPojo.DataMyNetworkGson hotVideoPojo) {
        SpotsDialog spotsDialog = new SpotsDialog(getActivity(), R.style.SportDialog);
        spotsDialog.show();
        String downloadUrl = AndroidUtils.urlOf(Constants.STATUS_VIDEO_BASE) + hotVideoPojo.getMedia();
        String name = (hotVideoPojo.getTitle().replaceAll(" ", "_") + hotVideoPojo.getMedia())
                .replaceAll("[\\\\/\\u0000]", "_");
        if (name.equals(".") || name.equals("..")) {
            name = name.replace('.', '_');
        }
        DownloadManagerService.startMission(getActivity(), downloadUrl
                , com.app.morfun.us.shandian.giga.util.AppUtil.getVideoDownloadPath(getActivity()), name, false, 2);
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
                    public void onFinish(DownloadMission downloadMission) {
                        Log.d("getDownloadManager", "onFinish");
                        Log.d("PRDownloader", "onDownloadComplete");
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

    public void shareVideoWhatsApp(File file, String title) {
        String shareMessage = title + "\n\nEarn money for watch amazing funny videos. install & join app using this link\n" +
                "Use my refer code :" + appStoreUserData.getString("user_id") + "\n\n"
                + "http://share.example/join?invite="
                + appStoreUserData.getString("user_id");
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        share.setPackage("com.whatsapp");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        startActivity(share);
    }

    private void callShareApi(String postId) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("post_id", postId);
        new AddShow().handleCall(getActivity(), Constants.TAG_SHARE_STATUS_VIDEO, mParam, new ErrorListner() {
            @Override
            public void onProgress(String progress) {

            }

            @Override
            public void onLoaded(Object response) {
            }

            @Override
            public void onFailed(Object error) {

            }
        });

    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mBinder = ((DownloadManagerService.DMBinder) iBinder);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unbindService(mConnection);
    }
}
