/*
 * Turns request text into Base64 AES/CBC cipher text and back, using one key string. Both
 * directions build their Cipher through cipher(), which uses the key's bytes as both the key and
 * the IV. Any exception falls through to returning the input as it was given.
 */
package add.Native.com.admodule;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The symmetric cipher of the request protocol: AES keyed by a 16-character string, Base64 text.
 * On any failure (an empty or short key, text that is not cipher text) the input comes back
 * unchanged, as ForEncryption does.
 */
public class Security {

    public static String encrypt(String text, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8"));
            // NO_WRAP keeps the output on one line, with no line breaks inside it.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return text;
        }
    }

    public static String decrypt(String text, String key) {
        try {
            // DEFAULT decoding ignores line breaks, so wrapped Base64 input still decrypts.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(out, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // Only a 16-byte UTF-8 key passes init, because the same bytes form the IV and CBC needs
        // exactly 16. Any other length throws, and the caller then returns its input.
        byte[] bytes = key.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(bytes));
        return cipher;
    }
}
