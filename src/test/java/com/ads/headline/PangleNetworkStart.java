package com.ads.headline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ad.overlay.AdManager2;

/** The Pangle start tests' way in: the program started at its launcher, then its Pangle network started as the mediation does. */
public final class PangleNetworkStart {

    private PangleNetworkStart() {
    }

    /** Whether the mediation started the Pangle network with the app id (the main looper idled after). */
    public static boolean start(String appId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        HeadlineAdapter adapter = new HeadlineAdapter();
        AdManager2.getDefault().addAdapter(adapter);
        boolean started = AdManager2.getDefault().initNetwork(adapter.getName(), appId);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }
}
