package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Shaking the phone while a native ad's view is on screen reaches that ad's listener. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdVisibilityTrackerTest {
    private double angle = -1;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aShakeReachesTheVisibleAdView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("1").build());
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(sensor);
        View adView = new View(activity);
        activity.setContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();

        NativeAdVisibilityTracker.getInstance().addVisibleView(8f, adView, a -> angle = a);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{25f, 5f, 9.81f}).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(angle > 8);
        assertEquals(1, sensors.getListeners().size());
    }
}
