/*
 * Turns a bridge call into a card data request: the JSON payload is parsed into a WebCardRequest
 * and passed to WebCardDataRequest, and its reply goes to the callback stored from the latest
 * call. The callback is kept in a field so that a reply arriving later can still reach it.
 * onDestroy clears the field, and after that any reply is dropped.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.request.WebCardDataRequest;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebCardHandler implements WebViewHandler {

	private WebViewCallback callback;

	@Override
	@NonNull
	public String getKey() {
		return StringDecodeKt.decodeString(new byte[]{}, 29);
	}

	@Override
	public void handle(String data, @NonNull final WebViewCallback callback) {
		// Stored before parsing so that both the parse-error path and the request's reply use it;
		// a second call replaces it, so any pending reply then goes to the newer callback.
		this.callback = callback;
		final WebCardRequest request = new WebCardRequest();
		try {
			// Malformed data throws JSONException before any request is made, so the catch reports
			// -1 to the callback.
			request.parseJson(new JSONObject(data));
			requestData(request);
		} catch (JSONException e) {
			if (this.callback != null) {
				this.callback.onError(-1, StringDecodeKt.decodeString(new byte[]{}, 72));
			}
			Logger2.printStackTraceOnly(e);
		}
	}

	private void requestData(final WebCardRequest webCardRequest) {
		WebCardDataRequest dataRequest = new WebCardDataRequest();
		dataRequest.request(webCardRequest, new WebCardDataRequest.WebCardDataCallback() {
			@Override
			public final void onSuccess(@NonNull final WebCardGetDataResponse webCardGetDataResponse) {
				// The null check drops the reply if onDestroy ran before it arrived.
				if (callback != null) {
					callback.onSuccess(webCardGetDataResponse);
				}
			}

			@Override
			public final void onError(final int code, final String msg) {
				if (callback != null) {
					callback.onError(code, msg);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		callback = null;
	}

	@KsJson
	public static final class WebCardRequest extends ResponseModel implements JsonModel {
		public String url;
		public String method;
		public String params;
	}
}
