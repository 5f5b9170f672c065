package com.kwad.components.offline.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.loader.OfflineInitParams;
import com.kwad.library.solder.lib.PluginManager3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 5: the template component's native library (TkSoLoader), asked for through the init settings that
 * OfflineLoader.initOC hands to the component (OfflineInitParams.soLoader): the download starts through the
 * solder framework, and a library that can't be loaded here reaches the component's listener as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class TkSoLoaderTest {

    @Test
    public void theComponentsSoLoadDownloadsThroughSolderAndReportsTheOutcome() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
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
        final List<String> heard = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);

        new OfflineInitParams().soLoader().loadSo(context, new SoLoadListener() {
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

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, downloaded.getCount());
        // the download starts first; the unpacked library then can't be loaded by this JVM's class loader
        assertEquals("[pre, failed 4004]", heard.toString());
    }
}
