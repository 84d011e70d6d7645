/*
 * Builds the ad module's request plumbing. The server base address comes from one system property,
 * and resolve joins relative addresses onto it. getSsn makes a random key for each request, and
 * retrofit() assembles a Retrofit whose callbacks run on the main thread. Both callAPI overloads
 * create a service interface from that builder, one interface per package. Every call builds a new
 * Retrofit and Handler, so no client object is shared between calls.
 */
package add.Native.com.admodule;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;

/**
 * Keys, addresses and the Retrofit services of both ad-module packages. The API server's address
 * is one setting, the system property "api.server" (default: this machine); every address built
 * from the constants resolves against it.
 */
public class AndroidUtils {

    public static final String SERVER_SETTING = "api.server";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getServer() {
        return System.getProperty(SERVER_SETTING, "http://127.0.0.1:8080/");
    }

    /** An address made from the constants, resolved against the server setting. */
    public static String resolve(String url) {
        // HttpUrl.get throws if the setting is not a well-formed http or https address, so a bad
        // property value surfaces here rather than at request time.
        return HttpUrl.get(getServer()).resolve(url).toString();
    }

    /** A fresh 16-character key for one request. */
    public static String getSsn() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each pick is nextInt(62) over the 62 letters and digits, so one key has 62^16
            // possible values.
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /** The constant's own characters, line breaks removed. */
    public static String urlOf(byte[] constant) {
        // Decoding uses the platform default charset, and only CR and LF are stripped; the bytes
        // of "a\r\nb" give "ab".
        return new String(constant).replaceAll("[\r\n]", "");
    }

    /** Replies are handed to the listeners on the main thread, as Retrofit does on a phone. */
    private static Retrofit retrofit() {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(getServer()).callbackExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                // Posting to the main looper lets listener code touch views directly when a reply
                // arrives.
                main.post(command);
            }
        }).build();
    }

    public static API callAPI() {
        return retrofit().create(API.class);
    }

    /**
     * The boolean is never read; it only lets this overload pick the other package's interface.
     */
    public static com.app.morfun.admodule.API callAPI(boolean b) {
        return retrofit().create(com.app.morfun.admodule.API.class);
    }
}
