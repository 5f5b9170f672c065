/*
 * Wraps a single shared OkHttp client for blocking POST and GET requests. Both methods catch every
 * Throwable and log it instead of throwing: post hands back the raw Response, or null on failure,
 * and get hands back the body text of a 2xx reply or an empty string.
 */
package analytics.api.device.net;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.TimeUnit;

import app.analytics.service.core.config.AppLogger;
import app.codec.strings.StringDecodeKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    /**
     * Created lazily in getInstance, which has no locking.
     */
    private static HttpClient instance;
    private OkHttpClient okHttpClient;
    public static final String DEFAULT_TEXT = StringDecodeKt.decodeString(new byte[]{}, 104);

    private HttpClient() {
        try {
            // Every request shares 15-second connect, read and write timeouts and bypasses any
            // system proxy. If building throws, okHttpClient stays null, and later post and get
            // calls fail inside their own try blocks and return null or "".
            okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .proxy(java.net.Proxy.NO_PROXY)
                    .build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static HttpClient getInstance() {
        if (null == instance) {
            instance = new HttpClient();
        }
        return instance;
    }


    /**
     * Returns the Response whatever its status, so the caller must check the code and close the
     * body. Returns null when building or executing the request throws.
     */
    public Response post(String url, byte[] data) {
        Response response = null;
        try {
            MediaType mediaType = MediaType.parse(StringDecodeKt.decodeString(new byte[]{}, 47));
            RequestBody requestBody = RequestBody.create(mediaType, data);
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            // execute blocks the calling thread until the reply arrives or a timeout fires, so
            // callers must run this off the main thread.
            response = okHttpClient.newCall(request).execute();
        } catch (Throwable tx) {
            tx.printStackTrace();
            AppLogger.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 182), StringDecodeKt.decodeString(new byte[]{}, 91) + tx);
        }
        return response;
    }

    /**
     * Returns the body only for status 200 to 299; any other status or an exception yields "", so
     * callers cannot tell a failure from an empty body.
     */
    public String get(String url) {
        String rps = "";
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            int code = response.code();
            // For example, 204 passes and its body is read, while 304 is skipped and rps stays
            // empty.
            if ((code < 300) && (code >= 200)) {
                rps = response.body().string();
                AppLogger.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 195), NativeStringDecoder.decodeString(new byte[]{}, 39) + rps);
            }
            // Logged for every response received, whether or not the body was read.
            AppLogger.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 57), NativeStringDecoder.decodeString(new byte[]{}, 197) + code + NativeStringDecoder.decodeString(new byte[]{}, 28) + response.message());
        } catch (Throwable tx) {
            tx.printStackTrace();
            AppLogger.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 150), StringDecodeKt.decodeString(new byte[]{}, 105) + tx);
        }
        return rps;
    }

}
