/*
 * Singleton that decides which tracked UI events are recorded. reportEvent builds a TrackEvent2
 * and either holds it until init succeeds or sends it to dispatchEvent. dispatchEvent requires
 * config, rules, a device provider and a callback, then searches the rules on the SdkUtils
 * background thread. The first rule whose device and target filters pass and whose sample rate
 * admits this process wins. The matched event takes the rule's sample rate and is added to
 * ActionCache, and refresh asks ActionCache to flush when due.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RuleManager {
    /**
     * Drawn once per class load, so every event in the process shares one sampling outcome. With
     * randomValue 0.3, a rule with sampleRate 0.5 admits all its matching events and one with 0.2
     * admits none.
     */
    private static final float randomValue = new Random().nextFloat();

    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Static and never reset: after one failed init, reportEvent stops buffering events for the
     * rest of the process.
     */
    private static final AtomicBoolean initFailed = new AtomicBoolean(false);

    private ReportConfig deviceProvider;
    private RuleConfig config;
    private ReportCallback callback;

    /**
     * Holds events reported before init. It is created lazily as a copy-on-write list, so the
     * flush loop iterates a snapshot while adds go on. It is set back to null once flushed.
     */
    private List<TrackEvent2> pendingEvents;

    public static RuleManager getInstance() {
        return RuleManager.InstanceHolder.getInstance();
    }

    /**
     * Replays buffered events in arrival order through dispatchEvent, then drops the list.
     */
    private void flushPendingEvents() {
        if (pendingEvents == null) {
            return;
        }
        for (TrackEvent2 event : pendingEvents) {
            this.dispatchEvent(event);
        }
        pendingEvents.clear();
        pendingEvents = null;
    }

    /**
     * Events that arrive while config, rules, provider or callback is missing are discarded, not
     * queued.
     */
    private void dispatchEvent(final TrackEvent2 event) {
        //如果当前没有可用的规则，则抛去该事件
        if (config == null) {
            return;
        }
        if (SdkUtils.isEmpty(config.rules)) {
            return;
        }

        if (deviceProvider == null) {
            return;
        }

        if (callback == null) {
            //如果当前没有处理逻辑，则抛去该事件
            return;
        }

        SdkUtils.execute(new ReportTask() {
            @Override
            public final void doTask() {
                // Matching runs only inside this task on the executor's single worker, so filter
                // states are written only from that thread.
                Rule rule = findMatchedRule(config, event);
                if (rule == null) {
                    return;
                }
                event.setSampleRate(rule.sampleRate);
                boolean asap = rule.actionType == 2;
                ActionCache.add(event, asap);
            }
        });
    }

    /**
     * No listed app ids means every app passes. Otherwise the provider's app id must equal one
     * entry exactly.
     */
    private boolean isAppIdAllowed(Rule.DeviceFilter filter) {
        List<String> allowAppIds = filter.appIds;
        if (SdkUtils.isEmpty(allowAppIds)) {
            return true;
        }
        for (String allow : allowAppIds) {
            if (TextUtils.equals(deviceProvider.getAppId(), allow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the app id check, applied to the provider's SDK version.
     */
    private boolean isSdkVersionAllowed(Rule.DeviceFilter filter) {
        List<String> sdkVersions = filter.sdkVersions;
        if (SdkUtils.isEmpty(sdkVersions)) {
            return true;
        }
        for (String allow : sdkVersions) {
            if (TextUtils.equals(deviceProvider.getSdkVersion(), allow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device passes if any listed id equals its Android id, device id, IMEI or OAID. For
     * example, a list holding only the device's OAID lets it through even when the other ids
     * differ. All four ids are read before the empty-list check.
     */
    private boolean isDeviceIdAllowed(Rule.DeviceFilter filter) {
        String androidId = deviceProvider.getAndroidId();
        String deviceId = deviceProvider.getDeviceId();
        String imei = deviceProvider.getImei();
        String oaid = deviceProvider.getOaid();
        List<String> allowDeviceId = filter.deviceIds;
        if (SdkUtils.isEmpty(allowDeviceId)) {
            return true;
        }
        for (String allow : allowDeviceId) {
            if (TextUtils.equals(allow, androidId)) {
                return true;
            }
            if (TextUtils.equals(allow, deviceId)) {
                return true;
            }
            if (TextUtils.equals(allow, imei)) {
                return true;
            }
            if (TextUtils.equals(allow, oaid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPageNameAllowed(Rule.TargetFilter filter, String pageName) {

        List<String> pageNames = filter.pageNames;
        if (SdkUtils.isEmpty(pageNames)) {
            return true;
        }
        for (String allow : pageNames) {
            if (TextUtils.equals(pageName, allow)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isElementAllowed(Rule.TargetFilter filter, String elementName) {
        List<String> elementNames = filter.elementNames;
        if (SdkUtils.isEmpty(elementNames)) {
            return true;
        }
        for (String allow : elementNames) {
            if (TextUtils.equals(elementName, allow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A substring test: the keyword "abc" matches extra info "x_abc_y".
     */
    private static boolean isExtraAllowed(Rule.TargetFilter filter, String extra) {
        List<String> extraKeywords = filter.extraKeywords;
        if (SdkUtils.isEmpty(extraKeywords)) {
            return true;
        }
        for (String allow : extraKeywords) {
            if (extra.contains(allow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only while init has not succeeded and has not failed.
     */
    private void addPendingEvent(TrackEvent2 event) {
        if (pendingEvents == null) {
            pendingEvents = new CopyOnWriteArrayList<>();
        }
        pendingEvents.add(event);
    }

    /**
     * Only the first successful call takes effect. A call that throws sets initFailed and leaves
     * initialized false. A null or empty config string leaves config null, yet init still counts
     * as done, so dispatchEvent then drops every event.
     */
    public final void init(String configJsonString, ReportConfig deviceProvider, ReportCallback callback) {
        if (initialized.get()) {
            return;
        }
        try {
            StringBuilder s = new StringBuilder(StringDecodeKt.decodeString(new byte[] { }, 158));
            s.append(randomValue);
            SdkUtils.onDebug();
            this.deviceProvider = deviceProvider;
            this.callback = callback;
            this.config = parseConfig(configJsonString);
            initialized.set(true);
            // Pending events are replayed only after provider, callback and config are set,
            // because dispatchEvent returns early without them.
            flushPendingEvents();
        } catch (Throwable ignore) {
            initFailed.set(true);
            SdkUtils.onError();
        }
    }

    /**
     * Rules are tried in list order. A rule with sampleRate 0 or below never matches, while
     * sampleRate 1.0 always admits because nextFloat is below 1.
     */
    private Rule findMatchedRule(RuleConfig config, TrackEvent2 event) {
        List<Rule> rules = config.rules;
        if (SdkUtils.isEmpty(rules)) {
            return null;
        }
        for (Rule rule : rules) {
            if (!isDeviceFilterPassed(rule.appFilter)) {
                continue;
            }
            if (!isTargetMatched(rule.targetFilter, event)) {
                continue;
            }
            if (rule.sampleRate > 0 && randomValue <= rule.sampleRate) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Evaluated once per filter and cached in its state, so a filter already decided does not
     * react to later changes in the provider's ids.
     */
    private boolean isDeviceFilterPassed(Rule.DeviceFilter filter) {
        if (filter.state == Rule.DeviceFilter.STATE_UNKNOWN) {
            filter.setPassed(
                    isAppIdAllowed(filter)
                    && isSdkVersionAllowed(filter)
                            && isDeviceIdAllowed(filter)
            );
        }
        return filter.isPassed();
    }

    /**
     * All three target checks must pass. An empty list in any of them places no restriction on
     * that field.
     */
    private boolean isTargetMatched(Rule.TargetFilter filter, TrackEvent2 event) {
        if (!isPageNameAllowed(filter, event.pageName)) {
            return false;
        }
        if (!isElementAllowed(filter, event.elementName)) {
            return false;
        }
        if (!isExtraAllowed(filter, event.extraInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Any parse failure is swallowed and yields null, the same as an empty string.
     */
    private static RuleConfig parseConfig(String configJsonString) {
        try {
            if (!TextUtils.isEmpty(configJsonString)) {
                JSONObject json = new JSONObject(configJsonString);
                RuleConfig config = new RuleConfig();
                config.parseJson(json);
                return config;
            }
        } catch (Throwable ignore) {
            SdkUtils.onError();
        }
        return null;
    }

    public static final class InstanceHolder {
        private static final RuleManager INSTANCE = new RuleManager();
        public static RuleManager getInstance() {
            return INSTANCE;
        }
    }

    private RuleManager() {
    }

    public final void refresh() {
        // Does nothing until init has completed with a parsed config.
        if (!initialized.get()) {
            return;
        }
        if (config == null) {
            return;
        }
        SdkUtils.onDebug();
        ActionCache.flushIfDue();
    }

    /**
     * 暂停
     *
     */
    public final synchronized void pause() {
        // While paused, reportEvent drops new events outright; they are not buffered for resume.
        paused.set(true);
    }

    /**
     * 恢复
     *
     */
    public final synchronized void resume() {
        paused.set(false);
    }

    public final ReportConfig getDeviceProvider() {
        return deviceProvider;
    }

    public final ReportCallback getCallback() {
        return callback;
    }

    public final long getIntervalTime() {
        // Reads the parsed config, so it needs init to have produced a non-null config.
        return config.getIntervalTime();
    }

    public final void reportEvent(String pageName, String elementName, String extraInfo) {
        // Errors are swallowed here, so reporting never throws into the caller.
        try {
            // An event is ignored unless page name, element name and extra info are all non-empty.
            // This also guarantees isExtraAllowed a non-null string.
            if (TextUtils.isEmpty(pageName)
                    || TextUtils.isEmpty(elementName)
                    || TextUtils.isEmpty(extraInfo)) {
                return;
            }
            if (paused.get()) {
                SdkUtils.onDebug();
                return;
            }
            // The timestamp is fixed here, so buffered events keep their original report time.
            TrackEvent2 event = TrackEvent2
                    .create()
                    .setPageName(pageName)
                    .setElementName(elementName)
                    .setExtraInfo(extraInfo);
            if (initialized.get()) {
                dispatchEvent(event);
            } else if (!initFailed.get()) {
                SdkUtils.onDebug();
                addPendingEvent(event);
            }
        } catch (Throwable ignore) {
            SdkUtils.onError();
        }
    }

}
