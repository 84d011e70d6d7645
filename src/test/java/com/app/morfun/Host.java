/*
 * One Host is built per test; the test drives activities through launch, follow, signIn and
 * openMain, and lets time pass with advance, until or settle. All three pump the main looper, pass
 * queued starts of the download service to the single service instance, and sleep so replies on
 * real threads can come back. settle watches server.hits() to tell when traffic has stopped, and
 * stop must end every test.
 */
package com.app.morfun;

import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.AndroidUtils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.morfun.activity.MainActivity;
import com.app.morfun.us.shandian.giga.service.DownloadManagerService;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import apiserver.ApiServer;

/**
 * The host's part, as a phone does it: the stand-in API server with the app's server setting
 * pointing at it, the download service brought to life when the app starts or binds it, started
 * activities launched, and the main looper run while network replies arrive.
 */
public class Host {
    public final ApiServer server;
    public final Application app;
    private final DownloadManagerService downloads;
    /**
     * Counts onStartCommand calls so each delivered intent gets a new start id, the first being 1.
     */
    private int startId;

    public Host() throws Exception {
        // As on a phone: frames keep to the clock, the manifest's providers exist, FileProvider's
        // roots are this run's (its cache would keep an earlier test's external storage).
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = ApiServer.start(0);
        // Set once the server is up and before any activity exists, so the app's first request
        // already goes to it.
        System.setProperty(AndroidUtils.SERVER_SETTING, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The test keeps this one instance; create() runs onCreate only, and deliverServices later
        // calls onStartCommand for each queued start.
        downloads = Robolectric.buildService(DownloadManagerService.class).create().get();
        // Without this registration a bindService call would get no binder; with it a bound client
        // receives this instance's DMBinder and so its manager.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadManagerService.class), downloads.onBind(new Intent()));
    }

    public void stop() {
        server.stop();
    }

    /** Points the server setting at a closed port of this machine, so requests fail, or back at the server. */
    public void offline(boolean offline) throws IOException {
        String url = server.baseUrl();
        if (offline) {
            // Port 0 picks a free port and closing the socket at once leaves a port nothing
            // listens on, so connections are refused quickly instead of waiting; offline(false)
            // points back at baseUrl.
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
        }
        System.setProperty(AndroidUtils.SERVER_SETTING, url);
    }

    /** Launches the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage returns null if the manifest declares no launcher, and launch
        // then fails on it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit; an implicit
        // one has no component and throws a NullPointerException here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the launcher activity until the init request has stored the user. */
    public Activity signIn() throws ClassNotFoundException {
        Activity splash = launch();
        // 1500 ms covers the init request the splash sends at 1 s, as timed in AppStart, and its
        // reply.
        advance(1500);
        return splash;
    }

    /** MainActivity as the splash opens it, once its requests and first lists have come in. */
    public MainActivity openMain() throws ClassNotFoundException {
        MainActivity main = launch(new Intent(app, MainActivity.class));
        advance(1000);
        return main;
    }

    /** Launches the activity that the given one started last, if it is one of the app's. */
    public Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the queue, so a second follow on the same
        // activity sees the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent, such as a share, has no component and gives null instead of a
        // launch.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return launch(next);
    }

    /** Runs the looper for this much clock time, with real time for replies between steps. */
    public void advance(long millis) {
        // The clock moves in whole 100 ms steps: advance(250) runs steps at 0, 100 and 200, so 300
        // ms pass.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Services started during a step are delivered in that step, before the sleep gives
            // network threads their turn.
            deliverServices();
            // 3 ms of real time per step lets worker threads post replies; advance(4000) sleeps
            // about 120 ms in all, plus what settle takes.
            pause(3);
        }
        // Picks up replies that come in after the last step.
        settle();
    }

    /** Runs the looper, the clock moving with real time, until the condition holds (5 s at most). */
    public boolean until(BooleanSupplier condition) {
        // Unlike advance, the clock moves 10 ms per loop, paced by real sleeps, and the condition
        // is checked after each step; false means it never held within the 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            deliverServices();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause(10);
        }
        return false;
    }

    /** Lets replies in flight arrive and be handled. */
    public void settle() {
        // -1 forces at least one pass even while the server has no hits.
        int hits = -1;
        long end = System.currentTimeMillis() + 5000;
        // Stops when a 60 ms pause brings no new hit, or after 5 s; with sizes 3, 4 and 4 it makes
        // two passes and stops at the third check.
        while (hits != server.hits().size() && System.currentTimeMillis() < end) {
            hits = server.hits().size();
            pause(60);
            // idle() runs only what is due now, so delayed posts still wait for advance or until.
            shadowOf(Looper.getMainLooper()).idle();
            deliverServices();
        }
    }

    private void deliverServices() {
        Intent intent;
        // Drains the queue, including starts queued by services delivered earlier in this loop.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Starts of any other service are taken off the queue and dropped.
            if (intent.getComponent() != null
                    && DownloadManagerService.class.getName().equals(intent.getComponent().getClassName())) {
                downloads.onStartCommand(intent, 0, ++startId);
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for callers that check it; the pause just ends early.
            Thread.currentThread().interrupt();
        }
    }

    /** The texts a person sees on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown needs the view and every ancestor VISIBLE, and getGlobalVisibleRect is false for
        // a view clipped away or of no size, so off-screen rows and all their children are left
        // out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped; texts come parent first, then children depth-first in child
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
