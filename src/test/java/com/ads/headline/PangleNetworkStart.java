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

    /** The program's launcher activity, started as the host starts it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** A Pangle adapter, added to the mediation. */
    public static HeadlineAdapter addAdapter() {
        HeadlineAdapter adapter = new HeadlineAdapter();
        AdManager2.getDefault().addAdapter(adapter);
        return adapter;
    }

    /** Whether the mediation started the Pangle network with the app id (the main looper idled after). */
    public static boolean start(String appId) throws Exception {
        launch();
        HeadlineAdapter adapter = addAdapter();
        boolean started = AdManager2.getDefault().initNetwork(adapter.getName(), appId);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }
}
