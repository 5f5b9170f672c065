/*
 * Builds analytics event records and passes each one to SdkInitHelper.getConfig().submit. Most
 * public methods wrap their arguments in an anonymous RequestSupplier. Its get() assembles an
 * AdEventBuilder with a type string, a JSON payload string set through setRequestUrl, and a few
 * typed fields such as position, bid id, creative id or source id. The log* helpers take a
 * caller's supplier, cast its result to AdEventBuilder and stamp it with a type and a timestamp in
 * seconds. Only markOnce and shouldReport keep state, both in the preferences store from
 * EventTracker: markOnce remembers tags already seen, and shouldReport stores a per-tag flag so
 * reportAdState sends only when that flag changes. Instance methods go through a lazily created
 * singleton, and a few static entry points sit alongside them.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.common.AdJsonHelper;
import com.bytedance.sdk.openadsdk.core.AdLogger;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.AdInfoHolder;
import com.bytedance.sdk.openadsdk.core.ad.SessionInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.CacheItem;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.plugin.PluginResponse;
import com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo;
import com.bytedance.sdk.openadsdk.plugin.api.model.SlotInfo;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.stringguard.pool.core.StringPool;

import java.util.Arrays;

import guard.runtime.strings.table.impl.StringTable;
import guard.runtime.text.table.TextBuilders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every report path ends in a call to submit with a supplier, a label and a boolean. Nothing is
 * sent directly from this class, and no result comes back to the caller.
 */
public class EventReporter {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile EventReporter instance;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private EventReporter() {

    }

    /**
     * A static entry point that needs no instance. dispatchEvent also uses it for every tag other
     * than its special one.
     */
    public static void logEvent(String event, String body) {
        sendLog(event, body);
    }

    /**
     * Any failure here is swallowed, including a body that is not valid JSON, so a bad body means
     * nothing is submitted at all.
     */
    private static void sendLog(String event, String body) {

        try {
            final String token;
            // The event name is used unchanged when it is empty, starts with a fixed prefix, or
            // equals one reserved name. Otherwise a fixed prefix is put in front of it, so callers
            // may pass either form.
            if (TextUtils.isEmpty(event)
                    || event.startsWith(StringTable.decode(new byte[]{}, 91))
                    || TextUtils.equals(StringPool.decode(new byte[]{}, 148), event)) {
                token = event;
            } else {
                token = StringPool.decode(new byte[]{}, 206) + event;
            }

            JSONObject jb = null;
            // A null or empty body produces an empty object, and the device fields below are not
            // added to it.
            if (!TextUtils.isEmpty(body)) {
                jb = new JSONObject(body);
            }

            if (jb != null) {
                // Only a non-empty body gets the fixed marker field, Build.VERSION.SDK_INT and the
                // supported ABI list.
                jb.put(StringPool.decode(new byte[]{}, 146), StringTable.decode(new byte[]{}, 221));

                jb.put(StringTable.decode(new byte[]{}, 163), Build.VERSION.SDK_INT);

                final String[] abis = Build.SUPPORTED_ABIS;
                // Arrays.toString turns the ABI list into one bracketed string, for example
                // [arm64-v8a, armeabi-v7a], so the JSON holds a string, not an array.
                final String abisStr = Arrays.toString(abis);
                jb.put(StringPool.decode(new byte[]{}, 201), abisStr);
            }

            if (jb == null) {
                jb = new JSONObject();
            }

            final int position;
            // Which key supplies the position depends on whether one given key is present. optInt
            // returns 0 when the key it reads is missing or not numeric.
            if (jb.has(StringPool.decode(new byte[]{}, 71))) {
                position = jb.optInt(StringTable.decode(new byte[]{}, 193));
            } else {
                position = jb.optInt(StringPool.decode(new byte[]{}, 107));
            }

            // optString returns an empty string, not null, when the key is absent, so the builder
            // never gets null here.
            final String creativeId = jb.optString(StringPool.decode(new byte[]{}, 11));
            final String adSize = jb.optString(StringPool.decode(new byte[]{}, 167));

            // The payload is serialised now, so later changes to jb cannot reach the submitted
            // record. The locals are final copies for the anonymous class.
            final String json = jb.toString();
            final String finalToken = token;

            SdkInitHelper.getConfig().submit(new RequestSupplier() {
                @Override
                public AdResponseWrapper get() throws Exception {

                    // A single event type also gets a retry count. It is 1 only while markOnce
                    // reports this tag as not yet seen, and 0 after that. markOnce writes to
                    // preferences, so calling get() has a side effect.
                    if (StringTable.decode(new byte[]{}, 16).equals(finalToken)) {
                        return AdEventBuilder.create()
                                .setType(finalToken).setRequestUrl(json)
                                .setPosition(position).setCreativeId(creativeId).setAdSize(adSize)
                                .setRetryCount(markOnce(StringPool.decode(new byte[]{}, 45)) ? 1 : 0);
                    }

                    return AdEventBuilder.create()
                            .setType(finalToken).setRequestUrl(json)
                            .setPosition(position).setAdSize(adSize)
                            .setCreativeId(creativeId);
                }
            }, token, true);

        } catch (Throwable e) {

        }
    }

    /**
     * Double-checked locking: the unsynchronised check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * A null supplier is ignored. Otherwise f.get() must return an AdEventBuilder or the cast
     * throws inside get(). The timestamp is taken when get() runs, not when this method is called.
     */
    public void reportTiming(final RequestSupplier f) {
        if (f == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                return ((AdEventBuilder) f.get())
                        .setType(StringTable.decode(new byte[]{}, 38))
                        .setTimestamp(System.currentTimeMillis() / 1000L);
            }
        }, StringPool.decode(new byte[]{}, 86), true);

    }

    /**
     * The value goes into the bid id and the action string becomes the payload unchanged. Neither
     * argument is checked for null.
     */
    public void reportAction(final String action, final String value) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 222))
                        .setBidId(value)
                        .setRequestUrl(action);
            }
        }, StringPool.decode(new byte[]{}, 205), true);
    }

    /**
     * The work runs on ThreadPool under a named runnable, so JSON parsing and dispatch happen off
     * the calling thread.
     */
    public void dispatchEvent(final String tag, final String message) {
        ThreadPool.execute(new NamedRunnable(StringPool.decode(new byte[]{}, 151)) {
            @Override
            public void run() {
                // For one special tag, the message is parsed and forwarded to reportErrorDetail.
                // Its label comes from a field inside the message, and optString gives an empty
                // string if that field is missing.
                if (StringTable.decode(new byte[]{}, 204).equals(tag)) {
                    try {
                        JSONObject jb = null;
                        // An empty message or malformed JSON results in nothing being reported for
                        // the special tag. The JSONException is caught and dropped.
                        if (!TextUtils.isEmpty(message)) {
                            jb = new JSONObject(message);
                        }

                        if (jb != null) {
                            final String label = jb.optString(StringTable.decode(new byte[]{}, 90));
                            EventReporter.this.reportErrorDetail(label, jb, null);
                        }
                    } catch (JSONException e) {
                    }

                } else {
                    // Every other tag goes through the same path as the static logEvent, including
                    // its prefix rule for the event name.
                    logEvent(tag, message);
                }
            }
        });
    }

    /**
     * Stamps the caller's record with a fixed type and the current time in seconds, through
     * logWithLabel and logInternal.
     */
    public void logDefault(RequestSupplier f) {
        logWithLabel(f, StringPool.decode(new byte[]{}, 220));
    }

    /**
     * Same stamping as logDefault, but through logWithTag with another fixed type.
     */
    public void logSimple(RequestSupplier f) {
        logWithTag(f, StringTable.decode(new byte[]{}, 153));
    }

    /**
     * Always passes true as the boolean to logInternal.
     */
    private void logWithLabel(RequestSupplier f, String label) {
        logInternal(f, label, true);
    }

    private void logWithTag(final RequestSupplier f, final String tag) {
        // The timestamp is taken here, at call time, and captured by the supplier, so a delay
        // before get() runs does not change it.
        final long timestamp = System.currentTimeMillis() / 1000L;
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                // The caller's supplier is called lazily inside get() and must return an
                // AdEventBuilder. The tag is used both as the record type and as the label given
                // to submit.
                return ((AdEventBuilder) f.get()).setType(tag).setTimestamp(timestamp);
            }
        }, tag, true);
    }

    /**
     * The payload is a snapshot of the app config from GlobalConfig, read when get() runs, not
     * when this method is called.
     */
    public void reportNetworkState() {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                AppConfigInfo appConfigInfo = GlobalConfig.getInstance().getAppConfig();
                // getAppConfig is dereferenced without a null check, so get() throws if no config
                // has been set.
                boolean loge = appConfigInfo.isDebug();
                boolean log = appConfigInfo.isLogEnabled();
                boolean limitSDKDataWifi = appConfigInfo.isLimitSdkDataWifi();
                boolean asyncEnabled = appConfigInfo.isAsyncEnabled();
                boolean agentEnabled = appConfigInfo.isAgentEnabled();
                boolean io = appConfigInfo.isIoEnabled();
                String appUserAgent = appConfigInfo.getUserAgent();

                JSONObject jb = new JSONObject();
                // Booleans are encoded as 1 or 0. If a put throws, the keys already added stay and
                // the remaining ones are skipped, but the record is still returned.
                try {
                    jb.put(StringTable.decode(new byte[]{}, 67), log ? 1 : 0);
                    jb.put(StringTable.decode(new byte[]{}, 218), loge ? 1 : 0);
                    jb.put(StringPool.decode(new byte[]{}, 136), limitSDKDataWifi ? 1 : 0);
                    jb.put(StringPool.decode(new byte[]{}, 131), asyncEnabled ? 1 : 0);
                    jb.put(StringPool.decode(new byte[]{}, 124), agentEnabled ? 1 : 0);
                    jb.put(StringTable.decode(new byte[]{}, 235), io ? 1 : 0);
                    jb.put(StringTable.decode(new byte[]{}, 210), appUserAgent);
                } catch (Throwable e) {

                }

                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 51))
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 32), true);
    }

    /**
     * A null object is ignored. The object is kept by reference and only turned into a string when
     * get() runs, so changes made to it before then are included.
     */
    public void reportExtra(final JSONObject extra) {
        if (extra == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 252));
                adEventBuilder.setRequestUrl(extra.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 104), true);
    }

    /**
     * Stamps the caller's record through logWithLabel with its own fixed type.
     */
    public void logPrimary(RequestSupplier f) {
        logWithLabel(f, StringPool.decode(new byte[]{}, 159));
    }

    /**
     * Stamps the caller's record through logWithLabel with its own fixed type.
     */
    public void logSecondary(RequestSupplier f) {
        logWithLabel(f, StringTable.decode(new byte[]{}, 233));
    }

    /**
     * Delegates to reportAdExtra with no JSON, so the label becomes both the record type and the
     * submit label, and the record has no payload.
     */
    public void logAdWithLabel(final AdModel2 ad, final String label) {
        reportAdExtra(ad, label, null);
    }

    /**
     * Stamps the caller's record through logWithLabel with its own fixed type.
     */
    public void logTertiary(RequestSupplier f) {
        logWithLabel(f, StringPool.decode(new byte[]{}, 109));
    }

    /**
     * The int code is sent only as the builder's position. There is no JSON payload.
     */
    public void reportCode(final int code) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 7))
                        .setPosition(code);
            }
        }, StringTable.decode(new byte[]{}, 57), true);
    }

    /**
     * A null object is ignored. The object is serialised inside get(), so its content is whatever
     * it holds when get() runs.
     */
    public void reportObject(final JSONObject object) {
        if (object == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 172));
                adEventBuilder.setRequestUrl(object.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 203), true);
    }

    /**
     * Same shape as reportObject but with a different record type and label. A null object is
     * ignored.
     */
    public void reportObjectAlt(final JSONObject object) {
        if (object == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 167));
                adEventBuilder.setRequestUrl(object.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 222), true);
    }

    /**
     * Null is rejected but an empty string is accepted. The value becomes the session id, with a
     * timestamp in seconds taken when get() runs.
     */
    public void reportSingle(final String value) {
        if (value == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 148))
                        .setTimestamp(System.currentTimeMillis() / 1000L)
                        .setSessionId(value);
            }
        }, StringPool.decode(new byte[]{}, 13), true);
    }

    /**
     * Passes the caller's supplier to submit as it is, always with true. Unlike the log* helpers,
     * it adds no type or timestamp, so the supplier must set its own.
     */
    public void logWithLabelInternal(final RequestSupplier f, final String label) {

        SdkInitHelper.getConfig().submit(f, label, true);
    }

    /**
     * The object is not checked for null. A null object makes toString throw inside get().
     */
    public void reportJson(final JSONObject pragram) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 112))
                        .setRequestUrl(pragram.toString());
            }
        }, StringTable.decode(new byte[]{}, 124));
    }

    /**
     * The same pass-through as logWithLabelInternal, giving submit the caller's supplier and label
     * unchanged with true.
     */
    public void submitTask(RequestSupplier f, String label) {

        SdkInitHelper.getConfig().submit(f, label, true);
    }

    /**
     * A null ad is allowed and just leaves the bid id unset. The label is sent inside a one-key
     * JSON payload, not as the record type.
     */
    public void reportAdLabel(final AdModel2 ad, final String label) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 112));

                if (ad != null) {
                    adEventBuilder.setBidId(ad.getAdId());
                }

                JSONObject jb = new JSONObject();
                // JSONObject.put with a null label removes the key, so a null label results in an
                // empty payload.
                jb.put(StringPool.decode(new byte[]{}, 123), label);

                adEventBuilder.setRequestUrl(jb.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 125));
    }

    /**
     * A null object is ignored, and the object is serialised when get() runs.
     */
    public void reportJsonBasic(final JSONObject data) {
        if (data == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 83))
                        .setRequestUrl(data.toString());
            }
        }, StringTable.decode(new byte[]{}, 67), true);
    }

    /**
     * Collects the fields read from the PluginResponse built over the SparseArray and passes them
     * to reportComposite on the singleton. The JSON parameter is used only for its trace code.
     */
    public static void reportPluginValues(SparseArray<Object> values, JSONObject pragram) {
        PluginResponse resonse = new PluginResponse(values);
        PluginValueSet pluginEvent = resonse.getValueSet();

        boolean uploadResult = resonse.isSuccess();

        int code2 = resonse.getCode();
        String name2 = resonse.getMessage();

        JSONObject re = new JSONObject();
        // The success flag, code and message are kept together in one object. It is sent to
        // reportComposite as its last argument, and that method embeds it as a string.
        try {
            re.put(StringTable.decode(new byte[]{}, 74), uploadResult);
            re.put(StringTable.decode(new byte[]{}, 180), code2);
            re.put(StringTable.decode(new byte[]{}, 190), name2);
        } catch (JSONException ex) {
            LogUtils.logError(ex);
        }

        JSONObject done = null;
        JSONObject lb = null;
        // A spend of -1 means no timing was available because the value set or its object at index
        // 10 was missing.
        long spend = -1;
        String scene = null;

        if (pluginEvent != null) {
            done = pluginEvent.objectValue(10, JSONObject.class);

            scene = pluginEvent.stringValue(5);

            if (done != null) {

                long startime = 0;
                // If the start key is missing, optLong returns the default 0, so spend equals the
                // current epoch time in milliseconds, not a short duration. With a start of 1000
                // and a current time of 4000, spend is 3000.
                startime = done.optLong(StringPool.decode(new byte[]{}, 243), startime);

                long endTime = System.currentTimeMillis();
                spend = endTime - startime;
            }

            // done is reassigned here, so reportComposite receives the object at index 3. The
            // index-10 object is used only for the timing above.
            done = pluginEvent.objectValue(3, JSONObject.class);
            lb = pluginEvent.objectValue(4, JSONObject.class);
        }

        // Defaults to an empty string when the JSON parameter is null. optString also yields an
        // empty string when the key is absent.
        String traceCode = "";

        if (pragram != null) {
            traceCode = pragram.optString(StringPool.decode(new byte[]{}, 28));
        }

        getInstance().reportComposite(scene, traceCode, uploadResult, spend, done, lb, re);
    }

    /**
     * Stamps the caller's record through logWithTag with its own fixed type and the call-time
     * timestamp.
     */
    public void logFallback(RequestSupplier f) {
        logWithTag(f, StringTable.decode(new byte[]{}, 140));
    }

    /**
     * A null object is ignored. The object is read when get() runs.
     */
    public void reportFallbackJson(final JSONObject data) {
        if (data == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 72));
                adEventBuilder.setRequestUrl(data.toString());
                return adEventBuilder;
            }
        }, StringTable.decode(new byte[]{}, 219), true);
    }

    /**
     * Nothing is sent unless endTime is after startTime and the gap is below 30000000 in the same
     * units as the arguments. Start 1000 and end 4000 give 3000, sent as the string "3000". Equal
     * times or a reversed order are dropped.
     */
    public void reportDuration(final long startTime, final long endTime, final int scene) {
        final long diff = endTime - startTime;
        if (diff <= 0 || diff >= 30000000L) {
            return;
        }

        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jb = new JSONObject();
                try {
                    // The raw start, end and scene also go into the payload, so the receiver can
                    // check the difference carried in the ad size field.
                    jb.put(StringPool.decode(new byte[]{}, 182), startTime);
                    jb.put(StringPool.decode(new byte[]{}, 29), endTime);
                    jb.put(StringPool.decode(new byte[]{}, 207), scene);
                } catch (Throwable e) {
                }
                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 185))
                        .setAdSize(String.valueOf(diff))
                        .setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 42), true);
    }

    /**
     * The first argument is not parsed. It is placed in the ad size field as text, while only the
     * code goes into the JSON payload.
     */
    public void reportValue(final String json, final String code) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                try {
                    jb.put(StringPool.decode(new byte[]{}, 76), code);
                } catch (Throwable e) {

                }
                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 224))
                        .setAdSize(json)
                        .setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 50), true);
    }

    /**
     * The two Object flags are added only when they are Booleans. Any other type, or null, is left
     * out without an error.
     */
    public void reportFlags(final Object s, final Object s2, final String err,
                            final String cost, final String msg) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                try {
                    if (s instanceof Boolean) {
                        jb.put(StringTable.decode(new byte[]{}, 23), s);
                    }
                    if (s2 instanceof Boolean) {
                        jb.put(StringTable.decode(new byte[]{}, 122), s2);
                    }
                    // The three strings are always put. put with a null value removes the key, so
                    // null strings do not appear in the payload.
                    jb.put(StringPool.decode(new byte[]{}, 113), err);
                    jb.put(StringPool.decode(new byte[]{}, 14), cost);
                    jb.put(StringTable.decode(new byte[]{}, 37), msg);
                } catch (Throwable e) {

                }
                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 191))
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 29), true);

    }

    /**
     * The payload is built here, at call time, not inside get(). Its values are fixed when this
     * method is called. A failing put stops at that key, and the partly filled object is still
     * sent.
     */
    public void reportDetail(final String md5, final int status, final int version,
                             final String msg, final int error, final String id, final long count) {
        final JSONObject jb = new JSONObject();
        try {
            jb.put(StringPool.decode(new byte[]{}, 159), error);
            jb.put(StringTable.decode(new byte[]{}, 233), id);
            jb.put(StringTable.decode(new byte[]{}, 185), version);
            jb.put(StringTable.decode(new byte[]{}, 100), status);
            jb.put(StringPool.decode(new byte[]{}, 130), md5);
            jb.put(StringPool.decode(new byte[]{}, 59), msg);
            jb.put(StringTable.decode(new byte[]{}, 136), count);
        } catch (Throwable e) {

        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                // Some values are sent twice: the error also becomes the position, the id also
                // becomes the creative id, and the count also becomes the ad size as a decimal
                // string.
                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 168))
                        .setPosition(error)
                        .setCreativeId(id)
                        .setAdSize(String.valueOf(count))
                        .setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 250), true);
    }

    /**
     * Returns true once for a tag and records it. It returns false while the stored string already
     * ends with that tag. The check is a suffix match: a stored "ab" makes markOnce("b") return
     * false, while a tag that appears earlier but not at the end returns true.
     */
    public static boolean markOnce(String tag) {
        IntPrefStore pref = EventTracker.getPrefs();
        String key = StringPool.decode(new byte[]{}, 186);

        // An absent key reads as an empty string, which counts as nothing recorded.
        String v = pref.getString(key, "");

        if (!TextUtils.isEmpty(v) && v.endsWith(tag)) {
            return false;
        }

        key = StringTable.decode(new byte[]{}, 6);

        // When something is already stored, the new tag is appended to it through TextBuilders
        // with a separator. When nothing is stored, the tag alone is written.
        if (!TextUtils.isEmpty(v)) {
            StringBuilder sb = TextBuilders.newBuilder(v);
            tag = TextBuilders.appendJoined(new byte[]{-5}, 243, sb, tag);
        }

        // The write happens before the method returns true, so a repeated call with the same tag
        // sees it. The read, test and write are not synchronised against concurrent callers.
        pref.putString(key, tag);

        return true;
    }

    /**
     * A null model is ignored. The JSON object is optional and its absence only leaves the payload
     * unset. The source id comes from AdRouteUtils.getExtraString with an empty-string default.
     */
    public void reportAdJson(final AdModel2 model, final JSONObject obj) {
        if (model == null) {
            return;
        }
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 20))
                        .setBidId(model.getAdId());

                if (obj != null) {
                    adEventBuilder.setRequestUrl(obj.toString());
                }
                adEventBuilder.setSourceId(
                        AdRouteUtils.getExtraString(model, ""));
                return adEventBuilder;
            }
        }, StringTable.decode(new byte[]{}, 96), true);
    }

    /**
     * Static and needs no instance. The tag becomes the source id, and the boolean and time go
     * into the payload.
     */
    public static void reportTimed(final String tag, final long time, final boolean hasred) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                // These puts are not wrapped in a try. A JSONException, which can be thrown for a
                // non-finite number, propagates out of get().
                jb.put(StringTable.decode(new byte[]{}, 129), hasred);
                jb.put(StringTable.decode(new byte[]{}, 224), time);

                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 57))
                        .setSourceId(tag)
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 1), true);
    }

    /**
     * The boolean parameter is not read. submit always receives true. The timestamp is taken at
     * call time, so it records when logging was asked for.
     */
    private void logInternal(final RequestSupplier f, final String tag, boolean async) {
        final long timestamp = System.currentTimeMillis() / 1000L;
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                // The caller's supplier must return an AdEventBuilder. The type set here replaces
                // any type that supplier already set.
                return ((AdEventBuilder) f.get()).setType(tag).setTimestamp(timestamp);
            }
        }, tag, true);
    }

    /**
     * Stamps the caller's record through logWithLabel with its own fixed type.
     */
    public void logBasic(final RequestSupplier f) {
        logWithLabel(f, StringTable.decode(new byte[]{}, 9));
    }

    // The stored value keeps bit 2 as "already reported" and bit 1 as the last reported flag.
    private boolean shouldReport(String tag, int scene) {
        IntPrefStore pref = EventTracker.getPrefs();
        int v = pref.getInt(tag, 0);

        // Starting from an unset value of 0, the first call always reports. The stored value after
        // a report is 2 plus the scene, so 2 or 3.
        boolean isScoring = (v & 2) != 0;
        boolean speed;
        if (isScoring) {
            int foreground = v & 1;
            // The scene is expected to be 0 or 1, matching the low bit. A sequence of scenes 1, 1,
            // 0, 0, 1 reports on the first, third and fifth calls only.
            speed = (foreground != scene);
        } else {
            speed = true;
        }

        if (speed) {
            // Storing happens only when a report is due, so unchanged scenes leave the preference
            // untouched.
            pref.putInt(tag, 2 + scene);
        }
        return speed;
    }

    /**
     * Deduplicated per tag, and the tag is the string form of the model's extra version from
     * AdRouteUtils. The check and its preference write happen on the calling thread before submit.
     */
    public void reportAdState(final int type, final AdModel2 model, final boolean hasred) {
        final String tag = String.valueOf(AdRouteUtils.getExtraVersion(model));
        boolean shouldReport = shouldReport(tag, hasred ? 1 : 0);
        if (!shouldReport) {
            return;
        }

        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                // The type argument is carried in the retry count field. The record type and the
                // submit label are each chosen from two fixed values by the boolean.
                AdEventBuilder builder = AdEventBuilder.create().setRetryCount(type).setSourceId(tag);

                if (hasred) {
                    builder.setType(StringTable.decode(new byte[]{}, 168));
                } else {
                    builder.setType(StringPool.decode(new byte[]{}, 182));
                }
                return builder;
            }
        }, hasred ? StringPool.decode(new byte[]{}, 219) : StringTable.decode(new byte[]{}, 220), true);
    }

    /**
     * The type is set on the caller's builder right away, so the caller's object is changed. The
     * supplier returns that same instance, so later changes made by the caller are included if
     * they happen before get() runs.
     */
    public void reportRequest(final AdEventBuilder builder) {

        if (isNull(builder)) {
            return;
        }

        builder.setType(StringTable.decode(new byte[]{}, 241));

        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return builder;
            }
        }, StringPool.decode(new byte[]{}, 37), true);
    }

    /**
     * success is encoded as 1 or 0. The stage list key is added only for a non-null, non-empty
     * array.
     */
    public void reportArray(boolean success, String[] stages) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                try {
                    jb.put(StringPool.decode(new byte[]{}, 64), success ? 1 : 0);

                    if (stages != null && stages.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        // Null and empty stage names are skipped. Each kept name is followed by a
                        // separator, so the result ends with one, for example "a" then separator
                        // then "b" then separator. If every entry is empty, an empty string is
                        // stored.
                        for (String item : stages) {
                            if (!TextUtils.isEmpty(item)) {
                                sb.append(item);
                                sb.append(StringPool.decode(new byte[]{}, 82));
                            }
                        }
                        jb.put(StringTable.decode(new byte[]{}, 239), sb.toString());
                    }
                } catch (Throwable e) {

                }

                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 243))
                        .setTimestamp(System.currentTimeMillis() / 1000L)
                        .setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 39), true);
    }

    /**
     * Unlike most methods, the boolean given to submit is hasbuytag, not always true.
     */
    public void reportEnabled(final String key, final String value,
                              final String tag, final boolean hasbuytag) {

        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create().setType(StringPool.decode(new byte[]{}, 255));

                // The value and the tag-derived key go into the payload only when SdkContext
                // reports the key as enabled. The purchase-tag key is added whenever hasbuytag is
                // set.
                boolean namespace = SdkContext.getInstance().isEnabled(key);

                JSONObject request = new JSONObject();
                if (namespace) {
                    if (!TextUtils.isEmpty(value)) {
                        request.put(StringTable.decode(new byte[]{}, 18), value);
                    }
                    // Only two specific tags add a field, each under its own key with 0 or 1. Any
                    // other tag, including null, adds nothing.
                    if (TextUtils.equals(tag, StringTable.decode(new byte[]{}, 5))) {
                        request.put(StringTable.decode(new byte[]{}, 117), 0);
                    } else if (TextUtils.equals(tag, StringPool.decode(new byte[]{}, 126))) {
                        request.put(StringPool.decode(new byte[]{}, 185), 1);
                    }
                }
                if (hasbuytag) {
                    request.put(StringTable.decode(new byte[]{}, 111), 1);
                }
                builder.setRequestUrl(request.toString());
                return builder;
            }
        }, StringTable.decode(new byte[]{}, 60), hasbuytag);
    }

    /**
     * The network status is read from DeviceInfo when get() runs. A null SessionInfo leaves out
     * the showing flag and ad fields, and a null AdInfoHolder leaves out the ad fields.
     */
    public void reportSession(final long type, final SessionInfo infoTask) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jb = new JSONObject();
                jb.put(StringPool.decode(new byte[]{}, 4), type);

                int status = DeviceInfo.getNetworkStatus();
                jb.put(StringTable.decode(new byte[]{}, 121), status);

                if (infoTask != null) {
                    jb.put(StringTable.decode(new byte[]{}, 237), infoTask.isShowing() ? 1 : 0);

                    AdInfoHolder oc = infoTask.getAdInfo();
                    if (oc != null) {
                        // The holder is sent both as its toString text and by its id.
                        jb.put(StringPool.decode(new byte[]{}, 157), oc.toString());

                        jb.put(StringTable.decode(new byte[]{}, 92), oc.getId());
                    }
                }

                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 45))
                        .setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 153), true);
    }

    /**
     * Nested objects are stored as strings, through toString, not as nested JSON, so the receiver
     * has to parse them again. Null objects are left out, and the current network status is always
     * added.
     */
    public void reportComposite(final String event, final String traceCode, final boolean isSuc,
                                final long time, final JSONObject extra,
                                final JSONObject ex, final JSONObject re) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jb = new JSONObject();
                // These puts are not in a try. An exception escapes get(). A null event or trace
                // code makes put remove that key, so it does not appear.
                jb.put(StringPool.decode(new byte[]{}, 160), time);
                jb.put(StringTable.decode(new byte[]{}, 69), event);
                jb.put(StringTable.decode(new byte[]{}, 174), traceCode);
                jb.put(StringPool.decode(new byte[]{}, 224), isSuc);

                if (extra != null) {
                    jb.put(StringTable.decode(new byte[]{}, 242), extra.toString());
                }

                if (ex != null) {
                    jb.put(StringPool.decode(new byte[]{}, 247), ex.toString());
                }

                if (re != null) {
                    jb.put(StringPool.decode(new byte[]{}, 232), re.toString());
                }

                int status = DeviceInfo.getNetworkStatus();
                jb.put(StringPool.decode(new byte[]{}, 97), status);

                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 94))
                        .setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 159), true);
    }

    /**
     * A null logger is ignored. toJson is called at call time and its result is filled in later
     * inside get(). The same object from toJson is therefore changed after this method returns.
     */
    public void reportRecord(final int code, final AdLogger log) {
        if (log == null) {
            return;
        }

        final JSONObject jb = log.toJson(-1L);
        final long timestamp = log.getTimestamp();
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create().setType(StringTable.decode(new byte[]{}, 129));
                // If adding a field throws, the builder is returned without any payload, not with
                // a partial one.
                try {

                    jb.put(StringTable.decode(new byte[]{}, 76), timestamp);
                    jb.put(StringTable.decode(new byte[]{}, 218), 1);
                    jb.put(StringPool.decode(new byte[]{}, 210), code);
                    builder.setRequestUrl(jb.toString());
                } catch (Throwable e) {

                }

                return builder;
            }
        }, StringPool.decode(new byte[]{}, 93), true);
    }

    private boolean isNull(AdEventBuilder builder) {
        return builder == null;
    }

    /**
     * Passes null for the availability flag, so reportFull leaves that key out.
     */
    public void reportIdTime(int value, long timestamp, String msg) {
        reportFull(value, timestamp, null, msg);
    }

    /**
     * Each optional field has its own sentinel: a negative timestamp, a null availability flag, an
     * id of -1 and an empty or null message each leave their key out. One marker key is always 1.
     */
    public void reportFull(final int id, final long timestamp, final Boolean available,
                           final String msg) {

        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder builder = AdEventBuilder.create().setType(StringTable.decode(new byte[]{}, 247));
                try {

                    JSONObject jb = new JSONObject();

                    if (timestamp >= 0) {
                        jb.put(StringTable.decode(new byte[]{}, 112), timestamp);
                    }
                    if (available != null) {
                        // Availability is encoded as 1 for true and 2 for false, so 0 never
                        // appears for this key.
                        jb.put(StringTable.decode(new byte[]{}, 235), available ? 1 : 2);
                    }
                    jb.put(StringTable.decode(new byte[]{}, 123), 1);
                    if (id != -1) {
                        jb.put(StringPool.decode(new byte[]{}, 62), id);
                    }

                    if (!TextUtils.isEmpty(msg)) {
                        jb.put(StringTable.decode(new byte[]{}, 118), msg);
                    }

                    builder.setRequestUrl(jb.toString());

                } catch (Throwable e) {

                }

                return builder;
            }
        }, StringPool.decode(new byte[]{}, 19), true);
    }

    /**
     * The id is carried only as the builder's position.
     */
    public void reportInt(final int id) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                return AdEventBuilder.create().setType(StringPool.decode(new byte[]{}, 220))
                        .setPosition(id);
            }
        }, StringTable.decode(new byte[]{}, 75), true);
    }

    /**
     * The first field is a success flag derived from the id: 1 when the id is 0 and 0 otherwise.
     * The md5 goes to the source id and the label to the bid id. Neither is in the JSON payload.
     */
    public void reportStrings(final int id, final String path, final String label,
                              final String md5, final String msg) {
        SdkInitHelper.getConfig().submit(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                jb.put(StringTable.decode(new byte[]{}, 186), id == 0 ? 1 : 0);
                jb.put(StringPool.decode(new byte[]{}, 27), id);
                jb.put(StringPool.decode(new byte[]{}, 237), path);
                jb.put(StringTable.decode(new byte[]{}, 86), msg);

                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 240))
                        .setPosition(id)
                        .setSourceId(md5)
                        .setBidId(label)
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 58), true);
    }

    /**
     * Empty or null tags are dropped before anything is submitted. The tag serves as both record
     * type and submit label, and a null JSON object just leaves the payload unset.
     */
    public void reportWithJson(final String tag, final JSONObject json) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create().setType(tag);
                if (json != null) {
                    adEventBuilder.setRequestUrl(json.toString());
                }
                return adEventBuilder;
            }
        }, tag);
    }

    /**
     * Sends a message and a throwable with no extra data.
     */
    public void reportError(String message, Throwable throwable) {
        reportErrorDetail(message, null, throwable);
    }

    public void reportErrorDetail(
            final String tag, final JSONObject data, final Throwable throwable) {

        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jb = new JSONObject();
                // putOpt skips null keys or values, so each of tag, data and throwable appears
                // only when it is provided.
                jb.putOpt(StringPool.decode(new byte[]{}, 142), tag);
                jb.putOpt(StringPool.decode(new byte[]{}, 112), data);
                jb.putOpt(StringTable.decode(new byte[]{}, 139), throwable);

                return AdEventBuilder.create().setType(StringPool.decode(new byte[]{}, 210)).setRequestUrl(jb.toString());
            }
        }, StringTable.decode(new byte[]{}, 137));
    }

    /**
     * The model must not be null. get() calls its methods without a check and would throw. The
     * cache item is added through its own toJson only when present.
     */
    public void reportAdTiming(final AdModel2 model,
                               final long time, final boolean enabled, final boolean hasAdClick) {

        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                jb.put(StringTable.decode(new byte[]{}, 38), model.getAdId());
                jb.put(StringPool.decode(new byte[]{}, 67), enabled);
                jb.put(StringTable.decode(new byte[]{}, 139), time);
                jb.put(StringPool.decode(new byte[]{}, 80), hasAdClick);

                CacheItem quaterAd = model.getCacheItem();
                if (quaterAd != null) {
                    jb.put(StringPool.decode(new byte[]{}, 175), quaterAd.toJson());
                }

                jb.put(StringTable.decode(new byte[]{}, 60), model.getTag());

                return AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 25))
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 79));
    }

    /**
     * putOpt leaves out a null reward type, key or extra object. The int flag is boxed and always
     * included.
     */
    public void reportMixed(final String key, final String rewardType,
                            final int isSdkEnabled, final JSONObject extra) {

        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                JSONObject jb = new JSONObject();
                jb.putOpt(StringTable.decode(new byte[]{}, 218), rewardType);
                jb.putOpt(StringPool.decode(new byte[]{}, 100), key);
                jb.putOpt(StringTable.decode(new byte[]{}, 116), extra);
                jb.putOpt(StringTable.decode(new byte[]{}, 10), isSdkEnabled);

                return AdEventBuilder.create().setType(StringPool.decode(new byte[]{}, 139))
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 163));
    }

    /**
     * One boolean, in a single-key payload.
     */
    public void reportBool(final boolean has) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject jb = new JSONObject();
                jb.put(StringTable.decode(new byte[]{}, 155), has);
                return AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 165))
                        .setRequestUrl(jb.toString());
            }
        }, StringPool.decode(new byte[]{}, 48));
    }

    /**
     * A null model only leaves the bid id unset, but it is still passed to
     * AdJsonHelper.appendAdInfo. A null data value makes put remove its key.
     */
    public void reportAdObject(final AdModel2 model, final Object data) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 169));
                if (model != null) {
                    adEventBuilder.setBidId(model.getAdId());
                }

                JSONObject json = new JSONObject();
                json.put(StringPool.decode(new byte[]{}, 130), data);

                AdJsonHelper.appendAdInfo(json, model);

                adEventBuilder.setRequestUrl(json.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 48));
    }

    /**
     * The code goes to the position and the creative id is set as given. The payload holds only
     * what AdJsonHelper.appendAdInfo adds for the model.
     */
    public void reportAdCode(final AdModel2 model, final int code, final String creativeId) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 117));

                if (model != null) {
                    adEventBuilder.setBidId(model.getAdId());
                }
                adEventBuilder.setPosition(code);
                adEventBuilder.setCreativeId(creativeId);

                JSONObject json = new JSONObject();

                AdJsonHelper.appendAdInfo(json, model);

                adEventBuilder.setRequestUrl(json.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 142));
    }

    /**
     * A null value makes put remove the key, so the payload is empty in that case.
     */
    public void reportAdText(final AdModel2 model, final String value) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringPool.decode(new byte[]{}, 177));
                if (model != null) {
                    adEventBuilder.setBidId(model.getAdId());
                }
                JSONObject json = new JSONObject();
                json.put(StringPool.decode(new byte[]{}, 159), value);

                adEventBuilder.setRequestUrl(json.toString());
                return adEventBuilder;
            }
        }, StringTable.decode(new byte[]{}, 204));
    }

    /**
     * The source string and count form the payload. A null source is removed by put, while the
     * count is always present.
     */
    public void reportAdCount(final AdModel2 model, final String src, final long count) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                AdEventBuilder adEventBuilder = AdEventBuilder.create()
                        .setType(StringTable.decode(new byte[]{}, 184));
                if (model != null) {
                    adEventBuilder.setBidId(model.getAdId());
                }
                JSONObject json = new JSONObject();
                json.put(StringPool.decode(new byte[]{}, 217), src);
                json.put(StringPool.decode(new byte[]{}, 228), count);

                adEventBuilder.setRequestUrl(json.toString());
                return adEventBuilder;
            }
        }, StringPool.decode(new byte[]{}, 172));
    }

    /**
     * The label is used both as the record type and as the submit label. With a model, its ad id
     * becomes the bid id and its tag becomes the network type.
     */
    public void reportAdExtra(final AdModel2 model, final String label, final JSONObject jsonObject) {
        logWithLabelInternal(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {

                AdEventBuilder adEventBuilder = AdEventBuilder.create().setType(label);
                if (model != null) {
                    adEventBuilder.setBidId(model.getAdId()).setNetworkType(model.getTag());
                }

                if (jsonObject != null) {
                    adEventBuilder.setRequestUrl(jsonObject.toString());
                }
                return adEventBuilder;
            }
        }, label);
    }


    /**
     * Sent through logDefault, so logInternal later replaces any type set here with the default
     * type and adds a call-time timestamp. The slot info must not be null, because get() reads its
     * slot id.
     */
    public static void reportSdkResult(final SlotInfo info, final boolean isPre,
                                       final long advertise, final long type,
                                       final long state, final int label) {
        EventReporter.getInstance().logDefault(new RequestSupplier() {

            @Override
            public AdResponseWrapper get() throws Exception {
                // isPre is encoded as 2 for true and 1 for false.
                int status = isPre ? 2 : 1;

                JSONObject jb = new JSONObject();
                jb.putOpt(StringPool.decode(new byte[]{}, 151), status);
                jb.putOpt(StringPool.decode(new byte[]{}, 146), type);
                jb.putOpt(StringTable.decode(new byte[]{}, 143), state);
                jb.putOpt(StringPool.decode(new byte[]{}, 149), label);

                // advertise is narrowed from long to int for the position, which keeps only the
                // low 32 bits of larger values. The label is also placed in the retry count field.
                AdEventBuilder builder = AdEventBuilder.create().setRetryCount(label)
                        .setSourceId(info.getSlotId()).setPosition((int) advertise).setRequestUrl(jb.toString());

                return builder;
            }
        });
    }
}
