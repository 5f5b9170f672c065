/*
 * Receives JSON request strings from page JavaScript, parses them on the main thread into
 * ErrorInfo requests, routes each to a RequestDispatcher chosen by its contentType, and sends the
 * outcome back as a script through dispatch and evaluate. init must run first: it sets the
 * context, converter, error handler, default dispatcher and session key, then calls the subclass's
 * load. The volatile destroyed flag is checked on every path, so once destroy sets it, queued
 * parsing, handling and responses stop. Subclasses supply the context, the page URL, the loading
 * step and script evaluation.
 */
package com.bytedance.sdk.component.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS请求响应管理器
 */
public abstract class BaseJsBridge {
    /**
     * A contentType equal to this value, or an empty one, is routed to defaultHandler instead of
     * the handlers map.
     */
    public String sessionKey;

    public JsonConverter serializer;

    /**
     * Only tested for null here; when set, handleRequest calls getUrl again after each outcome and
     * ignores the result.
     */
    public ResponseInterceptor runtime;

    /**
     * Created in init; destroy calls cancelAll on it, so destroy depends on init having run.
     */
    public RequestDispatcher defaultHandler;

    public Context context;
    /**
     * Bound to the main looper, so parsing and handling run on the main thread whatever thread
     * called invokeMethod; destroy clears its queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile because destroy writes it while invokeMethod reads it from the calling thread and
     * posted runnables read it on the main thread.
     */
    public volatile boolean destroyed = false;

    private final Map<String, RequestDispatcher> handlers = new HashMap<>();

    /**
     * Static bridge that lets the anonymous runnable reach the private buildRequest; it yields
     * null when destroyed or when there is no page URL.
     */
    public static ErrorInfo parseRequest(BaseJsBridge bridge, JSONObject obj) {
        return bridge.buildRequest(obj);
    }

    public void invokeMethod(final String jsonStr) {
        // Checked here and again inside the runnable, because destroy can run between the post and
        // its execution.
        if (destroyed) return;

        Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 37) + jsonStr);


        mainHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) return;
                        ErrorInfo request = null;
                        // Malformed JSON or any other parse failure leaves request null, so it
                        // takes the invalid path below.
                        try {
                            JSONObject obj = new JSONObject(jsonStr);
                            request = parseRequest(BaseJsBridge.this, obj);
                        } catch (Exception e) {
                            Logger2.logError(NativeStringDecoder.decodeString(new byte[]{}, 180), e);
                        }

                        // An invalid request that still exists is answered with an error carrying
                        // its status, such as the -1 from buildRequest; a null request ends here
                        // with no response.
                        if (ErrorInfo.isInvalid(request)) {
                            Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 210) + request);

                            if (request != null) {


                                sendResponse(DebugLog.formatError(new RequestException(request.status, NativeStringDecoder.decodeString(new byte[]{}, 78))), request);
                            }
                            return;
                        }

                        handleRequest(request);
                    }
                }
        );
    }


    /**
     * Cancels the default and all mapped dispatchers and drops pending main-thread work before
     * setting destroyed.
     */
    public void destroy() {

        defaultHandler.cancelAll();

        for (RequestDispatcher handler : handlers.values()) {
            handler.cancelAll();
        }

        // A null token removes every pending callback, including invokeMethod posts that have not
        // run yet.
        mainHandler.removeCallbacksAndMessages(null);

        destroyed = true;
    }

    /**
     * The base version ignores the request and evaluates the script as is; WebViewJsBridge
     * overrides this to use request.reason.
     */
    public void dispatch(String script, final ErrorInfo request) {
        evaluate(script);
    }

    /**
     * Outcomes: no page URL drops the request silently; no handler answers with code -4 and the
     * contentType; a null response answers with -2 and request.url; a handled response sends its
     * data; any exception is formatted and sent instead.
     */
    @MainThread
    public final void handleRequest(final ErrorInfo request) {
        if (destroyed) return;

        String url = getUrl();
        if (url == null) {
            return;
        }

        RequestDispatcher handler = findHandler(request.contentType);
        if (handler == null) {
            Logger2.logWarn(StringDecodeKt.decodeString(new byte[]{}, 103) + request);
            if (runtime != null) {
                getUrl();
            }
            sendResponse(DebugLog.formatError(new RequestException(-4, CommonUtils.appendDecodedSimple(new byte[]{}, 19, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 89)).append(request.contentType)))), request);
            return;
        }

        // The context passes the current URL, the Android context and the chosen handler to
        // handle.
        RequestContext context = new RequestContext();
        context.url = url;
        context.context = this.context;
        context.handler = handler;

        try {
            RequestDispatcher.Response2 resPosition = handler.handle(request, context);
            if (resPosition == null) {
                Logger2.logWarn(NativeStringDecoder.decodeString(new byte[]{}, 90) + request);
                if (runtime != null) {
                    getUrl();
                }
                sendResponse(DebugLog.formatError(new RequestException(-2, NativeStringDecoder.decodeString(new byte[]{}, 170) + request.url + NativeStringDecoder.decodeString(new byte[]{}, 251))), request);

                return;
            }

            // When handled is false, nothing is sent from here.
            if (resPosition.handled) {
                sendResponse(resPosition.data, request);
            }

            if (runtime != null) {
                getUrl();
            }
        } catch (Exception e) {
            // 内部异常
            Logger2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 163) + request, e);

            sendResponse(DebugLog.formatError(e), request);
        }
    }

    /**
     * Wraps result as a JSON object together with request.payload and hands the finished string to
     * dispatch.
     */
    public final void sendResponse(String result, ErrorInfo request) {
        if (destroyed) return;
        // Without a payload the response is only logged and never reaches the page.
        if (TextUtils.isEmpty(request.payload)) {
            Logger2.logInfo(StringDecodeKt.decodeString(new byte[]{}, 190) + result);
            return;
        }
        // The shape check only reports through rethrowIfEnabled; if that does not throw, sending
        // continues.
        if (!result.startsWith(StringDecodeKt.decodeString(new byte[]{}, 157)) || !result.endsWith(StringDecodeKt.decodeString(new byte[]{}, 245))) {
            Logger2.rethrowIfEnabled(new IllegalArgumentException(NativeStringDecoder.decodeString(new byte[]{}, 171) + result));
        }
        Logger2.logInfo(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 6)).append(request.payload).toString());
        JSONObject detailObject;
        try {
            detailObject = new JSONObject(result);
        } catch (Exception ex) {
            // Text that does not parse falls back to an empty object, so a message is still sent.
            detailObject = new JSONObject();
        }


        final String s = JsonBuilder.create()
                .put(StringDecodeKt.decodeString(new byte[]{}, 17), StringDecodeKt.decodeString(new byte[]{}, 167))
                .put(NativeStringDecoder.decodeString(new byte[]{}, 3), request.payload)
                .put(StringDecodeKt.decodeString(new byte[]{}, 209), detailObject)
                .build();


        dispatch(s, request);
    }

    /**
     * For example, contentType "" or sessionKey gives defaultHandler, while "x" gives
     * handlers.get("x"), which is null when "x" is not mapped and leads to the -4 error.
     */
    private RequestDispatcher findHandler(String contentType) {
        if (!TextUtils.equals(contentType, sessionKey) && !TextUtils.isEmpty(contentType)) {
            return handlers.get(contentType);
        }
        return defaultHandler;
    }

    /**
     * getContext runs first and load runs last, so the subclass's load sees the serializer, error
     * handler and default dispatcher already in place.
     */
    public final void init(RequestBuilder builder, UrlRouter router) {
        context = getContext(builder);
        serializer = builder.converter;
        runtime = builder.errorHandler;
        defaultHandler = new RequestDispatcher(builder, this, router);

        sessionKey = builder.cacheKey;


        load(builder);
    }

    /**
     * Pushes data to the page outside any request: serializer must be set by init, and the script
     * goes straight to evaluate, bypassing dispatch.
     */
    public final <T> void sendToJs(String contentType, T data) {
        if (destroyed) return;
        final String json = serializer.toJson(data);

        Logger2.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 33) + contentType);
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 159));
        builder.append(contentType);
        CommonUtils.appendDecodedStringVoid(new byte[]{}, 47, builder, json);
        evaluate(builder.append(StringDecodeKt.decodeString(new byte[]{}, 139)).toString());
    }

    /**
     * Optional fields use optString and default to empty; the name and type fields use getString,
     * so a missing one throws JSONException and gives ErrorInfo.of(payload, -1).
     */
    private ErrorInfo buildRequest(JSONObject obj) {
        if (destroyed) {
            return null;
        }
        String payload = obj.optString(StringDecodeKt.decodeString(new byte[]{}, 166));
        String version = obj.optString(StringDecodeKt.decodeString(new byte[]{}, 153));
        // With no page URL, null is returned before any required field is read.
        if (getUrl() == null) {
            return null;
        }
        try {
            String name = obj.getString(NativeStringDecoder.decodeString(new byte[]{}, 31));
            String params = "";
            try {
                // params may arrive as an object, a string or any other JSON value
                Object value = obj.opt(StringDecodeKt.decodeString(new byte[]{}, 60));
                // An object value becomes its JSON text, a string is kept, and any other value
                // such as 5 becomes "5"; an absent value leaves "".
                if (value != null) {
                    if (value instanceof JSONObject) {
                        params = String.valueOf((JSONObject) value);
                    } else if (value instanceof String) {
                        params = (String) value;
                    } else {
                        params = String.valueOf(value);
                    }
                }
            } catch (Throwable e) {
                // If reading the value throws, the field is read again as plain text.
                params = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 77));
            }
            String type = obj.getString(NativeStringDecoder.decodeString(new byte[]{}, 153));
            String contentType = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 1));
            String reason = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 13));
            // The setters do not follow the local names: type goes to tag, name to url, version to
            // body, params to method, payload to message, contentType to payload and reason to
            // contentType.
            return ErrorInfo.builder().setTag(type).setUrl(name).setBody(version).setMethod(params).setMessage(payload).setPayload(contentType).setContentType(reason).build();
        } catch (JSONException e) {
            Logger2.logError(NativeStringDecoder.decodeString(new byte[]{}, 188), e);
            return ErrorInfo.of(payload, -1);
        }
    }

    public abstract Context getContext(RequestBuilder builder);

    /**
     * A null result means no page, and both buildRequest and handleRequest then drop the request.
     */
    public abstract String getUrl();

    public abstract void load(RequestBuilder builder);

    /**
     * May be called from any thread, so implementations must handle the thread switch themselves.
     */
    @AnyThread
    public abstract void evaluate(String script);
}
