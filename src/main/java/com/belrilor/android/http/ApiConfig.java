package com.belrilor.android.http;

/**
 * api地址配置
 */
public class ApiConfig {

    public static String encryptedKey = "";

    public static String sessionId = "";
    public static String userApiUrl = "http://userapi.app.example/";
    /**
     * Hosts the domain interceptor in ApiClient picks by the request's 'domain' header
     * (user, web, app, anything else).
     */
    public static String userDomainUrl = "http://userapi.service.example/";
    public static String webDomainUrl = "http://web.service.example/";
    public static String appDomainUrl = "http://appapi.service.example/";
    public static String defaultDomainUrl = "http://api.service.example/";

    /**
     * Points the base URL and every 'domain' host at one server, e.g. "http://127.0.0.1:PORT/".
     */
    public static void setServerUrl(String url) {
        userApiUrl = userDomainUrl = webDomainUrl = appDomainUrl = defaultDomainUrl = url;
    }
}
