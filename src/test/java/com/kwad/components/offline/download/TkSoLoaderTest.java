package com.kwad.components.offline.download;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.offline.loader.OfflineInitParams;
import com.kwad.library.solder.lib.PlaceholderPluginDownloads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The template component's native library (TkSoLoader), asked for through the init settings that
 * OfflineLoader.initOC hands to the component (OfflineInitParams.soLoader): the download starts through the
 * solder framework, and a library that can't be loaded here reaches the component's listener as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class TkSoLoaderTest {

    @Test
    public void theComponentsSoLoadDownloadsThroughSolderAndReportsTheOutcome() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        final CountDownLatch downloaded = PlaceholderPluginDownloads.install();
        List<String> heard = PlaceholderPluginDownloads.loadSo(new OfflineInitParams().soLoader(), context);

        assertEquals(0, downloaded.getCount());
        // the download starts first; the unpacked library then can't be loaded by this JVM's class loader
        assertEquals("[pre, failed 4004]", heard.toString());
    }
}
