/*
 * Exposes one JavaScript-callable method to a WebView. The method forwards the page's data as a
 * request through SwitchRequestExecutor, passes the response body back into the page as a JSON
 * object through injected script, and reports the outcome as an ad event. When the bridge is
 * disabled, the call answers the page at once with a fixed JSON reply and reports a failure with
 * status -1. The real request runs in a task posted through ThreadUtils, so sendNetworkSwitch
 * always returns an empty string and the page receives the result only through the later script.
 * Static accessors let the inner callbacks reach the bridge's fields and reportResult.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import static com.natives.codec.strings.NativeStringDecoder.decodeString;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.netswitch.SwitchRequestExecutor;
import com.bytedance.sdk.openadsdk.core.netswitch.SwitchRequestOptions;
import com.bytedance.sdk.openadsdk.core.netswitch.SwitchResultCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strdecode.runtime.builder.decode.impl.BuilderDecoder;
import strdecode.runtime.text.decode.impl.TextDecoder;

public class NetworkSwitchBridge {
    private SSWebView webView;
    private Context context;
    /**
     * Set only in the constructor. It decides between the immediate fixed reply and the posted
     * request.
     */
    private boolean enabled;
    /**
     * Passed unchanged to AdEventReporter with every report this bridge makes.
     */
    public AdModel adInfo;

    public NetworkSwitchBridge(SSWebView webView, Context context, boolean networkSwitchEnabled, AdModel adInfo) {
        this.webView = webView;
        this.context = context;
        this.enabled = networkSwitchEnabled;
        this.adInfo = adInfo;
    }

    public static SSWebView getWebView(NetworkSwitchBridge bridge) {
        return bridge.webView;
    }

    public static Context getContext(NetworkSwitchBridge bridge) {
        return bridge.context;
    }

    @JavascriptInterface
    public String sendNetworkSwitch(final String data) {
        LogUtils.debug(TextDecoder.decodeText(new byte[]{}, 22), new StringBuilder(decodeString(new byte[]{}, 199)).append(enabled).append(TextDecoder.decodeText(new byte[]{}, 10)).append(data).toString());
        // Captured before any branch, so every reported duration counts from the page's call,
        // including time spent waiting in the posted task.
        final long startTime = System.currentTimeMillis();

        // Disabled path: builds the fixed reply, injects it when a WebView exists, and reports
        // status -1 with a fixed reason.
        if (!enabled) {
            JSONObject object = new JSONObject();
            try {
                object.put(decodeString(new byte[]{}, 107), decodeString(new byte[]{}, 36));
            } catch (JSONException e) {
            }
            if (webView != null) {
                WebViewUtils.loadJs(webView, new StringBuilder(TextDecoder.decodeText(new byte[]{}, 189)).append(object).append(decodeString(new byte[]{}, 235)).toString());
            }
            // The duration here covers only building and injecting the reply.
            reportResult(-1, System.currentTimeMillis() - startTime, false, decodeString(new byte[]{}, 10));
            return "";
        }

        ThreadUtils.postTask(new NamedRunnable(decodeString(new byte[]{}, 197)) {
            @Override
            public void run() {
                // With no context, the failure is reported but the page receives no script reply.
                if (context == null) {
                    NetworkSwitchBridge.reportResultFor(NetworkSwitchBridge.this, -1, System.currentTimeMillis() - startTime, false, TextDecoder.decodeText(new byte[]{}, 80));
                    return;
                }

                new SwitchRequestExecutor(context, new SwitchRequestOptions())
                        .send(data, new SwitchResultCallback() {
                            @Override
                            public void onResult(boolean success, int statusCode, int errorCode, String message, Map<String, List<String>> headers, String body) {
                                String logTag = decodeString(new byte[]{}, 180);
                                StringBuilder builder = new StringBuilder(decodeString(new byte[]{}, 148));
                                builder.append(success);
                                BuilderDecoder.appendLabeledInt(new byte[]{}, 221, builder, errorCode);
                                BuilderDecoder.appendLabeledString(new byte[]{}, 153, builder, message);
                                LogUtils.debug(logTag, builder.append(decodeString(new byte[]{}, 68)).append(body).toString());

                                // An empty body is only logged with the error code. It is still
                                // forwarded to the page below as an empty string.
                                if (TextUtils.isEmpty(body)) {
                                    LogUtils.debug(decodeString(new byte[]{}, 222), decodeString(new byte[]{}, 146).concat(String.valueOf(errorCode)));
                                }

                                // The reason is a fixed string on success. On failure it is the
                                // message, or a fallback string when the message is empty. For
                                // example, success false with message "timeout" reports "timeout".
                                String reason = success ? decodeString(new byte[]{}, 67) : TextUtils.isEmpty(message) ? decodeString(new byte[]{}, 131) : message;
                                NetworkSwitchBridge.reportResultFor(NetworkSwitchBridge.this, statusCode, System.currentTimeMillis() - startTime, success, reason);

                                JSONObject jsRespJson = new JSONObject();
                                try {
                                    // A null body becomes "", so the page always receives a string
                                    // in that field.
                                    jsRespJson.put(TextDecoder.decodeText(new byte[]{}, 121), body == null ? "" : body);
                                } catch (JSONException e2) {
                                }

                                // The WebView is checked again here because the request completes
                                // long after the page's call.
                                if (getWebView(NetworkSwitchBridge.this) != null) {
                                    WebViewUtils.loadJs(getWebView(NetworkSwitchBridge.this), new StringBuilder(decodeString(new byte[]{}, 204)).append(jsRespJson).append(decodeString(new byte[]{}, 87)).toString());
                                }
                            }
                        });
            }
        });
        return "";
    }

    /**
     * Static forwarder so anonymous inner classes can reach the private reportResult.
     */
    public static void reportResultFor(NetworkSwitchBridge bridge, int statusCode, long responseTime, boolean success, String reason) {
        bridge.reportResult(statusCode, responseTime, success, reason);
    }

    /**
     * Logs the outcome, then sends one ad event. AdEventReporter fills the event through populate,
     * which adds the duration at the top level and a detail object serialized as a string.
     */
    private void reportResult(int statusCode, long responseTime, boolean success, String reason) {
        String logTag = decodeString(new byte[]{}, 81);
        StringBuilder builder = new StringBuilder(decodeString(new byte[]{}, 23));
        builder.append(responseTime);
        BuilderDecoder.appendLabeledInt(new byte[]{}, 70, builder, statusCode);
        BuilderDecoder.appendLabeledBoolean(new byte[]{}, 194, builder, success);
        LogUtils.debug(logTag, builder.append(TextDecoder.decodeText(new byte[]{}, 131)).append(reason).toString());

        AdEventReporter.sendEventWithCallback(adInfo, decodeString(new byte[]{}, 249), TextDecoder.decodeText(new byte[]{}, 93), new JsonCallback() {
            @Override
            public void populate(JSONObject jSONObject) throws JSONException {
                jSONObject.put(TextDecoder.decodeText(new byte[]{}, 252), responseTime);
                JSONObject detail = new JSONObject();
                detail.putOpt(TextDecoder.decodeText(new byte[]{}, 173), TextDecoder.decodeText(new byte[]{}, 184));
                detail.putOpt(decodeString(new byte[]{}, 40), statusCode);
                detail.putOpt(decodeString(new byte[]{}, 183), responseTime);
                // The boolean is sent as one of two strings rather than as true or false.
                detail.putOpt(decodeString(new byte[]{}, 27), success ? TextDecoder.decodeText(new byte[]{}, 160) : decodeString(new byte[]{}, 20));
                // A null reason is replaced with "" because putOpt would otherwise drop the key
                // entirely.
                detail.putOpt(decodeString(new byte[]{}, 86), reason == null ? "" : reason);
                jSONObject.put(TextDecoder.decodeText(new byte[]{}, 159), detail.toString());
            }
        });
    }
}
