/*
 * Moves a PluginTask through an update and reports each stage to the listener of the task's
 * storage. download checks for cancellation and free space first, then takes one of two branches.
 * The force-update branch copies a bundled asset named by the task hash and ends in state 3. The
 * other branch creates a file for the download URL and reuses it when its hash equals the bundle
 * id. Otherwise it hands the file to the callback from setCallback and ends in state 4.
 * Cancellation sets state 0 and errors set state 1.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import app.http.log.LogManager;
import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileStreams;
import com.kwad.sdk.utils.HashUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

public final class PluginUpdater implements PluginDownloader {
    private final Context mContext;
    private DownloadCallback callback;

    public PluginUpdater(Context context) {
        // Holds the application context, so the updater does not keep an Activity alive.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public final PluginDownloader setCallback(DownloadCallback downloadCallback) {
        // Must be called before a non-forced download. Without a callback, performUpdate fails
        // with 2008. Returns this so calls can be chained.
        this.callback = downloadCallback;
        return this;
    }

    private static void notifyStart(PluginTask pluginTask) {
        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 179)).append(pluginTask.getState());
        pluginTask.getStorage().getListener().onStartUpdate(pluginTask);
    }

    private static void notifyPending(PluginTask pluginTask) {
        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 97)).append(pluginTask.getState());
        // Resets the state to 0 before onCancel, so the listener sees a task that can be started
        // again.
        pluginTask.setState(0);
        pluginTask.getStorage().getListener().onCancel(pluginTask);
    }

    private static void notifyComplete(PluginTask pluginTask) {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 95)).append(pluginTask.getState());
        pluginTask.getStorage().getListener().onComplete(pluginTask);
    }

    @Override
    public final boolean download(@NonNull PluginTask pluginTask) {
        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 109)).append(pluginTask.getPluginId());
        pluginTask.appendLog(StringDecodeKt.decode(new byte[]{}, 121));
        notifyStart(pluginTask);
        // Silent tasks drop any stored copy named by plugin id before the checks run.
        if (pluginTask.isSilent()) {
            pluginTask.getStorage().getStorage().deleteByName(pluginTask.getPluginId());
        }
        if (pluginTask.isCanceled()) {
            notifyPending(pluginTask);
            return false;
        }
        try {
            // Any Throwable from the free-space check ends the update with UpdateError 2005.
            pluginTask.getStorage().getStorage().checkFreeSpace();
        } catch (Throwable th) {
            LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 180), th);
            notifyError(pluginTask, new PluginError.UpdateError(th, 2005));
            return false;
        }
        if (pluginTask.isForceUpdate()) {
            File file;
            try {
                // Failing to create the target file gives 2003 in both branches.
                file = pluginTask.getStorage().getStorage().createFile(pluginTask.getHash(), false);
            } catch (Throwable th2) {
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 210)).append(th2.getLocalizedMessage());
                notifyError(pluginTask, new PluginError.UpdateError(th2, 2003));
                return false;
            }
            // Cancellation is checked again here, because file creation may have taken time.
            if (pluginTask.isCanceled()) {
                notifyPending(pluginTask);
                return false;
            }
            try {
                FileStreams.copyAsset(this.mContext, pluginTask.getHash(), file);
                // The file's absolute path is stored through setErrorMessage before the state
                // changes, so onComplete can read it.
                pluginTask.setErrorMessage(file.getAbsolutePath());
                pluginTask.setState(3);
                notifyComplete(pluginTask);
            } catch (Throwable th3) {
                LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 18), th3);
                notifyError(pluginTask, new PluginError.UpdateError(th3, 2004));
            }
        } else {
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 152)).append(pluginTask.getPluginId()).append(StringDecodeKt.decode(new byte[]{}, 138)).append(pluginTask.getDownloadUrl());
            File file;
            try {
                // Whether an existing temporary file is reset depends on the storage extensions.
                file = pluginTask.getStorage().getStorage().createFile(pluginTask.getDownloadUrl(), pluginTask.getStorage().getExtensions().isResetTempFile());
            } catch (Throwable th4) {
                LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 31), StringDecodeKt.decode(new byte[]{}, 171) + th4.getLocalizedMessage());
                notifyError(pluginTask, new PluginError.UpdateError(th4, 2003));
                return false;
            }
            // Skips the download entirely when a file is already present and its hash equals the
            // bundle id. The task goes straight to state 4 and download returns true.
            if (pluginTask.getBundleId() != null && file.exists() && TextUtils.equals(HashUtils.getFileHash(file), pluginTask.getBundleId())) {
                pluginTask.setErrorMessage(file.getAbsolutePath());
                pluginTask.setState(4);
                notifyComplete(pluginTask);
                return true;
            }
            try {
                // never runs; it only lets the CancelError handler below be declared
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                // The path is recorded and the state is set to 4 only if performUpdate returns
                // normally.
                performUpdate(pluginTask, file);
                pluginTask.setErrorMessage(file.getAbsolutePath());
                pluginTask.setState(4);
                notifyComplete(pluginTask);
            } catch (PluginError.UpdateError e) {
                LogUtils.logError(NativeStringDecoder.decode(new byte[]{}, 156), StringDecodeKt.decode(new byte[]{}, 195) + e.getLocalizedMessage());
                // The error is also set again inside notifyError, after the state moves to 1.
                pluginTask.setError(e);
                notifyError(pluginTask, e);
                return false;
            } catch (PluginError.CancelError e) {
                notifyPending(pluginTask);
                return false;
            }
        }
        return true;
    }

    private static void notifyError(PluginTask pluginTask, PluginError.UpdateError updateError) {
        new StringBuilder(StringDecodeKt.decode(new byte[]{}, 40)).append(pluginTask.getState());
        // The state is set to 1 and the error is stored before onError, so the listener sees both.
        pluginTask.setState(1);
        pluginTask.setError(updateError);
        pluginTask.getStorage().getListener().onError(pluginTask, updateError);
    }

    private void performUpdate(PluginTask pluginTask, File file) throws PluginError.UpdateError {
        // Wall-clock time is measured around the callback only, and the elapsed milliseconds are
        // logged when it returns.
        long currentTimeMillis = System.currentTimeMillis();
        LogManager.logNotice(NativeStringDecoder.decode(new byte[]{}, 208), NativeStringDecoder.decode(new byte[]{}, 66) + pluginTask.getPluginId());
        DownloadCallback callback = this.callback;
        if (callback == null) {
            throw new PluginError.UpdateError(NativeStringDecoder.decode(new byte[]{}, 240), 2008);
        }
        // The callback does the actual work on the file. An UpdateError it throws is handled by
        // download.
        callback.onDownloaded(pluginTask, file);
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        LogManager.logWarning(NativeStringDecoder.decode(new byte[]{}, 8), NativeStringDecoder.decode(new byte[]{}, 176) + pluginTask.getPluginId() + NativeStringDecoder.decode(new byte[]{}, 73) + elapsedMillis);
    }
}
