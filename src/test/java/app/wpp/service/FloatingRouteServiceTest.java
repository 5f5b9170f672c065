package app.wpp.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding2.WallpaperHelper;
import app.router.RouteProvider;

/** The floating-window service, fetched by its route: it is ready once the live wallpaper shows as active. */
@RunWith(RobolectricTestRunner.class)
public class FloatingRouteServiceTest {
    @Test
    public void theRoutedServiceIsReadyOnceTheLiveWallpaperIsActiveAndVisible() {
        Object service = RouteProvider.getInstance().build("/wpp/srv").navigation();
        assertTrue(service instanceof FloatingRouteService);
        FloatingRouteService floating = (FloatingRouteService) service;

        WallpaperHelper.INSTANCE.dispatchActiveState(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(floating.isReady());

        WallpaperHelper.INSTANCE.dispatchActiveState(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floating.isReady());

        WallpaperHelper.INSTANCE.setVisibleState(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(floating.isReady());
    }
}
