/*
 * Uploads one file plus optional string form fields in a single HTTPS request whose body is split
 * by a random UUID boundary. upload opens the connection and applies the caller's headers and then
 * one header built from the boundary. It installs a socket factory built from the platform default
 * trust manager, then streams the file part, each field through writeFormField, and a closing
 * boundary. Finally it hands the connection to readResponse. Results and errors reach the caller
 * only through the optional UploadCallback, and nothing is kept between calls.
 */
package com.bytedance.sdk.openadsdk.network;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.playback.FileUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

public class MultipartUploader {

    /**
     * onSuccess receives the response body on status 200. onFailure receives the status code and
     * body, or -1 and the exception message when the upload throws.
     */
    public interface UploadCallback {
        void onSuccess(String response);

        void onFailure(int code, String message);
    }

    /**
     * Builds an SSL context whose only trust manager is the one given, leaving key managers and
     * randomness at their defaults. Any failure is rethrown unchecked, so upload's catch reports
     * it.
     */
    private static SSLSocketFactory createSocketFactory(X509TrustManager x509TrustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecodeKt.decodeString(new byte[]{}, 80));
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Throwable e) {
            throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 30), e);
        }
    }

    // Platform default trust manager; null if it cannot be obtained.
    private static X509TrustManager getTrustManager() {
        try {
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager is rejected. The exception is
            // caught just below, so the caller gets null instead of a throw.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                StringBuilder sb = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 219));
                sb.append(Arrays.toString(trustManagers));
                throw new IllegalStateException(sb.toString());
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Throwable e) {
            LogUtils.error(NativeStringDecoder.decode(new byte[]{}, 67), e);
            return null;
        }
    }

    public void upload(String url, File file, Map<String, String> params, UploadCallback callback, Map<String, String> headers) {
        HttpsURLConnection connection = null;
        DataOutputStream outputStream = null;
        try {
            URL request = new URL(url);
            // The cast requires an https URL. An http URL throws ClassCastException here, which
            // the catch reports as onFailure(-1, ...).
            connection = (HttpsURLConnection) request.openConnection();
            connection.setRequestMethod(StringDecodeKt.decodeString(new byte[]{}, 118));
            // The read timeout is 20 s and the connect timeout is 10 s. A timeout surfaces as an
            // exception in the catch.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(10000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            // A new boundary is made for each request. The same string must appear in the header
            // and in every delimiter written below.
            String boundary = UUID.randomUUID().toString();

            // Caller headers are set first, so the boundary header set next replaces any caller
            // header of the same name.
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.setRequestProperty(
                    StringDecodeKt.decodeString(new byte[]{}, 67),
                    StringDecodeKt.decodeString(new byte[]{}, 129) + boundary);

            // The socket factory must be set before connect(), because it is used when the
            // connection opens.
            X509TrustManager defaultTrustManager = getTrustManager();
            SSLSocketFactory sslSocketFactory = createSocketFactory(defaultTrustManager);
            connection.setSSLSocketFactory(sslSocketFactory);
            connection.connect();
            outputStream = new DataOutputStream(connection.getOutputStream());
            // File part header, then the file content, then the form fields and the closing boundary
            outputStream.writeBytes(StringDecodeKt.decodeString(new byte[]{}, 203) + boundary
                    + StringDecodeKt.decodeString(new byte[]{}, 9) + file.getName() + NativeStringDecoder.decode(new byte[]{}, 4)
                    + file.length() + StringDecodeKt.decodeString(new byte[]{}, 163));
            // Flushing here pushes the part header out ahead of the file bytes copied next.
            outputStream.flush();
            FileUtils.copyFileToStream(outputStream, file);
            outputStream.writeBytes(NativeStringDecoder.decode(new byte[]{}, 216));
            // Null params are allowed. Entries with a null key or null value are skipped without
            // notice.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null && key != null) {
                        writeFormField(outputStream, key, value, boundary);
                    }
                }
            }
            outputStream.writeBytes(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 118))
                    .append(boundary).append(NativeStringDecoder.decode(new byte[]{}, 113))
                    .toString());
            outputStream.flush();
            // Closing the stream finishes the request body before the response is read.
            outputStream.close();

            readResponse(connection, callback);
        } catch (Throwable e) {
            LogUtils.error(NativeStringDecoder.decode(new byte[]{}, 214), e);
            if (callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        } finally {
            // disconnect runs on every path, whether readResponse finished or an exception was
            // caught.
            if (connection != null) {
                connection.disconnect();
            }
            FileUtils.closeQuietly(outputStream);
        }
    }

    private void writeFormField(DataOutputStream output, String fieldName, String value, String boundary)
            throws IOException {
        // Each field is written as the boundary, then text around the field name, then the value's
        // character count, then the value itself.
        StringBuilder param = new StringBuilder(
                StringDecodeKt.decodeString(new byte[]{}, 145));
        param.append(boundary);
        CommonUtils.appendDecodedString(new byte[]{}, 211, param, fieldName);
        param.append(StringDecodeKt.decodeString(new byte[]{}, 64));
        param.append(value.length());
        CommonUtils.appendDecodedStringVoid(new byte[]{}, 114, param, value);
        output.writeBytes(param.append(NativeStringDecoder.decode(new byte[]{}, 48)).toString());
    }

    private void readResponse(HttpURLConnection connection, UploadCallback callback) throws IOException {
        // This waits for the server's status line after the body that upload has already written.
        int responseCode = connection.getResponseCode();
        // For a status the connection treats as an error, getInputStream throws, and upload's
        // catch reports onFailure(-1, ...). Only other non-200 codes reach the else branch below.
        InputStream inputStream = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder response = new StringBuilder();
        String line;
        // readLine drops line breaks, so a multi-line body is joined with no separators.
        while ((line = reader.readLine()) != null) {
            response.append(line);
        }
        if (responseCode == 200) {
            if (callback != null) {
                callback.onSuccess(response.toString());
            }
        } else {
            if (callback != null) {
                callback.onFailure(responseCode, response.toString());
            }
        }
    }
}
