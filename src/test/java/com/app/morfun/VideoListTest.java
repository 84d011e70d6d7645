/*
 * Robolectric tests that drive the main screen's category tabs and its video and status lists
 * against the stub server behind Host. They assert on row counts, titles, server hit counts, the
 * cached page string, started intents and toasts. Each test gets a new Host, opens MainActivity
 * through it, then finds CategoryFragment and its page fragments by their "categoryId" argument.
 * Every click, scroll or refresh is followed by host.advance or host.until before anything is
 * asserted. scrollToEnd and pullToRefresh trigger paging and refresh, and Notified checks that the
 * adapter's notifications agree with getItemCount.
 */
package com.app.morfun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Constants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.morfun.activity.MainActivity;
import com.app.morfun.activity.StatusVideoViewActivity;
import com.app.morfun.activity.VideoViewActivity;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.fragment.CategoryFragment;
import com.app.morfun.fragment.HomeVideoFragment;
import com.app.morfun.fragment.StatusVideoFragment;
import com.app.morfun.us.shandian.giga.util.AppUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * The exact toast text expected when no WhatsApp package is installed; it is compared with
     * equals, so any change in wording fails shareWithoutWhatsAppSaysSo.
     */
    private static final String NO_WHATSAPP = "Unable to share ,Whatsapp not found in your device";

    /**
     * Built in setUp and stopped in tearDown; main is set by each test from host.openMain and read
     * by the helpers category() and startedSend().
     */
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void categoriesGiveOneTabPerVideoAndStatusCategory() throws Exception {
        main = host.openMain();
        TabLayout tabs = category().getView().findViewById(R.id.tabLayout);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Funny", "Music", "Love", "Motivation"), names);
        assertNotNull(page(HomeVideoFragment.class, "1"));
        assertNotNull(page(HomeVideoFragment.class, "2"));
        tabs.getTabAt(3).select();
        host.advance(500);
        assertNotNull(page(StatusVideoFragment.class, "12"));
    }

    @Test
    public void videoListLoadsCachesPagesAndRefreshes() throws Exception {
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Funny Cat Jumps", title(list, 0));
        // The poll's result is asserted, so a thumbnail that is never requested fails the test
        // instead of passing silently.
        assertTrue(host.until(() -> host.server.hits().contains("thumb")));
        assertEquals(Arrays.asList("1", "2", "3", "4"), ids(new StoreUserData(main).getString("video_1")));
        // Later counts are compared with this snapshot, so requests made while the screen opened
        // do not affect them.
        int requests = hits("10003");

        scrollToEnd(list);
        assertEquals(requests + 1, hits("10003"));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Parrot Sings", title(list, 4));

        // The fragment is looked up again for the row count below, not taken from the earlier list
        // variable.
        pullToRefresh(page(HomeVideoFragment.class, "1"));
        assertEquals(requests + 2, hits("10003"));
        assertEquals(4, list(page(HomeVideoFragment.class, "1")).getAdapter().getItemCount());
    }

    @Test
    public void emptyPageStopsPaging() throws Exception {
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        scrollToEnd(list);
        scrollToEnd(list);
        assertEquals(9, list.getAdapter().getItemCount());
        int requests = hits("10003");
        scrollToEnd(list);
        assertEquals(requests + 1, hits("10003"));
        assertEquals(9, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(requests + 1, hits("10003"));
    }

    @Test
    public void failedNextPageTakesItsLoadingRowAwayAndIsAskedForAgain() throws Exception {
        main = host.openMain();
        RecyclerView videos = list(page(HomeVideoFragment.class, "1"));
        host.offline(true);
        scrollToEnd(videos);
        assertTrue(host.until(() -> videos.getAdapter().getItemCount() == 4));
        host.offline(false);
        scrollToEnd(videos);
        assertEquals(8, videos.getAdapter().getItemCount());
        assertEquals("Parrot Sings", title(videos, 4));

        RecyclerView status = openLove();
        host.offline(true);
        scrollToEnd(status);
        assertTrue(host.until(() -> status.getAdapter().getItemCount() == 3));
        host.offline(false);
        int requests = hits("100016");
        scrollToEnd(status);
        assertEquals(requests + 1, hits("100016"));
    }

    @Test
    public void cachedFirstPageIsShownAndTheNextPageAppended() throws Exception {
        // The page is stored before the screen opens. The list then shows the one saved row first
        // and appends the next page after it: 1 + 4 = 5 rows, with "Parrot Sings" (row 4 in an
        // uncached run) at row 1.
        new StoreUserData(host.app).setString("video_1", "{\"status\":\"1\",\"data\":[{\"id\":\"1\","
                + "\"title\":\"Saved Clip\",\"media\":\"clip1.mp4\",\"thumb\":\"clip1.jpg\",\"like\":\"1\","
                + "\"share\":\"1\",\"views\":\"1\",\"you_liked\":\"0\"}]}");
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Saved Clip", title(list, 0));
        assertEquals("Parrot Sings", title(list, 1));
    }

    @Test
    public void tappingARowOpensThatVideoAfterTheAdChain() throws Exception {
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        row(list, 1).performClick();
        host.advance(1500);
        assertNull(shadowOf(main).getNextStartedActivity());
        host.advance(700);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", new JSONObject(opened.getStringExtra("item")).getString("id"));
    }

    @Test
    public void rowMenuReportReachesTheServerAndToastsItsMessage() throws Exception {
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        report(list, 0);

        assertEquals(Collections.singletonList("10009:1:"), host.server.reports());
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFromVideoListDownloadsAndSendsToWhatsApp() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installWhatsApp();
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        row(list, 0).findViewById(R.id.llWpShare).performClick();
        host.advance(1000);
        // This wait's result is not asserted here; the assertEquals on the same count below
        // catches a missing share request.
        host.until(() -> host.server.count("share", "1") == 1);

        File file = new File(AppUtil.getVideoDownloadPath(main), "Funny_Cat_Jumpsclip1.mp4");
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/media/clip1.mp4").toPath()), Files.readAllBytes(file.toPath()));
        Intent share = startedSend();
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(1, host.server.count("share", "1"));
        assertEquals("4", ((TextView) row(list, 0).findViewById(R.id.txtShare)).getText().toString());
    }

    @Test
    public void shareWithoutWhatsAppSaysSo() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = host.openMain();
        RecyclerView list = list(page(HomeVideoFragment.class, "1"));

        row(list, 0).findViewById(R.id.llWpShare).performClick();
        host.advance(1000);
        host.until(() -> NO_WHATSAPP.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(NO_WHATSAPP, ShadowToast.getTextOfLatestToast());
        assertNull(startedSend());
    }

    @Test
    public void statusListLoadsPagesRefreshesAndOpensStatusVideo() throws Exception {
        main = host.openMain();
        RecyclerView list = openLove();

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Love in the Rain", title(list, 0));
        int requests = hits("100016");
        scrollToEnd(list);
        assertEquals(requests + 1, hits("100016"));
        assertEquals(3, list.getAdapter().getItemCount());

        pullToRefresh(page(StatusVideoFragment.class, "11"));
        assertEquals(requests + 2, hits("100016"));

        list = list(page(StatusVideoFragment.class, "11"));
        row(list, 1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusVideoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", new JSONObject(opened.getStringExtra("item")).getString("id"));
    }

    @Test
    public void statusRowWithAPendingTaskOpensAfterTheAdChain() throws Exception {
        new StoreUserData(host.app).setString(Constants.NEXT_TYPE, "install");
        main = host.openMain();
        RecyclerView list = openLove();

        row(list, 0).performClick();
        host.advance(1500);
        assertNull(shadowOf(main).getNextStartedActivity());
        host.advance(700);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusVideoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", new JSONObject(opened.getStringExtra("item")).getString("id"));
    }

    @Test
    public void shareFromStatusListUsesTheStatusFolderAndCount() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installWhatsApp();
        main = host.openMain();
        RecyclerView list = openLove();

        row(list, 0).findViewById(R.id.llWpShare).performClick();
        host.advance(1000);
        host.until(() -> host.server.count("status_share", "101") == 1);

        File file = new File(AppUtil.getVideoDownloadPath(main), "Love_in_the_Rainstatus1.mp4");
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/media/status1.mp4").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals("com.whatsapp", startedSend().getPackage());
        assertEquals(1, host.server.count("status_share", "101"));
        assertEquals("3", ((TextView) row(list, 0).findViewById(R.id.txtShare)).getText().toString());
    }

    /**
     * Throws AssertionError rather than returning null, so a missing fragment fails with a message
     * instead of a later NullPointerException.
     */
    private CategoryFragment category() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) {
                return (CategoryFragment) f;
            }
        }
        throw new AssertionError("no CategoryFragment");
    }

    /**
     * Searches only CategoryFragment's child fragments, matching both the type and the
     * "categoryId" argument as a string; it returns null when none match.
     */
    private <T extends Fragment> T page(Class<T> type, String categoryId) {
        for (Fragment f : category().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && categoryId.equals(f.getArguments().getString("categoryId"))) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Selects the "Love" tab (status category 11). */
    private RecyclerView openLove() {
        // Tab 2 is "Love" in the order checked by the first test; the 1000 ms advance comes before
        // the page fragment is looked up.
        TabLayout tabs = category().getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        host.advance(1000);
        return list(page(StatusVideoFragment.class, "11"));
    }

    /**
     * Both page fragment types hold their list under the same id.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rvVideoList);
    }

    /**
     * A position with no bound holder is scrolled into view first, with 100 ms for layout. If the
     * holder is still missing, the dereference below throws.
     */
    private View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            host.advance(100);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txtTitle)).getText().toString();
    }

    /** Scrolls to the end; the adapter's notifications add up to its rows before and after the next page. */
    private void scrollToEnd(RecyclerView list) {
        // Moving up a little first makes the big downward scroll really move the list, even when
        // an earlier call left it at its end.
        list.scrollBy(0, -50);
        // Registered after the upward scroll, so the observer starts from the row count just
        // before the downward scroll.
        Notified notified = new Notified(list.getAdapter());
        list.scrollBy(0, 100000);
        // Checked once right after the scroll and again after 500 ms for the page reply. Any
        // insertion or removal the adapter performs without notifying it makes count drift and
        // fails here.
        assertEquals(list.getAdapter().getItemCount(), notified.count);
        host.advance(500);
        assertEquals(list.getAdapter().getItemCount(), notified.count);
        // Unregistered so that observers don't pile up on the adapter over repeated calls.
        list.getAdapter().unregisterAdapterDataObserver(notified);
    }

    /** The row count that an adapter's notifications tell a RecyclerView. */
    private static class Notified extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> adapter;
        /**
         * Starts at the adapter's count and then follows only the notified deltas; changed and
         * moved ranges keep the default handling and leave it as it is.
         */
        private int count;

        Notified(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            // A full change carries no delta, so the count is read again from the adapter.
            count = adapter.getItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            count += itemCount;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            count -= itemCount;
        }
    }

    private void pullToRefresh(Fragment fragment) throws Exception {
        // The widget calls its listener when its spinner animation ends, and Robolectric ends no view animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // Reading the private listener by reflection depends on the support library's field name;
        // a renamed field throws NoSuchFieldException here.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.getView().findViewById(R.id.swipeRefresh))).onRefresh();
        // Calling onRefresh directly skips the spinner, and the 1000 ms advance covers the refresh
        // request.
        host.advance(1000);
    }

    private void report(RecyclerView list, int position) {
        // The tap opens the row's popup, and 100 ms pass before Robolectric's latest popup window
        // is read.
        row(list, position).findViewById(R.id.llOption).performClick();
        host.advance(100);
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        // Clicks every entry whose text is exactly "Report"; the 500 ms after the loop covers the
        // report request and its toast.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemAtPosition(i).toString().equals("Report")) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
            }
        }
        host.advance(500);
    }

    /**
     * Depth-first search that returns the first ListView, the given view included, or null if none
     * is found.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void installWhatsApp() {
        // Registers only a package named com.whatsapp with Robolectric's package manager, which is
        // enough for the share path to find it.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(host.app.getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Drains started intents in order and returns the first ACTION_SEND. Every intent before it is
     * consumed, so a second call cannot find the same one; it returns null when none was started.
     */
    private Intent startedSend() {
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (Intent.ACTION_SEND.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private int hits(String tag) {
        // Counts how often the tag occurs in the stub's hit list; for example, ["10003", "thumb",
        // "10003"] gives 2 for "10003".
        return Collections.frequency(host.server.hits(), tag);
    }

    /**
     * Reads the ids of the "data" array in order, so the assertion also checks the order of the
     * cached rows.
     */
    private static List<String> ids(String json) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray data = new JSONObject(json).getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            ids.add(data.getJSONObject(i).getString("id"));
        }
        return ids;
    }
}
