/*
 * Stands for the Kuaishou ad SDK's web card data request (com.kwad.sdk.core.webview.request.WebCardDataRequest), an
 * SDK internal not in this tree: fetches the url a page asks for (GET, or POST with the page's JSON params as a
 * form) through the SDK's HTTP client, on a worker thread.
 */
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.core.webview.handler.WebCardHandler;
import com.kwad.sdk.utils.TaskExecutor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WebCardDataRequest {
    public interface WebCardDataCallback {
        void onSuccess(WebCardGetDataResponse response);

        void onError(int code, String msg);
    }

    public void request(final WebCardHandler.WebCardRequest request, final WebCardDataCallback callback) {
        TaskExecutor.execute(() -> {
            if (request == null || request.url == null || request.url.isEmpty()) {
                callback.onError(-1, "no url");
                return;
            }
            HttpResult result;
            if ("POST".equalsIgnoreCase(request.method)) {
                result = HttpClientHelper.doPost(request.url, null, formOf(request.params));
            } else {
                result = HttpClientHelper.doGet(request.url, null);
            }
            if (result.httpCode == 200) {
                callback.onSuccess(new WebCardGetDataResponse(result.body));
            } else {
                callback.onError(result.httpCode, result.exception != null ? result.exception.getMessage() : "http " + result.httpCode);
            }
        });
    }

    private static Map<String, String> formOf(String params) {
        Map<String, String> form = new HashMap<>();
        try {
            JSONObject json = new JSONObject(params);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                form.put(key, json.optString(key));
            }
        } catch (Exception ignored) {
        }
        return form;
    }
}
