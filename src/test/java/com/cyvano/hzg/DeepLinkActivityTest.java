package com.cyvano.hzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.talmetec.bridge.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The deep link: a link of the app's scheme reaches DeepLinkActivity; one without a path ends there. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aLinkOfTheAppsSchemeOpensTheDeepLinkScreenWhichClosesWithoutAPath() {
        Class<?> deepLink = DeepLinkActivity.class;
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.qhx.ssewm:"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);

        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, handlers.size());
        assertEquals(deepLink.getName(), handlers.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) deepLink, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
