/*
 * Runs blocking HTTP GET, POST and download calls on one shared OkHttpClient and folds each
 * outcome into an HttpResult. Each request method builds a Request, may add the common SDK headers
 * before the caller's headers so the caller's can replace them, and executes synchronously through
 * getClient. It then reads the body with readResponseBody, which unwraps gzip when the response
 * says so. In the GET and POST methods, handleException catches failures and turns them into an
 * error code and message. downloadUrlToStream lets IOExceptions escape and streams through
 * copyResponseBody instead. The client is created once in the static initializer, and in debug
 * builds a second client is derived from it on first use.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkParams;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import app.codec.strings.StringDecodeKt;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class HttpClientHelper {

    /**
     * handleException parses group 1 of the first match in an IOException message as an integer
     * HTTP code; matching ignores case.
     */
    private static final Pattern errorCodePattern =
            Pattern.compile(StringDecodeKt.decodeString(new byte[]{}, 216), Pattern.CASE_INSENSITIVE);

    /**
     * Character set that readResponseBody uses to decode response text; it is public and mutable,
     * so a change affects every later read.
     */
    public static String charset = NativeStringDecoder.decodeString(new byte[]{}, 233);
    /**
     * Must stay declared before the static block: field initializers and static blocks run in
     * textual order, so a later null assignment would wipe out the client built there.
     */
    public static OkHttpClient client = null;
    private static OkHttpClient debugClient = null;

    /**
     * In debug builds this returns a second client derived from the shared one via newBuilder and
     * created on the first call, so it keeps the shared settings, including the custom DNS;
     * otherwise it returns the shared client.
     */
    public static OkHttpClient getClient() {
        if (FrameworkConfig.debug) {
            if (debugClient == null) {
                debugClient = client.newBuilder().build();
            }
            return debugClient;
        } else {
            return client;
        }
    }

    static {
        client = buildClient();
    }

    /**
     * Builds a client only when none exists yet, so repeated calls return the same instance. It
     * uses a 3 s connect timeout and a 6 s read timeout, and allows modern TLS, compatible TLS and
     * cleartext connections.
     */
    private static OkHttpClient buildClient() {

        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS)
                    .connectionSpecs(
                            Arrays.asList(ConnectionSpec.MODERN_TLS,
                                    ConnectionSpec.COMPATIBLE_TLS,
                                    ConnectionSpec.CLEARTEXT));
            // If installing the custom resolver throws, the error is logged and the client is
            // built with OkHttp's default resolver.
            try {
                builder.dns(new DirectDns());
            } catch (Throwable throwable) {
                Logger2.printStackTrace(throwable);
            }
            client = builder.build();

        }

        return client;
    }

    /**
     * GET that always reads the body and always sends the common headers.
     */
    public static HttpResult doGet(final String url, @Nullable Map<String, String> headers) {
        return executeGet(url, headers, true, true);
    }

    /**
     * Blocking GET; when needResponseBody is false the body is never read and an empty string is
     * stored, so the result carries only the status code.
     */
    public static HttpResult executeGet(final String url, @Nullable Map<String, String> headers,
                                        boolean needResponseBody, boolean needCommonHeaders) {
        HttpResult httpResult = new HttpResult();
        try {
            final Request.Builder builder = new Request.Builder().url(url);
            if (needCommonHeaders) {
                addCommonHeaders(builder);
            }
            addHeaders(builder, headers);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            // code mirrors httpCode on success; on failure, handleException overwrites code with a
            // NetworkError value.
            httpResult.httpCode = httpResult.code = response.code();
            if (needResponseBody) {
                httpResult.body = readResponseBody(response);
            } else {
                httpResult.body = "";
            }
        } catch (Exception e) {
            handleException(httpResult, e);
        }

        return httpResult;
    }

    /**
     * Form POST that adds common headers, then caller headers, then URL-encoded fields; a null or
     * empty field map leaves the request as a GET.
     */
    public static HttpResult doPost(final String url,
                                    Map<String, String> headers,
                                    Map<String, String> body) {
        HttpResult httpResult = new HttpResult();
        try {
            final Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            addFormBody(builder, body);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            httpResult.httpCode = httpResult.code = response.code();
            httpResult.body = readResponseBody(response);
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Multipart POST whose parts come from the AdHttpBodyBuilder callback; unlike the other
     * request methods it sends no common headers. With no parts, MultipartBody.Builder.build
     * throws IllegalStateException, and the catch reports it as an unknown error.
     */
    public static HttpResult doPost(final String url,
                                    Map<String, String> headers,
                                    AdHttpBodyBuilder body) {
        HttpResult httpResult = new HttpResult();
        try {
            final MultipartBody.Builder formBuilder =
                    new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (body != null) {
                body.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public final void addFormDataPart(String key, String value) {
                        formBuilder.addFormDataPart(key, value);
                    }

                    @Override
                    public final void addFormDataPart(String key, String filename, String mediaType, byte[] content) {
                        // File parts are sent from the in-memory byte array under the caller's
                        // media type string.
                        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), content);
                        formBuilder.addFormDataPart(key, filename, fileBody);
                    }
                });
            }
            MultipartBody formBody = formBuilder.build();
            final Request.Builder builder = new Request.Builder().url(url).post(formBody);
            addHeaders(builder, headers);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            httpResult.httpCode = httpResult.code = response.code();
            httpResult.body = readResponseBody(response);
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * JSON POST; a null JSONObject makes setJsonBody throw NullPointerException, which
     * handleException reports as an unknown error.
     */
    public static HttpResult doPost(final String url,
                                    Map<String, String> headers,
                                    JSONObject body) {
        HttpResult httpResult = new HttpResult();
        try {
            final Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            setJsonBody(builder, body);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            httpResult.httpCode = httpResult.code = response.code();
            httpResult.body = readResponseBody(response);
        } catch (Exception e) {
            handleException(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Each value is URL-encoded here and added with addEncoded, so keys must already be encoded.
     * Null or empty values become empty strings, and an entry that throws is skipped. Example:
     * {q="a b"} is sent as q=a+b.
     */
    private static void addFormBody(Request.Builder builder, Map<String, String> body) {
        FormBody formBody = null;
        if (body != null && !body.isEmpty()) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : body.entrySet()) {
                if (entry != null) {
                    try {
                        bodyBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {
                    }
                }
            }
            formBody = bodyBuilder.build();
        }
        if (builder != null && formBody != null) {
            builder.post(formBody);
        }
    }

    private static void setJsonBody(Request.Builder builder, JSONObject body) {
        MediaType mediaType = MediaType.parse(StringDecodeKt.decodeString(new byte[]{}, 128));
        builder.post(RequestBody.create(mediaType, body.toString()));
    }

    /**
     * Removing before adding makes each caller header replace, not duplicate, an earlier header of
     * the same name, such as a common header. Entries that throw, for example on a null name or
     * value, are skipped.
     */
    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (builder != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    try {
                        builder.removeHeader(entry.getKey());
                        builder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Adds the user agent, SDK version and app id from NetworkParams; callers run this before
     * addHeaders so caller headers can override these values.
     */
    private static void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(NativeStringDecoder.decodeString(new byte[]{}, 216),
                NetworkParams.getUserAgent());
        builder.addHeader(StringDecodeKt.decodeString(new byte[]{}, 144),
                NetworkParams.getSdkVersion());
        builder.addHeader(NativeStringDecoder.decodeString(new byte[]{}, 189),
                NetworkParams.getAppId());
    }

    /**
     * Streams a GET response into outputStream, applying the extra headers chosen by isGZip after
     * the common ones. Any status other than 200 throws FileNotFoundException carrying the URL,
     * and network IOExceptions propagate to the caller uncaught.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long limitSize,
                                              boolean isGZip,
                                              @Nullable AdHttpResponseListener responseListener) throws IOException {
        HttpResult httpResult = new HttpResult();
        final Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(StringDecodeKt.decodeString(new byte[]{}, 63), StringDecodeKt.decodeString(new byte[]{}, 34));
        if (isGZip) {
            headers.put(NativeStringDecoder.decodeString(new byte[]{}, 82),
                    NativeStringDecoder.decodeString(new byte[]{}, 133));
        } else {
            headers.put(StringDecodeKt.decodeString(new byte[]{}, 75), NativeStringDecoder.decodeString(new byte[]{}, 152));
        }
        headers.put(StringDecodeKt.decodeString(new byte[]{}, 253),
                NativeStringDecoder.decodeString(new byte[]{}, 255));

        addCommonHeaders(builder);
        addHeaders(builder, headers);
        Request request = builder.build();
        Response response = getClient().newCall(request).execute();
        httpResult.httpCode = httpResult.code = response.code();

        if (response.code() != 200) {
            throw new FileNotFoundException(url);
        }
        return copyResponseBody(response, outputStream, limitSize, responseListener);
    }

    /**
     * Returns the length header's value, or -1 when the header is missing or not a number, since
     * Long.parseLong throws on null and on bad text.
     */
    private static long parseContentLength(Response response) {
        String value = response.header(StringDecodeKt.decodeString(new byte[]{}, 171));
        try {
            return Long.parseLong(value);
        } catch (Throwable throwable) {
            return -1L;
        }
    }

    /**
     * Returns true whenever it finishes without an exception, and limitSize selects the mode. A
     * positive limit only reads and reports progress, zero returns at once without reading, and a
     * negative limit copies the whole body into outputStream, or just drains it when outputStream
     * is null.
     */
    private static boolean copyResponseBody(Response response, OutputStream outputStream, long limitSize,
                                            @Nullable AdHttpResponseListener responseListener)
            throws IOException {
        InputStream is = null;
        InputStream zipIs = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        AdHttpResponseHelper.notifyResponseStart(responseListener);
        try {
            is = response.body().byteStream();
            List<String> contentEncodeList = response.headers(NativeStringDecoder.decodeString(new byte[]{}, 199));
            long length = parseContentLength(response);
            boolean gzip = false;
            // The stream is gunzipped when any value of the encoding header matches the decoded
            // marker, ignoring case.
            if (contentEncodeList != null) {
                for (String value : contentEncodeList) {
                    if (StringDecodeKt.decodeString(new byte[]{}, 165).equalsIgnoreCase(value)) {
                        gzip = true;
                        break;
                    }
                }
            }

            if (gzip) {
                zipIs = new GZIPInputStream(is);
                bis = new BufferedInputStream(zipIs);
            } else {
                bis = new BufferedInputStream(is);
            }

            long totalBytes = 0;
            // A positive limit only drains the body until more than that many bytes were read
            if (limitSize > 0) {
                // Example with reads that fill the 1 KB buffer and limitSize 2048: the totals are
                // 1024, 2048, then 3072, which exceeds the limit and ends the loop. Up to one
                // buffer past the limit is consumed, and nothing is written to outputStream.
                byte[] buffer = new byte[1024];
                int dataBytes = 0;
                while ((dataBytes = bis.read(buffer)) != -1) {
                    totalBytes += dataBytes;
                    AdHttpResponseHelper.notifyResponseProgress(responseListener, totalBytes,
                            length);
                    if (totalBytes > limitSize) {
                        break;
                    }
                }
                return true;
            }

            if (limitSize >= 0) {
                return true;
            }

            if (outputStream != null) {
                bos = new BufferedOutputStream(outputStream);
            }
            byte[] buffer = new byte[1024];
            int dataBytes = 0;
            while ((dataBytes = bis.read(buffer)) != -1) {
                if (null != bos) {
                    bos.write(buffer, 0, dataBytes);
                }
                totalBytes += dataBytes;
                // A true result from the listener's progress callback cancels the copy; the bytes
                // written so far are still flushed and true is returned.
                if (AdHttpResponseHelper.notifyResponseProgress(responseListener, totalBytes, length)) {
                    break;
                }
            }
            if (bos != null) {
                bos.flush();
            }
            return true;
        } finally {
            // Wrappers are closed before the streams they wrap, and closing quietly keeps a close
            // failure from hiding an exception thrown in the try.
            IoUtils.closeQuietly(bis);
            IoUtils.closeQuietly(bos);
            IoUtils.closeQuietly(zipIs);
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Null or empty input gives an empty string, and an unsupported charset name is logged and
     * also yields an empty string.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StringDecodeKt.decodeString(new byte[]{},
                    155));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }

    /**
     * Returns the body as one string decoded with charset; readLine drops line terminators, so a
     * body "a\nb" comes back as "ab".
     */
    private static String readResponseBody(Response response)
            throws IOException {
        InputStream is = null;
        InputStream zipInputStream = null;
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        InputStreamReader isReader = null;
        try {
            is = response.body().byteStream();
            List<String> contentEncodeList = response.headers(NativeStringDecoder.decodeString(
                    new byte[]{67, 44, 64, 57, 84, 4, 98, -28, -127, -125, -46, 36, 8, 43, 39, -41},
                    112));
            boolean gzip = false;
            if (contentEncodeList != null) {
                for (String value : contentEncodeList) {
                    if (StringDecodeKt.decodeString(new byte[]{}, 142).equalsIgnoreCase(value)) {
                        gzip = true;
                        break;
                    }
                }
            }
            if (gzip) {
                zipInputStream = new GZIPInputStream(is);
            }
            isReader = new InputStreamReader(gzip ? zipInputStream : is, charset);
            // The reader's buffer holds only 8 chars, so reads pass in small chunks to the
            // underlying stream.
            reader = new BufferedReader(isReader, 8);
            String tempString;// 分段读取
            while ((tempString = reader.readLine()) != null) {
                builder.append(tempString);
            }

            return builder.toString();
        } finally {
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(isReader);
            IoUtils.closeQuietly(zipInputStream);
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Stores the exception. When httpCode is still -1 and the error is an IOException, it tries to
     * pull a numeric code from the message, and a code that won't parse is ignored.
     */
    private static void handleException(@NonNull HttpResult httpResult, Exception e) {

        httpResult.exception = e;
        if (httpResult.httpCode == -1 && e instanceof IOException) {
            String msg = e.getMessage();
            if (msg != null) {
                Matcher matcher = errorCodePattern.matcher(msg);
                if (matcher.find()) {
                    try {
                        String errCode = matcher.group(1);
                        int code = Integer.parseInt(errCode);
                        httpResult.httpCode = code;
                    } catch (Exception e1) {
                    }
                }
            }
        }


        // Timeouts get the timeout error code and message; any other exception gets the unknown
        // error code and a message followed by a separator and the stack trace.
        if (e instanceof SocketTimeoutException) {
            httpResult.code = NetworkError.timeoutError.errorCode;
            httpResult.body = NetworkError.timeoutError.msg;
        } else {
            httpResult.code = NetworkError.unknownError.errorCode;
            httpResult.body = new StringBuilder().append(NetworkError.unknownError
                    .msg).append(NativeStringDecoder.decodeString(new byte[]{}, 62)).append(HandlerUtils.getStackTrace(e))
                    .toString();

        }

        // The stack trace is printed only in debug builds; in other builds the failure shows only
        // in the returned HttpResult.
        if (FrameworkConfig.debug) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
