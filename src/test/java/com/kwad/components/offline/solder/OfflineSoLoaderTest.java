package com.kwad.components.offline.solder;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.offline.adwayne.AdWaynePlayerInitConfig;
import com.kwad.library.solder.lib.PlaceholderPluginDownloads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The player component's native libraries (OfflineSoLoader), asked for through the init settings that
 * AdWaynePlayerCompo hands to the component (AdWaynePlayerInitConfig.soLoader): the plug-in is downloaded through
 * the solder framework and, as it can't be loaded by this JVM, the failure reaches the component's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSoLoaderTest {

    @Test
    public void thePlayersSoLoadDownloadsThroughSolderAndReportsTheFailure() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        final CountDownLatch downloaded = PlaceholderPluginDownloads.install();
        List<String> heard = PlaceholderPluginDownloads.loadSo(new AdWaynePlayerInitConfig().soLoader(), context);

        assertEquals(0, downloaded.getCount());
        assertEquals("[failed 4004]", heard.toString());
    }
}
