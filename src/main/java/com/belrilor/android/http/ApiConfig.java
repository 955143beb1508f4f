package com.belrilor.android.http;

/**
 * api地址配置
 */
public class ApiConfig {

    public static String encryptedKey = "";

    public static String sessionId = "";
    public static String userApiUrl = "http://userapi.app.example/";
}
