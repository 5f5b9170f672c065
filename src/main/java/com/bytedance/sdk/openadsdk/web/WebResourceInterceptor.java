/*
 * Intercepts WebView resource loads for an ad page and passes fetched responses to a cache handler
 * and a recorder handler, each enabled by the ad model and SDK settings. The create factory builds
 * a strategy, checks the ad's web cache config and starts the handlers, and the constructor at
 * once reports the page URL through onPageLoad. For a matching request method, handleIntercept
 * fetches the resource over HTTP, either on the calling thread or on the shared executor.
 * loadFromNetwork then buffers the body into two copies: one goes back to the WebView, and the
 * other goes to each handler. Handlers call back into dispatchResponse, which runs their work at
 * once or defers it, depending on a settings flag.
 */
package com.bytedance.sdk.openadsdk.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginStorage;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.network.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.sampling.Sampler;
import com.bytedance.sdk.openadsdk.webcache.BridgeTask;
import com.bytedance.sdk.openadsdk.webcache.WebCacheContext;
import com.bytedance.sdk.openadsdk.webcache.WebResourceCache;
import com.bytedance.sdk.openadsdk.webcache.WebResourceRecorder;
import com.bytedance.sdk.openadsdk.web.util.FileUtils;
import com.bytedance.sdk.openadsdk.zip.ZipUtils;
import com.natives.codec.strings.oooo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class WebResourceInterceptor implements WebCacheContext {

    /**
     * Stays null when the strategy is null, because the constructor returns before assigning it;
     * it is also used as the cache key for every fetch that handleIntercept starts.
     */
    private String pageUrl;
    /**
     * Cache handler first, then recorder, when both are enabled; every loop in this class visits
     * them in this order.
     */
    private List<BridgeTask> handlers = new ArrayList<>();
    /**
     * Shared with the handlers through getCache, so entries they store are visible to every other
     * handler of this interceptor.
     */
    private HashMap<String, HashMap<String, byte[]>> cache = new HashMap<>();
    /**
     * Process-wide count of interceptors built with a non-null strategy; nothing in this class
     * decrements it.
     */
    public static final AtomicInteger instance = new AtomicInteger(0);
    /**
     * Counts valid page URLs reported through onPageLoad, including the initial one from the
     * constructor.
     */
    public AtomicInteger loadCount = new AtomicInteger(0);
    /**
     * Set before the null-strategy return, so runOnExecutor works even on an interceptor without
     * handlers.
     */
    public final ExecutorService executor;

    /**
     * Each handler is started before it is added to the list, so it is already running when the
     * initial onPageLoad reaches it.
     */
    private WebResourceInterceptor(InterceptStrategy strategy, String bridgeVersion, String adToken, JSONObject payload, String adType, String pageUrl) {
        this.executor = ThreadPool.getDefaultExecutor();
        // A null strategy leaves no handlers and no page URL, and the instance counter is not
        // incremented.
        if (strategy == null) {
            return;
        }
        if (strategy.isCacheEnabled()) {
            WebResourceCache handler = new WebResourceCache(this, bridgeVersion, adToken, payload, adType, pageUrl);
            handler.start();
            this.handlers.add(handler);
        }
        if (strategy.isRecordEnabled()) {
            WebResourceRecorder recorder = new WebResourceRecorder(this, bridgeVersion, adToken, payload, adType, pageUrl);
            recorder.start();
            this.handlers.add(recorder);
        }
        this.pageUrl = pageUrl;
        instance.incrementAndGet();
        // The view is null here; onPageLoad does not use it, and it only forwards the URL if
        // AppStateUtils accepts it.
        onPageLoad(null, this.pageUrl);
    }

    /**
     * Returns null instead of an interceptor when both features are off, when the ad has no web
     * cache config, or when either required config string is missing or empty. Callers must
     * therefore handle null.
     */
    public static WebResourceInterceptor create(Context context, AdModel2 model, String pageUrl) {
        InterceptStrategy strategy = buildStrategy(model, context);
        if (!strategy.isCacheEnabled() && !strategy.isRecordEnabled()) {
            return null;
        }
        JSONObject payload = model.getWebCacheConfig();
        if (payload == null) {
            return null;
        }
        // Both the bridge version and the ad token are read from the ad's own config payload and
        // passed unchanged to each handler.
        String bridgeVersion = payload.optString(ooOO0o00.ooOO0o00(new byte[]{}, 129));
        if (TextUtils.isEmpty(bridgeVersion)) {
            return null;
        }

        String adToken = payload.optString(oooo.ooOO0o00(new byte[]{}, 213));
        if (TextUtils.isEmpty(adToken)) {
            return null;
        }
        // The numeric ad type is converted to its decimal string, for example 3 becomes "3".
        String adType = String.valueOf(model.getAdType());
        return new WebResourceInterceptor(strategy, bridgeVersion, adToken, payload, adType, pageUrl);
    }

    /**
     * The cache needs the model switch, the preload switch, a usable network and isEnabled, while
     * the recorder needs a passing sample, preload and isEnabled. For example, with the Wi-Fi-only
     * switch at 1 on a cellular connection, caching is off but recording can still be on. The
     * record rate is divided by 100 before sampling, so a rate of 25 is passed to the sampler as
     * 0.25.
     */
    public static InterceptStrategy buildStrategy(AdModel2 model, Context context) {
        boolean cacheRatio = model.getWebCacheSwitch() == 1;
        boolean recordRatio = Sampler.shouldSample(((float) model.getRecordSampleRate()) / 100, false);
        boolean supportPreload = SdkContext.getSettings().getPreloadSwitch() == 1;
        boolean wifiOnly = SdkContext.getSettings().getWifiOnlySwitch() == 1;
        // Caching is allowed on Wi-Fi, or anywhere when not restricted to Wi-Fi
        boolean networkAvailable = NetworkUtils.isWifi(context) || !wifiOnly;
        boolean enabled = isEnabled();
        cacheRatio = cacheRatio && supportPreload && networkAvailable && enabled;
        recordRatio = recordRatio && supportPreload && enabled;

        InterceptStrategy strategy = new InterceptStrategy();
        strategy.setCacheEnabled(cacheRatio);
        strategy.setRecordEnabled(recordRatio);
        return strategy;
    }

    /**
     * Returns true unconditionally, so every guard in this class that calls it lets execution
     * continue.
     */
    public static boolean isEnabled() {
        return true;
    }


    /**
     * The path starts with the plugin root directory and a separator, and the helper call
     * completes it from that builder.
     */
    public static String getCacheDir(Context context) {
        StringBuilder builder = new StringBuilder()
                .append(PluginStorage.getRootDir(context).getAbsolutePath()).append(File.separator);
        return oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0O0o00o(new byte[]{}, 182, builder);
    }

    /**
     * The directory is removed only when its last-modified time is more than 3000 ms old, since
     * the time difference is in milliseconds. Modified 5000 ms ago, it is deleted; modified 1000
     * ms ago, it is kept.
     */
    public static void clearExpiredCache(Context context) {
        if (!isEnabled()) {
            return;
        }
        try {

            File file = new File(getCacheDir(context));
            long lastModify = file.lastModified();
            // lastModified is 0 for a missing directory, so the time check passes and the exists
            // check is what prevents a delete call.
            if (System.currentTimeMillis() - lastModify > 3000) {
                if (file.exists()) {
                    FileUtils.deleteDir(getCacheDir(context));
                }
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Only URLs that AppStateUtils accepts are counted and forwarded to each handler; the WebView
     * argument is ignored.
     */
    public void onPageLoad(WebView wv, String url) {
        if (AppStateUtils.isUriValid(url)) {
            loadCount.incrementAndGet();
            loadCount.get();
            for (BridgeTask handler : this.handlers) {
                handler.onUrlLoad(url);
            }
        }
    }

    /**
     * Returns the WebView copy of a fetched response, or null when the fetch failed, no handler
     * accepts the content type, or splitting failed. The second copy goes to every handler through
     * handleResponse, and each handler's result callback leads to dispatchResponse with that same
     * copy.
     */
    public WebResourceResponse loadFromNetwork(final Context context, final String cacheKey, final WebRequest request) {
        final Pair<WebResourceResponse, ContentType> result = fetchResponse(request);
        if (result != null && result.first != null) {
            boolean match = false;
            // A single accepting handler is enough to proceed; dispatchResponse checks each
            // handler again on its own.
            for (BridgeTask handler : this.handlers) {
                if (handler.supportsContentType(result.second)) {
                    match = true;
                }
            }
            if (!match) {
                return null;
            }

            // The body stream can be read only once, so it is buffered into two independent copies
            // before anyone reads it.
            final Pair<WebResourceResponse, WebResourceResponse> response = splitResponse(result.first);
            if (response == null) {
                return null;
            }

            for (final BridgeTask handler : this.handlers) {
                handler.handleResponse(request, response.second, result.second, new IHandlerResult() {
                    @Override
                    public void onResult(Map<String, Object> extra) {
                        WebResourceInterceptor.this.dispatchResponse(context, cacheKey, request, response.second, result.second, extra, handler);
                    }
                });
            }
            // This copy is returned even if no handler has yet called its callback, because
            // handlers report through the callback and not through the return value.
            return response.first;
        }
        return null;
    }

    /**
     * Handlers that do not support this content type are skipped here, even though loadFromNetwork
     * passed them the response.
     */
    public void dispatchResponse(Context context, String cacheKey, WebRequest params, WebResourceResponse response, ContentType ct, Map<String, Object> extra, BridgeTask handler) {
        if (!handler.supportsContentType(ct)) {
            return;
        }
        SdkContext.getSettings().getDispatchMode();
        // A dispatch mode of 1 makes the handler process at once; any other value, including 0,
        // uses its deferred path.
        if (SdkContext.getSettings().getDispatchMode() == 1) {
            handler.processNow(context, cacheKey, params, response, ct, extra);
        } else {
            handler.processLater(context, cacheKey, params, response, ct, extra);
        }
    }

    // Buffers the body once so that each of the two returned responses reads its own copy
    private Pair<WebResourceResponse, WebResourceResponse> splitResponse(WebResourceResponse response) {
        InputStream input1 = null;
        InputStream input2 = null;
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            InputStream input = response.getData();
            // When the copy returns -1 or throws before the streams are made, both copies are
            // built over empty streams, so the caller still gets a non-null response with an empty
            // body.
            if (ZipUtils.copyStreamCapped(input, bos) != -1) {
                input1 = new ByteArrayInputStream(bos.toByteArray());
                input2 = new ByteArrayInputStream(bos.toByteArray());
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            try {
                bos.close();
            } catch (Throwable e1) {
                LogUtils.logThrowable(e1);
            }
            input2 = null;
        }
        if (!isEnabled()) {
            return null;
        }
        // Both copies reuse the source's MIME type, encoding, status, reason phrase and header
        // map, and differ only in their body stream.
        return new Pair<WebResourceResponse, WebResourceResponse>(
                new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), input1 == null ? new ByteArrayInputStream(new byte[0]) : input1),
                new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), input2 == null ? new ByteArrayInputStream(new byte[0]) : input2));
    }

    /**
     * Performs a blocking HTTP request with the original headers and URL and returns a response
     * with its parsed content type. It returns null for any status other than 200, or when
     * anything throws; for example, a null URI makes toString throw, and that is caught.
     */
    private Pair<WebResourceResponse, ContentType> fetchResponse(WebRequest request) {
        if (!isEnabled() || request == null) {
            return null;
        }
        try {
            RequestConfig client = GlobalConfig.getInstance().getNetConfig().getClient();
            Request2.Builder builder = new Request2.Builder();
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (String key : headers.keySet()) {
                    builder.addHeader(key, headers.get(key));
                }
            }
            builder.url(request.getUri().toString());

            // execute blocks the current thread, which in synchronous intercept mode is the
            // WebView's calling thread.
            NetResponse response = client.newCall(builder.build()).execute();
            int statusCode = response.code();
            // A 304 or a redirect status also yields null, so the WebView falls back to the
            // response it would have used.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                Map<String, String> responseHeaders = new HashMap<>();
                Headers2 headers2 = response.headers();
                if (headers2 != null) {
                    for (int i = 0; i < headers2.size(); i++) {
                        responseHeaders.put(headers2.name(i), headers2.value(i));
                    }
                }
                // The body stream is not read here; splitResponse drains it later.
                InputStream inputStream = response.body().byteStream();
                ContentType contentType = parseContentType(responseHeaders);
                String reasonPhrase = getReasonPhrase(statusCode);
                // The MIME type is rebuilt from the parsed type and subtype, so any parameters in
                // the original header are dropped from it.
                String mimeType = contentType.type() + ooOO0o00.ooOO0o00(new byte[]{}, 29) + contentType.subtype();
                // The encoding is null when the content type carries no charset.
                String encoding = contentType.charset() == null ? null : contentType.charset().toString();
                return new Pair<>(new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, inputStream), contentType);
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }


    /**
     * Returns the WebView's own response unchanged unless at least one handler wants to intercept
     * this view; with no handlers, for example after release, it always returns it.
     */
    public WebResourceResponse interceptWithHandlers(WebView view, WebRequest request, WebResourceResponse ret) {
        boolean res = false;
        for (BridgeTask handler : this.handlers) {
            if (handler.shouldIntercept(view)) {
                res = true;
            }
        }

        if (!res) {
            return ret;
        }
        return handleIntercept(view, request, ret);
    }

    @Override
    public HashMap<String, HashMap<String, byte[]>> getCache() {
        return cache;
    }

    /**
     * After this call the handler list is empty, so onPageLoad forwards nothing and
     * loadFromNetwork returns null, because no handler matches.
     */
    public void release() {
        if (!this.handlers.isEmpty()) {
            for (BridgeTask handler : this.handlers) {
                handler.release();
            }
        }
        this.handlers.clear();
    }


    /**
     * Only requests whose method matches one fixed value trigger a fetch; null requests, null
     * methods and other methods return ret unchanged.
     */
    public WebResourceResponse handleIntercept(WebView view, final WebRequest request, WebResourceResponse ret) {
        if (request == null) {
            return ret;
        }

        String method = request.getMethod();
        if (method == null) {
            return ret;
        }

        if (TextUtils.equals(method, oooo.ooOO0o00(new byte[]{}, 148))) {
            // In mode 1 the fetch runs inline and its first copy replaces ret, with one extra
            // header added; if the fetch yields null, ret is returned.
            if (SdkContext.getSettings().getSyncInterceptMode() == 1) {

                //直接启动
                WebResourceResponse response = loadFromNetwork(SdkContext.getContext(), pageUrl, request);
                if (response != null) {
                    response.getResponseHeaders().put(ooOO0o00.ooOO0o00(new byte[]{}, 113), ooOO0o00.ooOO0o00(new byte[]{}, 172));
                    return response;
                }
            } else {
                // In any other mode the fetch runs in the background only to feed the handlers;
                // its returned copy is discarded, and the WebView receives ret immediately.
                this.runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        WebResourceInterceptor.this.loadFromNetwork(SdkContext.getContext(), pageUrl, request);
                    }
                });
            }
        }

        return ret;
    }

    /**
     * Holding the executor's monitor lets only one task submitted through this method run at a
     * time, even on a pool with several threads. Each Throwable is logged instead of reaching the
     * pool thread.
     */
    @Override
    public void runOnExecutor(final Runnable task) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Tasks run one at a time
                synchronized (executor) {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        LogUtils.logThrowable(e);
                    }
                }
            }
        });
    }



    @Override
    public AtomicInteger getLoadCount() {
        return loadCount;
    }

    /**
     * Checks three header keys in a fixed order and keeps the first one present. HashMap keys are
     * case-sensitive, so a header name that differs only in case does not match.
     */
    private ContentType parseContentType(Map<String, String> headerMap) {
        String contentType = null;
        if (headerMap != null) {
            if (headerMap.containsKey(oooo.ooOO0o00(new byte[]{}, 220))) {
                contentType = headerMap.get(oooo.ooOO0o00(new byte[]{}, 190));
            } else if (headerMap.containsKey(oooo.ooOO0o00(new byte[]{}, 115))) {
                contentType = headerMap.get(ooOO0o00.ooOO0o00(new byte[]{}, 229));
            } else if (headerMap.containsKey(ooOO0o00.ooOO0o00(new byte[]{}, 131))) {
                contentType = headerMap.get(ooOO0o00.ooOO0o00(new byte[]{}, 213));
            }
        }
        // A missing or empty value falls back to a fixed default, so ContentType.parse always
        // receives a non-empty string.
        if (TextUtils.isEmpty(contentType)) {
            contentType = ooOO0o00.ooOO0o00(new byte[]{}, 145);
        }

        return ContentType.parse(contentType);
    }

    /**
     * Listed status codes map to fixed phrases, and any other code, such as 302, gives an empty
     * string. In this class it is called only after a 200 check.
     */
    private String getReasonPhrase(int code) {
        String phrase = "";
        switch (code) {
            case 100:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 104);
                break;
            case 101:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 109);
                break;
            case 200:
                phrase = oooo.ooOO0o00(new byte[]{}, 227);
                break;
            case 201:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 216);
                break;
            case 202:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 26);
                break;
            case 203:
                phrase = oooo.ooOO0o00(new byte[]{}, 217);
                break;
            case 204:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 77);
                break;
            case 205:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 91);
                break;
            case 206:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 201);
                break;
            case 400:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 235);
                break;
            case 401:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 192);
                break;
            case 402:
                phrase = oooo.ooOO0o00(new byte[]{}, 29);
                break;
            case 403:
                phrase = oooo.ooOO0o00(new byte[]{}, 201);
                break;
            case 404:
                phrase = oooo.ooOO0o00(new byte[]{}, 193);
                break;
            case 405:
                phrase = oooo.ooOO0o00(new byte[]{}, 39);
                break;
            case 406:
                phrase = oooo.ooOO0o00(new byte[]{}, 122);
                break;
            case 407:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 143);
                break;
            case 408:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 239);
                break;
            case 409:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 228);
                break;
            case 410:
                phrase = oooo.ooOO0o00(new byte[]{}, 169);
                break;
            case 411:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 94);
                break;
            case 412:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 119);
                break;
            case 413:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 110);
                break;
            case 414:
                phrase = oooo.ooOO0o00(new byte[]{}, 60);
                break;
            case 415:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 4);
                break;
            case 416:
                phrase = oooo.ooOO0o00(new byte[]{}, 71);
                break;
            case 417:
                phrase = oooo.ooOO0o00(new byte[]{}, 187);
                break;
            case 500:
                phrase = oooo.ooOO0o00(new byte[]{}, 171);
                break;
            case 501:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 201);
                break;
            case 502:
                phrase = oooo.ooOO0o00(new byte[]{}, 150);
                break;
            case 503:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 132);
                break;
            case 504:
                phrase = oooo.ooOO0o00(new byte[]{}, 136);
                break;
            case 505:
                phrase = ooOO0o00.ooOO0o00(new byte[]{}, 247);
                break;
        }
        return phrase;
    }
}
