/*
 * Sends tracking events to URLs as prioritized tasks on the client's executor, keeping pending
 * sends in a RecordDao so they can be retried. sendEvents makes one CacheRecord per URL with a
 * retry budget of 5. sendStoredEvents loads every stored record off the calling thread and
 * requeues each one. SendTask stores a new record, substitutes URL macros, runs the request, then
 * deletes the record on success or counts down its retries and updates it on failure. Outcomes are
 * summarised as JSON and passed to ClientState.onEventResult.
 */
package com.bytedance.sdk.component.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.signedrequest.PriorityTask;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.tracking.api.net.RawRequest;
import com.bytedance.sdk.component.tracking.api.net.Response2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSender implements EventSink {
    private Client client;
    private final RecordDao dao;
    private final Context context;

    public EventSender(RecordDao dao, Client client) {
        // The context is captured once; getContext falls back to the client's context if it was
        // null at construction.
        this.context = client.getContext();
        this.dao = dao;
        this.client = client;
    }

    public Context getContext() {
        Context context = this.context;
        return context == null ? this.client.getContext() : context;
    }

    public static Client getClient(EventSender sender) {
        return sender.client;
    }

    public static RecordDao getDao(EventSender sender) {
        return sender.dao;
    }

    /**
     * On API 26+ it tries the platform's strong SecureRandom and falls back to a default
     * SecureRandom if that throws. A new instance is made on every call.
     */
    private static Random createSecureRandom() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable th) {
                return new SecureRandom();
            }
        }
        return new SecureRandom();
    }

    public static Random getRandom() {
        return createSecureRandom();
    }

    public static void dispatchRecords(EventSender sender, List records, String serviceId) {
        sender.enqueueRecords(records, serviceId);
    }

    @Override
    public void sendEvents(String serviceId, List<String> urlList, boolean mustCache, Map<String, String> headers, final JSONObject extras) {
        ClientState config = this.client.getClientState();
        // Nothing is queued unless the client has a state, a context and an executor, is enabled,
        // and at least one URL is given. Events dropped here are neither stored nor reported.
        if (config == null || this.client.getContext() == null || config.getExecutor() == null || !config.isEnabled() || urlList == null || urlList.size() == 0) {
            return;
        }
        for (String url : urlList) {
            // The id joins a random UUID, a decoded separator and the current time in
            // milliseconds, so records made in the same millisecond still differ by their UUID.
            String id = UUID.randomUUID().toString() + NativeStringDecoder.decodeString(new byte[]{}, 1) + System.currentTimeMillis();
            // 5 is the retry budget that SendTask counts down. A record still at 5 is treated as
            // new and inserted into the store before its first attempt.
            CacheRecord record = new CacheRecord(id, url, mustCache, 5, extras, 1);
            SendTask task = new SendTask(record, serviceId, headers);
            config.getExecutor().execute(task);
        }
    }

    @Override
    public void sendStoredEvents(final String serviceId) {
        ClientState config = this.client.getClientState();
        if (config == null || this.client.getContext() == null || !config.isEnabled()) {
            return;
        }
        // The whole store is read inside this task, not on the calling thread; priority 1 is set
        // before the task is queued.
        PriorityTask rspTask = new PriorityTask(StringDecodeKt.decodeString(new byte[]{}, 13)) {
            @Override
            public void run() {
                List<CacheRecord> alllist = EventSender.getDao(EventSender.this).queryAll();
                EventSender.dispatchRecords(EventSender.this, alllist, serviceId);
            }
        };
        rspTask.setPriority(1);
        if (config.getExecutor() != null) {
            config.getExecutor().execute(rspTask);
        }
    }

    /**
     * Stored records are resent without extra headers and with their current retry counts, so a
     * record saved at 3 gets only its remaining 3 attempts.
     */
    private void enqueueRecords(List<CacheRecord> records, String serviceId) {
        if (records == null || records.size() == 0) {
            return;
        }
        ClientState config = this.client.getClientState();
        for (CacheRecord record : records) {
            if (config != null && config.getExecutor() != null) {
                SendTask task = new SendTask(record, serviceId, null);
                config.getExecutor().execute(task);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SendTask extends PriorityTask {
        private final CacheRecord record;
        private final String serviceId;
        private final Map<String, String> headers;

        private SendTask(CacheRecord record, String serviceId, Map<String, String> headers) {
            super(StringDecodeKt.decodeString(new byte[]{}, 101));
            this.record = record;
            this.serviceId = serviceId;
            this.headers = headers;
        }

        /**
         * Makes two independent passes. If either of two time markers appears, both are replaced
         * by one timestamp so they match. If either of two service markers appears and serviceId
         * is non-empty, both are replaced by serviceId; an empty serviceId leaves them in place.
         */
        private String replaceMacros(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains(StringDecodeKt.decodeString(new byte[]{}, 131)) || url.contains(NativeStringDecoder.decodeString(new byte[]{}, 8))) {
                    long t = System.currentTimeMillis();
                    url = url.replace(StringDecodeKt.decodeString(new byte[]{}, 181), String.valueOf(t)).replace(NativeStringDecoder.decodeString(new byte[]{}, 142), String.valueOf(t));
                }
                if ((url.contains(NativeStringDecoder.decodeString(new byte[]{}, 247)) || url.contains(NativeStringDecoder.decodeString(new byte[]{}, 88))) && !TextUtils.isEmpty(serviceId)) {
                    url = url.replace(NativeStringDecoder.decodeString(new byte[]{}, 38), serviceId).replace(NativeStringDecoder.decodeString(new byte[]{}, 219), serviceId);
                    return url;
                }
                return url;
            }
            return url;
        }

        @Override
        public void run() {
            CacheRecord record;
            ClientState config = EventSender.getClient(EventSender.this).getClientState();
            if (config == null || EventSender.getClient(EventSender.this).getContext() == null || !config.isEnabled()) {
                return;
            }
            // A URL that fails isHttpUrl is only reported. A record already at 0 retries is
            // deleted and reported. In neither case is a request made.
            if (!isHttpUrl(this.record.getUrl())) {
                record = this.record;
                reportResult(null, config, record, record.getUrl(), NativeStringDecoder.decodeString(new byte[]{}, 132));
            } else if (this.record.getRetryCount() == 0) {
                EventSender.getDao(EventSender.this).delete(this.record);
                record = this.record;
                reportResult(null, config, record, record.getUrl(), NativeStringDecoder.decodeString(new byte[]{}, 9));
            } else {
                try {
                    // A new record, still at 5, is written to the store first, so a copy exists
                    // that sendStoredEvents can pick up if this attempt does not finish.
                    if (this.record.getRetryCount() == 5) {
                        EventSender.getDao(EventSender.this).insert(this.record);
                    }
                    // With no network the attempt is not counted: the retry count is not
                    // decremented and the store is not updated.
                    if (!config.isNetworkAvailable(EventSender.this.getContext())) {
                        record = this.record;
                        reportResult(null, config, record, record.getUrl(), StringDecodeKt.decodeString(new byte[]{}, 238));
                        return;
                    }
                    System.currentTimeMillis();
                    String requestUrl = this.record.getUrl();
                    // Macro and nonce substitution happen only in URL mode 0; other modes send the
                    // stored URL as is. The record keeps its unsubstituted URL, so each retry gets
                    // fresh values.
                    if (config.getUrlMode() == 0) {
                        String fixedUrl = replaceMacros(this.record.getUrl());
                        if (this.record.shouldReplaceNonce()) {
                            fixedUrl = replaceNonce(fixedUrl);
                        }
                        requestUrl = fixedUrl;
                    }
                    RawRequest createRawRequest = config.createRawRequest();
                    // Without a request object, the report is built but never passed to
                    // onEventResult, and the retry count is left unchanged.
                    if (createRawRequest == null) {
                        buildReport(null, this.record, requestUrl, NativeStringDecoder.decodeString(new byte[]{}, 141));
                        return;
                    }
                    createRawRequest.addHeader(StringDecodeKt.decodeString(new byte[]{}, 33), config.getHeaderValue());
                    createRawRequest.addHeader(StringDecodeKt.decodeString(new byte[]{}, 76), StringDecodeKt.decodeString(new byte[]{}, 63));
                    // Custom headers are not sent one by one; the whole map is serialised as one
                    // JSON object into a single header.
                    if (this.headers != null) {
                        JSONObject json = new JSONObject();
                        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                            json.put(entry.getKey(), entry.getValue());
                        }
                        createRawRequest.addHeader(NativeStringDecoder.decodeString(new byte[]{}, 98), json.toString());
                    }
                    createRawRequest.setUrl(requestUrl);
                    Response2 response2 = null;
                    // If execute throws, response2 stays null and the task takes the failure path,
                    // the same as an unsuccessful response.
                    try {
                        response2 = createRawRequest.execute();
                    } catch (Throwable th) {
                    }
                    if (response2 != null && response2.isSuccess()) {
                        EventSender.getDao(EventSender.this).delete(this.record);
                        EventSender.getClient(EventSender.this);
                        System.currentTimeMillis();
                    } else {
                        // code 8848: the record is dropped at once
                        if (response2 != null && response2.getCode() == 8848) {
                            response2.getMessage();
                            EventSender.getDao(EventSender.this).delete(this.record);
                        }
                        EventSender.getClient(EventSender.this);
                        // Each failure costs one retry. A new record goes from 5 to 4 and is
                        // updated; its fifth failure brings it to 0, and it is deleted.
                        this.record.setRetryCount(this.record.getRetryCount() - 1);
                        if (this.record.getRetryCount() == 0) {
                            EventSender.getDao(EventSender.this).delete(this.record);
                            EventSender.getClient(EventSender.this);
                        } else {
                            EventSender.getDao(EventSender.this).update(this.record);
                        }
                        if (response2 != null) {
                            response2.getMessage();
                            System.currentTimeMillis();
                        } else {
                            System.currentTimeMillis();
                        }
                    }
                    // The result string is null here; buildReport takes success or failure from
                    // the response fields it adds.
                    reportResult(response2, config, this.record, requestUrl, null);
                } catch (Throwable th) {
                }
            }
        }

        /**
         * Replaces the nonce marker with a random long and a second marker with the current time.
         * If anything throws, the error is logged and the URL comes back with whatever replacement
         * had already succeeded.
         */
        public String replaceNonce(String url) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            String result = url;
            try {
                Random random = EventSender.getRandom();
                String nonceMacro = NativeStringDecoder.decodeString(new byte[]{}, 199);
                String nonce = String.valueOf(random.nextLong());
                result = url.replace(nonceMacro, nonce);
                return result.replace(StringDecodeKt.decodeString(new byte[]{}, 98), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            return result;
        }

        /**
         * True only for a non-empty URL that starts with one of two decoded prefixes; run reports
         * any other URL without sending it.
         */
        public boolean isHttpUrl(String url) {
            return (TextUtils.isEmpty(url) || (!url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 62)) && !url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 48)))) ? false : true;
        }

        /**
         * Exceptions from building the report or from onEventResult are logged and swallowed, so
         * they never reach the executor.
         */
        private void reportResult(Response2 response, ClientState config, CacheRecord record, String requestUrl, String result) {
            try {
                JSONObject giveReportJson = buildReport(response, record, requestUrl, result);
                config.onEventResult(this.record.getExtras(), giveReportJson);
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }

        private JSONObject buildReport(Response2 response, CacheRecord record, String requestUrl, String result) {
            JSONObject giveResultJson = new JSONObject();
            if (record == null) {
                return giveResultJson;
            }
            // A JSONException stops filling early and the partly built object is still returned; a
            // null record gives an empty object.
            try {
                // Counts the attempts used, read after the decrement: a first-try success reports
                // 5 - 5 = 0, and a first failure reports 5 - 4 = 1.
                giveResultJson.put(NativeStringDecoder.decodeString(new byte[]{34, 71, 49, 78, 63, 94, 47, -21, -66, -68, -6}, 58), 5 - record.getRetryCount());
                JSONObject recordExtra = record.getExtras();
                if (recordExtra != null) {
                    String event = recordExtra.optString(NativeStringDecoder.decodeString(new byte[]{}, 80), "");
                    giveResultJson.put(NativeStringDecoder.decodeString(new byte[]{}, 185), event);
                }
                giveResultJson.put(StringDecodeKt.decodeString(new byte[]{}, 205), requestUrl);
                giveResultJson.put(NativeStringDecoder.decodeString(new byte[]{}, 50), System.currentTimeMillis());
                giveResultJson.put(StringDecodeKt.decodeString(new byte[]{}, 175), result);
                if (response != null) {
                    giveResultJson.put(StringDecodeKt.decodeString(new byte[]{}, 116), response.getCode());
                    String responseBody = response.getBody();
                    if (!TextUtils.isEmpty(responseBody)) {
                        // A body longer than 5000 characters is cut to its first 5000, which
                        // bounds the size of the report.
                        String responseBody2 = responseBody.length() <= 5000 ? responseBody : responseBody.substring(0, 5000);
                        giveResultJson.put(NativeStringDecoder.decodeString(new byte[]{}, 222), responseBody2);
                    }
                    giveResultJson.put(StringDecodeKt.decodeString(new byte[]{}, 164), response.isSuccess() ? 1 : 0);
                }
            } catch (JSONException e) {
            }
            return giveResultJson;
        }
    }
}
