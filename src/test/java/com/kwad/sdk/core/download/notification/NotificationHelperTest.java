package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The download notifications (NotificationHelper): a finished download keeps its params for the install
 * notification under its file and its package; once the app is installed they are let go.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aFinishedDownloadIsKeptForItsInstallUntilTheAppIsInstalled() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        DownloadParams params = new DownloadParams();
        params.mAppName = "Game";
        params.mPkgname = "com.example.game";
        DownloadTask task = new DownloadTask(7, params, "/data/ks/game.apk");
        task.setProgress(2_000_000L, 2_000_000L);
        NotificationHelper helper = new NotificationHelper();

        helper.onDownloadComplete(task);

        assertNotNull(DownloadCache.getInstance().getParams("/data/ks/game.apk"));
        assertNotNull(DownloadCache.getInstance().getParams("com.example.game"));

        helper.onAppInstalled("com.example.game");

        assertNull(DownloadCache.getInstance().getParams("com.example.game"));
        assertNull(DownloadCache.getInstance().getParams("/data/ks/game.apk"));
    }
}
