package com.kwad.components.offline.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.library.solder.lib.PlaceholderPluginDownloads;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The template component's start (OfflineLoader.initOC, which the SDK's OfflineCompoInitInvoker calls from
 * KsAdSDK.init) fetches its plug-in through the solder framework; the host's download hook supplies a plain
 * placeholder plug-in, which the framework stores and unpacks. Making a dex class loader for it is not possible
 * on this JVM, so the load ends in the install error that the loader reports.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineLoaderTest {

    @Test
    public void initOcDownloadsStoresAndUnpacksThePlugin() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        final CountDownLatch downloaded = PlaceholderPluginDownloads.install();
        List<CommercialEvent> before = CommercialLogger.recentEvents();

        OfflineLoader.initOC(context);

        assertTrue(downloaded.await(10, TimeUnit.SECONDS));
        List<Integer> codes = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (!codes.contains(4004) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            codes.clear();
            for (CommercialEvent event : CommercialLogger.recentEvents()) {
                if (!before.contains(event) && event.info instanceof com.kwad.components.core.commercial.CommercialEvent) {
                    codes.add(((com.kwad.components.core.commercial.CommercialEvent) event.info).code);
                }
            }
        }
        // the plug-in's names and url are hidden strings (empty here): reported as a missing config first
        assertTrue(codes.toString(), codes.contains(6001));
        assertTrue(codes.toString(), codes.contains(4004));
        // stored under the framework's folder and unpacked next to it
        File root = context.getDir(PluginManager3.getInstance().getSolderConfig().getDirName(), 0);
        File unpacked = new File(root, PluginManager3.getInstance().getSolderConfig().getOutputDirName() + "/libplaceholder.so");
        assertTrue(unpacked.getPath(), unpacked.isFile());
        assertEquals(3, unpacked.length());
    }
}
