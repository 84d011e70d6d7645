/*
 * Puts url, location and name into an Intent for the service; onStartCommand hands them to the
 * single DownloadManager the service owns. Binding returns DMBinder, which gives that same
 * manager, so a bound client can reach the new mission at index 0 and add listeners.
 */
package com.app.morfun.us.shandian.giga.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.app.morfun.us.shandian.giga.get.DownloadManager;

/**
 * Runs the downloads. startMission sends the mission to the service; a bound caller reaches the
 * missions through DMBinder.getDownloadManager(), the newest at index 0.
 */
public class DownloadManagerService extends Service {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_LOCATION = "location";
    private static final String EXTRA_NAME = "name";

    /**
     * Lives as long as this service instance; the missions exist only in memory.
     */
    private final DownloadManager mManager = new DownloadManager();
    private final DMBinder mBinder = new DMBinder();

    public static void startMission(Context context, String url, String location, String name, boolean isAudio, int threads) {
        Intent intent = new Intent(context, DownloadManagerService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_NAME, name);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without the url extra starts no mission.
        if (intent != null && intent.hasExtra(EXTRA_URL)) {
            mManager.startMission(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_LOCATION), intent.getStringExtra(EXTRA_NAME));
        }
        // Not sticky: if the process is killed, the system does not recreate the service with a
        // null intent, and missions in memory are gone.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * An inner class, so it hands out the manager of the very service that returned it from
     * onBind.
     */
    public class DMBinder extends Binder {
        public DownloadManager getDownloadManager() {
            return mManager;
        }
    }
}
