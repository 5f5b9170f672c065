/*
 * Wraps one shared OkHttp client in a lazily created singleton and offers blocking and
 * callback-based GET and POST helpers, each reporting through an ApiResponse. Content-specific
 * POST helpers build a RequestBody with a decoded media type, then hand it to postBody,
 * postForBytes, postWithHeaders or enqueuePost, which run the request. Those methods store the
 * status code, put the status message in the url field, and store the response either as a string
 * message or as a byte body. GET helpers first pass the URL through appendParams, and asynchronous
 * calls carry a tag so cancel can find them.
 */
package app.net.http;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.assets.config.AppLog2;
import app.codec.builders.DecodedAppender;
import app.codec.strings.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {

    //--------------------------------变量----------------------------------

    private static String TAG = "HttpClientManager";

    /**
     * Code put into the ApiResponse when an asynchronous call fails at the transport level, so
     * callbacks can tell a failed call from any real HTTP status.
     */
    public static int ERROR_CODE = -1;

    /**
     * Guards creation of the singleton in getInstance so only one thread runs the constructor.
     */
    private static ReentrantLock LOCK = new ReentrantLock();

    private static HttpClientManager instance;

    /**
     * One client shared by every request; its connection pool and dispatcher are what cancel
     * inspects.
     */
    private OkHttpClient okHttpClient;
    private RequestConfig config;

    //--------------------------------构造函数----------------------------------

    private HttpClientManager() {
        //初始化
        try {
            // Timeout values come from RequestConfig fields and are read as seconds by the builder
            // calls below.
            config = new RequestConfig();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            okHttpClient = builder
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)//设置写出超时时间
                    .proxy(Proxy.NO_PROXY)//取消系统代理
                    .build();
        } catch (Exception e) {

        }
    }

    /**
     * Checks without the lock first so later calls skip locking, then checks again under the lock
     * because another thread may have created the instance while this one waited.
     */
    public static HttpClientManager getInstance() {

        if (instance == null) {

            LOCK.lock();

            if (instance == null) {
                instance = new HttpClientManager();
            }

            LOCK.unlock();
        }

        return instance;
    }

    /**
     * 按 Tag 取消正在执行和排队中的请求
     */
    public void cancel(String tag) {
        // A null or empty tag returns at once, so untagged requests are never matched here.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Running calls are searched first, then queued ones; a call matches when its request tag
        // equals the given string by equals.
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, 221) + tag);
            }
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, 82) + tag);
            }
        }
    }

    /**
     * A null map is treated as empty. Entries whose key or value is null or empty are skipped, so
     * {a="1", b=""} sends only a=1. The form is posted through the blocking postBody, so the reply
     * arrives as a string message.
     */
    public ApiResponse postForm(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(params.get(key))) {
                continue;
            }
            builder.add(key, params.get(key));
        }
        return postBody(url, builder.build());
    }

    /**
     * Sends through postForBytes rather than postBody, so the reply is stored as raw bytes in the
     * body instead of as a string message.
     */
    public ApiResponse postBytes(String url, byte[] content) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 132));
        RequestBody requestBody = RequestBody.create(mediaType, content);
        return postForBytes(url, requestBody);
    }

    /**
     * Logs the URL and body, builds a tagged POST and enqueues it, so the callback runs later on
     * OkHttp's worker thread, not the caller's. If building the request throws, nothing is sent
     * and the callback is never called. With a null callback the request is still sent but its
     * outcome goes only to the log.
     */
    private void enqueuePost(String url, RequestBody body, final HttpClient.Callback2 callback, String tag) {
        StringBuilder logBuilder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 212, logBuilder, url);
        AppLog2.debug(TAG, logBuilder.append(StringDecoder.decode(new byte[]{}, 244)).append(body.toString()).toString());
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag(tag)
                    .build();
            // One ApiResponse per request, filled by whichever of the two callbacks OkHttp
            // invokes.
            final ApiResponse apiResponse = new ApiResponse();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, 246) + e.toString());
                    if (callback != null) {
                        // On failure the exception message is stored in the url field, so callers
                        // read the reason from there with code ERROR_CODE.
                        apiResponse.setCode(ERROR_CODE);
                        apiResponse.setUrl(e.getMessage());
                        callback.onResponse(apiResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 141) + response.toString());
                    if (callback != null) {
                        apiResponse.setCode(response.code());
                        apiResponse.setUrl(response.message());
                        // string() reads the whole body into memory; it can be read only once per
                        // response.
                        apiResponse.setMessage(response.body().string());
                        callback.onResponse(apiResponse);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same body construction as postBytes, but routed through postBody, so the reply is read as
     * text into the message.
     */
    public ApiResponse postRaw(String url, byte[] content) {
        MediaType mediaType = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 128));
        RequestBody requestBody = RequestBody.create(mediaType, content);
        return postBody(url, requestBody);
    }

    /**
     * Blocking POST with extra headers. addHeader appends rather than replaces, so each map entry
     * becomes its own header line. A null or empty map adds none. On any exception a warning is
     * logged and the ApiResponse is returned with whatever fields were already set, which may be
     * none.
     */
    public ApiResponse postWithHeaders(String url, RequestBody body, Map<String, String> headers) {
        StringBuilder logBuilder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 197, logBuilder, url);
        AppLog2.debug(TAG, logBuilder.append(NativeStringDecoder.decode(new byte[]{}, 228)).append(body.toString()).toString());
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        ApiResponse apiResponse = new ApiResponse();
        try {
            Response response = okHttpClient.newCall(request).execute();
            apiResponse.setCode(response.code());
            apiResponse.setUrl(response.message());
            // The body is copied only when present, so the body field stays unset when the
            // response has none.
            if (response.body() != null) {
                apiResponse.setBody(response.body().bytes());
            }
        } catch (Exception e) {
            AppLog2.warn(TAG, StringDecoder.decode(new byte[]{}, 134) + e.getMessage());
        }
        return apiResponse;
    }

    /**
     * Passing null params makes appendParams return the URL unchanged.
     */
    public ApiResponse getString(String url) {
        return getStringWithParams(url, null);
    }

    /**
     * postText and postString differ only in the media type they decode; both go through postBody
     * and return the reply as a string message.
     */
    public ApiResponse postText(String url, String text) {
        MediaType mediaType = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 12));
        RequestBody requestBody = RequestBody.create(mediaType, text);
        return postBody(url, requestBody);
    }

    public ApiResponse postString(String url, String content) {
        MediaType mediaType = MediaType.parse(NativeStringDecoder.decode(new byte[]{}, 81));
        RequestBody requestBody = RequestBody.create(mediaType, content);
        return postBody(url, requestBody);
    }

    /**
     * Asynchronous tagged GET with the same reporting as enqueuePost: ERROR_CODE and the exception
     * message on failure; code, status message and body string on success. Errors while building
     * the request, such as a malformed URL, are printed, and the callback is not called.
     */
    public void getAsync(String url, Map<String, String> params, final HttpClient.Callback2 callback, String tag) {
        try {
            Request request = new Request.Builder()
                    .url(this.appendParams(url, params))
                    .tag(tag)
                    .get()
                    .build();
            final ApiResponse apiResponse = new ApiResponse();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, 4) + e.toString());
                    if (callback != null) {
                        apiResponse.setCode(ERROR_CODE);
                        apiResponse.setUrl(e.getMessage());
                        callback.onResponse(apiResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 5) + response.toString());
                    if (callback != null) {
                        apiResponse.setCode(response.code());
                        apiResponse.setUrl(response.message());
                        apiResponse.setMessage(response.body().string());
                        callback.onResponse(apiResponse);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposes the log tag used by every message in this class.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Blocking GET with no query parameters; the reply is stored as bytes.
     */
    public ApiResponse getBytes(String url) {
        return getBytesWithParams(url, null);
    }

    /**
     * Combines a decoded media type with postWithHeaders, so the reply is stored as bytes and only
     * when a body exists.
     */
    public ApiResponse postBytesWithHeaders(String url, byte[] content, Map<String, String> headers) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 192));
        RequestBody requestBody = RequestBody.create(mediaType, content);
        return postWithHeaders(url, requestBody, headers);
    }

    /**
     * Blocking POST that keeps the reply as bytes. Unlike postWithHeaders it does not check the
     * body for null first. Any exception lands in the catch, which logs only the message.
     */
    public ApiResponse postForBytes(String url, RequestBody body) {
        StringBuilder logBuilder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 158, logBuilder, url);
        AppLog2.debug(TAG, logBuilder.append(NativeStringDecoder.decode(new byte[]{}, 254)).append(body.toString()).toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        ApiResponse apiResponse = new ApiResponse();
        try {
            Response response = okHttpClient.newCall(request).execute();
            apiResponse.setCode(response.code());
            apiResponse.setUrl(response.message());
            apiResponse.setBody(response.body().bytes());
        } catch (Exception e) {
            AppLog2.warn(TAG, e.getMessage());
        }
        return apiResponse;
    }

    /**
     * Shared blocking sink for postForm, postRaw, postText and postString. It executes on the
     * calling thread, so it must not run on a thread that may not block. The reply is read as a
     * string into the message. After an exception the code may be unset or set without a message.
     */
    public ApiResponse postBody(String url, RequestBody body) {
        StringBuilder logBuilder = new StringBuilder();
        DecodedAppender.appendDecodedValue(new byte[]{}, 109, logBuilder, url);
        AppLog2.debug(TAG, logBuilder.append(StringDecoder.decode(new byte[]{}, 93)).append(body.toString()).toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // A fresh ApiResponse per call; on failure it is still returned rather than null, so
        // callers must check the code.
        ApiResponse apiResponse = new ApiResponse();
        try {
            Response response = okHttpClient.newCall(request).execute();
            apiResponse.setCode(response.code());
            apiResponse.setUrl(response.message());
            apiResponse.setMessage(response.body().string());
        } catch (Exception e) {
            AppLog2.warn(TAG, e.getMessage());
        }
        return apiResponse;
    }


    /**
     * Blocking GET that stores the reply bytes in the body. Exceptions are printed and the
     * partially filled ApiResponse is returned.
     */
    public ApiResponse getBytesWithParams(String url, Map<String, String> params) {
        Request request = new Request.Builder()
                .url(appendParams(url, params))
                .get()
                .build();

        ApiResponse apiResponse = new ApiResponse();
        try {
            Response response = okHttpClient.newCall(request).execute();
            apiResponse.setCode(response.code());
            apiResponse.setUrl(response.message());
            apiResponse.setBody(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiResponse;
    }

    // 把参数拼接到 url 后面
    private String appendParams(String url, Map<String, String> params) {
        // Null params return the URL unchanged; an empty map gives the same result because the
        // loop body never runs.
        if (params == null) {
            return url;
        }
        // The start flag lets only the first entry use the leading separator, and only when the
        // URL lacks the marker tested below. Otherwise every entry, the first included, gets the
        // joining separator. With params {a=1, b=2} and a URL without the marker, the result is
        // url, separator, a, joiner, 1, then separator, b, joiner, 2. Keys and values are appended
        // exactly as given, so callers must encode them beforehand. Order follows the map's
        // iteration order.
        boolean start = true;
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (start && !url.contains(StringDecoder.decode(new byte[]{}, 156))) {
                start = false;
                builder.append(StringDecoder.decode(new byte[]{}, 85)).append(entry.getKey()).append(NativeStringDecoder.decode(new byte[]{}, 211)).append(entry.getValue());
                continue;
            }

            builder.append(NativeStringDecoder.decode(new byte[]{}, 140)).append(entry.getKey()).append(NativeStringDecoder.decode(new byte[]{}, 44)).append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * Text counterpart of getBytesWithParams: the same GET with appended parameters, but the reply
     * is read into the message as a string.
     */
    public ApiResponse getStringWithParams(String url, Map<String, String> params) {
        Request request = new Request.Builder()
                .url(appendParams(url, params))
                .get()
                .build();

        ApiResponse apiResponse = new ApiResponse();
        try {
            Response response = okHttpClient.newCall(request).execute();
            apiResponse.setCode(response.code());
            apiResponse.setUrl(response.message());
            apiResponse.setMessage(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiResponse;
    }

    /**
     * Builds the body with its own decoded media type and hands it to enqueuePost, so the reply
     * arrives in the callback as a string.
     */
    public void postStringAsync(String url, String content, final HttpClient.Callback2 callback, String tag) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 16));
        RequestBody requestBody = RequestBody.create(mediaType, content);
        enqueuePost(url, requestBody, callback, tag);
    }

    /**
     * Same as postStringAsync apart from the decoded media type.
     */
    public void postTextAsync(String url, String text, final HttpClient.Callback2 callback, String tag) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 188));
        RequestBody requestBody = RequestBody.create(mediaType, text);
        enqueuePost(url, requestBody, callback, tag);
    }

    /**
     * Tagged asynchronous GET with headers. header() replaces any earlier value with the same
     * name. Each value is URL-encoded with a decoded charset name before it is set. If encoding or
     * building fails, the stack trace is printed, no request is sent and the callback is not
     * called.
     */
    public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final HttpClient.Callback2 callback, String tag) {
        try {
            Request.Builder builder = new Request.Builder()
                    .url(this.appendParams(url, params))
                    .tag(tag)
                    .get();
            // A null headers map is skipped; an empty one simply adds nothing.
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.header(entry.getKey(), URLEncoder.encode(entry.getValue(), NativeStringDecoder.decode(new byte[]{}, 105)));
                }
            }
            Request request = builder.build();
            final ApiResponse apiResponse = new ApiResponse();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 93) + e.toString());
                    if (callback != null) {
                        apiResponse.setCode(ERROR_CODE);
                        apiResponse.setUrl(e.getMessage());
                        callback.onResponse(apiResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, 65) + response.toString());
                    if (callback != null) {
                        apiResponse.setCode(response.code());
                        apiResponse.setUrl(response.message());
                        apiResponse.setMessage(response.body().string());
                        callback.onResponse(apiResponse);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous tagged GET like getAsync, except that a successful reply is stored as bytes in
     * the body rather than as a string message. Failures report ERROR_CODE with the exception
     * message in the url field.
     */
    public void getAsyncBytes(String url, Map<String, String> params, final HttpClient.Callback2 callback, String tag) {
        try {
            Request request = new Request.Builder()
                    .url(this.appendParams(url, params))
                    .tag(tag)
                    .get()
                    .build();
            final ApiResponse apiResponse = new ApiResponse();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 82) + e.toString());
                    if (callback != null) {
                        apiResponse.setCode(ERROR_CODE);
                        apiResponse.setUrl(e.getMessage());
                        callback.onResponse(apiResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.debug(TAG, StringDecoder.decode(new byte[]{}, 154) + response.toString());
                    if (callback != null) {
                        apiResponse.setCode(response.code());
                        apiResponse.setUrl(response.message());
                        // bytes() buffers the whole response in memory before the callback sees
                        // it.
                        apiResponse.setBody(response.body().bytes());
                        callback.onResponse(apiResponse);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
