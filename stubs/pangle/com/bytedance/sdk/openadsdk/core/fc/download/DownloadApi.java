// Stand-in for the Pangle SDK's own missing internals: what the app-download library asks of the SDK
// (settings, records, permissions, dialogs, event reports), written from its implementer
// core.fc.download.DownloadAdHelper.
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.ss.android.adload.api.model.DownloadModel;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface DownloadApi {
    AdExtras getInfo();

    boolean isDownloadEnabled();

    void deleteFile(String savePath);

    void processCachedData(JSONObject cachedData, String savePath);

    boolean buildDownloadRecord(DownloadModel downloadModel, com.ss.android.socialbase.downloader.model.DownloadInfo task);

    JSONObject getSettings();

    boolean canDownload(DownloadModel downloadModel, com.ss.android.socialbase.downloader.model.DownloadInfo task);

    String buildConfigString(boolean all);

    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    boolean checkPermission(Context context, String permission);

    void sendEvent(int category, String eventName, Map<String, Object> params, UploadCallback callback);

    void uploadFile(String filePath, byte[] content, String fileName, UploadCallback callback);

    AlertDialog showDialog(Activity context, boolean isMobile, DownloadCallback clickListener);

    void showDialogAsync(WeakReference<Context> contextRef, boolean isMobile, DownloadCallback clickListener);

    boolean isPackageInstalled(String filterEvent);

    void submitTask(DownloadEvent xEventEntity, boolean useRealTime);

    boolean saveDownloadRecord(DownloadModel downloadModel);

    // (core.fc.download.PluginHost.refresh) the host's download folder handed back to the SDK: kept nowhere here
    default void setDownloadPath(String path) {
    }
}
