/*
 * Decides whether a URL that an ad's WebView is about to load should be stopped, and reports
 * matching events along the way. The regex rule sets come from a server config through parseConfig
 * or from a preference store through loadRules, and saveRules writes them back. handleRequest and
 * handleUrl are the entry points. They may first ask a remote endpoint to classify the URL's path,
 * caching answers in pathCache and persisting them after a delay, and triggerOnce may launch a
 * browser from that answer; after that the block, whitelist, click and mode-based intercept rules
 * are applied. All rule sets, flags and caches are static and shared by every caller, and
 * createInterceptor adds a network interceptor that reports responses based on their headers.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.Interceptor2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.RequestImpl;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only strategy lives on the instance; every rule set, flag and cache is static, so parsing or
 * loading rules changes behaviour for every WebView and session at once.
 */
public class WebUrlInterceptor {

    //白名单链接，需要拦截的链接
    private static final Set<String> whitelistPatterns = new CopyOnWriteArraySet<>();
    /**
     * Each entry is a regular expression matched with find(), so it hits anywhere in the URL;
     * CopyOnWriteArraySet lets parseConfig clear and refill a set while another thread iterates it
     * in handleUrl without a ConcurrentModificationException.
     */
    private static final Set<String> interceptPatterns = new CopyOnWriteArraySet<>();
    /**
     * Consulted by the mode matcher in modes 1, 2 and 3; in mode 1 it is the only set checked.
     */
    private static final Set<String> downloadPatterns = new CopyOnWriteArraySet<>();

    /**
     * A match here only sends a click event through reportClick; it never changes whether the URL
     * is stopped.
     */
    private static final Set<String> clickPatterns = new CopyOnWriteArraySet<>();
    /**
     * Filled by parseConfig and loadRules and exposed through getTrackPatterns; nothing in this
     * class matches URLs against it.
     */
    private static final Set<String> trackPatterns = new CopyOnWriteArraySet<>();
    /**
     * Read only by reportResult, where a match decides the returned flag.
     */
    private static final Set<String> reportPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> blockPatterns = new HashSet<>();


    /**
     * Becomes true at the end of every parseConfig call, even if no array was present, and is
     * overwritten by loadRules; while false, the mode matcher blocks only downloads in mode 2 and
     * everything in mode 3, and handleUrl skips reportShow.
     */
    private static boolean configLoaded = false;

    /**
     * Per-ad value read from the ad's JSON in the constructor, written back by putStrategy and
     * read by getStrategy.
     */
    private int strategy;

    /**
     * Maps a URL path to the type string the remote lookup returned, so repeated paths skip the
     * network; it is refilled from preferences, trimmed by 200 entries once it passes 1000, and
     * saved by a delayed task.
     */
    private static final Map<String, String> pathCache = new HashMap<>();
    public static final Set<String> exemptUrls = new CopyOnWriteArraySet<>();
    /**
     * Also acts as the "save already scheduled" flag: resolveUrl sets it when it posts the delayed
     * save and the save resets it, and while it is true resolveUrl does not reload paths from
     * preferences.
     */
    private static volatile boolean cacheFilled = false;

    static {
        // Both seed arrays are empty, so trackPatterns and interceptPatterns start empty until
        // parseConfig or loadRules fills them.
        String[] trackPatternList = new String[]{
        };
        trackPatterns.addAll(Arrays.asList(trackPatternList));

        String[] interceptPatternList = new String[]{
        };
        interceptPatterns.addAll(Arrays.asList(interceptPatternList));

    }

    /**
     * optInt returns 0 when the key is absent or not numeric, so an ad without the field gets
     * strategy 0; the JSON object itself must not be null.
     */
    public WebUrlInterceptor(JSONObject object) {
        strategy = object.optInt(
                StringDecodeKt.decodeString(new byte[]{}, 54)
        );
    }

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    /**
     * Hands out the live map rather than a copy; the response callback in resolveUrl adds to it
     * and removes from it through this getter.
     */
    public static Map getPathCache() {
        return pathCache;
    }

    public static boolean isCacheFilled() {
        return cacheFilled;
    }

    /**
     * Each array replaces its set only when present and non-empty, so a config that omits a key
     * keeps the earlier rules; blank entries are dropped, and a failure in one top-level array
     * leaves the other arrays unaffected.
     */
    public static void parseConfig(JSONObject osjon) {
        try {
            JSONArray whiteUrl = osjon.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 153));
            if (whiteUrl != null && whiteUrl.length() > 0) {
                // Clearing happens only after a non-empty array is confirmed, so the set is never
                // left empty by a partial config.
                whitelistPatterns.clear();
                for (int i = 0; i < whiteUrl.length(); i++) {
                    String url = whiteUrl.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        whitelistPatterns.add(url);
                    }
                }
            }

        } catch (Exception e) {

        }
        try {
            JSONArray warnUrl = osjon.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 252));
            if (warnUrl != null && warnUrl.length() > 0) {
                interceptPatterns.clear();
                for (int i = 0; i < warnUrl.length(); i++) {
                    String url = warnUrl.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        interceptPatterns.add(url);
                    }
                }
            }
        } catch (Exception e) {

        }

        try {
            JSONArray downloadUrl = osjon.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 19));
            if (downloadUrl != null && downloadUrl.length() > 0) {
                downloadPatterns.clear();
                for (int i = 0; i < downloadUrl.length(); i++) {
                    String url = downloadUrl.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        downloadPatterns.add(url);
                    }
                }
            }
        } catch (Exception e) {

        }

        // The click, track and report arrays live in a nested object; when it is absent, all three
        // sets keep their previous contents.
        JSONObject report = osjon.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 251));
        if (report != null) {
            // The three nested arrays share one try, so an exception while reading the click array
            // also skips the track and report arrays.
            try {
                JSONArray clickUrl = report.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 234));
                if (clickUrl != null && clickUrl.length() > 0) {
                    clickPatterns.clear();
                    for (int i = 0; i < clickUrl.length(); i++) {
                        String url = clickUrl.optString(i);
                        if (!TextUtils.isEmpty(url)) {
                            clickPatterns.add(url);
                        }
                    }
                }
                JSONArray trackUrl = report.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 194));
                if (trackUrl != null && trackUrl.length() > 0) {
                    trackPatterns.clear();
                    for (int i = 0; i < trackUrl.length(); i++) {
                        String url = trackUrl.optString(i);
                        if (!TextUtils.isEmpty(url)) {
                            trackPatterns.add(url);
                        }
                    }
                }

                JSONArray reportUrl = report.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 237));
                if (reportUrl != null && reportUrl.length() > 0) {
                    reportPatterns.clear();
                    for (int i = 0; i < reportUrl.length(); i++) {
                        String url = reportUrl.optString(i);
                        if (!TextUtils.isEmpty(url)) {
                            reportPatterns.add(url);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // Reached whenever the method returns normally, marking the rules as loaded even if every
        // array was missing.
        configLoaded = true;
    }

    /**
     * Public bridge to the private set matcher, used by the network interceptor to test a header
     * value against the whitelist.
     */
    public static String matchPattern(String replaceAll, Set patterns) {
        return findMatchingPattern(replaceAll, patterns);
    }

    public static Set getWhitelistPatterns() {
        return whitelistPatterns;
    }

    /**
     * Returns its argument so a caller can set the flag inside an expression.
     */
    public static boolean setCacheFilled(boolean b) {
        cacheFilled = b;
        return b;
    }

    /**
     * Writes this instance's strategy into the given JSON; a JSONException is only logged, leaving
     * the object without the field.
     */
    public void putStrategy(JSONObject object) {
        try {
            object.put(StringDecodeKt.decodeString(new byte[]{}, 27),
                    strategy);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Persists all six rule sets and the loaded flag, so loadRules can later restore them from a
     * store of the same type.
     */
    public static void saveRules(IntPrefStore store) {
        store.putStringSet(NativeStringDecoder.decodeString(new byte[]{}, 163), whitelistPatterns);
        store.putStringSet(StringDecodeKt.decodeString(new byte[]{}, 218), interceptPatterns);
        store.putStringSet(NativeStringDecoder.decodeString(new byte[]{}, 59), downloadPatterns);
        store.putStringSet(StringDecodeKt.decodeString(new byte[]{}, 179), clickPatterns);
        store.putStringSet(StringDecodeKt.decodeString(new byte[]{}, 72), trackPatterns);
        store.putBoolean(StringDecodeKt.decodeString(new byte[]{}, 47), configLoaded);
        store.putStringSet(StringDecodeKt.decodeString(new byte[]{}, 232), reportPatterns);
    }

    /**
     * Returns 0 when there is no ad or no interceptor, the same value a missing JSON field gives
     * the constructor.
     */
    public static int getStrategy(AdModel2 ad) {
        if (ad == null) {
            return 0;
        }
        WebUrlInterceptor interceptor = ad.getUrlInterceptor();
        if (interceptor == null) {
            return 0;
        }
        return interceptor.strategy;
    }

    /**
     * Returns true when the URL should not load normally. Steps run in a fixed order: the scheme
     * exits, the host check with a possible browser launch, the null session, block, whitelist,
     * click reporting and the mode matcher. For example, a URL hitting both the whitelist and a
     * click pattern returns false at the whitelist, so no click is reported.
     */
    public static boolean handleUrl(WebView wvCommon, AtomicInteger isShowBrowserRef, AdSession sm, String url, boolean isDownload, boolean isClick) {
        // URLs with any of these three prefixes return false before any rule, report or network
        // call.
        if (url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 144))
                || url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 79))
                || url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 173))
        ) {
            return false;
        }

        // Only hosts that fail the allow check reach resolveUrl, which can block on a network
        // call; if it does not handle the URL, matching continues with the rules below. The
        // literal true fills resolveUrl's isDownload parameter.
        if (!AdRouteUtils.isHostAllowed(url, isShowBrowserRef)) {
            if (resolveUrl(wvCommon, isShowBrowserRef, url, true)) {
                return true;
            }
        }
        // The remaining checks need the session's ad model and intercept mode, so without a
        // session the URL is allowed.
        if (sm == null) {
            return false;
        }

        //命中黑名单，直接返回false
        if (!TextUtils.isEmpty(findMatchingPattern(url, blockPatterns))) {
            return false;
        }

        //命中白名单，直接返回false，允许加载
        if (!TextUtils.isEmpty(findMatchingPattern(url, whitelistPatterns))) {
            return false;
        }

        //命中点击规则，上报点击
        String clickTrack = findMatchingPattern(url, clickPatterns);
        if (!TextUtils.isEmpty(clickTrack)) {
            reportClick(sm.getAdModel(), url, clickTrack);
        }

        //根据当前策略，判断是否命中拦截
        String pattern = findMatchingPattern(url, sm.getInterceptMode(isClick), isDownload, isClick);

        //命中拦截且配置已加载时上报
        if (!TextUtils.isEmpty(pattern)) {
            // Modes 2 and 3 can return a non-empty marker while the config is not loaded; such
            // URLs are still stopped by the return below but produce no reportShow event.
            if (configLoaded) {
                reportShow(sm.getAdModel(), url, pattern);
            }
        }

        // Any non-empty match stops the URL, whether or not it was reported above.
        return !TextUtils.isEmpty(pattern);
    }

    /**
     * Looks up the URL's path first in memory, then in preferences (only while no save is
     * pending), then at a remote endpoint, and hands the type found to triggerOnce. The remote
     * call runs on the calling thread and waits for its callback.
     */
    private static boolean resolveUrl(WebView wvCommon, AtomicInteger isShowBrowserRef, String url, boolean isDownload) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (wvCommon == null) {
            return false;
        }
        // A one-element array lets the anonymous callback write the result back, since captured
        // locals must be effectively final.
        String[] validUrl = {
                ""
        };
        try {
            Uri uri = Uri.parse(url);
            // The cache is keyed by path alone, so the same path on different hosts shares one
            // entry.
            String path = uri.getPath();
            if (pathCache.containsKey(path)) {
                return triggerOnce(isShowBrowserRef, pathCache.get(path), url, wvCommon, isDownload);
            }
            // Each stored entry is a path and a type joined by a separator; the split puts the
            // path in the first element and the type in the second.
            if (!cacheFilled) {
                IntPrefStore store = NetClientFactory.newRequest(StringDecodeKt.decodeString(new byte[]{}, 207));
                Set<String> stringSet = store.getStringSet(StringDecodeKt.decodeString(new byte[]{}, 55), new HashSet<>());
                for (String item : stringSet) {
                    if (!TextUtils.isEmpty(item)) {
                        String[] split = item.split(NativeStringDecoder.decodeString(new byte[]{}, 254));
                        pathCache.put(split[0], split[1]);
                    }
                }
                if (pathCache.containsKey(path)) {
                    return triggerOnce(isShowBrowserRef, pathCache.get(path), url, wvCommon, isDownload);
                }
            }

            // The lookup URL carries fixed query parameters plus the device id, and the JSON body
            // sends a timestamp and the URL being checked.
            RequestImpl request = GlobalConfig.getInstance().getNetClient().createRequest();
            request.setUrl(
                            Uri.parse(StringDecodeKt.decodeString(new byte[]{}, 186))
                                    .buildUpon()
                                    .appendQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 105),
                                            NativeStringDecoder.decodeString(new byte[]{}, 105))
                                    .appendQueryParameter(
                                            StringDecodeKt.decodeString(new byte[]{}, 88),
                                            NativeStringDecoder.decodeString(new byte[]{}, 191))
                                    .appendQueryParameter(
                                            StringDecodeKt.decodeString(new byte[]{}, 16), DeviceInfo2.getDeviceId())
                                    .appendQueryParameter(
                                            StringDecodeKt.decodeString(new byte[]{}, 76),
                                            StringDecodeKt.decodeString(new byte[]{}, 152))
                                    .appendQueryParameter(
                                            StringDecodeKt.decodeString(new byte[]{}, 102),
                                            NativeStringDecoder.decodeString(new byte[]{}, 72))
                                    .toString());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 249), System.currentTimeMillis());
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 130),
                    StringDecodeKt.decodeString(new byte[]{}, 38));
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 95), url);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 180), "");

            request.setJsonBody(jsonObject);
            // 同步等待服务端返回该路径对应的类型
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            request.enqueue(new LoadCallback() {

                @Override
                public void onResponse(BaseDownloader baseDownloader, CacheResponse cacheResponse) {
                    try {
                        JSONObject result = new JSONObject(cacheResponse.getBody())
                                .optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 43));
                        // If the response lacks the expected object, result is null and the call
                        // throws before assigning, so validUrl stays empty and triggerOnce later
                        // returns false.
                        validUrl[0] = result.optString(NativeStringDecoder.decodeString(new byte[]{}, 230));
                        if (TextUtils.isEmpty(validUrl[0])) {
                            countDownLatch.countDown();
                            return;
                        }
                        // Past 1000 entries the first 200 in HashMap iteration order are dropped,
                        // which is not insertion or age order; for example 1001 entries become
                        // 801, then the new path makes 802.
                        if (getPathCache().size() > 1000) {
                            Iterator<Map.Entry<String, String>> iterator = getPathCache().entrySet()
                                    .iterator();
                            for (int i = 0; i < 200; i++) {
                                iterator.next();
                                iterator.remove();
                            }
                        }
                        getPathCache().put(path, validUrl[0]);

                        // Only one save is pending at a time; after 1800000 ms (30 minutes) the
                        // task clears the store, writes every cached path and type joined by a
                        // separator, and resets the flag so later lookups may reload preferences.
                        if (!isCacheFilled()) {
                            setCacheFilled(true);
                            HandlerHolder.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    IntPrefStore store = NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{}, 228));
                                    store.clear();
                                    Set<String> value = new HashSet<>();
                                    Set<Map.Entry<String, String>> entrySet = getPathCache()
                                            .entrySet();
                                    for (Map.Entry<String, String> entry : entrySet) {
                                        value.add(
                                                entry.getKey() + StringDecodeKt.decodeString(new byte[]{}, 135) + entry.getValue());
                                    }
                                    store.putStringSet(NativeStringDecoder.decodeString(new byte[]{}, 2), value);
                                    setCacheFilled(false);
                                }
                            }, 1800000L);
                        }
                    } catch (Throwable ignore) {

                    }
                    countDownLatch.countDown();
                }

                @Override
                public void onFailure(BaseDownloader baseDownloader, IOException e) {
                    countDownLatch.countDown();
                }
            });

            // The wait has no timeout, so the caller stays blocked until a callback fires; an
            // interrupt lands in the catch and returns false.
            countDownLatch.await();
        } catch (Throwable ignore) {
            return false;
        }
        // With an empty result triggerOnce returns false and handleUrl goes on to its rule checks.
        boolean shouldTrigger = triggerOnce(isShowBrowserRef, validUrl[0], url, wvCommon, isDownload);
        return shouldTrigger;
    }

    /**
     * handleUrl passes the full URL as prefix and the matched pattern as validUrl; the event body
     * is built lazily inside the supplier with the ad's ids and extra URL nested as a JSON string.
     */
    public static void reportShow(AdModel2 ad, String prefix, String validUrl) {
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject response = new JSONObject();
                response.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 11), prefix);
                JSONObject adInfo = new JSONObject();
                adInfo.put(StringDecodeKt.decodeString(new byte[]{}, 40), ad.getAdId());
                adInfo.put(StringDecodeKt.decodeString(new byte[]{}, 230), ad.getCreativeId());
                adInfo.put(StringDecodeKt.decodeString(new byte[]{}, 243), ad.getRequestId());
                adInfo.put(StringDecodeKt.decodeString(new byte[]{}, 141), AdRouteUtils.getExtraUrl(ad));
                response.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 4), adInfo.toString());
                response.putOpt(StringDecodeKt.decodeString(new byte[]{}, 215), validUrl);
                return AdEventBuilder.create()
                        .setType(
                                NativeStringDecoder.decodeString(new byte[]{}, 247))
                        .setNetworkType(
                                ad.getNetworkType())
                        .setRequestUrl(response.toString());
            }
        }, NativeStringDecoder.decodeString(new byte[]{}, 249));
    }

    /**
     * The request proceeds first, so the response is always returned unchanged; the interceptor
     * only reads three headers and may report events.
     */
    public static Interceptor2 createInterceptor() {
        return new Interceptor2() {
            @Override
            public NetResponse intercept(Chain chain) throws IOException {
                NetResponse response = chain.proceed(chain.request());

                String keyPath = StringDecodeKt.decodeString(new byte[]{}, 162);
                String key = response.getHeader(keyPath, "");
                String keyCode = response.getHeader(NativeStringDecoder.decodeString(new byte[]{}, 85), "");
                String keyName = response.getHeader(StringDecodeKt.decodeString(new byte[]{}, 20), "");

                // A response whose code equals 8848 has its body reported together with two of the
                // headers, before the header-based check below.
                if (response.getCode() == 8848) {
                    String content = response.getContent();
                    EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
                        @Override
                        public AdResponseWrapper get() throws Exception {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.putOpt(
                                    NativeStringDecoder.decodeString(new byte[]{}, 213), content);
                            jsonObject.putOpt(
                                    NativeStringDecoder.decodeString(new byte[]{}, 215), keyCode);
                            jsonObject.putOpt(
                                    StringDecodeKt.decodeString(new byte[]{}, 39), keyName);

                            return AdEventBuilder.create()
                                    .setType(
                                            StringDecodeKt.decodeString(new byte[]{}, 49))
                                    .setRequestUrl(jsonObject.toString());
                        }
                    }, StringDecodeKt.decodeString(new byte[]{}, 54));
                }

                int code = 0;
                String keyHost = "";
                String keyHost2 = "";
                try {
                    // Any failure while splitting the header or parsing the code leaves code at 0,
                    // which skips the report below; the host pieces are set only when the split
                    // yields at least two elements.
                    String[] split = splitArray(key);
                    if (split != null && split.length > 1) {
                        keyHost = split[0];
                        keyHost2 = split[split.length - 1];
                    }
                    code = Integer.parseInt(keyCode);
                } catch (Exception ignore) {

                }
                // Copied into effectively final locals so the anonymous supplier can capture them.
                String keyHost1 = keyHost;
                String keyHost3 = keyHost2;
                if (!TextUtils.isEmpty(key) && code != 0) {
                    // A first host piece matching the whitelist returns the response without
                    // reporting.
                    if (!TextUtils.isEmpty(matchPattern(keyHost1, getWhitelistPatterns()))) {
                        return response;
                    }

                    EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
                        @Override
                        public AdResponseWrapper get() throws Exception {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.putOpt(
                                    NativeStringDecoder.decodeString(new byte[]{}, 0), key);
                            jsonObject.putOpt(
                                    NativeStringDecoder.decodeString(new byte[]{}, 233), keyCode);
                            jsonObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 145), keyHost1);
                            jsonObject.putOpt(
                                    StringDecodeKt.decodeString(new byte[]{}, 163), keyHost3);
                            jsonObject.putOpt(
                                    NativeStringDecoder.decodeString(new byte[]{}, 237), keyName);
                            return AdEventBuilder.create()
                                    .setType(StringDecodeKt.decodeString(new byte[]{}, 199))
                                    .setRequestUrl(jsonObject.toString());
                        }
                    }, StringDecodeKt.decodeString(new byte[]{}, 96));
                }
                return response;
            }
        };
    }

    /**
     * A null request or URI lets the page load; otherwise it delegates with the URI in string
     * form.
     */
    public static boolean handleRequest(
            WebView wvCommon,
            AtomicInteger isShowBrowserRef,
            AdSession adSession,
            WebResourceRequest request,
            boolean isDownload,
            boolean isClick
    ) {
        if (request == null) {
            return false;
        }
        Uri uri = request.getUrl();
        if (uri == null) {
            return false;
        }
        return handleUrl(wvCommon, isShowBrowserRef, adSession, uri.toString(), isDownload, isClick);
    }

    /**
     * Always logs an event and returns shouldReport, which is false only when the config is loaded
     * and no report pattern matches info. For example, with the config not yet loaded the result
     * is true whatever info holds.
     */
    public static boolean reportResult(AdSession adSession, int r, String info) {
        final String INFO = info;
        final int RESULT = r;
        final String pattern = findMatchingPattern(info, reportPatterns);
        final boolean shouldReport = configLoaded && TextUtils.isEmpty(pattern) ? false : true;
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                // Any throwable while filling the event, such as a missing ad model, yields a bare
                // event instead of propagating out of the supplier.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt(
                            NativeStringDecoder.decodeString(new byte[]{}, 59), INFO);
                    jsonObject.putOpt(
                            NativeStringDecoder.decodeString(new byte[]{}, 158), RESULT);
                    jsonObject.putOpt(
                            NativeStringDecoder.decodeString(new byte[]{}, 134), shouldReport);
                    jsonObject.putOpt(
                            StringDecodeKt.decodeString(new byte[]{}, 57), isConfigLoaded());
                    jsonObject.putOpt(
                            StringDecodeKt.decodeString(new byte[]{}, 215), pattern);
                    jsonObject.putOpt(
                            NativeStringDecoder.decodeString(new byte[]{}, 85), AdRouteUtils.getExtraUrl(adSession.getAdModel()));
                    return AdEventBuilder.create()
                            .setType(
                                    NativeStringDecoder.decodeString(new byte[]{}, 179))
                            .setNetworkType(
                                    adSession.getAdModel().getNetworkType())
                            .setRequestUrl(jsonObject.toString());
                } catch (Throwable b) {
                    return AdEventBuilder.create();
                }
            }
        }, StringDecodeKt.decodeString(new byte[]{}, 71));

        return shouldReport;
    }

    /**
     * Chooses the rule set for the session's intercept mode. Mode 1 checks download patterns once
     * loaded; mode 2 blocks only downloads before loading, then external clicks, then intercept or
     * download matches; mode 3 blocks everything while downloading or unloaded, otherwise behaves
     * like loaded mode 2; any other mode blocks nothing.
     */
    private static String findMatchingPattern(
            String url,
            int mode,
            boolean isDownload,
            boolean isClick
    ) {
        // A click counts as external when its URL starts with neither of two prefixes; in modes 2
        // and 3 such a click is stopped without consulting any pattern.
        boolean isExternalClick = isClick
                && !url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 72))
                && !url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 41));
        switch (mode) {
            case 1:
                if (!configLoaded) {
                    return null;
                }
                return findMatchingPattern(url, downloadPatterns);
            case 2:
                if (!configLoaded) {
                    if (isDownload) {
                        return NativeStringDecoder.decodeString(new byte[]{}, 120);
                    } else {
                        return null;
                    }
                }

                if (isExternalClick) {
                    return StringDecodeKt.decodeString(new byte[]{}, 127);
                } else {
                    String pattern = findMatchingPattern(url, interceptPatterns);
                    if (!TextUtils.isEmpty(pattern)) {
                        return pattern;
                    }
                    pattern = findMatchingPattern(url, downloadPatterns);
                    if (!TextUtils.isEmpty(pattern)) {
                        return pattern;
                    }
                }
                return null;
            case 3:
                if (isDownload || !configLoaded) {
                    // The returned marker ends with the loaded flag, for example the prefix
                    // followed by "false" before any config, so it is never empty and always stops
                    // the URL.
                    return new StringBuilder(
                            StringDecodeKt.decodeString(new byte[]{}, 4))
                            .append(configLoaded)
                            .toString();
                }
                if (isExternalClick) {
                    return StringDecodeKt.decodeString(new byte[]{}, 66);
                }
                String pattern = findMatchingPattern(url, interceptPatterns);
                if (!TextUtils.isEmpty(pattern)) {
                    return pattern;
                }
                pattern = findMatchingPattern(url, downloadPatterns);
                if (!TextUtils.isEmpty(pattern)) {
                    return pattern;
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Same event shape as reportShow but with its own keys, type and label; prefix receives the
     * URL and validUrl the matched click pattern.
     */
    public static void reportClick(AdModel2 ad, String prefix, String validUrl) {
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject response = new JSONObject();
                response.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 6), prefix);
                JSONObject adInfo = new JSONObject();
                adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 89), ad.getAdId());
                adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 127), ad.getCreativeId());
                adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 209), ad.getRequestId());
                adInfo.put(StringDecodeKt.decodeString(new byte[]{}, 101), AdRouteUtils.getExtraUrl(ad));
                response.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 240), adInfo.toString());
                response.putOpt(StringDecodeKt.decodeString(new byte[]{}, 209), validUrl);
                return AdEventBuilder.create()
                        .setType(
                                StringDecodeKt.decodeString(new byte[]{}, 167))
                        .setNetworkType(
                                ad.getNetworkType())
                        .setRequestUrl(response.toString());
            }
        }, NativeStringDecoder.decodeString(new byte[]{}, 13));
    }

    /**
     * Returns null for null or empty input and otherwise drops the first and last characters
     * before splitting; for example a three-character input such as "[x]" leaves "x", a single
     * piece, so the interceptor's length check fails.
     */
    public static String[] splitArray(String vf1) {
        if (TextUtils.isEmpty(vf1)) {
            return null;
        }
        String vf2 = vf1.substring(1, vf1.length() - 1);
        String[] split = vf2.split(StringDecodeKt.decodeString(new byte[]{}, 34));
        return split;
    }

    /**
     * Compiles each pattern on every call and returns the first that finds a match in set
     * iteration order. An invalid expression throws, is logged, and ends the whole call with null,
     * so later patterns in the set are not tried for that URL.
     */
    private static String findMatchingPattern(String target, Set<String> patterns) {
        if (target == null) {
            return null;
        }

        try {
            for (String pattern : patterns) {
                if (!TextUtils.isEmpty(pattern)) {
                    if (Pattern.compile(pattern)
                            .matcher(target)
                            .find()) {
                        return pattern;
                    }
                }
            }
            return null;
        } catch (Exception exception) {
            LogUtils.logMessage(StringDecodeKt.decodeString(new byte[]{}, 22), exception.getMessage() + "");
            return null;
        }
    }

    /**
     * Returns true without launching when the flag already holds 1, so one session opens the
     * browser at most once through this path. The type string is mapped to a status through hash
     * constants paired with equals checks, the usual form of a switch on strings; only status 0
     * leads to a launch, and unknown types give -1 and false.
     */
    private static boolean triggerOnce(AtomicInteger isShowBrowserRef, String type, String prefix, WebView wvCommon, boolean isDownload) {
        if (wvCommon == null) {
            return false;
        }
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (isShowBrowserRef == null) {
            return false;
        }
        if (isShowBrowserRef.get() == 1) {
            return true;
        }

        // 只有类型 0 会触发打开
        int status = -1;
        String match = type;
        switch (match.hashCode()) {
            case -284840886:
                if (match.equals(NativeStringDecoder.decodeString(new byte[]{}, 8))) {
                    status = 1;
                    break;
                }
                break;
            case 3181155:
                if (match.equals(StringDecodeKt.decodeString(new byte[]{}, 166))) {
                    status = 2;
                    break;
                }
                break;
            case 93818879:
                if (match.equals(StringDecodeKt.decodeString(new byte[]{}, 128))) {
                    status = 0;
                    break;
                }
                break;
            case 113101865:
                if (match.equals(NativeStringDecoder.decodeString(new byte[]{}, 206))) {
                    status = 3;
                    break;
                }
                break;
            default:
                break;
        }

        if (status != 0) {
            return false;
        }
        // The flag is set before launching so any later call for the same session returns true at
        // the earlier check.
        isShowBrowserRef.set(1);
        ClickHandler.launch(wvCommon.getContext(), null, true, null);
        return true;
    }

    /**
     * Adds stored entries to the current sets instead of replacing them, using each current set as
     * the default, so a missing key adds nothing; the loaded flag, however, is overwritten and
     * becomes false when absent.
     */
    public static void loadRules(IntPrefStore store) {
        whitelistPatterns.addAll(store.getStringSet(NativeStringDecoder.decodeString(new byte[]{}, 225), whitelistPatterns));

        interceptPatterns.addAll(store.getStringSet(NativeStringDecoder.decodeString(new byte[]{}, 108), interceptPatterns));

        downloadPatterns.addAll(store.getStringSet(StringDecodeKt.decodeString(new byte[]{}, 0), downloadPatterns));

        clickPatterns.addAll(store.getStringSet(NativeStringDecoder.decodeString(new byte[]{}, 242), clickPatterns));

        trackPatterns.addAll(store.getStringSet(StringDecodeKt.decodeString(new byte[]{}, 224), trackPatterns));

        configLoaded = store.getBoolean(
                StringDecodeKt.decodeString(new byte[]{}, 54), false);
        reportPatterns.addAll(store.getStringSet(NativeStringDecoder.decodeString(new byte[]{}, 143), reportPatterns));
    }

    /**
     * Returns the live set, so callers see later updates from parseConfig and loadRules.
     */
    public static Set<String> getTrackPatterns() {
        return trackPatterns;
    }
}
