/*
 * Stands for the Kuaishou ad SDK's ad request runner (com.kwad.components.core.network.AdNetworking), an SDK
 * internal not in this tree. request() sends the request that the subclass builds (a JSON POST) to the
 * ad server named by the setting (AdServerSetting) off the main thread, reads the answer as an
 * AdResultData and hands it to the callback; a failed call, an unreadable answer or a result other
 * than 1 goes to onError.
 */
package com.kwad.components.core.network;

import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestCallback;
import com.kwad.sdk.core.response.model.AdResultData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdNetworking {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int TIMEOUT_MS = 10000;

    protected final ImpInfo impInfo;

    public AdNetworking(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    public abstract NetworkRequest createRequest();

    public abstract AdRequest buildAdRequest();

    public void request(final RequestCallback callback) {
        EXECUTOR.execute(() -> run(callback));
    }

    private void run(RequestCallback callback) {
        NetworkRequest request = createRequest();
        String url = request.getUrl();
        if (url == null) {
            callback.onError(request, NetworkError.REQUEST_ERROR.errorCode, NetworkError.REQUEST_ERROR.msg);
            return;
        }
        String text;
        try {
            text = post(url, request.getHeader(), request.getBody());
        } catch (SocketTimeoutException e) {
            callback.onError(request, NetworkError.TIMEOUT_ERROR.errorCode, NetworkError.TIMEOUT_ERROR.msg);
            return;
        } catch (Exception e) {
            callback.onError(request, NetworkError.REQUEST_ERROR.errorCode, NetworkError.REQUEST_ERROR.msg);
            return;
        }
        AdResultData data = new AdResultData(impInfo == null ? null : impInfo.adScene);
        try {
            data.parseJson(new JSONObject(text));
        } catch (JSONException | RuntimeException e) {
            // an answer (or an ad in it) that the models' parsers can't read
            callback.onError(request, NetworkError.PARSE_JSON_ERROR.errorCode, NetworkError.PARSE_JSON_ERROR.msg);
            return;
        }
        if (!data.isResultOk()) {
            callback.onError(request, data.result, data.errorMsg);
            return;
        }
        callback.onSuccess(request, data);
    }

    private static String post(String url, Map<String, String> headers, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("http " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
