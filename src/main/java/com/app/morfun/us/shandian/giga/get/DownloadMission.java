/*
 * Streams one HTTP response body to a file on a worker thread and reports to listeners on the main
 * thread. download() opens the connection, turns a status of 400 or more into an error, copies in
 * 8 KB chunks and posts progress after each chunk; end() posts the outcome once. Since every post
 * goes through the same Handler in order, listeners always get all progress before onFinish or
 * onError. ended and errCode keep that outcome for listeners that join later.
 */
package com.app.morfun.us.shandian.giga.get;

import android.os.Handler;
import android.os.Looper;

import add.Native.com.admodule.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One download of url into location/name, on its own thread over one connection. Listeners are
 * called on the main thread; a listener added after the end hears that end at once.
 */
public class DownloadMission {

    public interface MissionListener {
        void onProgressUpdate(DownloadMission downloadMission, long done, long total);

        void onFinish(DownloadMission downloadMission);

        void onError(DownloadMission downloadMission, int errCode);
    }

    private final String url;
    private final String location;
    private final String name;
    /**
     * Bound to the main looper, so callbacks posted from the download thread run on the main
     * thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MissionListener> listeners = new ArrayList<>();

    // Read and written on the main thread only.
    private boolean ended;
    /**
     * Read only once ended is true; before that its default 0 would look like success.
     */
    private int errCode;

    /**
     * Package-private, so code outside the package gets a mission from
     * DownloadManager.startMission, which also starts it.
     */
    DownloadMission(String url, String location, String name) {
        this.url = url;
        this.location = location;
        this.name = name;
    }

    /**
     * Joining during the download means hearing only progress posted after this call, not earlier
     * chunks; the replay runs on the caller's thread.
     */
    public void addListener(MissionListener listener) {
        listeners.add(listener);
        if (ended) {
            if (errCode == 0) {
                listener.onFinish(this);
            } else {
                listener.onError(this, errCode);
            }
        }
    }

    /**
     * A new File for the same path download() writes to, so it may hold a partial body while the
     * copy runs or after a failure.
     */
    public File getDownloadedFile() {
        return new File(location, name);
    }

    void start() {
        // One plain thread per mission; no reference to it is kept, so once started it runs to its
        // end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            // Any exception from here on, a malformed address or an I/O error alike, reaches the
            // catch and ends the mission with -1.
            connection = (HttpURLConnection) new URL(AndroidUtils.resolve(url)).openConnection();
            int code = connection.getResponseCode();
            // For example a 404 ends with errCode 404 before the folder or the file is touched.
            if (code >= 400) {
                end(code);
                return;
            }
            // getContentLength gives -1 when the length is unknown or above Integer.MAX_VALUE, so
            // listeners must accept a total of -1.
            final long total = connection.getContentLength();
            File folder = new File(location);
            if (!folder.exists()) {
                // mkdirs also makes missing parents; its result is unchecked, so a folder that
                // can't be made shows up as the stream's exception and errCode -1.
                folder.mkdirs();
            }
            InputStream in = connection.getInputStream();
            // An existing file of that name is overwritten from its start.
            OutputStream out = new FileOutputStream(getDownloadedFile());
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The posted Runnable needs a value that no longer changes; e.g. chunks of
                    // 8192 and 1808 bytes post 8192, then 10000.
                    final long doneSoFar = done;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Iterating a copy lets a callback add a listener without a
                            // ConcurrentModificationException.
                            for (MissionListener listener : new ArrayList<>(listeners)) {
                                listener.onProgressUpdate(DownloadMission.this, doneSoFar, total);
                            }
                        }
                    });
                }
            } finally {
                // Closed even when a read or write throws, so the file handle is released before
                // the catch ends the mission.
                out.close();
                in.close();
            }
            // Reached only when the stream reports its end, so success means end of stream, not
            // that total bytes were counted.
            end(0);
        } catch (Exception e) {
            e.printStackTrace();
            end(-1);
        } finally {
            if (connection != null) {
                // Runs on every path, the early return for an error status included.
                connection.disconnect();
            }
        }
    }

    /** errCode 0 is a finished download, otherwise the HTTP status or -1. */
    private void end(final int code) {
        // The state changes inside the posted task, so ended and errCode are only touched on the
        // main thread, the same thread as addListener's reads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Set before the callbacks, so a listener added from inside one is not in the
                // copied list yet still gets the outcome at once from addListener.
                ended = true;
                errCode = code;
                for (MissionListener listener : new ArrayList<>(listeners)) {
                    if (code == 0) {
                        listener.onFinish(DownloadMission.this);
                    } else {
                        listener.onError(DownloadMission.this, code);
                    }
                }
            }
        });
    }
}
