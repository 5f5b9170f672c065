package com.kwad.components.offline.solder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.offline.adwayne.AdWaynePlayerInitConfig;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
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
 * Job 10/5: the player component's native libraries (OfflineSoLoader), asked for through the init settings that
 * AdWaynePlayerCompo hands to the component (AdWaynePlayerInitConfig.soLoader): the plug-in is downloaded through
 * the solder framework and, as it can't be loaded by this JVM, the failure reaches the component's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSoLoaderTest {

    @Test
    public void thePlayersSoLoadDownloadsThroughSolderAndReportsTheFailure() throws Exception {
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
        new AdWaynePlayerInitConfig().soLoader().loadSo(context, new SoLoadListener() {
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
        assertEquals("[failed 4004]", heard.toString());
    }
}
