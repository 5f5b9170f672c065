/*
 * Registers and unregisters SensorEventListener callbacks on one shared, lazily created
 * SensorManager, and triggers vibration. The four register methods run in the same order: reject a
 * null context or listener, return early when vf() says so, and register only while the gate's m()
 * is false, passing the delay through vf(int). The gate is a static set through vf(vf), so it has
 * to be set before any registration; with no gate, each register call returns without registering.
 * Throwables from the sensor calls are caught and passed to uv.vf together with the exception.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class b {

    public static final float[] s = new float[3];
    public static final float[] m = new float[3];
    public static final float[] qv = new float[9];
    public static final float[] cy = new float[3];

    /**
     * Cached SensorManager, filled on first use by vf(Context) and reused by every later register
     * and unregister call, even when a different Context is passed.
     */
    private static SensorManager x = null;
    /**
     * Gate read by each register method; while it is null, registration is skipped.
     */
    public static vf vf = null;

    /**
     * Registers the listener for the default sensor of type 10 at the normalized delay.
     */
    public static void m(Context context, SensorEventListener sensorEventListener,
                         int sensorDelay) {
        if (sensorEventListener == null || context == null) {
            return;
        }
        try {
            if (vf()) {
                return;
            }
            
            // The null test cannot succeed here because vf() has already returned for a null gate,
            // so registration depends only on m() being false.
            if (vf == null || !vf.m()) {
                SensorManager sensorManager = vf(context);
                Sensor sensor = sensorManager.getDefaultSensor(10);
                sensorManager.registerListener(sensorEventListener, sensor, vf(sensorDelay));
            }
        } catch (Throwable e) {
            uv.vf(NativeStringDecoder.decodeString(new byte[]{}, 124),
                    StringDecodeKt.decodeString(new byte[]{}, 245), e);
        }

    }

    /**
     * Registers one callback for both sensor types 1 and 2, so it receives events from both; a
     * single call to vf(Context, SensorEventListener) removes both registrations, because
     * unregisterListener without a sensor detaches the listener from every sensor.
     */
    public static void qv(Context context,
                          SensorEventListener callback,
                          int sensorDelay) {
        if (callback == null || context == null) {
            return;
        }
        try {
            if (vf()) {
                return;
            }
            
            if (vf == null || !vf.m()) {
                SensorManager sensorManager = vf(context);
                Sensor sensor = sensorManager.getDefaultSensor(1);
                sensorManager.registerListener(callback, sensor, vf(sensorDelay));
                Sensor magnetic = sensorManager.getDefaultSensor(2);
                sensorManager.registerListener(callback, magnetic, vf(sensorDelay));
            }
        } catch (Throwable e) {
            uv.vf(NativeStringDecoder.decodeString(new byte[]{}, 244),
                    NativeStringDecoder.decodeString(new byte[]{}, 155), e);
        }

    }

    /**
     * Same flow as the other register methods, for sensor type 4 only.
     */
    public static void s(Context context,
                         SensorEventListener callback,
                         int sensorDelay) {
        if (callback == null || context == null) {
            return;
        }
        try {
            if (vf()) {
                return;
            }
            
            if (vf == null || !vf.m()) {
                SensorManager sensorManager = vf(context);
                Sensor gyroscope = sensorManager.getDefaultSensor(4);
                sensorManager.registerListener(callback, gyroscope, vf(sensorDelay));
            }
        } catch (Throwable e) {
            uv.vf(StringDecodeKt.decodeString(new byte[]{}, 223),
                    NativeStringDecoder.decodeString(new byte[]{}, 13), e);
        }

    }

    public static void vf(vf gate) {
        b.vf = gate;
    }

    /**
     * Double-checked lazy initialization under the class lock; the Context passed on the first
     * call decides which service instance is cached for every later call.
     */
    private static SensorManager vf(Context context) {
        if (x == null) {
            synchronized (b.class) {
                if (x == null) {
                    x =
                            (SensorManager) context.getSystemService(
                                    NativeStringDecoder.decodeString(new byte[]{}, 248));
                }
            }
        }
        return x;
    }
    
    /**
     * Returns true when registration must be skipped: either no gate is set or the gate's s()
     * returns false.
     */
    private static boolean vf() {
        return vf == null || !vf.s();
    }

    /**
     * Registers the callback for sensor type 1 alone, with the same gate checks as the other
     * register methods.
     */
    public static void vf(Context context,
                          SensorEventListener callback,
                          int sensorDelay) {
        if (callback == null || context == null) {
            return;
        }
        try {
            if (vf()) {
                return;
            }
            
            if (vf == null || !vf.m()) {
                SensorManager sensorManager = vf(context);
                Sensor sensor = sensorManager.getDefaultSensor(1);
                sensorManager.registerListener(callback, sensor, vf(sensorDelay));
            }
        } catch (Throwable e) {
            uv.vf(StringDecodeKt.decodeString(new byte[]{}, 203),
                    StringDecodeKt.decodeString(new byte[]{}, 71), e);
        }
    }

    /**
     * Detaches the callback from every sensor it was registered for; there is no gate check, so
     * this runs even after the gate is cleared.
     */
    public static void vf(Context context, SensorEventListener callback) {
        if (callback == null || context == null) {
            return;
        }
        try {
            SensorManager sensorManager = vf(context);
            sensorManager.unregisterListener(callback);

        } catch (Throwable e) {
            uv.vf(NativeStringDecoder.decodeString(new byte[]{}, 213),
                    NativeStringDecoder.decodeString(new byte[]{}, 151), e);
        }

    }

    /**
     * Vibrates for ms milliseconds; unlike the sensor methods it has no try/catch, so a failure
     * here reaches the caller.
     */
    public static void vf(Context context, long ms) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(
                StringDecodeKt.decodeString(new byte[]{}, 211));
        vibrator.vibrate(ms);
    }
    
    /**
     * 校验并规范化传感器延迟参数
     * 确保使用有效的 SensorManager 常量
     */
    private static int vf(int sensorDelay) {
        // A value equal to one of the four SensorManager delay constants is returned unchanged;
        // any other value, such as 5 or -1, becomes SENSOR_DELAY_UI.
        switch (sensorDelay) {
            case SensorManager.SENSOR_DELAY_FASTEST:
            case SensorManager.SENSOR_DELAY_GAME:
            case SensorManager.SENSOR_DELAY_UI:
            case SensorManager.SENSOR_DELAY_NORMAL:
                return sensorDelay;
            default:
                return SensorManager.SENSOR_DELAY_UI;
        }
    }
}
