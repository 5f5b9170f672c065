/*
 * Stands for the Kuaishou ad SDK's disk cache of downloaded media (com.kwad.sdk.core.diskcache.helper.DiskCacheHelper),
 * an SDK internal not in this tree: one file per URL (named by the URL's hash) in the SDK's cache folder, filled
 * through ProxyDownloader; a failed download leaves no file.
 */
package com.kwad.sdk.core.diskcache.helper;

import android.content.Context;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheHelper {
    private static final DiskCacheHelper INSTANCE = new DiskCacheHelper();

    private DiskCacheHelper() {
    }

    public static DiskCacheHelper getInstance() {
        return INSTANCE;
    }

    public File getCachedFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || url == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "ksad_media");
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    public boolean download(String url, ProxyDownloader.DownloadResult result) {
        File file = getCachedFile(url);
        if (file == null) {
            result.msg = "no cache folder";
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            result.msg = "cannot make " + parent;
            return false;
        }
        boolean ok;
        try (OutputStream os = new FileOutputStream(file)) {
            ok = ProxyDownloader.download(url, os, result, -1L, false, null);
        } catch (IOException e) {
            result.msg = e.getMessage();
            ok = false;
        }
        if (!ok) {
            file.delete();
        }
        return ok;
    }
}
