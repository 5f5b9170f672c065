/*
 * Keeps the page informed of the current creative id. handle stores the page's callback and
 * registers creativeListener with AdEventCenter. Each onCreativeChanged then posts a
 * CreativeIdParams carrying the new id to the UI thread, where it goes to that callback. onDestroy
 * unregisters the listener. handle must run before any id can reach the page, because changes are
 * dropped while no callback is stored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CreativeHandler extends BaseTemplateHandler {
    /**
     * The last callback handed to handle. A later call replaces it, so only the newest page
     * callback receives ids.
     */
    private WebViewCallback callback;
    public CreativeListener creativeListener = new CreativeListener() {
        @Override
        public final void onCreativeChanged(final long creativeId) {
            // Checked before posting, and the task reads the field again when it runs on the UI
            // thread.
            if (CreativeHandler.this.callback != null) {
                HandlerUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // The byte argument only selects the public constructor, and its value is
                        // unused.
                        CreativeIdParams creativeIdParams = new CreativeIdParams((byte) 0);
                        creativeIdParams.creativeId = creativeId;
                        CreativeHandler.this.callback.onSuccess(creativeIdParams);
                    }
                });
            }
        }
    };

    public interface CreativeListener {
        void onCreativeChanged(long creativeId);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 120);
    }

    public static final class CreativeIdParams implements JsonModel {
        public long creativeId;

        private CreativeIdParams() {
        }

        public CreativeIdParams(byte b) {
            this();
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            // Writes the id under a single key. parseJson is empty, so this model is only ever
            // serialised outward.
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 23), this.creativeId);
            return jSONObject;
        }
    }

    @Override
    public final void onDestroy() {
        AdEventCenter.removeCreativeListener(this.creativeListener);
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
        // Registration happens on each page call rather than at construction, so ids flow only
        // after the page first calls in.
        AdEventCenter.addCreativeListener(this.creativeListener);
    }
}
