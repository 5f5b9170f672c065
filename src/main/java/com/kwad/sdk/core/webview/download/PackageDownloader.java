/*
 * Starts the download of a hybrid package described by an ApkInfo and passes the outcome to a
 * Callback2, reporting through LoadReporter along the way. download calls onStart, stores the
 * start time in the ApkInfo, and reports a load event with state 1. It then sets up and starts a
 * task whose listener maps the task result to onComplete or onError.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.kwad.sdk.apk.ApkInfo;

import app.codec.strings.StringDecodeKt;

public final class PackageDownloader {

    public interface Callback2 {
        void onStart(ApkInfo info);
        void onComplete(ApkInfo info);
        void onError(ApkInfo info);
    }

    public static void download(final ApkInfo apkInfo, @NonNull final Callback2 callback) {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{
        }, 168), new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{
        }, 126)).append(apkInfo.packageUrl).toString());
        callback.onStart(apkInfo);
        // The start time goes into the file-size field because LoadReporter subtracts that field
        // from the current time to get the interval for its hybrid reports.
        apkInfo.setFileSize(System.currentTimeMillis());
        LoadReporter.reportHybridLoad(apkInfo, 1);
        r.ac(ContextHelper2.getApplication2());
        r.wV();
        r
                .ba(apkInfo.packageUrl)
                .f(apkInfo)
                .aY(apkInfo.md5)
                .bd(true)
                .a(new m() {
                    @Override
                    public final void c(a_2 baseDownloadTask) {
                        super.c(baseDownloadTask);
                        // Only a vW() result of -3 calls onComplete. Any other value calls onError
                        // and reports fail state 1 with that value appended to a fixed reason
                        // text.
                        if (baseDownloadTask.vW() == -3) {
                            callback.onComplete(apkInfo);
                        } else {
                            callback.onError(apkInfo);
                            LoadReporter.reportHybridFailure(apkInfo,0, 1,NativeStringDecoder.decodeString(new byte[]{
                            }, 135) + baseDownloadTask.vW());
                        }
                    }

                    @Override
                    public final void a(a_2 baseDownloadTask, Throwable th) {
                        super.a(baseDownloadTask, th);
                        // Reports the failure with the throwable's message, then hands onError the
                        // ApkInfo read back from the task's tag rather than the apkInfo captured
                        // by this method.
                        LoadReporter.reportHybridFailure(apkInfo,0, 1,th.getMessage());
                        callback.onError((ApkInfo) baseDownloadTask.getTag());
                    }
                })
                .start();
    }
}
