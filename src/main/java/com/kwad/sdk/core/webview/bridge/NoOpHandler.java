/*
 * Bridge handler with an empty key that rejects every call, reporting error code -1 with a fixed
 * message.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

import com.text.decode.runtime.TextDecoder;

public final class NoOpHandler implements WebViewHandler {

	@Override
	@NonNull
	public String getKey() {
		return "";
	}

	@Override
	public void handle(String data, @NonNull final WebViewCallback callback) {
		callback.onError(-1, TextDecoder.decode(new byte[]{}, 203));
	}

	@Override
	public void onDestroy() {

	}
}
