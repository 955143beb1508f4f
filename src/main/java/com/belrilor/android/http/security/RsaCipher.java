/*
 * Encrypts and decrypts with RSA and PKCS#1 v1.5 padding under a public key given as Base64 X.509
 * text; loadPublicKey turns that text into a PublicKey for both methods. encrypt splits its UTF-8
 * input into chunks of at most 117 bytes, encrypts each chunk on its own, joins the blocks and
 * Base64-encodes them. decrypt handles the whole array in one doFinal. Both methods return null on
 * any exception.
 */
package com.belrilor.android.http.security;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {

    /**
     * 用公钥分段加密数据<br>
     * 公钥是以Base64编码的字符串形式表示的
     *
     * @param data      待加密的字符串
     * @param publicKey 公钥数据字符串
     * @return Base64编码的密文，失败时返回null
     */
    public static String encrypt(String data, String publicKey) {
        String result = null;
        try {
            PublicKey key = loadPublicKey("RSA",publicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plaintext = data.getBytes("UTF-8");
            int inputLen = plaintext.length;
            // 117 is the PKCS#1 v1.5 limit for a 1024-bit key: a 128-byte modulus minus 11 bytes
            // of padding. With such a key, each chunk gives one 128-byte block.
            int maxLength = 117;//每次加密的数据长度
            int offset = 0;
            byte[] rsaData;
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            int i = 0;
            // For example, 250 bytes become chunks of 117, 117 and 16 bytes at offsets 0, 117 and
            // 234, giving three blocks.
            while (inputLen - offset > 0) {
                if (inputLen - offset > maxLength) {
                    rsaData = cipher.doFinal(plaintext, offset, maxLength);
                } else {
                    rsaData = cipher.doFinal(plaintext, offset, inputLen - offset);
                }
                byteOut.write(rsaData, 0, rsaData.length);
                i++;
                // offset is recomputed from the chunk count i, so it always equals the number of
                // bytes already consumed.
                offset = i * maxLength;
            }
            byte[] resultBytes = byteOut.toByteArray();
            byteOut.close();
            result = new String(Base64.encode(resultBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 用公钥解密数据<br>
     * 公钥是以Base64编码的字符串形式表示的
     *
     * @param data      待解密的字节数组
     * @param publickey 公钥数据字符串
     * @return 解密后的字符串，失败时返回null
     */
    public static String decrypt(byte[] data, String publickey) {
        String result = null;
        try {
            PublicKey key = loadPublicKey("RSA", publickey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Decrypts the array in one doFinal call with the public key, then decodes the bytes
            // in the platform default charset rather than UTF-8.
            byte[] deData = cipher.doFinal(data);
            result = new String(deData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加载公钥
     *
     * @param crypto       密钥算法
     * @param publicKeyStr Base64编码的公钥字符串
     * @throws NoSuchAlgorithmException 算法不可用
     * @throws InvalidKeySpecException  公钥数据无效
     */
    private static PublicKey loadPublicKey(String crypto, String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Base64 here is this package's own class. The decoded bytes must form an X.509
        // SubjectPublicKeyInfo, or generatePublic throws InvalidKeySpecException.
        byte[] buffer = Base64.decode(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(crypto);
        return keyFactory.generatePublic(keySpec);
    }
}
