/*
 * Keeps per-ad download tasks for one base ad model and drives them from JSON command payloads.
 * Each public entry point pulls a nested object out of the payload and turns it into an AdModel2
 * with parseModel, which either copies the base model or builds a new one from the payload. It
 * then looks up, creates, pauses, resumes or stops the task stored in tasks under that model's
 * config icon id. startDownload is the only command that creates and stores tasks. prepare builds
 * a one-off task for a model without config info and otherwise only updates a stored task. Task
 * callbacks become events for the EventSender, and tasks updated by prepare also record their
 * state in the static StatsCache.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.frequency.AdTaskFactory;
import com.bytedance.sdk.openadsdk.core.frequency.task.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.frequency.task.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.frequency.task.AdLoadTask;
import com.bytedance.sdk.openadsdk.core.appdownload.AdClickController;
import com.bytedance.sdk.openadsdk.core.appdownload.AdHelper;
import com.bytedance.sdk.openadsdk.core.frequency.controller.AdOpenController;
import com.bytedance.sdk.openadsdk.core.frequency.controller.AdWebController;
import com.bytedance.sdk.openadsdk.core.info.InfoListener;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager2 implements DownloadController {

    /**
     * Base ad model passed to parseModel by every command; payloads either copy it or take its id,
     * order and slot type.
     */
    private final AdModel2 adInfo;
    /**
     * Live tasks keyed by the config info icon value of the model they were built from.
     * startDownloadTask is the only place that adds entries, and removeTask and destroy are the
     * only places that remove them.
     */
    private final Map<String, AdLoadTask> tasks = new HashMap<>();

    /**
     * Receives the callbacks forwarded by tasks built in createTask; while it is null, those
     * callbacks only produce events.
     */
    private AdDownloadListener listener;
    /**
     * When null, startDownloadTask, resumeTask and removeTask return without acting, so no task is
     * created, resumed or removed.
     */
    private final EventSender eventSender;
    /**
     * Passed to setInteractive on AdClickController tasks in both prepareTask and createTask.
     */
    private boolean notifyEnabled;
    /**
     * Only read by prepareTask, which applies it to the click or open helper of the stored task it
     * updates; defaults to true.
     */
    private boolean autoDownload = true;
    /**
     * Copied onto a stored task by prepareTask through setPaused; pauseAll does not change this
     * flag.
     */
    private boolean paused = false;

    private DownloadManager2(EventSender sender, AdModel2 adModel, boolean notify) {
        eventSender = sender;
        adInfo = adModel;
        notifyEnabled = notify;
    }

    @Override
    public void flush() {

        for (AdLoadManager task : tasks.values()) {
        }
    }

    /**
     * Stops every stored task and empties the map, so a later startDownload builds fresh tasks
     * instead of finding stopped ones.
     */
    @Override
    public void destroy() {
        flush();

        for (AdLoadManager task : tasks.values()) {
            if (task != null) {
                task.stop();
            }
        }
        tasks.clear();
    }

    /**
     * Only way to build an instance, since the constructor is private; the three arguments go
     * straight into fields.
     */
    public static DownloadManager2 create(EventSender eventSender, AdModel2 adModel, boolean notify) {
        return new DownloadManager2(eventSender, adModel, notify);
    }

    @Override
    public void prepare(Context context, JSONObject info, String location, String tag) {

        if (context == null || info == null) {
            return;
        }

        // The command object sits under a fixed key in the payload; a missing or non-object value
        // ends the call with nothing prepared.
        JSONObject prepare = info.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 16));
        if (prepare == null) {
            return;
        }

        // The tag argument becomes the model's tag when non-empty, while location goes to the task
        // factory instead.
        AdModel2 adModel = parseModel(adInfo, prepare, tag);

        prepareTask(context, adModel, location);
    }

    /**
     * With no config info the model cannot be matched to a stored task, so a one-off task is built
     * and loaded but never kept in tasks. With config info, only a task already stored under the
     * icon id is updated; if none exists, nothing is loaded.
     */
    private void prepareTask(Context context, AdModel2 adModel, String location) {
        if (context == null || adModel == null) {
            return;
        }

        if (adModel.getConfigInfo() == null) {
            AdLoadManager task = AdTaskFactory.create(context, adModel, location, false);

            if (task instanceof AdClickController) {
                ((AdClickController) task).setInteractive(notifyEnabled);
            }

            task.load(adModel, false);
        } else {
            // Captured for the listener below, so StatsCache entries are keyed by the task key,
            // not by the icon id used for the tasks map.
            final String taskKey = adModel.getTaskKey();
            String id = adModel.getConfigInfo().getIcon();

            AdLoadManager task = tasks.get(id);

            if (task != null) {
                // The current paused and autoDownload values are pushed onto the task before it is
                // loaded again with the new model.
                task.setPaused(paused);

                if (task instanceof AdClickController) {
                    ((AdClickController) task).getClickHelper().setAutoDownload(autoDownload);
                } else if (task instanceof AdOpenController) {
                    ((AdOpenController) task).getOpenHelper().setAutoDownload(autoDownload);
                }

                task.load(adModel, false);
                // Callbacks write state codes into StatsCache: start stores 1 with progress 0,
                // paused 2, download progress 3, install progress 4, finished 5 with 100, failed 6
                // with 100.
                task.setDownloadListener(new AdDownloadListener() {
                    @Override
                    public void onDownloadStart() {
                        StatsCache.updateProgress(taskKey, 1, 0);
                    }

                    @Override
                    public void onDownloadProgress(long onform, long current, String fileName, String url) {
                        // The check guards the division, so a total of 0 or less skips the update.
                        // Example: onform 2000 and current 500 give 500*100/2000 = 25; integer
                        // division drops fractions, so 999 of 1000 reports 99.
                        if (onform > 0) {
                            int progress = (int) ((current * 100) / onform);
                            StatsCache.updateProgress(taskKey, 3, progress);
                        }
                    }

                    @Override
                    public void onDownloadFailed(String fileName, String url) {
                        StatsCache.updateProgress(taskKey, 6, 100);
                    }

                    @Override
                    public void onDownloadFinished(long onform, String fileName, String url) {
                        StatsCache.updateProgress(taskKey, 5, 100);
                    }

                    @Override
                    public void onDownloadPaused(long onform, long current, String fileName, String url) {
                        if (onform > 0) {
                            int progress = (int) ((current * 100) / onform);
                            StatsCache.updateProgress(taskKey, 2, progress);
                        }
                    }

                    @Override
                    public void onInstallProgress(long onform, long current, String fileName, String url) {
                        if (onform > 0) {
                            int progress = (int) ((current * 100) / onform);
                            StatsCache.updateProgress(taskKey, 4, progress);
                        }
                    }
                });
            }
        }
        // Reached after either branch, whether or not a stored task was found, but not after the
        // early return on a null context or model.
        if (context instanceof InfoListener) {
            ((InfoListener) context).notifyState(1);
        }
    }

    @Override
    public void startDownload(Context context, JSONObject info, String location, int durationOrType, boolean calcType, boolean extra) {

        if (context == null || info == null) {
            return;
        }

        // As in prepare, the command object is read from a fixed key and a missing one ends the
        // call.
        JSONObject trigger = info.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 149));
        if (trigger == null) {
            return;
        }

        // Here location is passed as the label, so a non-empty location becomes the model's tag.
        AdModel2 adModel = parseModel(adInfo, trigger, location);

        int adLabel = 0;

        // The ad type is computed only when calcType is set; otherwise 0 is passed on to the task.
        if (calcType) {
            adLabel = AdHelper.getAdType(adModel);
        }

        startDownloadTask(context, adModel, trigger, durationOrType, adLabel, extra);
    }

    private void startDownloadTask(Context context, AdModel2 adModel, JSONObject info, int type, int adLabel, boolean extra) {

        if (context == null || adModel == null || adModel.getConfigInfo() == null || info == null) {
            return;
        }

        if (eventSender == null) {
            return;
        }

        AdLoadTask task = tasks.get(adModel.getConfigInfo().getIcon());

        // A repeated start for an id that already has a task only refreshes its ad type. No second
        // task is built, and the new type argument and extra flag are not applied.
        if (task != null) {
            task.setAdType(adLabel);
            return;
        }

        // Maps the numeric type to the name the factory takes as its location; an empty name means
        // no task is created or stored.
        String track = AdRouteUtils.getTypeName(type);

        if (TextUtils.isEmpty(track)) {
            return;
        }

        task = createTask(context, adModel, info, track);
        task.setAdType(adLabel);

        // extra sets interactivity only on AdWebController tasks; notifyEnabled was already
        // applied to AdClickController ones inside createTask.
        if (task instanceof AdWebController) {
            ((AdWebController) task).setInteractive(extra);
        }

        // Stored under the same icon id that resumeTask, setTaskEnabled and removeTask look up.
        tasks.put(adModel.getConfigInfo().getIcon(), task);
    }

    @Override
    public void resumeTask(JSONObject info) {
        if (info == null) {
            return;
        }

        if (eventSender == null) {
            return;
        }

        JSONObject trigger = info.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 103));
        if (trigger == null) {
            return;
        }

        // Parsed with a null label, so the tag is not set here. Only a task already stored under
        // the model's icon id is resumed, and unknown ids are ignored.
        AdModel2 adModel = parseModel(adInfo, trigger, null);
        AdLoadManager task = tasks.get(adModel.getConfigInfo().getIcon());

        if (task != null) {
            task.resume();
        }
    }

    @Override
    public void pauseAll() {

        // Pauses each stored non-null task directly and leaves the paused field untouched, so a
        // later prepareTask still applies that field's own value.
        for (AdLoadManager task : tasks.values()) {
            if (task == null) {
                continue;
            }

            task.pause();
        }
    }

    @Override
    public void cancelDownload(JSONObject info) {
        if (info == null) {
            return;
        }

        // A missing command object ends the call before any parsing.
        JSONObject trigger = info.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 65));
        if (trigger == null) {
            return;
        }

        AdModel2 adModel = parseModel(adInfo, trigger, null);

        removeTask(adModel, trigger);
    }

    @Override
    public void setAutoDownload(boolean enabled) {
        autoDownload = enabled;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * id is the same icon key used for the tasks map; an empty or unknown id is ignored.
     */
    @Override
    public void setTaskEnabled(String id, boolean enabled) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        AdLoadManager task = tasks.get(id);

        if (task != null) {
            task.setEnabled(enabled);
        }
    }

    /**
     * Acts only when the icon id is in tasks: the entry is removed, then stopped, then an event is
     * sent. If building the message throws JSONException, it is logged and no event goes out,
     * though the task is already removed and stopped.
     */
    private void removeTask(AdModel2 trigger, JSONObject info) {
        if (eventSender == null || trigger == null || trigger.getConfigInfo() == null) {
            return;
        }

        String id = trigger.getConfigInfo().getIcon();

        if (tasks.containsKey(id)) {
            AdLoadManager task = tasks.remove(id);

            try {

                if (task != null) {
                    task.stop();
                }

                JSONObject message = new JSONObject();
                message.put(NativeStringDecoder.decodeString(new byte[]{}, 120), StringDecodeKt.decodeString(new byte[]{}, 93));
                message.put(StringDecodeKt.decodeString(new byte[]{}, 109), NativeStringDecoder.decodeString(new byte[]{}, 108));
                // The whole cancel payload is embedded under its own key, next to two fixed
                // key/value pairs.
                message.put(StringDecodeKt.decodeString(new byte[]{}, 64), info);
                eventSender.send(StringDecodeKt.decodeString(new byte[]{}, 189), message);
            } catch (JSONException exception) {
                LogUtils.printException(exception);
            }
        }
    }

    /**
     * Each callback first reports an event through reportEvent and then forwards the same
     * arguments to listener when it is set. eventSender is non-null here because the only caller
     * returns early when it is null.
     */
    private AdLoadTask createTask(Context context, AdModel2 adModel, JSONObject info, String track) {

        AdLoadTask task = AdTaskFactory.create(context, adModel, track, false);

        if (task instanceof AdClickController) {
            ((AdClickController) task).setInteractive(notifyEnabled);
        }

        task.setDownloadListener(new AdDownloadListener() {
            @Override
            public void onDownloadStart() {
                // Start and failure pass no extra pairs, so their events hold only the fixed pair
                // and the trigger payload.
                reportEvent(new String[]{});

                if (listener == null) {
                    return;
                }

                listener.onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long onform, long current, String fileName, String url) {
                // Three pairs: a fixed pair, then onform and current as strings.
                reportEvent(
                        StringDecodeKt.decodeString(new byte[]{}, 141), StringDecodeKt.decodeString(new byte[]{}, 54),
                        StringDecodeKt.decodeString(new byte[]{}, 143), String.valueOf(onform),
                        StringDecodeKt.decodeString(new byte[]{}, 22), String.valueOf(current));

                if (listener == null) {
                    return;
                }

                listener.onDownloadProgress(onform, current, fileName, url);
            }

            @Override
            public void onDownloadFailed(String fileName, String url) {
                reportEvent(new String[]{});

                if (listener == null) {
                    return;
                }

                listener.onDownloadFailed(fileName, url);
            }

            @Override
            public void onDownloadFinished(long onform, String fileName, String url) {
                // onform is reported under two different keys, because this callback gets no
                // separate current value.
                reportEvent(StringDecodeKt.decodeString(new byte[]{}, 8), StringDecodeKt.decodeString(new byte[]{}, 38), NativeStringDecoder.decodeString(new byte[]{}, 12), String.valueOf(onform), StringDecodeKt.decodeString(new byte[]{}, 43), String.valueOf(onform));

                if (listener == null) {
                    return;
                }

                listener.onDownloadFinished(onform, fileName, url);
            }

            @Override
            public void onDownloadPaused(long onform, long current, String fileName, String url) {
                reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 146), NativeStringDecoder.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 54), String.valueOf(onform), StringDecodeKt.decodeString(new byte[]{}, 49), String.valueOf(current));

                if (listener == null) {
                    return;
                }

                listener.onDownloadPaused(onform, current, fileName, url);
            }

            @Override
            public void onInstallProgress(long onform, long current, String fileName, String url) {
                reportEvent(StringDecodeKt.decodeString(new byte[]{}, 143), StringDecodeKt.decodeString(new byte[]{}, 93), NativeStringDecoder.decodeString(new byte[]{}, 207), String.valueOf(onform), NativeStringDecoder.decodeString(new byte[]{}, 176), String.valueOf(current));

                if (listener == null) {
                    return;
                }

                listener.onInstallProgress(onform, current, fileName, url);
            }

            // params are alternating key/value pairs added to the event payload
            private void reportEvent(String... params) {

                // An odd count would leave a key without a value, so such calls send nothing.
                // Example: six arguments give i = 0, 2, 4, adding three pairs after the fixed pair
                // and the trigger info.
                if (params == null || params.length % 2 != 0) {
                    return;
                }

                // A JSONException here is swallowed, so only that event is skipped and the forward
                // to listener still happens.
                try {
                    JSONObject evt = new JSONObject();
                    evt.put(StringDecodeKt.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 126));
                    evt.put(StringDecodeKt.decodeString(new byte[]{}, 176), info);

                    for (int i = 0; i < params.length; i += 2) {
                        evt.put(params[i], params[i + 1]);
                    }

                    eventSender.send(NativeStringDecoder.decodeString(new byte[]{}, 13), evt);
                } catch (JSONException ignored) {
                }
            }
        });

        task.setObserver(new AdLoadTask.Observer() {

        });

        return task;
    }

    /**
     * Chooses between copying adInfo and building a new model from adBean. Example: base icon "a"
     * and payload id "b" give a new model. Payload id "a", an empty id or a null adBean give a
     * copy, unless adBean has the flags object with that boolean explicitly false, which forces a
     * new model. adInfo must be non-null, since its config info is read unconditionally.
     */
    public static AdModel2 parseModel(AdModel2 adInfo, JSONObject adBean, String aLabel) {
        String id = "";

        boolean noUse = false;

        boolean update = false;

        if (adBean != null) {
            id = adBean.optString(StringDecodeKt.decodeString(new byte[]{}, 24));
            // Records that the payload has an id; an empty id clears it just below.
            noUse = true;
        }

        if (TextUtils.isEmpty(id)) {
            noUse = false;
        }

        // a new model is built only when the payload carries an id other than the base model's
        if (adInfo.getConfigInfo() == null || adInfo.getConfigInfo().getIcon() == null || !adInfo.getConfigInfo().getIcon().equals(id)) {
            update = noUse;
        }

        if (adBean != null) {
            JSONObject flagsObj = adBean.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 12));

            if (flagsObj != null) {
                // Defaults to true, so only an explicit false in the payload forces a new model
                // even when the ids match.
                boolean skip = flagsObj.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 222), true);

                if (!skip) {
                    update = true;
                }
            }
        }

        AdModel2 adModel;
        if (update) {
            adModel = new AdModel2();
            adModel.setAdId(adInfo.getAdId());
            adModel.setOrder(adInfo.getOrder());
            adModel.setSlotType(adInfo.getSlotType());

            // Order copied from the base model is replaced here by the payload value, which is 0
            // when the key is absent.
            adModel.setOrder(adBean.optInt(NativeStringDecoder.decodeString(new byte[]{}, 52)));
            adModel.setStyle(4);
            adModel.setDeepLink(adBean.optString(StringDecodeKt.decodeString(new byte[]{}, 139)));
            adModel.setPackageName(adBean.optString(StringDecodeKt.decodeString(new byte[]{}, 197)));

            ConfigInfo info = new ConfigInfo();
            info.setTitle(adBean.optString(NativeStringDecoder.decodeString(new byte[]{}, 185)));
            info.setName(adBean.optString(NativeStringDecoder.decodeString(new byte[]{}, 245)));
            // The payload id becomes the icon id, which is the key the tasks map uses.
            info.setIcon(id);

            adModel.setConfigInfo(info);

            JSONObject adCfg = adBean.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 74));
            if (adCfg != null) {
                adModel.setAdConfig(new AdConfig2(adCfg));

                // Same default-true pattern: skipEnabled is set only on an explicit false.
                boolean skip = adCfg.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 253), true);
                if (!skip) {
                    adModel.setSkipEnabled(true);
                }
            }

            JSONObject materialObj = adBean.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 20));
            if (materialObj != null) {
                // Material and extra objects are created whenever their getters return null, so
                // the setters below always receive a non-null object.
                AdMaterial material = adModel.getAdMaterial();

                if (material == null) {
                    material = new AdMaterial();
                }

                material.setMaterialType(materialObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 108)));
                material.setImages(materialObj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 128)));

                adModel.setAdMaterial(material);
                // The raw JSON kept on the model is the material object alone, not the whole
                // payload.
                adModel.setRawJson(materialObj.toString());

                AdExtraItem extra = adModel.getAdExtraItem();

                if (extra == null) {
                    extra = new AdExtraItem();
                }

                extra.setValue(materialObj.optString(StringDecodeKt.decodeString(new byte[]{}, 86)));
                adModel.setAdExtraItem(extra);
                adModel.setWebUrl(materialObj.optString(NativeStringDecoder.decodeString(new byte[]{}, 188)));
            }

            JSONObject slotObj = adBean.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 193));
            if (slotObj != null) {
                // The slot type copied from the base model is replaced only when the slot object
                // is present; its value defaults to 0.
                adModel.setSlotType(slotObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 136)));
            }

            int index = adBean.optInt(StringDecodeKt.decodeString(new byte[]{}, 118));
            String key = adBean.optString(NativeStringDecoder.decodeString(new byte[]{}, 168));
            // Report index and key are set together, and only when the index is positive and the
            // key non-empty; index 0 leaves both unset.
            if (index > 0 && !TextUtils.isEmpty(key)) {
                adModel.setReportIndex(index);
                adModel.setReportKey(key);
            }

            adModel.setFlags(adBean.optInt(StringDecodeKt.decodeString(new byte[]{}, 8)));

            // Tracking info is set only when fromJson returns non-null for the nested object.
            TrackingInfo tracking = TrackingInfo.fromJson(adBean.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 181)));
            if (tracking != null) {
                adModel.setTrackingInfo(tracking);
            }

            String url = adBean.optString(NativeStringDecoder.decodeString(new byte[]{}, 72));
            // A non-empty url is stored on the config info already attached above, or on a new one
            // if none is attached.
            if (!TextUtils.isEmpty(url)) {
                ConfigInfo configInfo;

                if (adModel.getConfigInfo() != null) {
                    configInfo = adModel.getConfigInfo();
                } else {
                    configInfo = new ConfigInfo();
                }

                configInfo.setUrl(url);
                adModel.setConfigInfo(configInfo);
            }
        } else {
            adModel = AdModelParser.fromJson(adInfo.toJson());
        }

        // Runs for both branches; a null or empty label, as resumeTask and cancelDownload pass,
        // leaves the tag unchanged.
        if (!TextUtils.isEmpty(aLabel)) {
            adModel.setTag(aLabel);
        }

        if (adBean != null) {
            JSONObject err = adBean.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 169));
            if (err != null) {
                AdError2 error = new AdError2();
                // Base model errors are merged first and the payload's error object second, into a
                // new AdError2 that replaces the model's error info.
                if (adInfo.getErrorInfo() != null) {
                    error.mergeFrom(adInfo.getErrorInfo());
                }

                error.mergeFrom(new AdError2(err));
                adModel.setErrorInfo(error);
            }
        }

        return adModel;
    }

    // Latest download state and progress per task key
    public static class StatsCache {

        /**
         * Static, so it is shared by all DownloadManager2 instances; both methods are synchronized
         * on the class, so each read-modify-write of an entry runs under one lock.
         */
        private static ConcurrentHashMap<String, JSONObject> stats = new ConcurrentHashMap<>();

        /**
         * Returns the stored object itself, so later updateProgress calls for the same key change
         * what a caller already holds; an empty or unknown key gives a new empty object that is
         * not stored.
         */
        public static synchronized JSONObject getStats(String adId) {
            if (TextUtils.isEmpty(adId)) {
                return new JSONObject();
            }

            if (stats == null) {
                return new JSONObject();
            }

            JSONObject result = stats.get(adId);

            if (result == null) {
                return new JSONObject();
            }

            return result;
        }

        /**
         * Creates the entry on first use and overwrites all four fields on every call, so only the
         * latest state and progress are kept; an empty key is ignored.
         */
        public static synchronized void updateProgress(String t, int state, int progress) {
            if (TextUtils.isEmpty(t)) {
                return;
            }

            if (stats == null) {
                stats = new ConcurrentHashMap<>();
            }

            JSONObject obj = stats.get(t);

            if (obj == null) {
                obj = new JSONObject();
                stats.put(t, obj);
            }

            try {
                // Besides state and progress, a constant 0 and a fixed string are written under
                // two more keys each time.
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 241), state);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 115), progress);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 41), 0);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 33), StringDecodeKt.decodeString(new byte[]{}, 132));
            } catch (Exception exception) {
                LogUtils.printException(exception);
            }
        }
    }
}
