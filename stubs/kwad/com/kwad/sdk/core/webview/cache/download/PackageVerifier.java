/*
 * Stands for the Kuaishou ad SDK's H5 offline package check (com.kwad.sdk.core.webview.cache.download.PackageVerifier),
 * an SDK internal not in this tree: a downloaded package counts once its cache folder (the path in its md5 field,
 * as H5PreloadManager sets it) is there.
 */
package com.kwad.sdk.core.webview.cache.download;

import android.content.Context;

import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.utils.FileStreams;

public final class PackageVerifier {
    private PackageVerifier() {
    }

    public static boolean verify(Context context, ApkInfo info) {
        return info != null && FileStreams.isDirExists(info.md5);
    }
}
