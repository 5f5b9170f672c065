package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The download notifications (NotificationHelper): a finished download keeps its params for the install
 * notification under its file and its package; once the app is installed they are let go. Its receiver takes
 * broadcasts from this app only.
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

    @Test
    public void theNotificationsReceiverTakesNoBroadcastFromOtherApps() {
        Application app = ApplicationProvider.getApplicationContext();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("1").build());
        ReflectionHelpers.setStaticField(NotificationHelper.class, "receiver", null);

        NotificationHelper.showNotification(7, new Notification());

        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NotificationHelper.NotificationReceiver) {
                registered = true;
                assertEquals(Context.RECEIVER_NOT_EXPORTED, wrapper.flags);
            }
        }
        assertTrue(registered);
    }
}
