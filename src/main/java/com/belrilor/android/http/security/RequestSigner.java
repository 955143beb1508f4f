/*
 * Builds the parameter map for an API request. It copies the caller's parameters with nulls turned
 * into empty strings and adds device, version and user fields. It then either merges them into a
 * base map or sends them inside one encrypted signature. The base map holds a random nonce and the
 * process-wide randomKey encrypted under an RSA public key, and that encrypted key is also stored
 * in ApiConfig.encryptedKey.
 */
package com.belrilor.android.http.security;

import android.content.Context;
import android.text.TextUtils;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.http.ApiConfig;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.util.AppInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestSigner {

    /**
     * Generated once when the class loads. Every DES signature uses it as its key, and
     * createBaseParams sends it in RSA-encrypted form.
     */
    public static final String randomKey = RandomUtil.randomString(8);

    /**
     * 对参数按key排序后做MD5签名，再用DES加密并Base64编码
     */
    private static String buildSign(Map<String, String> baseParams,
                              Map<String, String> params) {
        List keys = new ArrayList();
        HashMap newMap = new HashMap();
        if (baseParams != null && baseParams.size() > 0) {
            newMap.putAll(baseParams);
        }
        if (params != null && params.size() > 0) {
            newMap.putAll(params);
        }
        // Keys from both maps are merged; on a duplicate key, the value from params replaces the
        // one from baseParams.
        Iterator paramsIterator = newMap.keySet().iterator();
        while (paramsIterator.hasNext()) {
            Object obj = (Object) paramsIterator.next();
            keys.add(obj.toString());
        }
        //get sorted keys
        sortKeys(keys);
        StringBuilder builder = new StringBuilder("");

        // Joins each key and its value with no separator, in sorted key order. For example,
        // {nonce=ab, uid=7} gives "nonceabuid7", and a null value adds nothing.
        for (int i = 0; i < keys.size(); i++) {
            String value = (String) newMap.get(keys.get(i));
            if (null == value)
                value = "";
            builder.append(keys.get(i) + value).toString();
        }
        String sign = "sign=" + Md5.getInstance().md5(builder.toString());
        // Only the caller's pairs follow the digest, not the base pairs. They come in HashMap
        // iteration order and are not URL-encoded, for example "sign=<32 hex>&uid=7".
        if (params != null && params.size() > 0) {
            paramsIterator = params.keySet().iterator();
            while (paramsIterator.hasNext()) {
                String theParam = paramsIterator.next().toString();
                String value = (String) params.get(theParam);
                sign += "&" + theParam + "=" + value;
            }
        }
        return Base64.encode(DesCipher.getInstance().encrypt(randomKey, sign));
    }

    //创建基本参数
    private static synchronized HashMap<String, String> createBaseParams(Context
                                                                                 context) {
        HashMap<String, String> basicParams = new HashMap<String, String>();
        //加密后的KEY
        String encryedKey = RsaCipher.encrypt(randomKey, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADC" +
                "BiQKBgQDcHO6e1+yenNAfTpt+3IW7IsWhAIBggxfBLH/el5XJaKT8R7BzNF+66mcYUfzRj2IPXajqzu34IZR8Fi0LoJhIk4/pqvf" +
                "GgYSRsHWAqxhmAwQamfSBQsG3PZnEKwQp8StK7JprqIdQPQK0y5ROK04skqqdToRv61YgKRCsDv93CwIDAQAB");
        ApiConfig.encryptedKey = encryedKey;
        // A new six-character nonce is made for each request.
        basicParams.put("nonce", RandomUtil.randomString(6));
        basicParams.put("rkey", encryedKey);
        return basicParams;
    }

    /**
     * Null values become empty strings, so the concatenation in buildSign never sees null. A null
     * or empty input gives an empty map.
     */
    private static HashMap<String, String> copyNonNull(Map<String, String> param) {
        HashMap<String, String> newMap = new HashMap<String, String>();
        if (param != null && param.size() > 0) {
            Iterator paramsIterator = param.keySet().iterator();
            while (paramsIterator.hasNext()) {
                String theParam = paramsIterator.next().toString();
                try {
                    String value = param.get(theParam);
                    if (null == value)
                        value = "";
                    newMap.put(theParam, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return newMap;
    }


    public static synchronized HashMap<String, String> buildParams(Context context,
                                                               Map<String, String> params) {
        return buildSignedParams(context, params, false);
    }

    /**
     * 对网络请求参数编码
     */
    public static synchronized HashMap<String, String> buildSignedParams(Context context, Map<String, String> params, boolean isSigned) {
        HashMap<String, String> mParams = copyNonNull(params);
        mParams.put("device_udid", DisplayTextFormatter.getInstance().getDeviceId(context));
        mParams.put("device_platform", "Android");
        mParams.put("version_code", AppInfoUtil.getVersionCode(context) + "");
        mParams.put("version_name", AppInfoUtil.getVersionName(context) + "");
        //put user info
        if (!TextUtils.isEmpty(AppConfig.deviceId) || !TextUtils.isEmpty(PrefsUtil.getString2("token"))) {
            mParams.put("token", TextUtils.isEmpty(AppConfig.deviceId) ? (TextUtils
                    .isEmpty(PrefsUtil.getString2("token")) ? "" : PrefsUtil.getString2("token")) : AppConfig.deviceId);
            mParams.put("uid", TextUtils.isEmpty(AppConfig.currentUserId) ? (TextUtils
                    .isEmpty(PrefsUtil.getString2("uid")) ? "" : PrefsUtil.getString2("uid")) : AppConfig.currentUserId);
        }
        // Created before the branch, so both paths carry the same nonce and rkey.
        HashMap<String, String> signParams = createBaseParams(context);
        if (isSigned) {
            if (!TextUtils.isEmpty(AppConfig.deviceId) || !TextUtils.isEmpty(PrefsUtil.getString2("token"))) {
                mParams.put("token", TextUtils.isEmpty(AppConfig.deviceId) ? (TextUtils
                        .isEmpty(PrefsUtil.getString2("token")) ? "" : PrefsUtil.getString2("token")) : AppConfig.deviceId);
            }
            // On the signed path uid is always set, even to an empty string, while token still
            // needs a non-empty source.
            mParams.put("uid", TextUtils.isEmpty(AppConfig.currentUserId) ? (TextUtils
                    .isEmpty(PrefsUtil.getString2("uid")) ? "" : PrefsUtil.getString2("uid")) : AppConfig.currentUserId);
            String sign = buildSign(signParams, mParams);
            try {
                // Base64 text can contain '+', '/' and '=', so the signature is URL-encoded before
                // it is sent.
                sign = URLEncoder.encode(sign, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The signed result holds only nonce, rkey and signid; the request fields travel
            // inside the encrypted signature.
            signParams.put("signid", sign);
        } else {
            // The request fields are merged over the base map, so a caller key named nonce or rkey
            // replaces the generated one.
            signParams.putAll(mParams);
        }
        return signParams;
    }

    //private methods
    private static void sortKeys(List keys) {
        // Exchange sort into ascending String.compareTo order, which compares UTF-16 code units,
        // so "Zeta" sorts before "alpha".
        for (int i = 0; i < keys.size(); i++) {
            for (int j = i + 1; j < keys.size(); j++) {
                if (((String) keys.get(j)).compareTo((String) keys.get(i)) < 0) {
                    String temp = (String) keys.get(j);
                    keys.set(j, (String) keys.get(i));
                    keys.set(i, temp);
                }
            }
        }
    }
}
