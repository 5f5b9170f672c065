/*
 * Performs blocking HTTP calls over HttpURLConnection and packs their outcome into an HttpResult.
 * request handles calls without a body, reading the status and, if asked, the body. Both doPost
 * overloads build a body (encoded key-value pairs or JSON text) and pass it to requestWithBody,
 * which reads the body only on status 200. Failures on these paths are never thrown: handleError
 * rewrites the result with a NetworkError code and message. downloadUrlToStream instead lets
 * exceptions propagate, streaming the response in 1024-byte chunks and reporting progress to a
 * listener.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.text.cipher.StringCipher;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkParams;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HandlerUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shield.runtime.outline.builder.OutlineHelper;
import shield.runtime.text.codec.StringCodec;

import org.json.JSONObject;

public final class HttpClient {

    /**
     * Timeouts in milliseconds, used only by requestWithBody; request sets none, and
     * downloadUrlToStream uses its own 10 s and 120 s values.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 5000;

    /**
     * Returns a result instead of throwing: any exception while opening, sending or reading goes
     * to handleError. When readResult is false, a successful call leaves data as an empty string.
     * setHidden decides whether NetworkParams is applied.
     */
    public static HttpResult request(String url, Map<String, String> headers, boolean readResult, boolean setHidden) {
        HttpResult result = new HttpResult();
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            // Caller headers are applied before the fixed property below, so a caller header with
            // the same name is replaced by it.
            applyHeaders(connection, headers);
            connection.setRequestMethod(StringCodec.decodeString(new byte[]{}, 199));
            connection.setRequestProperty(StringCodec.decodeString(new byte[]{}, 171), StringCipher.decodeString(new byte[]{}, 138));
            if (setHidden) {
                NetworkParams.applyTo(connection);
            }
            // getResponseCode sends the request; code and httpCode start equal, and only
            // handleError can make them differ.
            int code = connection.getResponseCode();
            result.code = code;
            result.httpCode = code;
            StringBuilder sb = new StringBuilder();
            if (readResult) {
                // The body is read whatever the status; for a 4xx or 5xx status getInputStream
                // throws, so the result goes through handleError with the status kept in httpCode.
                inputStream = connection.getInputStream();
                byte[] bytes = new byte[1024];
                int l = 0;
                while ((l = inputStream.read(bytes)) != -1) {
                    sb.append(new String(bytes, 0, l));
                }
            }
            result.data = sb.toString();
        } catch (Exception e) {
            handleError(result, e);
        } finally {
            // Cleanup runs on both success and failure; connection is still null if building the
            // URL failed.
            IoUtils.disconnectQuietly(connection);
            IoUtils.closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * Looks for a header whose lower-cased name equals a fixed name and parses its first value as
     * a long. Calling getHeaderFields sends the request if it has not been sent yet. Returns -1
     * when no matching header holds a parsable number; for example, a value of "abc" is skipped
     * and the loop goes on.
     */
    private static long getContentLength(HttpURLConnection httpConnection) {

        String contentLengthString = StringCipher.decodeString(new byte[]{}, 72);

        Set<Map.Entry<String, List<String>>> allHeaders = httpConnection.getHeaderFields().entrySet();
        for (Map.Entry<String, List<String>> currentHeader : allHeaders) {
            String currentHeaderName = currentHeader.getKey();
            // The null check is needed because HttpURLConnection reports the status line under a
            // null key.
            if (currentHeaderName == null || !contentLengthString.equals(currentHeaderName.toLowerCase())) {
                continue;
            }
            try {
                return Long.parseLong(currentHeader.getValue().get(0));
            } catch (Throwable region) {
                // unparsable value, keep looking at the remaining headers
            }
        }

        return -1;
    }

    /**
     * Always reads the body and applies NetworkParams.
     */
    public static HttpResult doGet(String url, Map<String, String> headers) {
        return request(url, headers, true, true);
    }

    /**
     * For each entry, appends the key, the encoded value and a trailing piece, then drops the
     * final character left after the last entry. A null map sends no body; an empty map yields "",
     * which requestWithBody also does not write.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> paramsMap) {
        String paramsData = null;

        if (paramsMap != null) {
            StringBuilder paramsDataBuilder = new StringBuilder();
            for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                String value = param.getValue();
                // A null or empty value becomes an empty string rather than failing.
                String encodedValue = encode(value);
                paramsDataBuilder.append(param.getKey());
                OutlineHelper.appendDecoded(new byte[]{23}, 141, paramsDataBuilder, encodedValue);
                paramsDataBuilder.append(StringCodec.decodeString(new byte[]{}, 176));
            }
            // drop the trailing separator
            paramsData = paramsDataBuilder.length() > 0
                    ? paramsDataBuilder.substring(0, paramsDataBuilder.length() - 1) : "";
        }
        return requestWithBody(url, headers, paramsData, false);
    }

    /**
     * maxFileSize picks the mode: when positive, bytes are only counted, never written, and
     * reading stops once more than maxFileSize bytes have arrived; when negative, bytes are copied
     * to outputStream (if it is non-null) until the end or an early stop; zero opens the stream
     * and reads nothing. Always returns true, because failures propagate after cleanup. Example:
     * with full 1024-byte reads and maxFileSize 1500, the loop stops after the second read at 2048
     * bytes.
     */
    public static boolean downloadUrlToStream(String urlString, OutputStream outputStream,
                                              long maxFileSize, boolean enableBreakPoint,
                                              AdHttpResponseListener listener) throws IOException {
        BufferedOutputStream out = null;
        BufferedInputStream inputStream = null;
        HttpURLConnection urlConnection = null;

        try {
            urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(urlConnection);
            AdHttpResponseHelper.notifyResponseStart(listener);
            urlConnection.setRequestProperty(StringCodec.decodeString(new byte[]{}, 125), StringCipher.decodeString(new byte[]{}, 46));
            // Longer limits than the small requests: 10 s to connect and 120 s per read.
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(120 * 1000);
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);

            // enableBreakPoint chooses between two fixed header pairs.
            if (enableBreakPoint) {
                urlConnection.setRequestProperty(StringCodec.decodeString(new byte[]{}, 238), StringCipher.decodeString(new byte[]{}, 29));
            } else {
                urlConnection.setRequestProperty(StringCodec.decodeString(new byte[]{}, 177), StringCodec.decodeString(new byte[]{}, 127));
            }
            urlConnection.setRequestProperty(StringCipher.decodeString(new byte[]{}, 145), StringCodec.decodeString(new byte[]{}, 193));
            NetworkParams.applyTo(urlConnection);
            // The header lookup sends the request, so every request property must be set before
            // this point; setting one afterwards would throw because the connection is already
            // connected.
            final long contentLength = getContentLength(urlConnection);

            inputStream = new BufferedInputStream(urlConnection.getInputStream());

            byte[] bytes = new byte[1024];
            long downSize = 0L;
            if (maxFileSize > 0) {
                int len = 0;
                while ((len = inputStream.read(bytes)) != -1) {
                    downSize = downSize + len;
                    AdHttpResponseHelper.notifyResponseProgress(listener, downSize, contentLength);
                    // The chunk that crosses the limit is still counted, so downSize can exceed
                    // maxFileSize by up to one read.
                    if (downSize > maxFileSize) {
                        break;
                    }
                }
            } else if (maxFileSize < 0) {
                if (outputStream != null) {
                    out = new BufferedOutputStream(outputStream);
                }
                int len = 0;
                while ((len = inputStream.read(bytes)) != -1) {
                    if (out != null) {
                        out.write(bytes, 0, len);
                    }
                    downSize = downSize + len;
                    // A true return stops the copy early, leaving outputStream with a partial body
                    // while the method still returns true.
                    if (AdHttpResponseHelper.notifyResponseProgress(listener, downSize, contentLength)) {
                        break;
                    }
                }
                // Flushing the buffered wrapper pushes any remaining bytes into outputStream
                // before finally closes it.
                if (out != null) {
                    out.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(listener);
        } finally {
            // Closing the wrapper also closes the caller's outputStream on the negative-size path.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(inputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return true;
    }

    /**
     * Percent-encodes the value with a fixed charset name; if that charset is unsupported, the
     * error is logged and the result is "", the same as for an empty value.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StringCipher.decodeString(new byte[]{}, 7));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }

    /**
     * The JSON object's toString becomes the body; a null object sends none.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, JSONObject postData) {
        return requestWithBody(url, headers, postData != null ? postData.toString() : null, true);
    }

    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        // A null map or null connection is ignored; setting the same name again replaces the
        // earlier value.
        if (headers != null && connection != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    /**
     * json selects the content header pair. Fixed properties and NetworkParams are set before the
     * caller headers, so caller headers can override them, and all of this happens before connect.
     * Only status 200 fills data; any other status leaves data unset, with code equal to that
     * status.
     */
    private static HttpResult requestWithBody(String url, Map<String, String> headers, String body, boolean json) {
        HttpResult result = new HttpResult();
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            //1.准备连接请求
            //设置允许输入
            connection.setDoInput(true);
            //设置允许输出
            connection.setDoOutput(true);
            connection.setRequestMethod(StringCipher.decodeString(new byte[]{}, 30));
            if (json) {
                connection.setRequestProperty(StringCodec.decodeString(new byte[]{}, 201), StringCodec.decodeString(new byte[]{}, 1));
            } else {
                connection.setRequestProperty(StringCodec.decodeString(new byte[]{}, 182), StringCodec.decodeString(new byte[]{}, 21));
            }
            NetworkParams.applyTo(connection);

            applyHeaders(connection, headers);

            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            //设置不使用缓存
            connection.setUseCaches(false);

            // connect opens the connection; the body is written afterwards through
            // getOutputStream.
            connection.connect();

            //2.写入请求body
            if (!TextUtils.isEmpty(body)) {
                outputStream = connection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            //3.获取返回数据
            int code = connection.getResponseCode();
            result.code = code;
            result.httpCode = code;

            // Only 200 reads a body, so 201 or 204 leave data unset even though they succeed.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                String resultStr = readToString(in);
                result.data = resultStr;
            }
        } catch (Exception e) {
            handleError(result, e);
        } finally {
            IoUtils.disconnectQuietly(connection);
            // The response input stream is closed inside readToString, not here.
            IoUtils.closeQuietly(outputStream);
        }
        return result;
    }

    /**
     * Keeps a nonzero status already recorded (otherwise -1) in httpCode, then replaces code with
     * a NetworkError code. Example: a 404 in request makes getInputStream throw, so httpCode stays
     * 404, code becomes REQUEST_ERROR's code, and data holds its message, a fixed separator and
     * the exception text. A timeout gets TIMEOUT_ERROR with no detail.
     */
    private static void handleError(@NonNull HttpResult result, Exception e) {
        result.code = result.code != 0 ? result.code : -1;
        result.httpCode = result.code;
        result.exception = e;
        if (e instanceof SocketTimeoutException) {
            result.code = NetworkError.TIMEOUT_ERROR.errorCode;
            result.data = NetworkError.TIMEOUT_ERROR.msg;
        } else {
            result.code = NetworkError.REQUEST_ERROR.errorCode;
            result.data = NetworkError.REQUEST_ERROR.msg + StringCipher.decodeString(new byte[]{}, 93) + HandlerUtils.throwableToString(e);
        }
        if(FrameworkConfig.debug)
            Logger2.printStackTraceOnly(e);
    }

    /**
     * Returns null if reading fails; the stream is closed in every case.
     */
    private static String readToString(InputStream in) {
        try {
            return StreamUtils.readString(in);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
