/*
 * Takes one accelerometer reading and one magnetometer reading, turns them into an averaged
 * orientation and stores it in HourlyStatsStore. It then hands a JSON summary of orientation
 * histograms and network counters to the registered callback. startListening registers this
 * listener with both sensors, and onSensorChanged keeps the first reading of each type. On a later
 * event, processBatch unregisters the listener and moves the work to ThreadPool. listening stays
 * true from a successful registration until the pool task finishes or the event limit is hit, and
 * blocks a second start in between.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bytedance.sdk.component.panglearmor.ArmorEnvironment;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector implements SensorEventListener {
    private static volatile SensorCollector instance;
    /**
     * Bit flags ORed into errorFlags; for example, missing both sensors gives 0x2 | 0x10 = 0x12.
     */
    private final int stateOk = 0x0;
    private final int stateNoService = 0x1;
    private final int stateNoAccel = 0x2;
    private final int stateNoMag = 0x10;
    private final int stateRegisterFailed = 0x20;
    private Sensor accelSensor = null;
    private Sensor magSensor = null;
    private long lastSampleTime = 0L;
    private volatile boolean listening = false;
    /**
     * Set once a complete pair starts processing, so events that arrive later return at the check
     * in processBatch; it is reset only by a successful startListening.
     */
    private volatile boolean batching = false;
    /**
     * Counts every event since registration; unregisterSensors replaces it with a fresh zero
     * counter.
     */
    private volatile AtomicInteger eventCount = new AtomicInteger(0);
    private volatile int errorFlags = 0x0;
    private volatile ResultCallback callback;
    /**
     * Each list holds at most one reading per cycle, because onSensorChanged adds only while the
     * list is empty.
     */
    private final List<Float> accelXs = new ArrayList<>(1);
    private final List<Float> accelYs = new ArrayList<>(1);
    private final List<Float> accelZs = new ArrayList<>(1);
    private final List<Float> magneticXs = new ArrayList<>(1);
    private final List<Float> magneticYs = new ArrayList<>(1);
    private final List<Float> magneticZs = new ArrayList<>(1);

    /**
     * If the service or a sensor is unavailable, the sensor field stays null, and startListening
     * later reports stateNoAccel or stateNoMag instead of registering.
     */
    private SensorCollector() {
        SensorManager manager = (SensorManager) ArmorEnvironment.getContext().getApplicationContext()
                .getSystemService(NativeStringDecoder.decode(new byte[]{}, 227));
        if (manager == null) {
            return;
        }
        try {
            accelSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        } catch (Exception e) {
        }
    }

    public static SensorCollector getInstance() {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector();
                }
            }
        }
        return instance;
    }

    public void setCallback(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Counted before the type switch, so events of every type count toward the limit checked
        // in processBatch.
        eventCount.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // A second accelerometer event triggers processBatch, which only proceeds once a
                // magnetometer reading is also stored. For the sequence accel, accel, mag, accel,
                // event 2 returns early (count 2 ≤ 3), event 3 stores the magnetometer reading,
                // and event 4 starts the batch.
                if (accelXs.size() <= 0) {
                    accelXs.add(event.values[0]);
                    accelYs.add(event.values[1]);
                    accelZs.add(event.values[2]);
                } else {
                    processBatch();
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (magneticXs.size() <= 0) {
                    magneticXs.add(event.values[0]);
                    magneticYs.add(event.values[1]);
                    magneticZs.add(event.values[2]);
                } else {
                    processBatch();
                }
                break;
            default:
        }
    }

    private void unregisterSensors() {
        // Resetting here means the next registration counts its events from zero.
        eventCount = new AtomicInteger(0);
        SensorManager manager = (SensorManager) ArmorEnvironment.getContext().getApplicationContext()
                .getSystemService(StringDecodeKt.decodeString(new byte[]{}, 223));
        if (manager != null) {
            if (accelSensor != null) {
                manager.unregisterListener(this, accelSensor);
            }
            if (magSensor != null) {
                manager.unregisterListener(this, magSensor);
            }
        }
    }

    /**
     * Emptying all six lists lets the next cycle's onSensorChanged store fresh first readings.
     */
    private void clearSamples() {
        accelXs.clear();
        accelYs.clear();
        accelZs.clear();
        magneticXs.clear();
        magneticYs.clear();
        magneticZs.clear();
    }

    private synchronized void processBatch() {
        // Either a batch is already running or one sensor has no reading yet. Once more than three
        // events arrive without a usable pair, collection stops and listening is cleared so
        // startListening can run again. For example, four accelerometer events with no
        // magnetometer reading stop collection on the fourth.
        if (batching || accelXs.size() <= 0 || magneticXs.size() <= 0) {
            int MAX_EVENTS = 3;
            if (eventCount.get() > MAX_EVENTS) {
                unregisterSensors();
                clearSamples();
                listening = false;
            }
            return;
        }
        // The flag is set and the sensors are unregistered before the task is queued, so events
        // still in flight return at the batching check.
        batching = true;
        unregisterSensors();
        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 163)) {
            @Override
            public void run() {
                JSONObject uploadJson = new JSONObject();
                try {
                    // Averages the single stored accelerometer and magnetometer pair.
                    float[] oriArr = SensorStatistics.averageOrientation(accelXs, accelYs, accelZs, magneticXs, magneticYs, magneticZs);
                    // upload stores this orientation before the history reads below, so those
                    // windows can include the new sample.
                    upload(oriArr);
                    long now = System.currentTimeMillis();
                    long primaryBinWidth = CollectConfig.getInstance().getPrimaryBinWidth();
                    long secondBinWidth = CollectConfig.getInstance().getSecondaryBinWidth();
                    // Whole hours of retention by integer division; the 12-hour default gives 12,
                    // while 30 minutes gives 0, which is raised to 1 so hourlyCounts gets a
                    // non-empty array.
                    int historyWindowHours = (int) (CollectConfig.getInstance().getRetentionMillis() / 1000 / 60 / 60);
                    if (historyWindowHours <= 0) {
                        historyWindowHours = 1;
                    }

                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 47), primaryBinWidth);
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 23), secondBinWidth);
                    // Three windows are read from HourlyStatsStore, with arguments 0, 3 hours and
                    // 6 hours. Each window yields three histograms, in the order azimuth (primary
                    // width), pitch and roll (secondary width).
                    LinkedList<JSONObject> history24h = HourlyStatsStore.getInstance().getRecentRecords(0L);
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 237),
                            Arrays.toString(SensorStatistics.hourlyCounts(history24h, historyWindowHours)));

                    // The network monitor gets the same hour window before its hourly counts are
                    // read.
                    NetworkMonitor2.getInstance().setWindowHours(historyWindowHours);
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 17), Arrays.toString(NetworkMonitor2.getInstance().getHourlyCounts()));
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 62), Arrays.toString(NetworkMonitor2.getInstance().getRecentCounts()));
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 67), NetworkMonitor2.getInstance().updateNetworkType());
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 205), NetworkMonitor2.getInstance().getSimState());
                    int[][] histograms24h = SensorStatistics.buildHistograms(history24h, primaryBinWidth, secondBinWidth);
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 132), Arrays.toString(histograms24h[0]));
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 151), Arrays.toString(histograms24h[1]));
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 254), Arrays.toString(histograms24h[2]));
                    LinkedList<JSONObject> history3h = HourlyStatsStore.getInstance().getRecentRecords(3 * 60 * 60 * 1000L);
                    int[][] histograms3h = SensorStatistics.buildHistograms(history3h, primaryBinWidth, secondBinWidth);
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 108), Arrays.toString(histograms3h[0]));
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 81), Arrays.toString(histograms3h[1]));
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 0), Arrays.toString(histograms3h[2]));
                    LinkedList<JSONObject> history6h = HourlyStatsStore.getInstance().getRecentRecords(6 * 60 * 60 * 1000L);
                    int[][] histograms6h = SensorStatistics.buildHistograms(history6h, primaryBinWidth, secondBinWidth);
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 15), Arrays.toString(histograms6h[0]));
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 31), Arrays.toString(histograms6h[1]));
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 251), Arrays.toString(histograms6h[2]));
                    uploadJson.put(StringDecodeKt.decodeString(new byte[]{}, 89), Arrays.toString(oriArr));
                    uploadJson.put(NativeStringDecoder.decode(new byte[]{}, 249), now);
                } catch (Exception e) {
                    uploadJson = null;
                }
                if (callback != null) {
                    callback.onResult(uploadJson);
                }
                // Cleanup runs whether or not a callback is set, so the next startListening can
                // begin a fresh cycle.
                clearSamples();
                listening = false;
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public boolean isListening() {
        return listening;
    }

    public long getLastSampleTime() {
        return lastSampleTime;
    }

    public synchronized boolean startListening() {
        // Cleared on every call, so the flags describe only the latest attempt; a call made while
        // already listening returns false with no flags set.
        errorFlags = stateOk;
        if (listening) {
            return false;
        }
        if (accelSensor == null || magSensor == null) {
            // Returns false here, with the flags marking which sensor is missing.
            errorFlags |= (accelSensor == null ? stateNoAccel : stateOk) | (magSensor == null ? stateNoMag : stateOk);
            return listening;
        }
        listening = false;
        int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
        SensorManager manager = (SensorManager) ArmorEnvironment.getContext().getApplicationContext()
                .getSystemService(NativeStringDecoder.decode(new byte[]{}, 108));
        if (manager != null) {
            try {
                boolean accelOk = manager.registerListener(this, accelSensor, sensorDelay);
                boolean magOk = manager.registerListener(this, magSensor, sensorDelay);
                // Both registrations must succeed; otherwise both sensors are unregistered, the
                // samples are cleared and stateRegisterFailed is set.
                if (accelOk && magOk) {
                    listening = true;
                    batching = false;
                } else {
                    errorFlags |= stateRegisterFailed;
                    unregisterSensors();
                    clearSamples();
                }
            } catch (Exception e) {
                // An exception from registerListener sets the failure flag and leaves listening
                // false.
                errorFlags |= stateRegisterFailed;
            }
        } else {
            errorFlags |= stateNoService;
        }
        return listening;
    }

    /**
     * Stamps lastSampleTime and stores a record holding that time and the three orientation values
     * in HourlyStatsStore. It then calls getRecords with the current app state and ignores the
     * result. A JSONException is rethrown unchecked and caught by the task in processBatch.
     */
    private void upload(float[] vals) {
        lastSampleTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecodeKt.decodeString(new byte[]{}, 214), getLastSampleTime());
            data.put(NativeStringDecoder.decode(new byte[]{}, 160), new JSONArray(vals));
            HourlyStatsStore.getInstance().addRecord(data, NativeStringDecoder.decode(new byte[]{}, 41));
            HourlyStatsStore.getInstance().getRecords(AppStateUtils.getState(ArmorEnvironment.getContext()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public interface ResultCallback {
        void onResult(JSONObject json);
    }
}
