/*
 * Creates Retrofit service proxies backed by up to four shared OkHttp clients, one per pairing of
 * redirect following and offline caching, built lazily by getClient. All clients share one disk
 * Cache, the same header interceptor and the optional ClientConfigurer hooks. create adds Gson and
 * RxJava3 factories, passed through any RequestTransformer. init must run before the first
 * getClient or cached request, since both read the stored application context.
 */
package app.network2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.log.LogManager;
import app.http.logging.Level;
import app.http.logging.LogAdapter2;
import app.http.logging.LoggingInterceptor;
import app.databinding.util.NetworkUtils;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final int CONNECTION_LIMIT = 12;

    /**
     * configureClient runs on each new client builder after cache setup but before logging,
     * redirect and timeout settings, so any timeouts it sets are replaced; configureRequest runs
     * in each create once converter, adapter and client are set.
     */
    public interface ClientConfigurer {
        void configureClient(OkHttpClient.Builder builder);
        void configureRequest(Class<?> serviceType, Retrofit.Builder builder);
    }

    /**
     * Slots filled on demand by getClient at the index from clientIndex; a built client is never
     * replaced.
     */
    private static OkHttpClient[] clients = new OkHttpClient[4];
    /**
     * One disk cache, made by the first getClient call and attached to every client, including
     * those without the cache interceptor.
     */
    private static Cache cache;

    public interface RequestTransformer {
        CallAdapter.Factory transformRequest(CallAdapter.Factory factory);
        Converter.Factory transformBody(Converter.Factory factory);
    }

    private static final HeaderInterceptor headerInterceptor;
    public static final String userAgent;
    /**
     * Read only while a client is built, so clients already stored keep their logging setup.
     */
    public static boolean debugLogging = false;
    private static Context appContext;
    private static ClientConfigurer clientConfigurer;
    private static final RequestTransformer IDENTITY_TRANSFORMER = new RequestTransformer() {
        @Override
        public CallAdapter.Factory transformRequest(CallAdapter.Factory factory) {
            return factory;
        }

        @Override
        public Converter.Factory transformBody(Converter.Factory factory) {
            return factory;
        }
    };
    // when there is no connectivity, the request is answered from the cache (up to 28 days stale) and the response gets an extra header carrying 28 days in seconds
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            boolean online = NetworkUtils.INSTANCE.isNetworkAvailable(getAppContext());
            // Offline requests are forced to the cache; with onlyIfCached OkHttp answers with a
            // 504 response when nothing usable is stored, rather than using the network.
            Request request = online ? chain.request() : chain.request().newBuilder()
                    .cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(28, TimeUnit.DAYS).build()).build();
            Response response = chain.proceed(request);
            if(online) {
                return response;
            }
            // 28 days is 2,419,200 seconds.
            long cacheSeconds = TimeUnit.DAYS.toSeconds(28);
            return response.newBuilder()
                    .header(StringDecodeKt.decodeString(new byte[]{}, 44),
                            NativeStringDecoder.decodeString(new byte[]{}, 28) + cacheSeconds)
                    .build();
        }
    };
    private static RequestTransformer requestTransformer;

    /**
     * Adds one request header whose value is baseValue, optionally followed by a suffix from
     * updateHeaderValue; one instance is shared by all clients.
     */
    public static class HeaderInterceptor implements Interceptor {
        private String baseValue;
        private String headerValue;

        private HeaderInterceptor(String headerValue) {
            this.baseValue = headerValue;
            this.headerValue = headerValue;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // The field is read once so the same value is both checked and sent even if
            // updateHeaderValue runs meanwhile.
            String headerValue = this.headerValue;
            String headerName = StringDecodeKt.decodeString(new byte[]{}, 6);
            // (a header without a name, as a hidden name reads under the string stand-in, is not sent)
            if(!TextUtils.isEmpty(headerValue) && !TextUtils.isEmpty(headerName)) {
                Request request = original.newBuilder()
                        .header(headerName, headerValue)
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
            return chain.proceed(original);
        }

        public synchronized void updateHeaderValue(String value) {
            // The suffix always goes onto baseValue, not the current value, so calls do not pile
            // up: after suffixes "a" then "b" the value is the base plus "b"; null or empty
            // restores the base.
            if(!TextUtils.isEmpty(value)) headerValue = baseValue + value;
            else headerValue = baseValue;
        }
    }


    //hide Ctr
    private ApiClient() {}

    public static void setUserAgent(String userAgent) {
        // Changes the header on every client at once, since they share this interceptor; the
        // userAgent field keeps the value set at class load.
        headerInterceptor.updateHeaderValue(userAgent);
    }

    public static void setClientConfigurer(ClientConfigurer configurer) {
        clientConfigurer = configurer;
    }

    /**
     * Synchronized so concurrent callers get one instance per index. Interceptors run in the order
     * added: header, then cache, then any from the configurer, then logging.
     */
    public static synchronized OkHttpClient getClient(boolean followRedirects, boolean useCache) {
        final int idx = clientIndex(followRedirects, useCache);
        OkHttpClient client = clients[idx];
        if(client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Every URI gets a direct connection, bypassing any system proxy; failures reported to
            // connectFailed are ignored.
            builder.proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {

                }
            });
            builder.addInterceptor(headerInterceptor);
            if(useCache) builder.addInterceptor(cacheInterceptor);
            File appCacheDir = new File(getAppContext().getCacheDir(), StringDecodeKt.decodeString(new byte[]{}, 156));
            // 10 * 1024 * 1024 = 10,485,760 bytes; the directory computed above is only used when
            // this first cache is made.
            if(cache == null) cache = new Cache(appCacheDir, 10 * 1024 * 1024);
            builder.cache(cache);
            ClientConfigurer configurer = clientConfigurer;
            if(configurer != null) configurer.configureClient(builder);
            if(debugLogging) {
                LogManager.logDefault(NativeStringDecoder.decodeString(new byte[]{}, 142));
                builder.addInterceptor(new LoggingInterceptor.Builder()
                        .setLogBody(true)
                        .setLevel(Level.BODY)
                        .setType(4)
                        .setLogger(new LogAdapter2())
                        .setResponseTag(NativeStringDecoder.decodeString(new byte[]{}, 95))
                        .setRequestTag(NativeStringDecoder.decodeString(new byte[]{}, 59))
                        .addHeader(StringDecodeKt.decodeString(new byte[]{}, 88), StringDecodeKt.decodeString(new byte[]{}, 62))
                        .build());
            } else LogManager.logDefault(NativeStringDecoder.decodeString(new byte[]{}, 163));
            // Redirects are only switched off here; when followRedirects is true the builder keeps
            // its default or what the configurer chose.
            if(!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            client = builder.build();
            clients[idx] = client;
        }
        return client;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static <S> S create(Class<S> clz, String baseUrl, boolean followRedirects, boolean useCache) {
        // A null base URL becomes empty; a non-empty one not ending in '/' gets text appended
        // through CommonUtils.
        if (baseUrl == null) {
            baseUrl = "";
        } else if(baseUrl.length() > 0 && '/' != baseUrl.charAt(baseUrl.length() - 1)) {
            StringBuilder sb = CommonUtils.newBuilderFrom(baseUrl);
            baseUrl = CommonUtils.appendDecodedSimple(new byte[]{5}, 141, sb);
        }
        // Read once so both factories go through the same transformer; without one, the identity
        // transformer passes them through unchanged.
        RequestTransformer requestTransformer2 = requestTransformer;
        if(requestTransformer2 == null) requestTransformer2 = IDENTITY_TRANSFORMER;

        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(requestTransformer2.transformBody(GsonConverterFactory.create(oO0OOooO.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00())));
        builder.addCallAdapterFactory(requestTransformer2.transformRequest(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        builder.client(getClient(followRedirects, useCache));
        ClientConfigurer configurer  = clientConfigurer;
        if(configurer != null) configurer.configureRequest(clz, builder);
        return builder.build().create(clz);
    }

    public static void init(Context appContext) {
        // Only the first context is kept and later calls are ignored; the application context is
        // stored so no Activity is held.
        if(ApiClient.appContext == null) {
            ApiClient.appContext = appContext.getApplicationContext();
        }
    }

    public static void setRequestTransformer(RequestTransformer requestTransformer) {
        ApiClient.requestTransformer = requestTransformer;
    }

    private static int clientIndex(boolean followRedirects, boolean useCache) {
        // Gives each flag pair its own slot: following redirects maps to 0 without cache and 1
        // with it, not following to 2 and 3.
        return followRedirects ? (useCache ? 1 : 0) : (useCache ? 3 : 2);
    }

    static {
        // Runs at class load: the header value is text from NativeStringDecoder, then the SDK
        // level, then text from CommonUtils, so on API 34 the number 34 sits between the two
        // parts.
        StringBuilder builder = new StringBuilder()
                .append(NativeStringDecoder.decodeString(new byte[]{}, 71)).append(Build.VERSION.SDK_INT);
        headerInterceptor = new HeaderInterceptor(CommonUtils.appendDecodedSimple(new byte[]{-3}, 155, builder));
        userAgent = StringDecodeKt.decodeString(new byte[]{}, 63);
    }
}
