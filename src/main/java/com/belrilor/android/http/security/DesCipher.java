/*
 * Encrypts and decrypts data with DES in CBC mode with PKCS5 padding, using a key taken from a
 * string. getInstance must run before encrypt or decrypt, because it creates the shared
 * SecretKeyFactory that turns the key string into a SecretKey. encrypt and decrypt wrap the fixed
 * IV and pass the work to doEncrypt and doDecrypt, which create a new Cipher on each call. A
 * failure in the outer methods gives an empty array, and a failure in the inner methods gives
 * null.
 */
package com.belrilor.android.http.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * @Title: DesCipher.java
 * @Description: DES加密/解密类
 */

public class DesCipher {

    private static DesCipher instance = null;
    /**
     * Shared by all calls. If the DES factory cannot be created it stays null, generateSecret then
     * throws, and encrypt or decrypt returns an empty array.
     */
    private static SecretKeyFactory keyFactory = null;
    /**
     * Eight bytes, the DES block size that CBC requires of its IV. The same IV is used in both
     * directions, so decrypt can reverse encrypt.
     */
    private static final byte[] iv = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xab, (byte) 0xcd, (byte) 0xef};

    private DesCipher() {
    }

    public static synchronized DesCipher getInstance() {
        if (instance == null) {
            instance = new DesCipher();
            try {
                keyFactory = SecretKeyFactory.getInstance("DES");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }


    /**
     * 加密数据
     */
    public byte[] encrypt(String key, String data) {
        byte[] result;
        // DESKeySpec reads only the first eight bytes of key.getBytes(), in the default charset. A
        // shorter key throws InvalidKeyException and the result is an empty array.
        try {
            // 从原始密匙数据创建一个DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(key.getBytes());

            // 用密匙工厂把DESKeySpec转换成
            // 一个SecretKey对象
            SecretKey secretKey = keyFactory.generateSecret(dks);

            // Cipher对象实际完成加密操作
            // using IV
            IvParameterSpec spec = new IvParameterSpec(iv);
            result = doEncrypt(secretKey, data, spec);
        } catch (Exception e) {
            return new byte[0];
        }
        return result;
    }

    /**
     * 解密数据
     */
    public synchronized byte[] decrypt(String key, byte[] data) {
        byte[] result;
        try {
            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(key.getBytes());

            // 用密匙工厂把DESKeySpec对象转换成
            // 一个SecretKey对象
            SecretKey secretKey = keyFactory.generateSecret(dks);

            // Cipher对象实际完成解密操作
            // using IV
            IvParameterSpec spec = new IvParameterSpec(iv);
            result = doDecrypt(secretKey, data, spec);
        } catch (Exception e) {
            return new byte[0];
        }
        return result;
    }

    /**
     * 加密
     */
    public byte[] doEncrypt(SecretKey key, String data,
                            IvParameterSpec spec) {
        byte[] result = null;
        try {
            // A fresh Cipher per call keeps Cipher state out of any sharing. The output is padded
            // up to the next multiple of 8 bytes: for example, 5 bytes of input give 8 bytes, and
            // 8 bytes give 16.
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            // 指定密匙以及算法参数规格初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, key, spec);

            // 正式执行加密操作
            result = cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            // In this case result stays null, and encrypt returns that null as it is.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解密
     */
    public synchronized byte[] doDecrypt(SecretKey key, byte[] data,
                                         IvParameterSpec spec) {
        byte[] result = null;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            // 指定密匙以及算法参数规格初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, key, spec);

            // 正式执行解密操作
            if (data != null && data.length > 0) {
                // Null or empty input skips doFinal and returns null, which decrypt passes on
                // unchanged.
                result = cipher.doFinal(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
