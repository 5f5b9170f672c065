/*
 * Turns gyroscope rates into accumulated rotation angles per axis and reports one rotation event
 * when any axis passes its configured degree threshold in an allowed direction. start registers a
 * GyroListener through SensorScheduler. Each event multiplies the axis rates by the time since the
 * previous event, adds the result to the angles, updates the per-axis peaks, and tests the
 * thresholds from rotateInfo. Once the callback fires, running is false, so no further event
 * reaches the callback until reset or start clears the angles and re-arms it.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorScheduler;

import java.util.Arrays;

public final class RotationDetector {
    // Converts sensor timestamps (nanoseconds) to seconds
    private static final double NS2S = 9.999999717180685E-10;
    private AdMatrixInfo.RotateInfo rotateInfo;
    @Nullable
    private RotateCallback rotateCallback;
    @Nullable
    private GyroListener gyroListener;
    /**
     * One-shot gate. It is cleared when the callback fires and set again by reset and start.
     */
    private volatile boolean running = true;
    /**
     * Holds the signed angle with the largest magnitude seen on each axis since the last reset.
     */
    private double[] maxValues = new double[]{0, 0, 0};
    /**
     * Zero means no earlier event, so the first event only records its timestamp.
     */
    private long lastTimestamp = 0;
    private double[] angles = new double[]{0, 0, 0};
    private final SensorScheduler.FailureCallback failCallback = new SensorScheduler.FailureCallback() {
        public void onFailed() {
            if (rotateCallback != null) {
                rotateCallback.onSensorFailed();
            }
        }
    };

    public final class GyroListener implements SensorEventListener {

        private GyroListener() {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            if (lastTimestamp != 0) {
                // Worked example: events 20,000,000 ns apart with x = 1.5 rad/s give dT of about
                // 0.02 s, which adds 0.03 rad, or about 1.72 degrees, to angles[0].
                final double dT = (sensorEvent.timestamp - lastTimestamp) * NS2S;
                angles[0] += Math.toDegrees(x * dT);
                angles[1] += Math.toDegrees(y * dT);
                angles[2] += Math.toDegrees(z * dT);
                updateMaxValues();
                checkRotation();
            }
            lastTimestamp = sensorEvent.timestamp;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

    private void resetAngles() {
        Arrays.fill(maxValues, 0);
        Arrays.fill(angles, 0);
        lastTimestamp = 0;
    }

    private void updateMaxValues() {
        if (!running) {
            return;
        }
        // The comparison uses magnitudes but keeps the sign. With angles -40 and max 30, the max
        // becomes -40.
        if (Math.abs(angles[0]) > Math.abs(maxValues[0])) {
            maxValues[0] = angles[0];
        }
        if (Math.abs(angles[1]) > Math.abs(maxValues[1])) {
            maxValues[1] = angles[1];
        }
        if (Math.abs(angles[2]) > Math.abs(maxValues[2])) {
            maxValues[2] = angles[2];
        }
    }

    private void checkRotation() {
        if (!running) {
            return;
        }
        if (rotateInfo == null) {
            return;
        }
        if (rotateCallback == null) {
            return;
        }
        // A rotation on any one qualifying axis is enough to fire.
        if (!isRotated(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                && !isRotated(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                && !isRotated(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)
        ) {
            return;
        }
        // Cleared before the callback, so later sensor events stop updating peaks and cannot fire
        // again.
        running = false;
        rotateCallback.onRotated(formatAngles());
    }

    /**
     * Builds a text summary of the three peak angles in axis order, which is passed to onRotated.
     */
    private String formatAngles() {
        StringBuilder sb = new StringBuilder(app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 23)).append(maxValues[0])
                .append(com.natives.codec.strings.NativeStringDecoder.decodeString(new byte[]{}, 234)).append(maxValues[1])
                .append(app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 137)).append(maxValues[2]);
        return app.codec.builder.decode.BuilderDecoder.appendDecoded(new byte[]{-83}, 42, sb);
    }

    public RotationDetector(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public synchronized void reset() {
        resetAngles();
        this.running = true;
    }

    public final void start(Context context) {
        if (context == null) {
            return;
        }
        resetAngles();
        this.running = true;
        if (this.gyroListener == null) {
            this.gyroListener = new GyroListener();
        }
        // A failure reported by the scheduler reaches the callback through failCallback as
        // onSensorFailed.
        SensorScheduler.getInstance().registerListener(2, 2, this.gyroListener, this.failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null || this.gyroListener == null) {
            return;
        }
        SensorScheduler.getInstance().unregisterListener(this.gyroListener);
        // Dropping the listener makes the next start create a fresh one.
        this.gyroListener = null;
    }

    public void setRotateCallback(@Nullable RotateCallback rotateCallback) {
        this.rotateCallback = rotateCallback;
    }

    public void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public void updateRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    /**
     * A threshold of 0 or less disables the axis. Direction 1 rejects positive angles, direction 2
     * rejects negative ones, and any other value accepts both. With threshold 30 and angle -35,
     * direction 1 gives true and direction 2 gives false.
     */
    private boolean isRotated(int index, double threshold, int expectedDirection) {
        if (threshold > 0 && Math.abs(angles[index]) >= threshold) {
            if (angles[index] > 0 && expectedDirection == 1) {
                return false;
            }
            if (angles[index] < 0 && expectedDirection == 2) {
                return false;
            }
            return true;
        }
        return false;
    }
}
