/*
 * Robolectric tests for the two player screens, VideoViewActivity and StatusVideoViewActivity.
 * Each screen is opened with an "item" extra holding one list entry as JSON, taken from the first
 * page that AddShow.handleCall fetches from the stub server. The tests drive the screen through
 * its FregmentVideoViewBinding (player progress, share, option and back buttons). They check
 * server counters and balances, keys in StoreUserData, started intents, toasts and the
 * MaterialShowcaseView prompt text. Each test gets a new Host for launching, signing in and the
 * clock, with a store over the same app.
 */
package com.app.morfun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.morfun.activity.MainActivity;
import com.app.morfun.activity.StatusVideoViewActivity;
import com.app.morfun.activity.VideoViewActivity;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.databinding.FregmentVideoViewBinding;
import com.app.morfun.pojo.StatusVideo;
import com.app.morfun.pojo.VIdeoListPojo;
import com.app.morfun.us.shandian.giga.util.AppUtil;
import com.app.morfun.util.AppConstant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.startapp.android.publish.ads.banner.Banner;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    private Host host;
    /**
     * Used both to preset keys before a screen opens and to read what the screen stored
     * afterwards.
     */
    private StoreUserData store;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        store = new StoreUserData(host.app);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void watchVideo() throws Exception {
        host.signIn();
        String userId = store.getString("user_id");
        VideoViewActivity screen = open(VideoViewActivity.class, videoItem(0), null);
        FregmentVideoViewBinding b = binding(screen);
        assertEquals(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.VIDEO_BASE) + "clip1.mp4"), b.ivPlayer.getCurrentUrl());
        assertEquals(Arrays.asList("12", "3", "40"), counts(b));

        b.ivPlayer.progressBar.setProgress(90);
        b.ivPlayer.progressBar.setProgress(95);
        host.settle();
        assertEquals(1, Collections.frequency(host.server.hits(), "10005"));
        assertEquals(1, host.server.count("view", "1"));

        host.advance(11500);
        assertEquals("1.00", host.server.balance(userId));
        assertEquals(1, store.getInt(impressions()));
        assertEquals(View.GONE, b.timerCount.getVisibility());
        assertTrue(b.adView.getChildAt(b.adView.getChildCount() - 1) instanceof Banner);
    }

    @Test
    public void impressionCountPicksTheVideoBonus() throws Exception {
        FregmentVideoViewBinding signedOut = binding(open(VideoViewActivity.class, videoItem(0), null));
        assertEquals(View.GONE, signedOut.timerCount.getVisibility());

        host.signIn();
        store.setInt(impressions(), 3);
        FregmentVideoViewBinding fullscreenTurn = binding(open(VideoViewActivity.class, videoItem(0), null));
        assertEquals(View.GONE, fullscreenTurn.timerCount.getVisibility());

        store.setInt(impressions(), 5);
        VideoViewActivity bannerTurn = open(VideoViewActivity.class, videoItem(0), null);
        assertEquals(View.GONE, binding(bannerTurn).timerCount.getVisibility());
        host.advance(11500);
        assertEquals(store.getString("banner_msg"), showcaseText(bannerTurn));
        assertFalse(host.server.hits().contains("10002"));
        assertEquals(5, store.getInt(impressions()));
    }

    @Test
    public void reportFromVideoScreens() throws Exception {
        report(binding(open(VideoViewActivity.class, videoItem(0), null)));
        report(binding(open(StatusVideoViewActivity.class, statusItem(0), null)));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("10009:1:", "100023:101:"), host.server.reports());
    }

    @Test
    public void shareFromVideoScreensToWhatsApp() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoViewActivity video = open(VideoViewActivity.class, videoItem(0), null);
        assertShared(video, "Funny_Cat_Jumpsclip1.mp4", "clip1.mp4");
        assertEquals("4", binding(video).txtShare.getText().toString());
        assertEquals(1, host.server.count("share", "1"));

        StatusVideoViewActivity status = open(StatusVideoViewActivity.class, statusItem(0), null);
        assertShared(status, "Love_in_the_Rainstatus1.mp4", "status1.mp4");
        assertEquals("3", binding(status).txtShare.getText().toString());
        assertEquals(1, host.server.count("status_share", "101"));
    }

    @Test
    public void shareAsksForTheStoragePermissionFirst() throws Exception {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        VideoViewActivity video = open(VideoViewActivity.class, videoItem(0), null);
        binding(video).llWpShare.performClick();
        host.follow(video).onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        host.advance(1000);
        assertFalse(host.server.hits().contains("media"));
        assertEquals("3", binding(video).txtShare.getText().toString());

        binding(video).llWpShare.performClick();
        Activity ask = host.follow(video);
        shadowOf(host.app).grantPermissions(storage);
        ask.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ask.isFinishing());
        assertEquals("4", binding(video).txtShare.getText().toString());
        assertTrue(host.until(() -> host.server.count("share", "1") == 1));
        Intent started;
        do {
            started = shadowOf(video).getNextStartedActivity();
        } while (!"com.whatsapp".equals(started.getPackage()));
    }

    @Test
    public void downloadErrorClosesTheProgressDialog() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject item = new JsonParser().parse(videoItem(0)).getAsJsonObject();
        item.addProperty("media", "missing.mp4");
        VideoViewActivity screen = open(VideoViewActivity.class, item.toString(), null);
        binding(screen).llWpShare.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof SpotsDialog && progress.isShowing());

        assertTrue(host.until(() -> !progress.isShowing()));
        assertTrue(host.server.hits().contains("media"));
        assertFalse(host.server.hits().contains("10007"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void watchStatusVideo() throws Exception {
        host.signIn();
        String userId = store.getString("user_id");
        StatusVideoViewActivity screen = open(StatusVideoViewActivity.class, statusItem(0), null);
        FregmentVideoViewBinding b = binding(screen);
        assertEquals(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.STATUS_VIDEO_BASE) + "status1.mp4"), b.ivPlayer.getCurrentUrl());
        assertEquals(Arrays.asList("10", "2", "35"), counts(b));

        host.advance(5500);
        assertEquals(View.GONE, b.timer.getVisibility());
        assertEquals("0.70", host.server.balance(userId));
        assertEquals(Constants.click, store.getString(Constants.NEXT_TYPE));
        assertEquals(Constants.banner, store.getString(Constants.NEXT_ADS));
        assertEquals("Click the banner ad to earn your next bonus", store.getString(Constants.NEXT_MSG));
        assertEquals(0, host.server.count("status_view", "101"));
        host.advance(5000);
        assertEquals(1, host.server.count("status_view", "101"));

        StatusVideoViewActivity next = open(StatusVideoViewActivity.class, statusItem(0), null);
        assertEquals("Click the banner ad to earn your next bonus", showcaseText(next));
    }

    @Test
    public void statusViewIsSentOnceByProgressOrTimer() throws Exception {
        FregmentVideoViewBinding b = binding(open(StatusVideoViewActivity.class, statusItem(0), null));
        b.ivPlayer.progressBar.setProgress(90);
        b.ivPlayer.progressBar.setProgress(95);
        host.settle();
        assertEquals(1, host.server.count("status_view", "101"));
        host.advance(10500);
        assertEquals(1, Collections.frequency(host.server.hits(), "100019"));

        // closed within its 10 s, with the read bonus running: no view after the screen is gone
        Robolectric.buildActivity(StatusVideoViewActivity.class, new Intent(host.app, StatusVideoViewActivity.class)
                .putExtra("item", statusItem(0))).setup().pause().stop().destroy();
        host.advance(10500);
        assertEquals(1, Collections.frequency(host.server.hits(), "100019"));
    }

    @Test
    public void nextTaskPicksTheStatusPrompt() throws Exception {
        store.setString(Constants.NEXT_TYPE, Constants.install);
        store.setString(Constants.NEXT_ADS, Constants.banner);
        store.setString(Constants.NEXT_MSG, "Install it");
        assertEquals("Install it", showcaseText(open(StatusVideoViewActivity.class, statusItem(0), null)));

        store.setBoolean(Constants.ACTION_CLICK, true);
        assertNull(showcaseText(open(StatusVideoViewActivity.class, statusItem(0), null)));
        assertFalse(store.getBoolean(Constants.ACTION_CLICK));
        assertEquals("Install it", showcaseText(open(StatusVideoViewActivity.class, statusItem(0), null)));

        store.setString(Constants.NEXT_ADS, "fullscreen");
        StatusVideoViewActivity other = open(StatusVideoViewActivity.class, statusItem(0), null);
        host.advance(5500);
        assertNull(showcaseText(other));
        assertFalse(host.server.hits().contains("100015"));
    }

    @Test
    public void backFromNotificationOpensMain() throws Exception {
        for (Activity screen : Arrays.asList(open(VideoViewActivity.class, videoItem(0), "isNotify"),
                open(StatusVideoViewActivity.class, statusItem(0), "isNotify"))) {
            binding(screen).ivBack.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backWithoutNotifyOnlyFinishes() throws Exception {
        for (Activity screen : Arrays.asList(open(VideoViewActivity.class, videoItem(0), null),
                open(StatusVideoViewActivity.class, statusItem(0), null))) {
            binding(screen).ivBack.performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertTrue(screen.isFinishing());
        }
    }

    private void assertShared(Activity screen, String fileName, String media) throws Exception {
        binding(screen).llWpShare.performClick();
        // Waits until some activity has started, then settles so that the following checks see a
        // finished share.
        assertTrue(host.until(() -> shadowOf(screen).peekNextStartedActivity() != null));
        host.settle();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content URI's authority must be the app's package name and its last segment the
        // saved file's name, for example "Funny_Cat_Jumpsclip1.mp4".
        assertEquals(host.app.getPackageName(), uri.getAuthority());
        assertEquals(fileName, uri.getLastPathSegment());
        File file = new File(AppUtil.getVideoDownloadPath(host.app), fileName);
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/media", media).toPath()),
                Files.readAllBytes(file.toPath()));
    }

    private void report(FregmentVideoViewBinding b) {
        b.llOption.performClick();
        // Requires "Report" to be the popup's first entry. The click passes a null view, and the
        // wait succeeds once any new toast has been counted.
        ListView menu = find(shadowOf(host.app).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("Report", menu.getAdapter().getItem(0).toString());
        int toasts = ShadowToast.shownToastCount();
        menu.performItemClick(null, 0, 0);
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > toasts));
    }

    /**
     * The notify extra is added only when it is non-null, so a null argument leaves the extra
     * absent rather than empty.
     */
    private <T extends Activity> T open(Class<T> type, String item, String isNotify) throws Exception {
        Intent intent = new Intent(host.app, type).putExtra("item", item);
        if (isNotify != null) {
            intent.putExtra("isNotify", isNotify);
        }
        return host.launch(intent);
    }

    private String videoItem(int index) {
        // The entry goes through Gson twice, so the extra holds the fields that VIdeoListPojo's
        // entry type writes, not the server's raw text; statusItem does the same with StatusVideo.
        return new Gson().toJson(new Gson().fromJson(page(10003, "1"), VIdeoListPojo.class).getData().get(index));
    }

    private String statusItem(int index) {
        return new Gson().toJson(new Gson().fromJson(page(100016, "11"), StatusVideo.class).getData().get(index));
    }

    /** The first page of a category as the lists request it. */
    private String page(int tag, String catId) {
        // The reference is a holder that the callback can set. onFailed records nothing, so a
        // failed call makes host.until false and fails the assertion.
        AtomicReference<String> reply = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("cat_id", catId);
        new AddShow().handleCall(host.app, tag, params, new ErrorListner() {
            @Override
            public void onLoaded(Object data) {
                reply.set(data.toString());
            }

            @Override
            public void onFailed(Object data) {
            }

            @Override
            public void onProgress(String progress) {
            }
        });
        assertTrue(host.until(() -> reply.get() != null));
        return reply.get();
    }


    private static FregmentVideoViewBinding binding(Activity screen) {
        // The binding is read from the content view's first child, and a screen without one fails
        // at assertNotNull.
        ViewGroup content = screen.findViewById(android.R.id.content);
        FregmentVideoViewBinding b = DataBindingUtil.getBinding(content.getChildAt(0));
        assertNotNull(b);
        return b;
    }

    /** The impression counter's key, named after the date the init request stored. */
    private static String impressions() {
        return "Impression_count" + AppConstant.DATE;
    }

    /**
     * Fixed order of like, share, view, which the expected lists in the tests follow.
     */
    private static List<String> counts(FregmentVideoViewBinding b) {
        return Arrays.asList(b.txtLike.getText().toString(), b.txtShare.getText().toString(), b.txtView.getText().toString());
    }

    private static String showcaseText(Activity screen) {
        // Returns null when no showcase is in the window; otherwise the text of the first TextView
        // found depth-first inside it.
        MaterialShowcaseView showcase = find(screen.getWindow().getDecorView(), MaterialShowcaseView.class);
        return showcase == null ? null : find(showcase, TextView.class).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, with the given view itself checked first; returns null when nothing
        // matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
