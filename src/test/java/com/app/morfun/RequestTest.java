/*
 * Each test gets a new Host and one shared listener that files every callback into loaded, failed
 * or progress, then polls with host.until until the expected callback turns up. The tests cover
 * the balance request with and without a signed-in user, an upload with a file, failure routing
 * through both packages' AddShow, the cipher helpers, the download folder paths and the encoding
 * tool's printed line.
 */
package com.app.morfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.Security;

import android.app.Activity;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.app.morfun.admodule.ForEncryption;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.us.shandian.giga.util.AppUtil;
import com.app.morfun.util.ApiHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The requests of both ad-module packages, the download folders and the encoding tool. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private Host host;
    /**
     * Filled by the listener and read by the until conditions; JUnit makes a new instance per
     * test, so each test starts with empty lists.
     */
    private final List<Object> loaded = new ArrayList<>();
    private final List<Object> failed = new ArrayList<>();
    private final List<String> progress = new ArrayList<>();

    private final ErrorListner listener = new ErrorListner() {
        @Override
        public void onLoaded(Object data) {
            loaded.add(data);
        }

        @Override
        public void onFailed(Object data) {
            failed.add(data);
        }

        @Override
        public void onProgress(String value) {
            progress.add(value);
        }
    };

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void balanceReplyReachesTheListener() throws Exception {
        // signIn runs the splash so the init request stores the user; without it the request is
        // refused, as the next test shows.
        host.signIn();
        ApiHelper.getBalance(host.app, listener);
        assertTrue(host.until(() -> !loaded.isEmpty()));
        // loaded holds the reply as an Object, and its string form is parsed as JSON.
        JSONObject reply = new JSONObject(loaded.get(0).toString());
        assertEquals("1", reply.getString("status"));
        String userId = new StoreUserData(host.app).getString("user_id");
        // The expected value comes from the server's record for the stored user_id, so the test
        // holds for any starting balance.
        assertEquals(host.server.balance(userId), reply.getJSONObject("data").getString("balance"));
    }

    @Test
    public void balanceWithoutTheTokenIsRefused() throws Exception {
        // No signIn: the server still answers, and the refusal with status 0 comes through
        // onLoaded, not onFailed.
        ApiHelper.getBalance(host.app, listener);
        assertTrue(host.until(() -> !loaded.isEmpty()));
        assertEquals("0", new JSONObject(loaded.get(0).toString()).getString("status"));
    }

    @Test
    public void uploadWithAFileReportsProgressAndTheReply() throws Exception {
        host.signIn();
        File file = new File(host.app.getCacheDir(), "upload.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the size matters: 20000 bytes give the upload a body to report progress on.
            out.write(new byte[20000]);
        }
        new AddShow().handleCall(host.app, 100014, new HashMap<String, String>(), file, listener);
        assertTrue(host.until(() -> !loaded.isEmpty()));
        assertEquals("1", new JSONObject(loaded.get(0).toString()).getString("status"));
        // Progress values are strings, and the exact text 100 must be among them.
        assertTrue(progress.contains("100"));
        assertTrue(failed.isEmpty());
    }

    @Test
    public void failedRequestsReachOnFailed() throws Exception {
        // With the server stopped, both requests fail at the connection instead of getting an
        // error reply.
        host.stop();
        // Both packages have an AddShow and an ErrorListner; this is add.Native's, and the next is
        // the app's own, which takes an Activity and a trailing flag.
        new AddShow().handleCall(host.app, 10004, new HashMap<String, String>(), listener);
        new com.app.morfun.admodule.AddShow().handleCall(Robolectric.setupActivity(Activity.class), 10001, new HashMap<String, String>(),
                new com.app.morfun.admodule.ErrorListner() {
                    @Override
                    public void onLoaded(Object data) {
                        loaded.add(data);
                    }

                    @Override
                    public void onFailed(Object data) {
                        failed.add(data);
                    }
                }, false);
        assertTrue(host.until(() -> failed.size() == 2));
        // The message is compared exactly, its trailing space included.
        assertEquals("Error While Rtriving ", failed.get(0));
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void cipherRoundTripsAndLeavesTextWithoutAKeyAsItIs() {
        // getSsn gives a new 16-character key on every call, so two calls differ.
        String key = AndroidUtils.getSsn();
        assertEquals(16, key.length());
        assertNotEquals(key, AndroidUtils.getSsn());
        // Encrypting must change the text, and decrypting with the same key must give it back
        // exactly.
        String secret = Security.encrypt("page=0::cat_id=1", key);
        assertNotEquals("page=0::cat_id=1", secret);
        assertEquals("page=0::cat_id=1", Security.decrypt(secret, key));
        assertEquals("page=0", Security.encrypt("page=0", ""));
        // A different key gives the encrypted text back unchanged instead of throwing.
        assertEquals(secret, Security.decrypt(secret, AndroidUtils.getSsn()));
    }

    @Test
    public void downloadFoldersAreUnderTheAppFolder() {
        // Paths are built on the external storage root, so the expectations follow Robolectric's
        // folder for this run.
        String root = Environment.getExternalStorageDirectory().getPath();
        assertEquals(root + "/Morfun", AppUtil.getVideoDownloadPath(host.app));
        assertEquals(root + "/Morfun/Image", AppUtil.getImageDownloadPath(host.app));
        // With no preference set, the audio path is the bare DIRECTORY_MUSIC name, not a full
        // path.
        assertEquals(Environment.DIRECTORY_MUSIC, AppUtil.getAudioDownloadPath(host.app));
        // commit() writes at once, so the next read sees the value; the key comes from the same
        // string resource the app uses.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
                .putString(host.app.getString(R.string.download_path_audio_key), "/sdcard/Songs").commit();
        assertEquals("/sdcard/Songs", AppUtil.getAudioDownloadPath(host.app));
    }

    @Test
    public void encodingToolPrintsTheNameAndItsEncodedBytes() {
        // The tool prints from its constructor, and printed captures that output.
        String line = printed(() -> new ForEncryption("12345678", "title"));
        assertTrue(line.startsWith("title **** "));
        // After the marker come decimal byte values joined by a comma and a space.
        String[] bytes = line.substring("title **** ".length()).split(", ");
        StringBuilder text = new StringBuilder();
        for (String b : bytes) {
            // Each number becomes one char, rebuilding the printed text; 8 bytes make 12 Base64
            // characters, 11 plus one padding =.
            text.append((char) Integer.parseInt(b));
        }
        // one 8-byte block, as Base64 text with its line break
        assertTrue(text.toString().matches("[A-Za-z0-9+/]{11}=\n"));

        // a key too short for the cipher: the name is printed as it is
        assertEquals("title **** title", printed(() -> new ForEncryption("123", "title")));
    }

    private static String printed(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush, so every print reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            // Restored in finally, so a throwing action doesn't leave System.out redirected for
            // later tests.
            System.setOut(original);
        }
        // trim drops println's trailing line break, so callers compare one line.
        return buffer.toString().trim();
    }
}
