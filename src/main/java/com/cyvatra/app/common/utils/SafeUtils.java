package com.cyvatra.app.common.utils;

import android.content.Context;
import android.util.Base64;

import com.cyvatra.app.common.md5.MakeToken;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the session key and iv that login stored in SP ("safe_key",
 * "safe_iv"), Base64 without line wraps; the server encrypts its private replies the same way.
 */
public class SafeUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The one-way form of a password that is sent and used in the token: md5(password).
     */
    public static String getSafePwd(String password) {
        return MakeToken.md5(password);
    }

    /**
     * Encrypts plain JSON for a "dynamic" request value; returns "" if there is no session key.
     */
    public static String encrypt(Context context, String plain) {
        // Any failure is logged and returned as "", so callers cannot tell a failure from an empty
        // result. A null plain also lands here, because getBytes throws.
        try {
            Cipher cipher = cipher(context, Cipher.ENCRYPT_MODE);
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("SafeUtils", "encrypt failed: " + e);
            return "";
        }
    }

    /**
     * Decrypts a reply's data; returns "" if it is empty or cannot be decrypted with the session key.
     */
    public static String decrypt(Context context, String cipherText) {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = cipher(context, Cipher.DECRYPT_MODE);
            // Base64.decode throws IllegalArgumentException on malformed text, and a wrong key or
            // iv gives a padding error. Both end in "".
            byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("SafeUtils", "decrypt failed: " + e);
            return "";
        }
    }

    /**
     * Key and iv are read from SP on every call, so a key stored by a new login applies to the
     * next call. The key's UTF-8 bytes must number 16, 24 or 32, and the iv's exactly 16, or init
     * throws.
     */
    private static Cipher cipher(Context context, int mode) throws Exception {
        String key = (String) SPUtils.get(context, "safe_key", "");
        String iv = (String) SPUtils.get(context, "safe_iv", "");
        // A new Cipher is created for each call because Cipher instances are not thread-safe.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
