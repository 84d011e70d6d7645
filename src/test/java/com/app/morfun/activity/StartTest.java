/*
 * Robolectric tests of the app's start flow: the splash, the main screen with its dialogs and
 * menu, the settings page, and the share, update and reward screens. Each test gets a new Host and
 * reads or seeds the app's stored values through a StoreUserData built on host.app. Tests launch
 * or open screens through host and then move time on with host.advance so delayed steps run. They
 * check three things: the tags in host.server.hits(), the stored values, and the intents the
 * activities started.
 */
package com.app.morfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.morfun.Host;
import com.app.morfun.R;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.fragment.SettingFragment;
import com.app.morfun.util.AppConstant;
import com.app.morfun.util.AppUtil;
import com.codemybrainsout.ratingdialog.RatingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start, the main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Created anew in setUp and stopped in tearDown, so no test sees another test's Host.
     */
    private Host host;
    /**
     * Reads the values the app stored. Tests also write to it before launching to steer what the
     * app does.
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
    public void splashStoresTheUserAndOpensMain() throws Exception {
        Activity splash = host.launch();
        // 1500 ms lets the splash finish its request (tag "10001") before the stored guest user is
        // checked: id 1001, a name and email built from that id, status "1", and banner and
        // fullscreen counts of 5 and 3.
        host.advance(1500);
        assertTrue(host.server.hits().contains("10001"));
        assertEquals("1001", store.getString("user_id"));
        assertEquals("Guest 1001", store.getString("user_name"));
        assertEquals("guest1001@localhost", store.getString("user_email"));
        // The stored date must be today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), store.getString(AppConstant.DATE));
        assertEquals("1", store.getString("status"));
        assertEquals(5, store.getInt("banner"));
        assertEquals(3, store.getInt("fullscreen"));
        assertFalse(store.getString("token").isEmpty());

        // With the earlier 1500 ms, the splash has 4000 ms in all before it must have started
        // MainActivity and be finishing. The count stays 0 because the share flag was never set.
        host.advance(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(0, store.getInt("count"));
    }

    @Test
    public void launchCounterAdvancesOnlyWithTheShareFlag() throws Exception {
        // The flag's key and its value are both the string "true". With it set, a launch raises
        // the count from 4 to 5.
        store.setString("true", "true");
        store.setInt("count", 4);
        Activity splash = host.launch();
        host.advance(4000);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(5, store.getInt("count"));
    }

    @Test
    public void mainStoresTheSettingsAndReportsActivity() throws Exception {
        host.openMain();
        // Opening main must send both tag 100010 and tag 100028. The asserts after this read the
        // values stored from the reply.
        assertTrue(host.server.hits().contains("100010"));
        assertTrue(host.server.hits().contains("100028"));
        assertEquals("banner-unit-1", store.getString(AppConstant.BANNER_ID));
        assertEquals("fullscreen-unit-1", store.getString(AppConstant.FULL_SCREEN));
        assertEquals("native-unit-1", store.getString(AppConstant.NATIVE_ID));
        assertEquals(1, store.getInt(AppConstant.CURRENT_VERSION));
        assertEquals("A new version of the app is available", store.getString(AppConstant.MESSAGE));
        assertEquals("1", store.getString(AppConstant.SKIP_UPDATE));
        assertEquals("http://127.0.0.1/update", store.getString(AppConstant.UPDATE_LINK));
        assertEquals("http://127.0.0.1/how-it-works", store.getString(AppConstant.HOW_IT_WORK_URL));
        // With the stored version at 1, no update AlertDialog may show. The next test seeds 2 to
        // get one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void updateDialogShowsForANewerVersion() throws Exception {
        // These values are seeded before openMain, and the dialog uses them; the reply that comes
        // later overwrites them.
        store.setInt(AppConstant.CURRENT_VERSION, 2);
        store.setString(AppConstant.MESSAGE, "Please update");
        store.setString(AppConstant.SKIP_UPDATE, "1");
        store.setString(AppConstant.UPDATE_LINK, "http://127.0.0.1/new");
        MainActivity main = host.openMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.advance(100); // a frame may be due first (its barrier holds the click back)
        // The positive button opens the seeded update link as the intent's data.
        assertEquals(Uri.parse("http://127.0.0.1/new"), shadowOf(main).getNextStartedActivity().getData());

        // skip "0": Update only, and back cannot dismiss it (the server's reply stored skip "1" since)
        store.setString(AppConstant.SKIP_UPDATE, "0");
        // Seeded again because the first openMain's reply stored version 1 (see the settings
        // test), and with 1 no dialog would show.
        store.setInt(AppConstant.CURRENT_VERSION, 2);
        host.openMain();
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // A forced update has no negative button and cannot be cancelled.
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void rateUsShowsFromTheThirdSession() throws Exception {
        // Each pass opens main again as a new session and waits 600 ms. Sessions 1 and 2 must show
        // no RatingDialog, and session 3 must show one.
        for (int session = 1; session <= 3; session++) {
            host.openMain();
            host.advance(600);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean rating = dialog instanceof RatingDialog && dialog.isShowing();
            assertEquals("session " + session, session == 3, rating);
        }
    }

    @Test
    public void overflowMenuOpensTheStorePage() throws Exception {
        MainActivity main = host.openMain();
        // The overflow button is clicked first, and the rate_us item is then run directly on
        // main.menu.
        main.binding.menu.performClick();
        main.menu.performIdentifierAction(R.id.rate_us, 0);
        assertEquals("market://details?id=com.app.morfun", shadowOf(main).getNextStartedActivity().getDataString());

        // no store app: the web page instead
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.morfun"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(host.app).checkActivities(true);
        main.menu.performIdentifierAction(R.id.update, 0);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backShowsTheExitDialogAndExitEndsTheApp() throws Exception {
        MainActivity main = host.openMain();
        // The first back press shows the exit dialog. Cancel must close it and leave main running.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnExit).performClick();
        // After Exit, main needs 1500 ms to finish. The activity it started must be ExitActivity,
        // which is already finishing.
        host.advance(1500);
        assertTrue(main.isFinishing());
        Activity exit = host.follow(main);
        assertTrue(exit instanceof ExitActivity);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void settingsPageOpensShareAndHowItWorks() throws Exception {
        MainActivity main = host.openMain();
        View page = null;
        // Finds the SettingFragment's view among main's fragments. If none is found, page stays
        // null and the clicks below throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                page = fragment.getView();
            }
        }
        page.findViewById(R.id.llShare).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.llHowItWork).performClick();
        assertEquals("http://127.0.0.1/how-it-works", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareScreenSharesTheReferralAndNextSetsTheFlag() throws Exception {
        // Signs in first, because the referral code and the referrer in the shared text are the
        // user id 1001.
        host.signIn();
        ShareActivity share = host.launch(new Intent(host.app, ShareActivity.class));
        share.findViewById(R.id.cardSubscribe).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is in the intent wrapped inside the chooser.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Use my refer code :1001"));
        assertTrue(text.contains("details?id=com.app.morfun&referrer=1001"));

        // Next stores the same "true" flag that the launch counter test seeds, then returns to
        // MainActivity and finishes.
        share.findViewById(R.id.txtNext).performClick();
        assertEquals("true", store.getString("true"));
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void updateScreenShowsTheUpdateAndItsButtons() throws Exception {
        // isForcedUpdate is passed as a string. "true" hides Skip, and Update opens the link and
        // finishes the screen.
        CheckUpdateActivity forced = host.launch(update("true"));
        assertEquals("2.0", ((TextView) forced.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals("Faster videos", ((TextView) forced.findViewById(R.id.txtDesc)).getText().toString());
        assertEquals(View.GONE, forced.findViewById(R.id.txtSkip).getVisibility());
        forced.findViewById(R.id.btnUpdate).performClick();
        assertEquals("http://127.0.0.1/new", shadowOf(forced).getNextStartedActivity().getDataString());
        assertTrue(forced.isFinishing());

        CheckUpdateActivity optional = host.launch(update("false"));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.txtSkip).getVisibility());
        // For an optional update, Skip finishes the screen without starting any activity.
        optional.findViewById(R.id.txtSkip).performClick();
        assertTrue(optional.isFinishing());
        assertNull(shadowOf(optional).getNextStartedActivity());
    }

    /**
     * Builds the intent for CheckUpdateActivity with every extra as a string. appImage is left
     * empty, and the link matches the one the forced test expects.
     */
    private Intent update(String forced) {
        return new Intent(host.app, CheckUpdateActivity.class).putExtra("isForcedUpdate", forced)
                .putExtra("description", "Faster videos").putExtra("packageName", "com.app.morfun")
                .putExtra("appImage", "").putExtra("versionName", "2.0").putExtra("link", "http://127.0.0.1/new");
    }

    @Test
    public void rewardDialogShowsTheMessageAndCloses() throws Exception {
        MainActivity main = host.openMain();
        // The reward dialog shows the given message, cannot be cancelled, and closes through its
        // ivClose button.
        AppUtil.showRewardVideoDialog("You earned a bonus", main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You earned a bonus", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }
}
