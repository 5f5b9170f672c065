/*
 * Captures the web resources a WebView loads for one scene, packs them into one archive and
 * uploads it. doRequest writes each response to a file in a per-scene directory, while
 * handleResponse keeps the bytes in memory in per-subtype maps of the shared cache. Both record a
 * descriptor of each kept resource into the JSON payload. onPrepare runs prepareCache on the
 * shared executor, which zips the directory or the in-memory cache, checks size and memory limits
 * and uploads with bounded retries. A static deque remembers the scene of the most recent
 * successful upload, and canHandle and onPrepare consult it so that scene is not captured again.
 */
package com.bytedance.sdk.openadsdk.webcache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Payload;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.network.NetClientHolder;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.bytedance.sdk.openadsdk.web.WebRequest;
import com.bytedance.sdk.openadsdk.web.WebResourceInterceptor;
import com.bytedance.sdk.openadsdk.playback.PlaybackUtils;
import com.bytedance.sdk.openadsdk.webcache.zip.ZipHelper;
import com.bytedance.sdk.openadsdk.zip.ZipUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源预缓存
 */
public class WebResourceCache extends BridgeTask {

    private final String cacheTag = NativeStringDecoder.decodeString(new byte[]{}, 122);
    /**
     * Set when prepareCache starts; reportCacheResult subtracts it from the report time to give
     * elapsed milliseconds.
     */
    private long startTime;
    /**
     * Memoized by getCacheDir, but only on its normal path; the fallback path rebuilds its value
     * on every call.
     */
    private String cachePath;

    /**
     * Static, so it is shared by every instance, and read and written from both executor tasks and
     * WebView callbacks. After a successful upload it holds only that upload's scene.
     */
    private static final ConcurrentLinkedDeque<String> pendingKeys
            = new ConcurrentLinkedDeque<>();

    public WebResourceCache(WebCacheContext interceptorContext, String type, String event, JSONObject payload, String scene, String bridgeMethod) {
        super(interceptorContext, type, event, payload, scene, bridgeMethod);
    }

    /**
     * Returns true only when sourceDir is non-empty and zipDirectory returns without throwing. Any
     * Throwable is logged and turned into false, so the caller sees a single yes/no result.
     */
    private boolean writeFile(String sourceDir, String outputFile) {
        boolean success = false;
        try {
            if (!TextUtils.isEmpty(sourceDir)) {
                ZipUtils.zipDirectory(sourceDir, outputFile);
                success = true;
            }
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
        return success;
    }

    /**
     * Static entry that forwards its arguments unchanged to finishCache on the given instance.
     * onPrepare uses it with a null file and -1 for both size and memory, marking a run that
     * produced no archive.
     */
    public static void cleanUpCache(WebResourceCache resourceCache
            , File outputFile
            , String sourceDir
            , Context context
            , long fls
            , long mts) {
        resourceCache.finishCache(outputFile, sourceDir, context, fls, mts);
    }

    /**
     * Runs on the executor from onPrepare and blocks on zipping and network I/O. Every outcome
     * inside the try is signalled by throwing CacheException, so a single catch block decides
     * whether the scene is recorded.
     */
    public void prepareCache() {
        this.startTime = System.currentTimeMillis();
        Context context = SdkContext.getContext();
        // Resolved before any check so that every later finishCache call can clear the per-scene
        // directory.
        String sourceDir = getCacheDir(context);
        // isEnabled returns false in this class, so this exit is taken only if a subclass
        // overrides it. Like the check at 102, it returns without calling finishCache.
        if (isEnabled()) {
            return;
        }
        // In cache mode 1 with the app in the background, the run is abandoned. The interceptor
        // root is passed as the source directory, so the whole cache root is cleared, and -1
        // values mark that no file was measured.
        if (SdkContext.getConfig().getCacheMode() == 1 && !AppStateUtils.isForeground(context)) {
            finishCache(null
                    , WebResourceInterceptor.getCacheDir(context)
                    , context
                    , -1
                    , -1);
            return;
        }
        if (!WebResourceInterceptor.isEnabled()) return;
        // Available memory is the free part of the current heap plus the room the heap can still
        // grow. For example, max 512 MB, total 200 MB and free 50 MB give 50 + 312 = 362 MB.
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        long total = runtime.totalMemory();
        long free = runtime.freeMemory();
        //当前可用内存
        long availMemory = free + (max - total);

        File outputFile = null;
        // Stays 0 when the run fails before the archive is measured; this is the value reported as
        // the count.
        long fls = 0;

        try {
            // The payload is serialized once here and the bytes are used both for verification
            // and, in switch-1 mode, as an archive entry.
            byte[] data = payload.toString().getBytes(StandardCharsets.UTF_8);
            boolean zipStatus;
            // Switch value 1 skips stream verification entirely; any other value must pass
            // verifyStream, or the run aborts.
            if (SdkContext.getConfig().getCacheSwitch() == 1) {
                zipStatus = true;
            } else {
                zipStatus = ZipHelper.verifyStream(new ByteArrayInputStream(data)
                        , sourceDir
                        , NativeStringDecoder.decodeString(new byte[]{}, 181)
                        , -2147483648);
            }
            if (!zipStatus) {
                // CacheException(false) means failure, so the catch block leaves pendingKeys
                // untouched.
                throw new CacheException(false);
            }
            String cacheDir = WebResourceInterceptor.getCacheDir(context);
            File outDir = new File(cacheDir);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }

            // The archive lives in the interceptor root rather than inside the per-scene
            // sourceDir, so clearing sourceDir does not remove it; finishCache deletes it
            // explicitly.
            String outPath = cacheDir + File.separator + scene + NativeStringDecoder.decodeString(new byte[]{}, 182);
            SdkContext.getConfig().getCacheSwitch();
            outputFile = new File(outPath);
            // A leftover archive from an earlier run is removed so the new one starts empty.
            // createNewFile may throw an IOException, which the second catch handles.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.createNewFile();

            String outputFilePath = outputFile.getAbsolutePath();
            boolean writeStatus = false;
            //开关为1时写入内存中的字节流，否则压缩缓存目录
            if (SdkContext.getConfig().getCacheSwitch() == 1) {
                // Switch-1 mode stores the serialized payload in a map inside the shared cache,
                // next to the per-subtype maps filled by handleResponse, and then zips the whole
                // cache map into the archive.
                HashMap<String, Object> map = new HashMap<>();
                map.put(NativeStringDecoder.decodeString(new byte[]{}, 177), data);
                instance.getCache().put(
                        StringDecodeKt.decodeString(new byte[]{}, 23)
                        , map);
                // Even though map mode does not read the directory, an empty sourceDir still
                // counts as a write failure here.
                writeStatus = !TextUtils.isEmpty(sourceDir)
                        && ZipUtils.writeZipFromMap(instance.getCache(), outputFilePath);
            } else {
                writeStatus = writeFile(sourceDir, outputFilePath);
            }

            if (!writeStatus) {
                throw new CacheException(false);
            }
            //获取写的存储地址并转换为字节流
            byte[] dt = ZipHelper.readBytes(outputFilePath);
            //当前文件大小
            fls = (int) new File(outputFilePath).length();
            // The limit is configured in megabytes. For example, 5 becomes 5 × 1048576 = 5242880
            // bytes.
            long maxSize = SdkContext.getConfig().getMaxSizeMb();
            maxSize *= 1024 * 1024;
            SdkContext.getConfig().getMaxSizeMb();
            if (fls > maxSize) {
                throw new CacheException(false);
            }
            //可用内存需预留1MB
            if (fls > availMemory - 1048576) {
                throw new CacheException(false);
            }

            byte[] trimmedResponse = trimBytes(dt, (int) fls);
            //字节流为空或字节流大于最大限制字节值，异常
            if (trimmedResponse == null || trimmedResponse.length > maxSize) {
                // This three-argument form also carries the byte length, or 0 when truncation
                // returned null.
                throw new CacheException(false, true
                        , trimmedResponse == null ? 0 : trimmedResponse.length);
            }
            //上传数据到后台接口
            int uploadStatus = uploadFile(trimmedResponse, SdkContext.getConfig().getRetryLimit(), outputFile);
            //上传成功，将key先清除，再push进去
            if (uploadStatus == 200) {
                // Here 200 is the value uploadFile returns only when the server's JSON reply
                // passes its checks, not the raw HTTP status. Only this branch marks success.
                throw new CacheException(true, trimmedResponse.length);
            } else {
                throw new CacheException(false, trimmedResponse.length);
            }
        } catch (CacheException e) {
            LogUtils.logError(e);
            try {
                if (e.success) {
                    // The deque is emptied before the push, so it ends up holding only this scene
                    // and every other scene becomes eligible for capture again.
                    while (pendingKeys.size() > 0) {
                        pendingKeys.pollLast();
                    }
                    // An empty scene is never recorded, so such a scene can be captured on every
                    // run.
                    if (!TextUtils.isEmpty(scene)) {
                        pendingKeys.push(scene);
                    }
                }
            } catch (Exception ex) {
            }
        } catch (IOException e) {
            // An IOException carries no success flag, so pendingKeys is left as it was.
            LogUtils.logError(e);
        }
        // Reached after success, after a handled failure and after an IOException. Available
        // memory is reported as the mts value.
        finishCache(outputFile, sourceDir, context, fls, availMemory);
    }

    /**
     * 接口调用上传binary数据
     */
    private int uploadFile(byte[] body, int retry, File file) {
        // Returns -1 unless some attempt gets an HTTP 200 whose JSON body passes the code and
        // message checks. Every other result, including any Throwable, goes through retryUpload.
        int code = -1;
        try {
            RequestConfig requestConfig = NetClientHolder.getInstance().getNetwork().getRequestConfig();
            // The bytes are sent as a single payload part named after the archive file.
            Payload upload = Payload.create(
                    ContentType.parse(StringDecodeKt.decodeString(new byte[]{}, 124)),
                    body,
                    NativeStringDecoder.decodeString(new byte[]{}, 39),
                    file.getName()
            );
            String url = SdkContext.getConfig().getBaseUrl();
            // The request path wraps the app id between two fixed segments and is appended to the
            // configured base URL.
            String path = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 212))
                    .append(GlobalConfig.getInstance().getAppId())
                    .append(StringDecodeKt.decodeString(new byte[]{}, 129))
                    .toString();
            Request2 request = new Request2.Builder().url(url + path).post(upload).build();
            NetResponse response = requestConfig.newCall(request).execute();
            // A 200 status alone is not success: the body must parse as JSON with code 0 and the
            // expected message.
            if (response.getCode() == 200) {
                String bodys = response.body().string();
                JSONObject jsonObject = new JSONObject(bodys);
                int responseCode = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 127));
                String msg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 123));
                if (responseCode == 0 && TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 241), msg)) {
                    code = 200;
                } else {
                    //重传
                    code = retryUpload(body, retry, file);
                }
            } else {
                code = retryUpload(body, retry, file);
            }
        } catch (Throwable e) {
            // Covers network errors and JSON parse errors alike; each one costs a retry.
            LogUtils.logError(e);
            e.getMessage();
            code = retryUpload(body, retry, file);
        }
        return code;
    }

    /**
     * Mutually recursive with uploadFile, lowering the counter by one per step. With retry 2, the
     * calls run uploadFile(2), uploadFile(1) and uploadFile(0), and retryUpload(0) then returns
     * -1: three attempts in all.
     */
    private int retryUpload(byte[] body, int retry, File file) {
        int code = -1;
        if (retry > 0) {
            int r1 = retry - 1;
            code = uploadFile(body, r1, file);
        }
        return code;
    }


    /**
     * Builds the report lazily inside the supplier, so elapsed time is measured when the supplier
     * runs. cnt is the archive length and mts the available memory, both -1 for abandoned runs.
     */
    public void reportCacheResult(String scene
            , String event
            , long st
            , String sessionId
            , long cnt
            , long mts) {
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                // A failed put is only logged, so a partly filled object is still sent.
                JSONObject extraObj = new JSONObject();
                try {
                    extraObj.put(NativeStringDecoder.decodeString(new byte[]{}, 79)
                            , scene);
                    extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 61)
                            , event);
                    extraObj.put(NativeStringDecoder.decodeString(new byte[]{}, 128)
                            , System.currentTimeMillis() - st);
                    extraObj.put(NativeStringDecoder.decodeString(new byte[]{}, 183)
                            , sessionId);
                    extraObj.put(NativeStringDecoder.decodeString(new byte[]{}, 230)
                            , cnt);
                    extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 166)
                            , mts);
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
                // The JSON text travels in the request-URL field of the built event.
                return AdEventBuilder.create()
                        .setType(StringDecodeKt.decodeString(new byte[]{}, 99))
                        .setRequestUrl(extraObj.toString());
            }
        }, StringDecodeKt.decodeString(new byte[]{}, 236));
    }

    /**
     * File mode: writes the response stream to a file named after a hash of the full request URI
     * plus the subtype, inside the per-scene directory. A descriptor is recorded only when
     * verifyStream reports success.
     */
    @Override
    public void doRequest(Context context, String url, WebRequest request, WebResourceResponse response, ContentType contentType, Map<String, Object> stats) {
        try {
            if (!WebResourceInterceptor.isEnabled()) return;
            String cacheDir = getCacheDir(context);
            String host = request.getUri().toString();
            String subtype = contentType.subtype();
            // One subtype value is swapped for another before it is used as the file extension.
            if (TextUtils.equals(subtype.toLowerCase(),
                    StringDecodeKt.decodeString(new byte[]{}, 219))) {
                subtype = StringDecodeKt.decodeString(new byte[]{}, 250);
            }

            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileName =
                    HashUtils.hash(host) + NativeStringDecoder.decodeString(new byte[]{}, 83) + subtype;
            File outputFile
                    = new File(cacheDir, fileName);
            // An existing file for the same URI is recreated empty, so the new response replaces
            // the old one.
            if (outputFile.exists()) {
                outputFile.delete();
                outputFile.createNewFile();
            }
            String absolutePath = outputFile.getAbsolutePath();
            SdkContext.getConfig().getCacheSizeMb();
            // Here the limit is passed as the configured megabyte value, unscaled, unlike the byte
            // limits used in prepareCache and handleResponse.
            boolean success = ZipHelper.verifyStream(response.getData(),
                    cacheDir, fileName, SdkContext.getConfig().getCacheSizeMb());
            if (success) {
                reportEvent(payload, url, contentType, fileName, host, request.getHeaders(), stats);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
            e.getMessage();
        }
    }

    /**
     * Returns false only when all of these hold: a WebView is given, the scene is not in
     * pendingKeys, no run has started (finished is null or false) and the load count is at most
     * zero. Any other combination returns true.
     */
    @Override
    public boolean canHandle(WebView webView) {
        if (webView != null && !pendingKeys.contains(scene)) {
            if ((finished == null || !finished.get()) && instance.getLoadCount().get() <= 0) {
                return false;
            }
        }
        return true;
    }


    public boolean isEnabled() {
        return false;
    }

    /**
     * A scene that already uploaded only gets cleanup on the executor. Otherwise the compareAndSet
     * lets a single prepareCache run per instance start, and onPrepare calls made while loaded is
     * set are ignored.
     */
    @Override
    public void onPrepare() {
        if (pendingKeys.contains(scene)) {
            instance.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    cleanUpCache(WebResourceCache.this
                            , null
                            , WebResourceInterceptor.getCacheDir(SdkContext.getContext())
                            , SdkContext.getContext()
                            , -1
                            , -1);
                }
            });
            return;
        }

        if (loaded.compareAndSet(false, true)) {
            instance.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Set before prepareCache runs, so canHandle stops returning false as soon
                        // as the run begins.
                        finished.set(true);
                        prepareCache();
                        loaded.set(false);
                    } catch (Throwable e) {
                        LogUtils.logError(e);
                    }
                }
            });
        }
    }

    /**
     * Reports both arguments as an extra JSON object through the event reporter, in the same lazy
     * supplier form as reportCacheResult.
     */
    @Override
    public void onEvent(final String event, String unused) {
        EventReporter.getInstance().logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject extraObj = new JSONObject();
                try {
                    extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 199)
                            , event);
                    extraObj.put(StringDecodeKt.decodeString(new byte[]{}, 216)
                            , unused);
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
                return AdEventBuilder.create()
                        .setType(StringDecodeKt.decodeString(new byte[]{}, 220))
                        .setRequestUrl(extraObj.toString());
            }
        }, StringDecodeKt.decodeString(new byte[]{}, 234));
    }

    /**
     * Delegates to PlaybackUtils.truncate with the archive's measured length as the size.
     */
    private byte[] trimBytes(byte[] dt, int maxSize) {
        byte[] zipBytes = PlaybackUtils.truncate(dt, maxSize);
        return zipBytes;
    }

    /**
     * On the normal path this is the interceptor root plus the scene and is cached. If that lookup
     * throws, the result is built from a leading separator, a helper-appended segment with a
     * separator, and the scene.
     */
    private String getCacheDir(Context context) {
        if (cachePath != null) {
            return cachePath;
        }
        try {
            String cacheDir = WebResourceInterceptor.getCacheDir(context);
            cachePath = cacheDir + File.separator + scene;
            return cachePath;
        } catch (Exception e) {
            LogUtils.logError(e);
            StringBuilder builder = new StringBuilder();
            String separator = File.separator;
            builder.append(separator);
            CommonUtils.appendDecodedString(new byte[]{}
                    , 129, builder, separator);
            return builder.append(scene).toString();
        }
    }

    /**
     * Runs in order: clear the source directory, delete the archive, adjust the shared interceptor
     * counter, possibly clear the root, then report. An exception in an earlier step skips the
     * report.
     */
    private void finishCache(File outputFile
            , String sourceDir
            , Context context
            , long fls
            , long mts) {
        try {
            ZipHelper.clearDirectory(sourceDir);
            if (outputFile != null && outputFile.exists()) {
                outputFile.delete();
            }
            // The counter is read once. With c = 1 it is decremented to 0 and the root is kept; a
            // later call that reads 0 clears the root. The read and the decrement are separate
            // calls.
            int c = WebResourceInterceptor.instance.get();
            if (c > 0) {
                WebResourceInterceptor.instance.decrementAndGet();
            }
            if (c == 0) {
                String cacheDir = WebResourceInterceptor.getCacheDir(context);
                ZipHelper.clearDirectory(cacheDir);
            }
            reportCacheResult(scene, event, startTime, sessionId, fls, mts);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    /**
     * The descriptor holds the file name, the URI and, when present, the request headers. It goes
     * into one payload array chosen by MIME substring: the first match in order wins, a type
     * matching none is not recorded, and a null content type uses its own array.
     */
    @Override
    public void reportEvent(JSONObject request, String type
            , ContentType contentType
            , String fileName
            , String host
            , Map<String, String> headers
            , Map<String, Object> stats) {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(StringDecodeKt.decodeString(new byte[]{}, 219)
                    , fileName);
            obj.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 209)
                    , host);
            if (headers != null) {
                JSONObject hson = new JSONObject(headers);
                obj.putOpt(StringDecodeKt.decodeString(new byte[]{}, 148), hson);
            }
            if (contentType != null) {
                String mime = contentType.toString().toLowerCase();
                if (mime.contains(NativeStringDecoder.decodeString(new byte[]{}, 78))) {
                    appendToArray(obj, request,
                            NativeStringDecoder.decodeString(new byte[]{}, 57));
                } else if (mime.contains(StringDecodeKt.decodeString(new byte[]{}, 41))
                        || mime.contains(StringDecodeKt.decodeString(new byte[]{}, 231))) {
                    appendToArray(obj, request,
                            StringDecodeKt.decodeString(new byte[]{}, 98));
                } else if (mime.contains(NativeStringDecoder.decodeString(new byte[]{}, 251))) {
                    appendToArray(obj, request,
                            StringDecodeKt.decodeString(new byte[]{}, 150));
                } else if (mime.contains(NativeStringDecoder.decodeString(new byte[]{}, 88))) {
                    appendToArray(obj, request,
                            StringDecodeKt.decodeString(new byte[]{}, 95));
                }
            } else {
                appendToArray(obj, request,
                        NativeStringDecoder.decodeString(new byte[]{}, 193));
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public boolean isValidResponse(ContentType contentType) {
        try {
            Set<String> allowedKeys = SdkContext.getConfig().getAllowedKeys();
            // Both parts are trimmed and lower-cased, so " Text " and "HTML" produce the same key
            // as "text" and "html". A null content type or allowed set throws and yields false.
            String key = contentType.type().trim().toLowerCase() + StringDecodeKt.decodeString(new byte[]{}, 213) + contentType.subtype().trim().toLowerCase();
            new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 113))
                    .append(allowedKeys)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 113))
                    .append(key);
            return allowedKeys.contains(key);
        } catch (Exception e) {
            LogUtils.logError(e);
            return false;
        }
    }

    /**
     * In-memory mode: reads the whole response, then stores it under its file name in the
     * per-subtype map of the shared cache, which prepareCache zips when the switch is 1.
     */
    @Override
    public void handleResponse(Context context, String host
            , WebRequest request, WebResourceResponse response
            , ContentType contentType, Map<String, Object> stats) {
        if (!WebResourceInterceptor.isEnabled()) return;
        String host2 = request.getUri().toString();
        String subtype = contentType.subtype();
        if (TextUtils.equals(subtype.toLowerCase(), StringDecodeKt.decodeString(new byte[]{}, 124))) {
            subtype = NativeStringDecoder.decodeString(new byte[]{}, 233);
        }
        StringBuilder builder = new StringBuilder().append(HashUtils.hash(host2));
        String fileName = CommonUtils.appendDecodedStringResult(new byte[]{40}
                , 123, builder, subtype);
        // An empty subtype skips everything, including reading and closing the stream.
        if (!TextUtils.isEmpty(subtype)) {
            // The map for a subtype is created and stored on its first resource, so later
            // responses of that subtype add to it.
            HashMap<String, Object> subMap = (HashMap<String, Object>) instance.getCache().get(subtype);
            if (subMap == null) {
                subMap = new HashMap<>();
                instance.getCache().put(subtype, subMap);
            }

            // Reads 1024-byte chunks and boxes every byte into a list, then copies them into one
            // array whose size is the total read.
            byte[] bytes = new byte[1024];
            ArrayList<Byte> bufCollection = new ArrayList<>();

            InputStream is = response.getData();
            try {
                int n;
                while ((n = is.read(bytes)) != -1) {
                    for (int i = 0; i < n; i++) {
                        bufCollection.add(bytes[i]);
                    }
                }

                byte[] fileBuf = new byte[bufCollection.size()];
                for (int i = 0; i < bufCollection.size(); i++) {
                    fileBuf[i] = bufCollection.get(i);
                }
                long maxSizeMb = SdkContext.getConfig().getCacheSizeMb();
                maxSizeMb *= 1024 * 1024;
                // The limit is checked only after the whole stream is read. For example, a
                // configured 2 gives 2097152 bytes, and a larger response is dropped without a
                // descriptor.
                if (bufCollection.size() <= maxSizeMb) {
                    subMap.put(fileName, fileBuf);
                    reportEvent(payload, host, contentType
                            , fileName, host2, request.getHeaders(), stats);
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            } finally {
                // The stream is closed whether reading succeeds or fails.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        LogUtils.logError(e);
                    }
                }
            }
        }
    }

    /**
     * Completes at once with true and null, without reading the request or the response.
     */
    @Override
    public void handleIntercept(WebRequest request
            , WebResourceResponse response
            , ContentType contentType
            , InterceptCallback cb) {
        cb.complete(true, null);
    }

    @Override
    public void onEvent(String event) {

    }

    /**
     * Reads the array from the payload argument but writes it into this.payload; callers in this
     * class pass this.payload, so both refer to the same object. A missing array is created
     * holding just the descriptor.
     */
    private void appendToArray(final JSONObject object, final JSONObject payload, String key) {
        try {
            JSONArray array = payload.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
                array.put(object);
                this.payload.putOpt(key, array);
            } else {
                array.put(object);
                this.payload.putOpt(key, array);
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }


    /**
     * Replaces four payload arrays with fresh empty ones, discarding the descriptors recorded
     * under those keys.
     */
    @Override
    public void finish() {
        try {
            payload.putOpt(StringDecodeKt.decodeString(new byte[]{}, 57), new JSONArray());
            payload.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 163), new JSONArray());
            payload.putOpt(StringDecodeKt.decodeString(new byte[]{}, 170), new JSONArray());
            payload.putOpt(StringDecodeKt.decodeString(new byte[]{}, 155), new JSONArray());
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }

}
