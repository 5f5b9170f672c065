package app.receiver.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.window.floating.WallpaperRenderer;

/**
 * The wallpaper receiver of the manifest: a wallpaper change (its action is a hidden string, "" here) marks the
 * popups drawn on the live wallpaper as due to be drawn again, once the changes have settled.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperChangeReceiverTest {
    @Test
    public void aWallpaperChangeMarksThePopupsToBeDrawnAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperRenderer renderer = WallpaperRenderer.getInstance();
        renderer.applyPendingReload();

        // The manifest names the receiver for the system's wallpaper change; the system makes it and hands it on.
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_WALLPAPER_CHANGED).setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(found.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(app, new Intent(""));

        long end = System.currentTimeMillis() + 5000;
        while (!renderer.isReloadPending() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(renderer.isReloadPending());
    }
}
