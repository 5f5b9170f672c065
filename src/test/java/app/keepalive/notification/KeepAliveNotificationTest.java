package app.keepalive.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.base3.AppContextHolder;
import app.ui.base3.TestAppProvider;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveNotificationTest {
    @Test
    public void theForegroundNotificationIsOngoingOnItsOwnChannel() {
        TestAppProvider.install();

        Notification notification = new KeepAliveNotification().showNotification();

        Context context = AppContextHolder.INSTANCE.getAppContext();
        assertEquals(context.getPackageName(), notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(context.getPackageName()));
    }
}
