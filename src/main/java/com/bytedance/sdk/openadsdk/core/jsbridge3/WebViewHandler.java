/*
 * Lets the page control and query its hosting SSWebView. register binds five instances under
 * different decoded names, each with its own action string. invoke compares that action against
 * decoded constants and takes one branch: hide the view and notify the InteractComponent, show it
 * and notify, report whether the view is hidden, store the page's offset in the session, or store
 * a clickable area. Visibility changes are posted to the UI thread, while the JSON reply is built
 * and returned at once.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ViewValidator;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewHandler extends SyncHandler<JSONObject, JSONObject> {

    private SSWebView webView;
    private String action;
    private AdSession adSession;

    public WebViewHandler(SSWebView webView, String action, AdSession adSession) {
        this.webView = webView;

        this.action = action;
        this.adSession = adSession;
    }

    public static void register(RequestTask task, SSWebView webView, AdSession adSession) {
        task.bindCallback(StringDecodeKt.decode(new byte[]{}, 40), new WebViewHandler(webView, StringDecodeKt.decode(new byte[]{}, 82), adSession));
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 178), new WebViewHandler(webView, StringDecodeKt.decode(new byte[]{}, 131), adSession));
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 81), new WebViewHandler(webView, NativeStringDecoder.decode(new byte[]{}, 214), adSession));
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 88), new WebViewHandler(webView, StringDecodeKt.decode(new byte[]{}, 82), adSession));
        task.bindCallback(StringDecodeKt.decode(new byte[]{}, 65), new WebViewHandler(webView, StringDecodeKt.decode(new byte[]{}, 132), adSession));
    }


    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext context) throws Exception {
        JSONObject json = new JSONObject();
        // The view is hidden asynchronously, but the component is told immediately, so
        // onWebViewHidden can run before the view is actually gone.
        if (action.equals(StringDecodeKt.decode(new byte[]{}, 60))) {
            // Hide the web view on the UI thread
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWebView(WebViewHandler.this).setVisibility(View.GONE);
                }
            });
            // The reply flag is true only when a component existed to be notified.
            InteractComponent interact = adSession.getInteractComponent();
            if (interact != null) {
                interact.onWebViewHidden();
                json.put(NativeStringDecoder.decode(new byte[]{}, 133), true);
            } else {
                json.put(NativeStringDecoder.decode(new byte[]{}, 93), false);
            }
        } else if (action.equals(StringDecodeKt.decode(new byte[]{}, 114))) {
            // Success is reported as soon as the show is posted; visibility is set and
            // onWebViewShown runs later on the UI thread.
            if (webView != null) {
                json.put(StringDecodeKt.decode(new byte[]{}, 194), true);

                // Show the web view on the UI thread
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (getWebView(WebViewHandler.this) != null) {
                            getWebView(WebViewHandler.this).setVisibility(View.VISIBLE);
                        }
                        // The component is fetched inside the runnable, so it reflects the
                        // session's state when the UI thread runs, not when invoke was called.
                        InteractComponent interact = getAdSession(WebViewHandler.this).getInteractComponent();
                        if (interact != null) {
                            interact.onWebViewShown();
                        }

                    }
                });

            } else {
                json.put(NativeStringDecoder.decode(new byte[]{}, 253), false);
            }
        } else if (action.equals(NativeStringDecoder.decode(new byte[]{}, 1))) {
            // The XOR flips 1 to 0 and 0 to 1, so the reply field is 1 when the visibility check
            // fails and 0 when it passes.
            int visible = ViewValidator.isVisible(webView, 50, 5) ? 1 : 0;
            json.put(NativeStringDecoder.decode(new byte[]{}, 207), visible ^ 1);
        } else if (action.equals(StringDecodeKt.decode(new byte[]{}, 82))) {
            JSONArray jsonArray = params.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 89));
            // Only a two-element array is accepted. optInt gives 0 for non-numeric entries, so a
            // pair of a string and 5 stores (0, 5).
            if (jsonArray != null && jsonArray.length() == 2) {
                int webviewX = jsonArray.optInt(0);
                int webviewY = jsonArray.optInt(1);

                if (adSession != null) {
                    adSession.setWebViewPosition(webviewX, webviewY);
                }
            }
        } else if (action.equals(NativeStringDecoder.decode(new byte[]{}, 143))) {
            // Integer.MAX_VALUE marks each coordinate the page did not supply. An array whose
            // length is not exactly 2 leaves its pair at MAX_VALUE, and setClickableArea is called
            // anyway.
            int webviewX = Integer.MAX_VALUE;
            int webviewY = Integer.MAX_VALUE;
            int webviewX_max = Integer.MAX_VALUE;
            int webviewY_max = Integer.MAX_VALUE;
            JSONArray jsonArray_area = params.optJSONArray(StringDecodeKt.decode(new byte[]{}, 26));
            JSONArray jsonArray_sizeArea = params.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 18));
            if (jsonArray_area != null && jsonArray_area.length() == 2) {
                webviewX = jsonArray_area.optInt(0);
                webviewY = jsonArray_area.optInt(1);
            }
            if (jsonArray_sizeArea != null && jsonArray_sizeArea.length() == 2) {
                webviewX_max = jsonArray_sizeArea.optInt(0);
                webviewY_max = jsonArray_sizeArea.optInt(1);
            }
            if (adSession != null) {
                adSession.setClickableArea(webviewX, webviewY, webviewX_max, webviewY_max);
            }
        }
        return json;
    }

    /**
     * These static accessors let the anonymous runnables reach the handler's fields.
     */
    public static AdSession getAdSession(WebViewHandler handler) {
        return handler.adSession;
    }

    public static SSWebView getWebView(WebViewHandler handler) {
        return handler.webView;
    }
}
