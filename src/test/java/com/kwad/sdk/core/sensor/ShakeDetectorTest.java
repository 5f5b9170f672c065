package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** A shake past the ad's threshold is reported once; a device without the sensor reports failure. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private int shakes;
    private int failures;

    private final ShakeCallback callback = new ShakeCallback() {
        @Override
        public void onShake(double force) {
            shakes++;
        }

        @Override
        public void onSensorFailed() {
            failures++;
        }
    };

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    private static SensorEvent event(Sensor sensor, float x, float y, float z) {
        return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build();
    }

    @Test
    public void aStrongShakeIsReportedOnce() {
        KsAdSDK.init(context, new SdkConfig.Builder().appId("1").build());
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(sensor);
        ShakeDetector detector = new ShakeDetector(8f);
        detector.setShakeCallback(callback);

        detector.start(context);
        shadow.sendSensorEventToListeners(event(sensor, 0f, 0f, 9.81f));   // at rest: gravity only
        shadow.sendSensorEventToListeners(event(sensor, 25f, 5f, 9.81f));  // a shake
        shadow.sendSensorEventToListeners(event(sensor, 30f, 5f, 9.81f));  // still shaking: not reported again

        assertEquals(0, failures);
        assertEquals(1, shakes);
        detector.stop(context);
        assertTrue(shadow.getListeners().isEmpty());
    }

    @Test
    public void withoutTheSensorTheAdIsToldItFailed() {
        KsAdSDK.init(context, new SdkConfig.Builder().appId("1").build());
        ShakeDetector detector = new ShakeDetector(0f);
        detector.setShakeCallback(callback);

        detector.start(context);

        assertEquals(1, failures);
        assertEquals(0, shakes);
    }
}
