/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lowercase hex characters, using one
 * shared instance that is created lazily. md5 digests the string's bytes in the default charset
 * and passes them to bytesToHex, which calls byteToHex once for each byte.
 */
package com.belrilor.android.http.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    private static Md5 instance = null;

    private final static String[] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static synchronized Md5 getInstance() {
        if (instance == null) {
            instance = new Md5();
        }
        return instance;
    }

    // 转换字节为16进制字串
    public String byteToHex(byte b) {
        // Returns hex String representation of byte b
        int n = b;
        // Maps a signed byte into 0..255, so that -1 becomes 255 and the table indexes below stay
        // in range.
        if (n < 0)
            n = 256 + n;
        // Splits the byte into its high and low nibbles. 255 gives 15 and 15, written as "ff". 10
        // gives 0 and 10, written as "0a", so each byte always gives two characters.
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * 对字符串进行MD5编码
     *
     * @param data 待编码的字符串
     * @return String MD5编码后的字符串(32位16进制)，算法不可用时返回原字符串
     */
    public synchronized String md5(String data) {
        // A null data throws NullPointerException here, before the try block.
        String encryedString = new String(data);
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = md5.digest(encryedString.getBytes());
            encryedString = bytesToHex(md5Bytes);
        } catch (NoSuchAlgorithmException e) {
        }
        return encryedString;
    }

    /**
     * 将字节数组转换为HEX字符串
     *
     * @param data 待转成HEX的字节数组
     * @return 由字节数组转换成的字符串
     */
    public String bytesToHex(byte[] data) {
        StringBuffer xBuffer = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            xBuffer.append(byteToHex(data[i]));
        }
        return xBuffer.toString();
    }
}
