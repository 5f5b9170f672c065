package com.bytedance.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.anrmonitor.Launcher;
import com.bytedance.monitor.core.AppConfig;
import com.bytedance.monitor.core.CrashInterceptor;
import com.bytedance.monitor.core.SdkInitializer;
import com.bytedance.vf.metrics.HandlerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The monitor's start installs the crash handler: crashes reach the interceptor once per 20 s, and always the earlier handler. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashPassesInterceptorAndEarlierHandlerOncePerWindow() throws Exception {
        // the monitor starts once per process: an ad served in an earlier test of this run may have started it
        java.lang.reflect.Field initialized = SdkInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        java.lang.reflect.Field instance = CrashHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        final List<Throwable> earlier = new ArrayList<>();
        final List<Throwable> seen = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> earlier.add(e));
        try {
            Application app = ApplicationProvider.getApplicationContext();
            SdkInitializer.addListener(new CrashInterceptor() {
                @Override
                public boolean accept(Throwable error, Thread thread) {
                    seen.add(error);
                    return true;
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }
            });
            SdkInitializer.init(app, new AppConfig("device", new HashMap<>()), true, true, false, false);

            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertSame(CrashHandler.getInstance(), installed);

            ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // the device has been up for a while
            RuntimeException first = new RuntimeException("first");
            installed.uncaughtException(Thread.currentThread(), first);
            assertEquals(1, seen.size());
            assertEquals(1, earlier.size());
            assertSame(first, earlier.get(0));

            // a second crash within 20 s is not reported again, but still reaches the earlier handler
            installed.uncaughtException(Thread.currentThread(), new RuntimeException("second"));
            assertEquals(1, seen.size());
            assertEquals(2, earlier.size());

            ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
            RuntimeException third = new RuntimeException("third");
            installed.uncaughtException(Thread.currentThread(), third);
            assertEquals(2, seen.size());
            assertSame(third, earlier.get(2));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void debugStartOfTheFourArgumentInitLeavesTheAnrMonitorOff() throws Exception {
        java.lang.reflect.Field initialized = SdkInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        java.lang.reflect.Field launcher = Launcher.class.getDeclaredField("instance");
        launcher.setAccessible(true);
        launcher.set(null, null);
        Application app = ApplicationProvider.getApplicationContext();
        // the ANR reporter's store and keys are hidden strings; other tests' values may sit under the same names
        app.getSharedPreferences("", 0).edit().clear().commit();

        SdkInitializer.init(app, new AppConfig("device", new HashMap<>()), false, true);
        CountDownLatch started = new CountDownLatch(1); // the start's work runs on the monitor's handler
        HandlerHolder.getHandler().post(started::countDown);
        assertTrue(started.await(10, TimeUnit.SECONDS));

        assertNull(Launcher.getInstance(app).getReporter());
    }
}
