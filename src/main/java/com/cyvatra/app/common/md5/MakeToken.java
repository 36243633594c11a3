package com.cyvatra.app.common.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Login token, AES key and iv, all derived with MD5 from the account and the server timestamp
 * (getTime's ID and Val). The server rebuilds the same values from the stored safe password.
 */
public class MakeToken {

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of s.
     */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first. The & 0xf masks the sign
                // extension, so byte -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * md5(userName + safePwd + id + val); password is already SafeUtils.getSafePwd-ed (the
     * third-party logins pass the openId instead).
     */
    public static String getToken(String userName, String password, String id, String val) {
        // The parts are joined with no separator, so the server must concatenate the same four
        // values in this order.
        return md5(userName + password + id + val);
    }

    /**
     * The 16-character AES iv: md5(safePwd + id), first 16 characters.
     */
    public static String getIv(String password, String id) {
        // 16 hex characters, used as ASCII, make 16 bytes, the AES block size needed for an iv.
        return md5(password + id).substring(0, 16);
    }

    /**
     * The 16-character AES key: md5(userName + val), first 16 characters.
     */
    public static String getKey(String userName, String val) {
        return md5(userName + val).substring(0, 16);
    }
}
