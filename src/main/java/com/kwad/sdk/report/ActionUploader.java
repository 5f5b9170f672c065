/*
 * Sends a batch of action reports to the configured report URL with one HTTP POST and counts
 * consecutive failures in a shared static counter. upload merges the actions and a timestamp into
 * the provider's base parameters and may wrap them in an encrypted, signed envelope. post then
 * sends the body and reads a JSON reply whose status field must be 1. Only that success resets the
 * counter and invokes the callback, on the calling thread. Every other outcome increments the
 * counter, and once it exceeds ten, upload returns without sending.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.natives.codec.strings.oooo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class ActionUploader {

    /**
     * Shared by all uploads and not reset by time; only a reply with status 1 in post sets it back
     * to zero.
     */
    private static int failCount = 0;

    /**
     * Wraps the plain JSON text in an envelope holding the SDK version, app id and encrypted
     * payload; sign receives the URL, the envelope text and the same header map that post later
     * applies to the connection.
     */
    private static String buildRequest(Map<String, String> headers, String response) {
        ReportConfig deviceProvider = RuleManager.getInstance().getDeviceProvider();
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, ooOO0o00.ooOO0o00(new byte[]{}, 245), deviceProvider.getSdkVersion());
        JsonUtils.putValue(json, ooOO0o00.ooOO0o00(new byte[]{}, 101), deviceProvider.getAppId());
        JsonUtils.putValue(json, ooOO0o00.ooOO0o00(new byte[]{}, 213), ReportCrypto.encrypt(response));
        ReportCrypto.sign(deviceProvider.getReportUrl(), headers, json.toString());
        return json.toString();
    }

    /**
     * Both readers are closed in finally even if reading throws; readText also closes the reader
     * it is given.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readText(bufferedReader);
        } finally {
            SdkUtils.closeQuietly(bufferedReader);
            SdkUtils.closeQuietly(inputStreamReader);
        }
    }

    private static String readText(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        try {
            char[] buffer = new char[1024];
            // Reads up to 1024 chars at a time until read returns -1 at end of stream; e.g. a
            // 2500-char body takes reads of 1024, 1024 and 452.
            for (int n = 0; (n = reader.read(buffer)) != -1; ) {
                writer.write(buffer, 0, n);
            }
            return writer.toString();
        } finally {
            SdkUtils.closeQuietly(reader);
            SdkUtils.closeQuietly(writer);
        }
    }

    /**
     * Returns null when reading fails, which post treats like an empty body and counts as a
     * failure; the stream is closed here in every case.
     */
    private static String readResponse(InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            SdkUtils.onError();
            return null;
        } finally {
            SdkUtils.closeQuietly(inputStream);
        }
    }

    @WorkerThread
    public static void upload(final List<ActionReport> actions, UploadCallback callback) {
        // The test is strictly greater than 10, so eleven consecutive failures are needed before
        // uploads are skipped.
        if (failCount > 10) {
            SdkUtils.writeLog(ooOO0o00.ooOO0o00(new byte[]{}, 162), ooOO0o00.ooOO0o00(new byte[]{}, 182));
            return;
        }
        ReportConfig deviceProvider = RuleManager.getInstance().getDeviceProvider();
        Map<String, String> requestHeader = deviceProvider.getRequestHeader();
        JSONObject config = deviceProvider.getBaseParams();
        // The actions and current time are added before encoding, so both end up inside the
        // encrypted payload when encoding applies.
        JsonUtils.putValue(config, ooOO0o00.ooOO0o00(new byte[]{}, 66), actions);
        JsonUtils.putValue(config, ooOO0o00.ooOO0o00(new byte[]{}, 126), System.currentTimeMillis());
        // encodeIfNeeded runs as an argument before post starts, so anything sign does to
        // requestHeader is already in the map when post applies the headers.
        post(deviceProvider.getReportUrl(), requestHeader, encodeIfNeeded(requestHeader, config), callback);
    }

    private static String encodeIfNeeded(Map<String, String> headers, JSONObject config) {
        // When the provider asks for plain requests the JSON text is sent as is; otherwise it goes
        // through buildRequest.
        return RuleManager.getInstance().getDeviceProvider().isPlainRequest() ? config.toString() : buildRequest(headers, config.toString());
    }

    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if ((headers != null) && (connection != null)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void post(String requestUrl, Map<String, String> headers, String request, UploadCallback callback) {
        HttpURLConnection conn = null;
        OutputStream os;
        os = null;
        try {
            URL url = new URL(requestUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(oooo.ooOO0o00(new byte[]{}, 167));
            conn.setRequestProperty(oooo.ooOO0o00(new byte[]{}, 244), ooOO0o00.ooOO0o00(new byte[]{}, 86));
            // Connect timeout is 10 seconds and read timeout 30 seconds; a timeout throws and is
            // counted as a failure in the catch block.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            // Applied after the fixed request property, so a header in the map with the same name
            // replaces it.
            applyHeaders(conn, headers);
            conn.connect();
            // An empty request sends no body, but the response is still read and judged.
            if (!TextUtils.isEmpty(request)) {
                os = conn.getOutputStream();
                os.write(request.getBytes());
                os.flush();
            }

            int rspCode = conn.getResponseCode();
            // Any code other than 200, including other 2xx codes, counts as a failure without
            // reading the body.
            if (rspCode == 200) {
                InputStream in = conn.getInputStream();
                String rspText = readResponse(in);
                new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 244)).append(rspText);
                SdkUtils.onDebug();
                if (!TextUtils.isEmpty(rspText)) {
                    // A body that is not valid JSON throws here and is counted as a failure by the
                    // catch block.
                    JSONObject jsonObject = new JSONObject(rspText);
                    int status = jsonObject.optInt(oooo.ooOO0o00(new byte[]{}, 200));
                    // optInt yields 0 when the field is missing, so a reply without the status
                    // field counts as a failure.
                    if (status == 1) {
                        failCount = 0;
                        // The callback runs inside the try, so an exception it throws is caught
                        // below and increments failCount right after the reset.
                        callback.onSuccess();

                    } else {
                        failCount++;
                        new StringBuilder(oooo.ooOO0o00(new byte[]{}, 179)).append(status);
                        SdkUtils.onDebug();

                    }

                } else {
                    failCount++;
                    SdkUtils.onDebug();

                }


            } else {
                failCount++;
                new StringBuilder(oooo.ooOO0o00(new byte[]{}, 207)).append(rspCode);
                SdkUtils.onDebug();

            }

        } catch (Exception ex) {
            failCount++;
            SdkUtils.onError();

        } finally {
            // Disconnects and then closes the output stream, whether the request succeeded or
            // threw.
            SdkUtils.disconnectQuietly(conn);
            SdkUtils.closeQuietly(os);
        }
    }

    public interface UploadCallback {
        void onSuccess();
    }
}
