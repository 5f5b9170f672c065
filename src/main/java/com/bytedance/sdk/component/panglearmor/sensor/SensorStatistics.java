/*
 * Static helpers that turn orientation data into numbers. averageOrientation converts paired
 * accelerometer and magnetometer readings into mean azimuth, pitch and roll in degrees.
 * buildHistograms bins stored orientation records into fixed-width degree histograms, and
 * hourlyCounts counts records per hour back from the newest one. SensorCollector calls all three
 * with its own samples and with records from HourlyStatsStore.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorStatistics {
    public static float[] averageOrientation(List<Float> accelX,
            List<Float> accelY,
            List<Float> accelZ,
            List<Float> magX,
            List<Float> magY,
            List<Float> magZ) {

        // Only as many pairs as the shorter list holds are used, and the first null element cuts
        // the average at that index.
        int size = Math.min(accelX.size(), magX.size());
        float azimuthSum = 0f;
        float pitchSum = 0f;
        float rollSum = 0f;

        for (int i = 0; i < size; i++) {
            Float ax = accelX.get(i);
            Float ay = accelY.get(i);
            Float az = accelZ.get(i);
            Float mx = magX.get(i);
            Float my = magY.get(i);
            Float mz = magZ.get(i);
            if (ax == null || ay == null || az == null || mx == null || my == null || mz == null) {
                size = i;
                break;
            }
            float[] acceleration = {ax, ay, az};
            float[] geomagnetic = {mx, my, mz};
            float[] rotation = new float[9];
            float[] orientation = new float[3];

            // No inclination matrix is needed, so null is passed for it.
            SensorManager.getRotationMatrix(rotation, null, acceleration, geomagnetic);
            SensorManager.getOrientation(rotation, orientation);

            // toDegrees yields values in -180..180, and adding 360 then taking % 360 maps them
            // into [0, 360); for example, -90° becomes 270°.
            azimuthSum += ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
            pitchSum += ((float) Math.toDegrees(orientation[1]) + 360f) % 360f;
            rollSum += ((float) Math.toDegrees(orientation[2]) + 360f) % 360f;
        }

        // Returns zeros when there is no usable pair, which also avoids dividing by zero.
        if (size == 0) {
            return new float[]{0f, 0f, 0f};
        }

        return new float[]{azimuthSum / size, pitchSum / size, rollSum / size};
    }

    @NonNull
    public static int[][] buildHistograms(List<JSONObject> items, long primaryBinWidth, long secondaryBinWidth)
            throws JSONException {
        final int size = items.size();
        final double[] azimuthArr = new double[size];
        final double[] pitchArr = new double[size];
        final double[] rollArr = new double[size];
        // A record without a three-element array keeps 0.0 in all three arrays, so it still lands
        // in bin 0 of each histogram.
        for (int i = 0; i < size; i++) {
            JSONArray arr = items.get(i).optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 251));
            if (arr == null || arr.length() != 3) {
                // 跳过空数据
                continue;
            }
            azimuthArr[i] = arr.getDouble(0);
            pitchArr[i] = arr.getDouble(1);
            rollArr[i] = arr.getDouble(2);
        }

        int[] azimuthHist = histogram(azimuthArr, primaryBinWidth);
        int[] pitchHist = histogram(pitchArr, secondaryBinWidth);
        int[] rollHist = histogram(rollArr, secondaryBinWidth);
        return new int[][]{azimuthHist, pitchHist, rollHist};
    }

    @NonNull
    public static int[] histogram(double[] data, long binWidthDegrees) {
        // A width outside 1..360 yields an empty histogram.
        if (binWidthDegrees <= 0 || binWidthDegrees > 360) {
            return new int[0];
        }
        // Each value must satisfy 0 ≤ v < binCount × width; with width 30, a value of 200° goes to
        // bin 200 / 30 = 6.
        final int binCount = (int) (360 / binWidthDegrees);
        int[] bins = new int[binCount];
        for (double v : data) {
            int idx = (int) (v / binWidthDegrees);
            bins[idx]++;
        }
        return bins;
    }

    @NonNull
    public static int[] hourlyCounts(LinkedList<JSONObject> items, int windowHours) {
        final int[] counts = new int[windowHours];
        if (!(items.size() > 0)) {
            return counts;
        }
        // The newest record's time is converted to whole hours since the epoch. Each record's
        // index is that hour minus the record's hour; with the newest at hour 100, a record at
        // hour 98 lands in slot 2. Negative indexes and those at or beyond windowHours are
        // dropped.
        long latest = items.getLast().optLong(StringDecodeKt.decodeString(new byte[]{}, 103), 0) / 1000 / 60 / 60;
        for (JSONObject item : items) {
            long timestampSec = item.optLong(StringDecodeKt.decodeString(new byte[]{}, 161), 0) / 1000 / 60 / 60;
            int index = (int) latest - (int) timestampSec;
            if (index >= 0 && index < windowHours) {
                counts[index]++;
            }
        }
        return counts;
    }
}
