package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The offline components' tests' host side: a fresh solder framework whose download hook writes a plain placeholder
 * plug-in (one native library), and a component's native-library load waited for through its listener.
 */
public final class PlaceholderPluginDownloads {

    private PlaceholderPluginDownloads() {
    }

    /** Resets the framework and sets the hook; the latch opens once a download has been written. */
    public static CountDownLatch install() throws Exception {
        // the framework is a process-wide singleton made on first use; earlier tests' SDK starts made it on
        // their own (now gone) app folders
        java.lang.reflect.Field instance = PluginManager3.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        final CountDownLatch downloaded = new CountDownLatch(1);
        PluginManager3.setConfig(new PluginManager3.PluginConfig() {
            @Override
            public void onDownloaded(String downloadUrl, File file) {
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
                    zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libplaceholder.so"));
                    zip.write(new byte[]{1, 2, 3});
                    zip.closeEntry();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                downloaded.countDown();
            }

            @Override
            public void onDownloadError(String downloadUrl, Throwable throwable) {
            }

            @Override
            public boolean isAutoUpdate() {
                return false;
            }

            @Override
            public int getCorePoolSize() {
                return 1;
            }

            @Override
            public int getMaxRetryCount() {
                return 0;
            }
        });
        return downloaded;
    }

    /** Asks the loader for its libraries and waits up to 10 s for the outcome: what the listener heard, in order. */
    public static List<String> loadSo(ISoLoader loader, Context context) throws InterruptedException {
        final List<String> heard = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        loader.loadSo(context, new SoLoadListener() {
            @Override
            public void onPreUpdate() {
                heard.add("pre");
            }

            @Override
            public void onLoaded() {
                heard.add("loaded");
                done.countDown();
            }

            @Override
            public void onFailed(int code, Throwable error) {
                heard.add("failed " + code);
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS)) {
            heard.add("no outcome");
        }
        return heard;
    }
}
