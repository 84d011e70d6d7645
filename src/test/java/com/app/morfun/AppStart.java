/*
 * Drives one cold start: launches the launcher activity, prints what it shows, lets the clock run
 * past the splash's timed steps, follows to the activity it opened and prints that one's texts.
 * Nothing is asserted; the output is for reading.
 */
package com.app.morfun;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in its host as a phone would and prints each
 * screen that shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        try {
            System.out.println("API server (stand-in): " + host.server.baseUrl());
            Activity splash = host.launch();
            // 100 ms lets the first layout and any immediate posts run, so the splash has text to
            // print.
            host.advance(100);
            show(splash);
            // The init request at 1 s, the ad flow at 2.5 s, its answer and the 350 ms hand-over.
            host.advance(3900);
            // null when the splash started no intent with a component.
            Activity main = host.follow(splash);
            if (main == null) {
                System.out.println("SplashActivity opened nothing");
                return;
            }
            // Settings, categories, and the first category's videos.
            host.advance(3000);
            show(main);
        } finally {
            // Runs on the early return and on failure too, so the server is always stopped.
            host.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Host.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
