/*
 * Parses live-shop item data sent from JavaScript into a TKAdLiveShopItemInfo and delivers it to
 * the listener on the UI thread. The listener comes only from the constructor, and onDestroy
 * leaves it in place, so delivery depends only on it being non-null when the posted task runs.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.UiThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class LiveShopItemHandler
        implements WebViewHandler {
    private ShopItemListener listener;

    public LiveShopItemHandler(ShopItemListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 33);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        try {
            // Logs the raw payload before parsing, so malformed input still appears in the debug
            // log.
            Logger.d(StringDecodeKt.decodeString(new byte[]{}, 104),
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 105)).append(str).toString());
            final TKAdLiveShopItemInfo tKAdLiveShopItemInfo = new TKAdLiveShopItemInfo();
            tKAdLiveShopItemInfo.parseJson(new JSONObject(str));
            // Parsing happens on the calling thread and only the listener call is posted; the
            // listener field is read again when the Runnable runs on the UI thread.
            UiThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (LiveShopItemHandler.this.listener != null) {
                        LiveShopItemHandler.this.listener.onShopItem(tKAdLiveShopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            // Any Exception is caught, not only JSONException, so parse failures of every kind are
            // logged and nothing is posted; an exception thrown by the listener is outside this
            // try because it runs later on the UI thread.
            Logger.printStackTraceOnly(e);
        }
    }

    public static interface ShopItemListener {
        void onShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }
}
