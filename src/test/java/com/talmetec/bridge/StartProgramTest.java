package com.talmetec.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as the host does: Robolectric creates the Application named in the
 * manifest (MainApplication, whose start chain runs), then the launcher activity is started
 * and followed to the main screen; each screen shown is saved to target/screens/.
 * This is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramTest {

    @Test
    public void startsFromMainApplicationToTheMainScreenWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("the manifest's application", MainApplication.class, app.getClass());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("a launcher activity is declared", launch);
        Activity screen = start(launch);
        Screens.save(screen, "01-" + screen.getClass().getSimpleName());

        // The launcher may hand on to further screens before the main one.
        TabLayout tabs = Screens.find(screen.getWindow().getDecorView(), TabLayout.class);
        for (int step = 2; tabs == null && step < 6; step++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull("the screen " + screen.getClass().getName() + " leads on", next);
            screen = start(next);
            Screens.save(screen, "0" + step + "-" + screen.getClass().getSimpleName());
            tabs = Screens.find(screen.getWindow().getDecorView(), TabLayout.class);
        }

        assertEquals("com.welrovan.startup.page.MainActivity", screen.getClass().getName());
        assertEquals(3, tabs.getTabCount());
        ViewPager2 pager = Screens.find(screen.getWindow().getDecorView(), ViewPager2.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Screens.save(screen, "main-tab" + i);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // the main screen passes its start gate (a few seconds at most) before showing its page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return activity;
    }
}
