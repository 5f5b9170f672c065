/*
 * Detects a shake from three-axis sensor readings and reports it once until re-armed. Each event's
 * values are smoothed by a low-pass filter, and their vector magnitude is computed. If that
 * magnitude is within gravityTolerance of GRAVITY, gravity is subtracted first. When the result
 * reaches shakeThreshold while enabled, enabled is cleared and onShake receives the magnitude.
 * start registers a ShakeListener through SensorScheduler, stop unregisters it, and reset re-arms
 * detection.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.utils.SensorScheduler;

import java.util.Random;

public final class ShakeDetector {
    /**
     * Largest distance from GRAVITY at which a reading still counts as resting gravity.
     */
    private static double gravityTolerance = 1.0E-2D;
    private static float GRAVITY = 9.81f;
    private float shakeThreshold;
    @Nullable
    private ShakeCallback shakeCallback;
    @Nullable
    private ShakeListener shakeListener;
    /**
     * One-shot gate, cleared on detection and set again by reset and start.
     */
    private volatile boolean enabled = true;
    private final SensorScheduler.FailureCallback failCallback = new SensorScheduler.FailureCallback() {
        public void onFailed() {
            if (shakeCallback != null) {
                shakeCallback.onSensorFailed();
            }
        }
    };

    public final class ShakeListener implements SensorEventListener {
        private boolean devMode;
        private Random random;
        /**
         * Fixed reading fed through processSample by sampleRandomly.
         */
        private final float[] gravityReading = new float[]{0.0F, 0.0F, 9.8F};
        /**
         * Last smoothed vector. All zeros means no sample has been filtered yet.
         */
        private final float[] filteredGravity = new float[]{0.0F, 0.0F, 0.0F};

        public ShakeListener() {
            this.devMode = false;
            DevelopMangerComponents developMangerComponents =
                    (DevelopMangerComponents) ComponentProvider.get(DevelopMangerComponents.class);
            if (developMangerComponents != null) {
                this.devMode = false;
            }
        }

        private void sampleRandomly() {
            if (this.random == null) {
                this.random = new Random();
            }
            // nextInt(100) == 1 holds about once per hundred calls.
            if (this.random.nextInt(100) == 1) {
                this.processSample(this.gravityReading);
            }
        }

        private void processSample(float[] input) {
            // The filter overwrites the array it is given, so the sensor event's own values array
            // is changed here.
            lowPassFilter(input);
            double gForce = Math.abs(Math.sqrt(
                    input[0] * input[0] +
                    input[1] * input[1] +
                    input[2] * input[2]));
            // Gravity is removed only from near-resting readings. A smoothed (0, 0, 9.81) becomes
            // 0, while (0, 0, 20) stays 20 and passes the default threshold of 5.
            if (isNearGravity(input)) {
                gForce = Math.abs(gForce - ShakeDetector.getGravity());
            }
            if (enabled
                    && gForce >= ShakeDetector.this.shakeThreshold
                    && ShakeDetector.this.shakeCallback != null) {
                // Cleared before the callback, so repeated strong samples report only one shake.
                ShakeDetector.this.enabled = false;
                ShakeDetector.this.shakeCallback.onShake(gForce);
            }
        }

        private static boolean isNearGravity(float[] input) {
            double gForce = Math.abs(
                    Math.sqrt(
                            input[0] * input[0] +
                                    input[1] * input[1] +
                                    input[2] * input[2]));
            double delta = Math.abs(gForce - ShakeDetector.getGravity());
            return delta <= gravityTolerance;
        }

        // Smooths the input in place and remembers the result for the next sample
        private void lowPassFilter(float[] input) {
            float filterLevel;
            if (filteredGravity[0] == 0.0F &&
                    filteredGravity[1] == 0.0F &&
                    filteredGravity[2] == 0.0F) {
                // The first sample passes unchanged with weight 1. After that, each sample is 0.6
                // new plus 0.4 previous. For example, a previous z of 9.8 and a new z of 20 give
                // 12 + 3.92 = 15.92.
                filterLevel = 1.0F;
            } else {
                filterLevel = 0.6F;
            }
            float gravityLevel = 1.0F - filterLevel;
            input[0] = filterLevel * input[0] + gravityLevel * filteredGravity[0];
            input[1] = filterLevel * input[1] + gravityLevel * filteredGravity[1];
            input[2] = filterLevel * input[2] + gravityLevel * filteredGravity[2];
            // The smoothed values become the history for the next sample.
            System.arraycopy(input, 0, filteredGravity, 0, 3);
        }

        public final void onSensorChanged(SensorEvent event) {
            this.processSample(event.values);
            if (this.devMode) {
                this.sampleRandomly();
            }
        }

        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public ShakeDetector(float shakeThreshold) {
        // A zero or negative threshold falls back to 5.0.
        if (shakeThreshold <= 0) {
            this.shakeThreshold = 5.0F; // default
        } else {
            this.shakeThreshold = shakeThreshold;
        }
    }

    public synchronized void reset() {
        this.enabled = true;
    }

    public final void start(Context context) {
        if (context == null) {
            com.kwad.sdk.core.log.Logger2.d(com.natives.codec.strings.NativeStringDecoder.decodeString(new byte[]{}, 74), app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 173));
            return;
        }
        this.enabled = true;
        if (this.shakeListener == null) {
            this.shakeListener = new ShakeListener();
        }
        // A registration failure from the scheduler reaches shakeCallback through failCallback.
        SensorScheduler.getInstance().registerListener(1, 2, this.shakeListener, this.failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null || this.shakeListener == null) {
            return;
        }
        SensorScheduler.getInstance().unregisterListener(this.shakeListener);
        // Dropping the listener makes the next start build a new one with an empty filter history.
        this.shakeListener = null;
    }

    /**
     * Unlike the constructor, this applies no floor. A value of 0 or less makes any enabled sample
     * trigger, since the magnitude is never negative.
     */
    public void setShakeThreshold(float threshold) {
        this.shakeThreshold = threshold;
    }

    public void setShakeCallback(@Nullable ShakeCallback shakeCallback) {
        this.shakeCallback = shakeCallback;
    }

    private static float getGravity() {
        return GRAVITY;
    }

}
