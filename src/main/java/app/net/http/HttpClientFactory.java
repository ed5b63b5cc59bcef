/*
 * Builds OkHttp clients that share a disk response cache and a cookie jar, and supplies lenient
 * Gson adapters for numbers, booleans and strings. Each client runs its application interceptors
 * in the order added. The error interceptor, the token or header interceptor, and the cache
 * interceptor therefore wrap one another around each call. The token is fetched from getToken on
 * every request. getClient returns the client stored in the field.
 */
package app.net.http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.net.cookie.PersistentCookieJar;
import app.net.cookie.store.MemoryCookieStore;
import app.util.LogUtils;
import app.util.NetworkUtils;
import app.util.PackageUtils;

import net.talretra.framework.app.BaseApp;
import net.talretra.framework.okhttp.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientFactory {
    public final static TypeAdapter<Number> numberAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            // A JSON null is consumed and becomes 0, never a null Number.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            } else {
                try {
                    // nextDouble also parses numeric strings. The result is cut toward zero to an
                    // int, so 3.9 gives 3 and -2.7 gives -2, and values beyond int range saturate
                    // at the int limits.
                    double d = in.nextDouble();
                    return (int) d;
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
    };

    public final static TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            final JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    // nextInt fails on non-integral numbers such as 1.5; any integer other than 0,
                    // such as 2, reads as true.
                    final int intValue = in.nextInt();
                    return intValue != 0;
                case STRING:
                    // The match is case-insensitive: "TRUE" gives true, while "1", "yes" or any
                    // other text gives false.
                    return Boolean.parseBoolean(in.nextString());
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }

    };

    public final static TypeAdapter<String> stringAdapter = new TypeAdapter<String>() {

        @Override
        public void write(JsonWriter out, String value) {
            // Write errors are printed and swallowed instead of reaching the caller.
            try {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String read(JsonReader in) {
            try {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // nextString accepts STRING and NUMBER tokens and returns a number as its text; a
                // boolean, object or array throws.
                return in.nextString();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Skips the offending value, including a whole object or array, so parsing of
                    // the enclosing object continues at the next token and the field reads as an
                    // empty string.
                    in.skipValue();
                } catch (IOException ignored) {
                }
                return "";
            }
        }

    };

    public final OkHttpClient client;

    public String getToken() {

        // Empty as written, so the token and Authorization headers below are not added.
        return "";
    }

    public Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();

            String url = chain.request().url().toString();

            // A URL containing "file/upload" or "alarmHistory" never gets the token header.
            // addHeader appends, so a request already carrying a token header would end up with
            // two.
            if (!TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(url) && !url.contains("file/upload") && !url.contains("alarmHistory")) {
                builder.addHeader("token", getToken());
            }


            return chain.proceed(builder.build());
        }
    };

    //自定义请求头拦截器.
    public Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();

            builder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (!TextUtils.isEmpty(getToken())) {
                builder.addHeader("Authorization", getToken());
            }
            // Only the exact package name "com.example.coupon01" sends its own name as appid;
            // every other package sends "com.example.coupon".
            if (!PackageUtils.getPackageName().equals("com.example.coupon01")) {
                LogUtils.info("AppUtils =" + PackageUtils.getPackageName());
                builder.addHeader("appid", "com.example.coupon");
            } else {
                LogUtils.info("AppUtils =" + PackageUtils.getPackageName());
                builder.addHeader("appid", PackageUtils.getPackageName());
            }

            return chain.proceed(builder.build());
        }
    };


    //config okhttp缓存拦截器
    public Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //设置缓存时间为四周
            int maxStale = 60 * 60 * 24 * 28;
            // maxStale above is 60 * 60 * 24 * 28 = 2,419,200 seconds, or 28 days. The request
            // directive built here is applied only when offline.
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.maxAge(0, TimeUnit.SECONDS);
            cacheBuilder.maxStale(maxStale, TimeUnit.SECONDS);
            CacheControl cacheControl = cacheBuilder.build();
            Request request = chain.request();
            // Offline, the request gets max-age 0 and max-stale of 28 days, so the cache may
            // answer with a stored response up to 28 days past its freshness.
            if (!NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Network state is checked again after the call and may differ from the check above.
            // Added with addInterceptor, this runs outside OkHttp's cache layer, so the rewritten
            // Cache-Control reaches callers and outer interceptors, not the copy the cache stores.
            if (NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public" + " ,max-age=" + 0)
                        .build();
            } else {// 无网络的时候
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();

            }
        }
    };


    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Creates a cache at "response" under the app cache directory, sized 10 * 1024 * 1024 =
     * 10,485,760 bytes, and a cookie jar that loads persisted cookies on creation. One Cache
     * instance serves both client and apiClient, as OkHttp forbids two caches on one directory at
     * once.
     */
    public HttpClientFactory() {

        //得到缓存的目录
        File httpCacheDirectory = new File(BaseApp.getInstance().getCacheDir(), "response");

        //10M的缓存大小
        int cacheSize = 10 * 1024 * 1024;
//创建缓存对象
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
//cookie管理
        PersistentCookieJar cookieJar = new PersistentCookieJar(new MemoryCookieStore(), new SharedPrefsCookiePersistor(BaseApp.getInstance()));

        // The error interceptor is added first, so it is outermost: it sees the response after the
        // cache interceptor's header rewrite, and its exceptions end the whole call. The pool
        // keeps up to 20 idle connections for one second each.
        client = new OkHttpClient.Builder()
                .addInterceptor(new HttpErrorInterceptor())
                .addInterceptor(tokenInterceptor)
                .addInterceptor(cacheInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(20, 1, TimeUnit.SECONDS))
                .cache(cache)
                .cookieJar(cookieJar)
                .build();
        // Raises OkHttp's per-host concurrency limit from its default of 5 to 20.
        client.dispatcher().setMaxRequestsPerHost(20);


        // Same setup as client, but headerInterceptor takes the place of tokenInterceptor, with
        // OkHttp's default connection pool and per-host limit.
        OkHttpClient apiClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpErrorInterceptor())
                .addInterceptor(headerInterceptor)
                .addInterceptor(cacheInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .cookieJar(cookieJar)
                .build();



        // Has no cache or cookie jar and shorter timeouts. The error interceptor is innermost, so
        // it sees the response before the cache interceptor rewrites it.
        OkHttpClient upLoadClient = new OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor)
                .addInterceptor(cacheInterceptor)
                .addInterceptor(new HttpErrorInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();


    }

}
