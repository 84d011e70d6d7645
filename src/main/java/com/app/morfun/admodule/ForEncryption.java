/*
 * Constructing one prints name, then the DES encryption of name under key. The ciphertext is shown
 * as the decimal byte values of its Base64 text, joined by ", ". No state is kept.
 */
package com.app.morfun.admodule;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ForEncryption {
    public ForEncryption(String key, String name) {
        System.out.println(name + " **** " + Encryptit(key, name));
    }

    /**
     * DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException if there are fewer.
     * The "DES" transformation uses the provider's default mode and padding. On any of the caught
     * exceptions, the stack trace is printed and main is returned unencrypted.
     */
    private String Encryptit(String key, String main) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] cleartext = main.getBytes("UTF8");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            Base64.encode(cipher.doFinal(cleartext), Base64.DEFAULT);
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the listed
            // bytes include 10.
            String base64_ = new String(android.util.Base64.encode(cipher.doFinal(cleartext), android.util.Base64.DEFAULT));
            byte[] base64 = base64_.getBytes("UTF-8");
            StringBuilder ans = new StringBuilder();
            // Example: Base64 text "QUI=\n" becomes "81, 85, 73, 61, 10", since the first value
            // gets no leading separator.
            for (byte b : base64) {
                if (ans.length() == 0) {
                    ans.append(b + "");
                } else {
                    ans.append(", " + b + "");
                }
            }
            return ans.toString();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return main;
    }
}
