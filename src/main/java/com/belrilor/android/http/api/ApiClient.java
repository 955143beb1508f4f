/*
 * Provides one shared Retrofit setup for the app's HTTP API. Every Retrofit here uses a single
 * lazily built OkHttpClient with a 100 MiB disk cache, 20-second timeouts, the platform's
 * certificate and hostname checks, and three interceptors. One interceptor moves a request to the
 * host named by its "domain" header, one serves cached responses when the device is offline and
 * rewrites caching headers, and one logs timings. getDefaultServer returns services parsed with
 * the Gson converter and getServer returns services using the string converter; both rebuild their
 * Retrofit when ApiConfig.userApiUrl changes, and getInstance is the only way to obtain the
 * object.
 */
package com.belrilor.android.http.api;

import com.belrilor.android.BelriLorApp;
import com.belrilor.android.http.ApiConfig;
import com.belrilor.android.http.apiserver.NetRequestServer;
import com.belrilor.android.http.converter.gson.GsonResponseConverterFactory;
import com.belrilor.android.http.converter.string.StringConverterFactory;
import com.belrilor.lib.util.FileUtil;
import com.belrilor.lib.util.Log;
import com.belrilor.lib.util.NetworkUtil2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit客户端
 */
public class ApiClient extends BelriLorApi {

    /**
     * retrofit is built in the constructor with the Gson converter; lazyRetrofit is built on the
     * first getServer call with the string converter. Both share the one static OkHttpClient.
     */
    private Retrofit retrofit, lazyRetrofit;
    /**
     * Shared by every Retrofit this class builds; volatile so the double-checked creation in
     * buildOkHttpClient hands a fully built client to other threads.
     */
    private static volatile OkHttpClient okHttpClient;

    /**
     * 资源域名拦截器
     */
    private static final Interceptor domainInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            // Endpoints choose a host with a "domain" header; only its first value is read, and a
            // request without one passes through unchanged.
            List<String> header = original.headers("domain");
            Response response;
            if (header == null || header.isEmpty()) {
                response = chain.proceed(original);
            } else {
                // The marker header is removed so it is not sent to the server.
                requestBuilder.removeHeader("domain");
                HttpUrl newBaseUrl = null;
                String domain = header.get(0);
                if ("user".equals(domain)) {
                    newBaseUrl = HttpUrl.parse(ApiConfig.userDomainUrl);
                } else if ("web".equals(domain)) {
                    newBaseUrl = HttpUrl.parse(ApiConfig.webDomainUrl);
                } else if ("app".equals(domain)) {
                    newBaseUrl = HttpUrl.parse(ApiConfig.appDomainUrl);
                } else {
                    // Any value other than user, web or app falls back to the default domain.
                    newBaseUrl = HttpUrl.parse(ApiConfig.defaultDomainUrl);
                }

                // Only scheme, host and port are replaced, so path and query are kept: with
                // "domain: web", a request for /v1/feed?page=2 on the base URL goes to
                // /v1/feed?page=2 on the web domain's host and port.
                HttpUrl url = original.url().newBuilder()
                        .scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())
                        .port(newBaseUrl.port())
                        .build();
                response = chain.proceed(requestBuilder.url(url).build());
            }
            return response;
        }
    };
    /**
     * 缓存拦截器
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            // Offline, the request is forced to be answered from the disk cache; OkHttp answers
            // with a 504 instead of using the network when nothing is cached.
            if (!NetworkUtil2.isNetworkAvailable(BelriLorApp.getContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Log.debug("no network");
            }
            Response originalResponse = chain.proceed(request);
            Response responseLatest;
            // Network state is read again after the call because it can change while the request
            // runs. Offline, the response may be served stale for 60*60*24*2 = 172800 seconds.
            if (NetworkUtil2.isNetworkAvailable(BelriLorApp.getContext())) {
                //有网络时，沿用请求的缓存策略
                String cacheControl = request.cacheControl().toString();
                responseLatest = originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                //无网络时，设置超时为两天
                responseLatest = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 2)
                        .removeHeader("Pragma")
                        .build();
            }
            return responseLatest;
        }
    };
    /**
     * 日志拦截器
     */
    private static final Interceptor loggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The timing wraps chain.proceed, so it covers everything after this interceptor,
            // network or cache; nanoseconds divided by 1e6 give milliseconds, e.g. 12,345,678 ns
            // prints as 12.3ms.
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            Log.info(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    };

    /**
     * 静态内部类实现单例模式
     */
    private static class Holder {
        /**
         * Created on the first getInstance call, when the JVM loads Holder; class initialization
         * makes this thread-safe without explicit locking.
         */
        private static final ApiClient instance = new ApiClient();
    }

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.userApiUrl)
                .client(buildOkHttpClient())
                .addConverterFactory(GsonResponseConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        return Holder.instance;
    }

    /**
     * Builds the shared client once; later calls return the same object. The cache holds up to
     * 100*1024*1024 = 104,857,600 bytes in the app's HttpCache directory.
     */
    private OkHttpClient buildOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (this) {
                Cache cache = new Cache(FileUtil.getDiskCacheDir(BelriLorApp.getContext(), "HttpCache"), 100 * 1024 * 1024);
                if (okHttpClient == null) {
                    // cacheInterceptor is registered twice: as an application interceptor it sees
                    // every call, including offline ones served from cache, and as a network
                    // interceptor its rewritten headers are what OkHttp's cache stores.
                    // Application interceptors run in the order added: domain rewrite, cache, then
                    // logging.
                    okHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(domainInterceptor)
                            .addInterceptor(cacheInterceptor)
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .sslSocketFactory(buildSslSocketFactory(), buildTrustManager())
                            .hostnameVerifier(buildHostnameVerifier())
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    private HostnameVerifier buildHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Delegates to the platform's default check, so the certificate must match the
                // requested host name.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }

    /**
     * The system's default trust manager, the one the context of buildSslSocketFactory() checks
     * certificates with; OkHttp is handed it rather than reading it out of the factory.
     */
    private X509TrustManager buildTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private SSLSocketFactory buildSslSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext.getSocketFactory();
    }

    public NetRequestServer getDefaultServer() {
        // When ApiConfig.userApiUrl no longer matches the current base URL, newBuilder copies
        // client, converters and call adapters and only the base URL is swapped.
        if (!retrofit.baseUrl().toString().equals(ApiConfig.userApiUrl)) {
            retrofit = retrofit.newBuilder().baseUrl(ApiConfig.userApiUrl).build();
        }
        // A new service proxy is created on each call; its responses go through the Gson response
        // converter.
        return retrofit.create(NetRequestServer.class);
    }

    public NetRequestServer getServer() {
        // Built on first use and rebuilt whenever the configured user API URL changes; it uses
        // StringConverterFactory in place of the Gson converter, on the same OkHttpClient.
        if (lazyRetrofit == null || !lazyRetrofit.baseUrl().toString().equals(ApiConfig.userApiUrl)) {
            lazyRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.userApiUrl)
                    .client(buildOkHttpClient())
                    .addConverterFactory(StringConverterFactory.createDefault())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return lazyRetrofit.create(NetRequestServer.class);
    }
}
