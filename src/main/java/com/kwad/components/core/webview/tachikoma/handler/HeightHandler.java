/*
 * Reports a height to the page on request. handle asks the HeightProvider for the current value,
 * wraps it in HeightParams and passes it to onSuccess. HeightParams only serialises, and its
 * parseJson ignores any input.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class HeightHandler extends BaseTemplateHandler {
    /**
     * Null is allowed here. handle then sends nothing, and the page callback stays unanswered.
     */
    private final HeightProvider provider;

    public static final class HeightParams implements JsonModel {
        public int height;

        private HeightParams() {
        }

        /**
         * The byte argument only reaches the private constructor, and its value is unused.
         */
        public HeightParams(byte b) {
            this();
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            // The JSON holds a single entry carrying the int height under one key.
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 191), this.height);
            return jSONObject;
        }
    }

    public interface HeightProvider {
        /**
         * Marked as main-thread, so handle must be called on the main thread whenever a provider
         * is set.
         */
        @MainThread
        int getHeight();
    }

    public HeightHandler(HeightProvider heightProvider) {
        this.provider = heightProvider;
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        HeightParams heightParams = new HeightParams((byte) 0);
        HeightProvider heightProvider = this.provider;
        if (heightProvider != null) {
            heightParams.height = heightProvider.getHeight();
            webViewCallback.onSuccess(heightParams);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 142);
    }

    @Override
    public final void onDestroy() {
    }
}
