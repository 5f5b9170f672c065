/*
 * Queues text messages and posts them over HTTP to an endpoint from one background thread. Callers
 * get the instance through getShared, which builds the OkHttp client and starts the worker on its
 * first call. enqueue appends to pendingMessages, and the worker drains that list in first-in,
 * first-out order, passing each message to dispatch and then postWithRetry, one at a time. The
 * endpoint is read lazily from the SDK's primary config and cached in endpointUrl, with a built-in
 * default used while none is configured.
 */
package app.remote.config;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.net.http.HttpClient;
import app.notify.core.base.SingletonBase;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RemoteLogReporter extends SingletonBase {

    /**
     * A copy-on-write list, so enqueue on any thread and the worker's remove(0) need no extra
     * locking.
     */
    public CopyOnWriteArrayList<String> pendingMessages = new CopyOnWriteArrayList<>();
    private OkHttpClient httpClient = null;
    /**
     * Guards initClient, so later getShared calls neither recreate the client nor start a second
     * worker thread.
     */
    private boolean clientInitialized = false;
    private String endpointUrl = "";

    public RemoteLogReporter() {
        new HttpClient();
    }

    public static RemoteLogReporter getShared() {
        RemoteLogReporter instance = (RemoteLogReporter) getInstance(RemoteLogReporter.class);
        instance.initClient();
        return instance;
    }

    public static void dispatch(RemoteLogReporter reporter, String message) {
        reporter.postWithRetry(message);
    }

    private void postWithRetry(String message) {
        try {
            // The body is built once and the same object is sent on every attempt.
            MediaType mediaType = MediaType.parse(StringDecodeKt.decodeString(new byte[]{}, 115));
            RequestBody body = RequestBody.create(mediaType, message.getBytes());
            int maxAttempts = 3;
            // Up to three POSTs. A 200 response ends the loop, any other code tries again, and
            // after the third non-200 the message is dropped.
            for (int attempt = 0; attempt < maxAttempts; attempt++) {
                // The endpoint is resolved on each attempt, so a config value that appears between
                // attempts is picked up.
                Request request = new Request.Builder().url(resolveEndpoint()).post(body).build();
                // execute() is synchronous, so the worker thread blocks here until a response
                // arrives or the call fails.
                Response response = httpClient.newCall(request).execute();
                int code = response.code();
                response.message();
                String responseText = response.body().string();
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 116), NativeStringDecoder.decodeString(new byte[]{}, 83) + responseText);
                if (code == 200) {
                    return;
                }
            }
        } catch (Throwable exc) {
            // Any exception, such as a network failure, abandons the remaining attempts for this
            // message. It is only printed, and the worker moves on to the next message.
            exc.printStackTrace();
        }
    }

    private void initClient() {
        if (clientInitialized) return;
        clientInitialized = true;
        httpClient = new OkHttpClient();
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.connectTimeout(10, TimeUnit.SECONDS)
               .readTimeout(10, TimeUnit.SECONDS)
               .writeTimeout(10, TimeUnit.SECONDS)
               .proxy(Proxy.NO_PROXY);
        startWorker();
    }

    private String resolveEndpoint() {
        // The config is consulted only while nothing is cached and the primary config exists. Once
        // a value is stored, later calls return it without reading the config.
        if (TextUtils.isEmpty(endpointUrl) && SdkManager.sharedInstance().getPrimaryConfig() != null) {
            if (!TextUtils.isEmpty(SdkManager.sharedInstance().getPrimaryConfig().readString(StringDecodeKt.decodeString(new byte[]{}, 165), ""))) {
                endpointUrl = SdkManager.sharedInstance().getPrimaryConfig().readString(NativeStringDecoder.decodeString(new byte[]{}, 64), "");
            }
        }
        if (TextUtils.isEmpty(endpointUrl)) {
            // The default is returned but not cached, so the config is checked again on the next
            // call.
            return StringDecodeKt.decodeString(new byte[]{}, 114);
        }
        return endpointUrl;
    }

    public void enqueue(String payload) {
        pendingMessages.add(payload);
    }

    public void startWorker() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Polls every 10 ms with no exit. Each pass sends at most one message and finishes
                // its retries before taking the next.
                while (true) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (pendingMessages.size() > 0) {
                        String first = pendingMessages.remove(0);
                        dispatch(RemoteLogReporter.this, first);
                    }
                }
            }
        }.start();
    }
}
