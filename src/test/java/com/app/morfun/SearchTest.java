/*
 * Drives the search screens through MainActivity as a user would. setUp cold-starts from the
 * launcher, follows the splash into MainActivity and drains what startup started; each test then
 * opens a search from the first video list or from the status list through openSearch, types a
 * query, and checks rows, paging, reporting, sharing and back navigation against what the server
 * recorded in hits, reports and counts. Rows are read through titles, which binds every adapter
 * position directly, so rows off screen count too.
 */
package com.app.morfun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.morfun.activity.MainActivity;
import com.app.morfun.activity.StatusVideoViewActivity;
import com.app.morfun.activity.VideoViewActivity;
import com.app.morfun.fragment.CategoryFragment;
import com.app.morfun.fragment.HomeVideoFragment;
import com.app.morfun.fragment.SearchFragment;
import com.app.morfun.fragment.SearchStatusFragment;
import com.app.morfun.fragment.StatusVideoFragment;
import com.app.morfun.us.shandian.giga.util.AppUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        Activity splash = host.launch();
        // 4000 ms take the splash through its timed steps to the point where it starts
        // MainActivity.
        host.advance(4000);
        main = (MainActivity) host.follow(splash);
        // A further second lets MainActivity's first requests and lists come in.
        host.advance(1000);
        // Each call takes one intent off the queue, so the loop ends with it empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the test's own clicks start is looked at.
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void searchFromVideoListShowsResultsOpensVideoAndBackCloses() throws Exception {
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        // The search is pushed on MainActivity's back stack, one entry deep.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        search(search, "funny");
        // hits records request codes, and 10008 is the video search.
        assertTrue(host.server.hits().contains("10008"));
        assertEquals(list("Funny Cat Jumps", "Funny Baby Laugh", "Funny Fails Compilation", "Funny Prank Call"),
                titles(search));

        // Position 1 is the second result, whose item with id 3 goes to VideoViewActivity as JSON
        // in the item extra.
        row(search, 1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", new JSONObject(started.getStringExtra("item")).getString("id"));

        search.getView().findViewById(R.id.ivBack).performClick();
        // The pop runs on the looper, so time must pass before the back stack shows it.
        host.advance(500);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        // The fragment is removed, not just hidden.
        assertFalse(main.getSupportFragmentManager().getFragments().contains(search));
    }

    @Test
    public void scrollingToTheEndPagesUntilAnEmptyPageThenToastsNoMore() throws Exception {
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        search(search, "funny");

        // The first page holds 4 results and the second adds one, so Funny Goat Scream lands at
        // index 4.
        scrollToEnd(search);
        assertEquals(5, titles(search).size());
        assertEquals("Funny Goat Scream", titles(search).get(4));

        // Clears earlier toasts, so the check sees only this paging.
        ShadowToast.reset();
        // The next page is empty and toasts; the scroll after it must not ask again, so there are
        // three searches in all: the query, the second page and the empty one.
        scrollToEnd(search);
        scrollToEnd(search);
        assertEquals("No More Videos Found", ShadowToast.getTextOfLatestToast());
        assertEquals(3, searches());
    }

    @Test
    public void aFailedNextPageTakesItsLoadingRowAwayAndIsAskedForAgain() throws Exception {
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        search(search, "funny");
        // Requests now go to a closed port and fail.
        host.offline(true);
        scrollToEnd(search);
        RecyclerView list = search.getView().findViewById(R.id.rvSearchList);
        // While the page loads a loading row sits under the 4 results; the count back at 4 shows
        // the failure took it away.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 4));
        host.offline(false);
        // Back online, the same page is asked for again and its fifth item arrives, so a failure
        // doesn't stop paging.
        scrollToEnd(search);
        assertEquals("Funny Goat Scream", titles(search).get(4));

        search.getView().findViewById(R.id.ivBack).performClick();
        host.advance(500);
        Fragment status = openSearch(StatusVideoFragment.class, SearchStatusFragment.class);
        search(status, "love");
        host.offline(true);
        scrollToEnd(status);
        RecyclerView statusList = status.getView().findViewById(R.id.rvSearchList);
        // The status search has 3 results, and after the failed page the count is back to 3.
        assertTrue(host.until(() -> statusList.getAdapter().getItemCount() == 3));
        host.offline(false);
        scrollToEnd(status);
        // Two status searches reach the server, the query and the retried page; the failed attempt
        // never connected, so hits doesn't count it.
        assertEquals(2, Collections.frequency(host.server.hits(), "100017"));
    }

    @Test
    public void blankQuerySendsNothing() throws Exception {
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        EditText edit = search.getView().findViewById(R.id.edtSearch);
        // Only spaces: neither the icon nor the keyboard's search action may send a request for
        // it.
        edit.setText("   ");
        search.getView().findViewById(R.id.ivSearch).performClick();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.advance(500);

        assertEquals(0, searches());
        // The refresh spinner must not turn on for a search that never ran.
        assertFalse(((SwipeRefreshLayout) search.getView().findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void newSearchFromKeyboardReplacesThePagedList() throws Exception {
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        search(search, "funny");
        scrollToEnd(search);
        assertEquals(5, titles(search).size());

        EditText edit = search.getView().findViewById(R.id.edtSearch);
        edit.setText("cat");
        // The keyboard action searches as the icon does, and the new results replace the 5 paged
        // rows instead of adding to them.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.advance(500);

        assertEquals(list("Funny Cat Jumps", "Cat vs Cucumber", "Sleepy Cat", "Piano Cat"), titles(search));
    }

    @Test
    public void reportFromResultReachesServerAndToastsItsMessage() throws Exception {
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        search(search, "funny");

        // llOption opens a popup menu for the row of item 3.
        row(search, 1).findViewById(R.id.llOption).performClick();
        host.advance(200);
        // The popup's content is searched for its ListView, and item 0 is the one clicked.
        ListView menu = findList(shadowOf(host.app).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 0, 0);
        host.advance(500);

        // One report for item 3 under request 10009, and the toast shows the server's message.
        assertEquals(Collections.singletonList("10009:3:"), host.server.reports());
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFromResultDownloadsSendsToWhatsAppAndCountsShare() throws Exception {
        // The permission and an installed com.whatsapp package come first, so the share flow can
        // go ahead.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(host.app.getPackageManager()).installPackage(whatsApp);
        Fragment search = openSearch(HomeVideoFragment.class, SearchFragment.class);
        search(search, "funny");

        View row = row(search, 0);
        row.findViewById(R.id.llWpShare).performClick();
        // The row's share count changes at once, before any server reply.
        assertEquals("4", ((TextView) row.findViewById(R.id.txtShare)).getText().toString());
        host.advance(1000);
        // Its result is ignored; the asserts below say what went wrong if the share never counted.
        host.until(() -> host.server.count("share", "1") == 1);

        // The expected name joins the title, spaces turned into underscores, with the media file's
        // name.
        File file = new File(AppUtil.getVideoDownloadPath(main), "Funny_Cat_Jumpsclip1.mp4");
        // Compared byte for byte with the file the server serves, so the whole body must have been
        // written.
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/media/clip1.mp4").toPath()),
                Files.readAllBytes(file.toPath()));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The stream goes out as a content URI, not a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(1, host.server.count("share", "1"));
    }

    @Test
    public void statusSearchFromStatusListOpensStatusVideoAfterTheAdFlow() throws Exception {
        Fragment search = openSearch(StatusVideoFragment.class, SearchStatusFragment.class);
        // Bindings before the search runs, to compare with after back.
        int bound = shadowOf(host.app).getBoundServiceConnections().size();
        search(search, "love");
        assertTrue(host.server.hits().contains("100017"));
        assertEquals(list("Love in the Rain", "Forever Love", "First Love Song"), titles(search));

        row(search, 0).performClick();
        // Nothing is started right after the click, since the ad flow runs first.
        assertNull(shadowOf(main).getNextStartedActivity());
        // 1500 ms let the ad flow finish before the status video opens.
        host.advance(1500);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusVideoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", new JSONObject(started.getStringExtra("item")).getString("id"));

        // back closes the search, and its binding to the download service with it
        search.getView().findViewById(R.id.ivBack).performClick();
        host.advance(500);
        // Exactly one connection fewer, so closing the search released its own binding.
        assertEquals(bound - 1, shadowOf(host.app).getBoundServiceConnections().size());
    }

    /** Clicks the search icon of the first list of that kind and waits out the ad flow. */
    private Fragment openSearch(Class<? extends Fragment> listType, Class<? extends Fragment> searchType) {
        CategoryFragment category = null;
        // The last CategoryFragment found is used; if there is none, category stays null and the
        // next lookups throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) {
                category = (CategoryFragment) f;
            }
        }
        if (listType == StatusVideoFragment.class) {
            TabLayout tabs = category.getView().findViewById(R.id.tabLayout);
            // Tab 2 holds the status list, and selecting it builds that child fragment.
            tabs.getTabAt(2).select();
            host.advance(500);
        }
        Fragment list = null;
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            // The first matching child is taken and later ones are ignored.
            if (listType.isInstance(f) && list == null) {
                list = f;
            }
        }
        list.getView().findViewById(R.id.ivSearch).performClick();
        // 1500 ms cover the ad flow that runs before the search opens.
        host.advance(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (searchType.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + searchType.getSimpleName() + " in MainActivity");
    }

    private void search(Fragment search, String query) {
        ((EditText) search.getView().findViewById(R.id.edtSearch)).setText(query);
        // The icon click sends the query, and 500 ms let the reply come in.
        search.getView().findViewById(R.id.ivSearch).performClick();
        host.advance(500);
    }

    /** A short drag up and a fling down to the end, as a user reaches the end of the list. */
    private void scrollToEnd(Fragment search) {
        RecyclerView list = search.getView().findViewById(R.id.rvSearchList);
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        // Gives time to any page request the scroll set off.
        host.advance(500);
    }

    private int searches() {
        // Counts the video search requests the server has seen.
        return Collections.frequency(host.server.hits(), "10008");
    }

    private View row(Fragment search, int position) {
        RecyclerView list = search.getView().findViewById(R.id.rvSearchList);
        // Scrolling first gives the row a bound holder; off screen
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        host.advance(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the adapter binds, row by row, without scrolling the list. */
    private List<String> titles(Fragment search) {
        RecyclerView list = search.getView().findViewById(R.id.rvSearchList);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made and bound for each position; rows without txtTitle, such as a
            // loading row, are skipped.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.txtTitle);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static ListView findList(View view) {
        // Depth-first search for the first ListView, or null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * List equality goes by content, so this compares cleanly with the list titles returns.
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        Collections.addAll(out, items);
        return out;
    }
}
