/*
 * Builds random strings of ASCII letters and digits from one SecureRandom shared by all calls.
 */
package com.belrilor.android.http.security;

import java.security.SecureRandom;

/**
 * 随机字符串 (nonce, DES key) for RequestSigner.
 */
public class RandomUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each char is uniform over the 62 in CHARS; a length of 0 gives "", and a negative
            // length throws.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
