package com.app.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.binding2.WallpaperHelper;
import app.display.MmkvStore;
import com.oooo.OOoO.O.LiveWallpaperService;

/** The share screen (a manifest activity): it opens the live wallpaper picker, waits for its answer, then hands over to the app launcher. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void afterThePickersAnswerItHandsOverToTheLaunchersRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // Under the string stand-in every extra's key is "": one value stands for the title, image and module id.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("", "m1");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(app).getNextStartedActivity();
        assertNotNull(picker);
        ComponentName wallpaper = picker.getParcelableExtra("");
        assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());
        assertFalse(activity.isFinishing());
        // It kept the shared title and text in the settings store (MmkvStore), under one key "" here.
        assertEquals("m1", MmkvStore.INSTANCE.getString("", ""));

        // The picker's answer: the launcher's last step opens its route, whose hidden path is "" under
        // the stand-in, which the router refuses; that refusal shows the hand-over was reached.
        List<Throwable> uncaught = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            WallpaperHelper.INSTANCE.refreshWallpaperState(app);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        assertEquals(1, uncaught.size());
        assertTrue(uncaught.get(0) instanceof HandlerException);
    }

    @Test
    public void withoutAModuleIdItCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ShareActivity.class).putExtra("", true);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
