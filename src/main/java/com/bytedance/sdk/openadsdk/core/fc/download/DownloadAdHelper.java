/*
 * Implements the download interface by handing most calls to helper classes: permission checks and
 * requests, event sending and file upload, dialogs, and a thread pool for event reports. The two
 * record builders look up the stored model for a download by its create time. They walk its nested
 * extra JSON for an id, an extra string, an exposure count and a fallback file name, then pass
 * these with the model's own fields to an AdRecordBuilder. Settings start from the helper's config
 * JSON and are changed according to SdkContext state. Instances come only from create(), since the
 * constructor is private.
 */
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.frequency.AdRecordBuilder;
import com.bytedance.sdk.openadsdk.core.frequency.model.bridge.JsBridgeParams;
import com.ss.android.adload.api.model.DownloadModel;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 下载控制帮助类.
 */
public class DownloadAdHelper implements DownloadApi {
    private DownloadAdHelper() {
    }

    /**
     * Returns a new instance on each call; instances hold no state of their own.
     */
    public static DownloadApi create() {
        return new DownloadAdHelper();
    }

    @Override
    public AdExtras getInfo() {
        // Always returns null, so callers must handle a missing extras object.
        return null;
    }

    @Override
    public boolean isDownloadEnabled() {
        return GlobalConfig.getInstance().isEnabled();
    }

    @Override
    public void deleteFile(String savePath) {
        // A null or empty path returns without touching the file system.
        if (TextUtils.isEmpty(savePath)) {
            return;
        }

        FileUtils.delete(new File(savePath));
    }

    @Override
    public void processCachedData(JSONObject cachedData, String savePath) {
        // The key comes from the string decoder, and a missing or non-object value ends the method
        // with no action. cachedData itself must be non-null, since it is dereferenced here.
        JSONObject paramsObj = cachedData.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 138));
        if (paramsObj == null) {
            return;
        }

        // Processing goes on only while the screen is unlocked; otherwise this call returns
        // without doing anything.
        if (!ScreenUtils2.isScreenUnlocked()) {
            return;
        }

        JsBridgeParams params = JsBridgeParams.parse(paramsObj);
        if (params == null) {
            return;
        }

        AdModel2 model = params.model;
        if (model == null) {
            return;
        }

        // Reached only when the params object, unlocked screen, parsed params and model are all
        // present.
        AdDownloadHelper.handleDownloadClick(savePath, model);
    }

    @Override
    public boolean buildDownloadRecord(DownloadModel downloadModel, com.ss.android.socialbase.downloader.model.DownloadInfo task) {
        // Null inputs return false without building a record.
        if (downloadModel == null || task == null) {
            return false;
        }

        String fileName = downloadModel.getFileName();
        String appName = downloadModel.getAppName();
        String savePath = downloadModel.getSavePath();
        String packageName = downloadModel.getPackageName();
        String downloadUrl = task.getUrl();
        long createTime = downloadModel.getCreateTime();
        // The task's status value goes to the builder in the slot named isFc.
        int isFc = task.getStatus();

        // Defaults used when the extra JSON lacks any nesting level: exposure 0, and a null id and
        // extra string.
        int expsure = 0;
        String rit = null;
        String sdkExtra = null;

        // getExtraJson is called directly on the lookup result, so a model must exist for this
        // create time.
        JSONObject nativeExtra = ModelManager.getInstance().getModel(createTime).getExtraJson();

        if (nativeExtra != null) {
            // Each nested level is optional, and a missing level keeps the defaults for every
            // value read below it. For example, if the object at this key exists but has no inner
            // object, only rit is filled and expsure stays 0.
            JSONObject extraObject = nativeExtra.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 18));
            if (extraObject != null) {
                rit = extraObject.optString(StringDecodeKt.decodeString(new byte[]{}, 218));

                JSONObject sdkExtraObj = extraObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 136));
                if (sdkExtraObj != null) {
                    JSONObject displayExtra = sdkExtraObj.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 79));
                    if (displayExtra != null) {
                        // optInt gives 0 when the key is absent or not numeric.
                        expsure = displayExtra.optInt(StringDecodeKt.decodeString(new byte[]{}, 3), 0);
                    }

                    sdkExtra = sdkExtraObj.optString(StringDecodeKt.decodeString(new byte[]{}, 41));

                    // The model's file name wins, and the JSON value is used only when it is null
                    // or empty.
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = sdkExtraObj.optString(NativeStringDecoder.decodeString(new byte[]{}, 217));
                    }
                }
            }
        }

        return new AdRecordBuilder()
                .build(savePath,
                        appName,
                        packageName,
                        isFc,
                        fileName,
                        downloadUrl,
                        expsure,
                        rit,
                        sdkExtra);
    }

    @Override
    public JSONObject getSettings() {
        // Starts from the helper's config object and edits it in place before returning it.
        JSONObject downloadData = AdDownloadHelper.getConfigJson();

        // Any exception from put is swallowed, so the object is returned with whatever edits were
        // made before it.
        try {
            // When the SDK context is not available, one setting is forced to 0.
            if (!SdkContext.getInstance().isAvailable()) {
                downloadData.put(NativeStringDecoder.decodeString(new byte[]{}, 33), 0);
            }

            // -1 marks a missing or non-integer value; in that case a key from a different decoder
            // index is filled with the context's default value.
            int remoteValue = downloadData.optInt(StringDecodeKt.decodeString(new byte[]{}, 168), -1);
            if (remoteValue == -1) {
                downloadData.put(StringDecodeKt.decodeString(new byte[]{}, 70), SdkContext.getInstance().getDefaultValue());
            }
        } catch (Exception e) {
            // 忽略异常
        }

        return downloadData;
    }

    @Override
    public boolean canDownload(DownloadModel downloadModel, com.ss.android.socialbase.downloader.model.DownloadInfo task) {
        // Always allows the download, whatever the model or task.
        return true;
    }

    @Override
    public String buildConfigString(boolean all) {
        return AdDownloadHelper.getDownloadDirectory(all);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        PermissionUtils.requestPermissions(activity, permissions, callback);
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        return PermissionUtils.checkPermission(context, permission);
    }

    @Override
    public void sendEvent(int category, String eventName, Map<String, Object> params, UploadCallback callback) {
        EventSender.sendEvent(category, eventName, params, callback);
    }

    @Override
    public void uploadFile(String filePath, byte[] content, String fileName, UploadCallback callback) {
        // The fourth argument is fixed at 0 for every upload.
        EventSender.uploadFile(filePath, content, fileName, 0, callback);
    }

    @Override
    public AlertDialog showDialog(Activity context, boolean isMobile, DownloadCallback clickListener) {
        return DialogHelper.showDialog(context, isMobile, clickListener);
    }

    @Override
    public void showDialogAsync(WeakReference<Context> contextRef, boolean isMobile, DownloadCallback clickListener) {
        DialogHelper.showDialogAsync(contextRef, isMobile, clickListener);
    }

    @Override
    public boolean isPackageInstalled(String filterEvent) {
        // The result comes from a keyword check that AdEventHelper runs on the given string.
        return AdEventHelper.containsKeyword(filterEvent);
    }

    @Override
    public void submitTask(DownloadEvent xEventEntity, boolean useRealTime) {
        // Events without a usable nested params object are dropped before any task is created.
        if (!hasValidPayload(xEventEntity)) {
            return;
        }

        try {
            // Runs the report on the thread pool with a second argument of 5. Any throwable from
            // creating or submitting the task is swallowed, so the caller gets no failure signal.
            ThreadPool.execute(AdEventHelper.ReportTask.create(xEventEntity, useRealTime), 5);
        } catch (Throwable t) {
            // 忽略异常
        }
    }

    @Override
    public boolean saveDownloadRecord(DownloadModel downloadModel) {
        if (downloadModel == null) {
            // A null model counts as success here, while buildDownloadRecord returns false for
            // null.
            return true;
        }

        String eventLabel = downloadModel.getFileName();
        String eventTag = downloadModel.getAppName();
        String savePath = downloadModel.getSavePath();
        String packageName = downloadModel.getPackageName();
        long createTime = downloadModel.getCreateTime();

        String rit = null;
        String sdkExtra = null;
        int expsure = 0;

        // Same lookup and nested walk as buildDownloadRecord, but with keys from other decoder
        // indexes and with no task status or URL.
        JSONObject nativeExtra = ModelManager.getInstance().getModel(createTime).getExtraJson();

        if (nativeExtra != null) {
            JSONObject extraObject = nativeExtra.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 191));
            if (extraObject != null) {
                rit = extraObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 20));

                JSONObject sdkExtraObj = extraObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 23));
                if (sdkExtraObj != null) {
                    JSONObject displayExtra = sdkExtraObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 160));
                    if (displayExtra != null) {
                        expsure = displayExtra.optInt(StringDecodeKt.decodeString(new byte[]{}, 79), 0);
                    }

                    sdkExtra = sdkExtraObj.optString(StringDecodeKt.decodeString(new byte[]{}, 205));

                    // As above, the model's file name wins, and the JSON value fills in only when
                    // that name is null or empty.
                    if (TextUtils.isEmpty(eventLabel)) {
                        eventLabel = sdkExtraObj.optString(StringDecodeKt.decodeString(new byte[]{}, 124));
                    }
                }
            }
        }

        return new AdRecordBuilder()
                .build(savePath,
                        eventTag,
                        packageName,
                        eventLabel,
                        expsure,
                        rit,
                        sdkExtra);
    }

    /**
     * Valid means a non-null entity and ext JSON, plus a non-empty string under one key. That
     * string must also parse as a JSON object holding an object under a second key.
     */
    private boolean hasValidPayload(DownloadEvent entity) {
        if (entity == null) {
            return false;
        }

        JSONObject extras = entity.getExtJson();
        if (extras == null) {
            return false;
        }

        String paramsObj = extras.optString(NativeStringDecoder.decodeString(new byte[]{}, 105));
        if (TextUtils.isEmpty(paramsObj)) {
            return false;
        }

        try {
            // The payload is stored as a string, so it is parsed here; malformed JSON returns
            // false instead of throwing.
            JSONObject testObj = new JSONObject(paramsObj);
            JSONObject inner = testObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 166));
            return inner != null;
        } catch (Throwable t) {
            return false;
        }
    }
}
