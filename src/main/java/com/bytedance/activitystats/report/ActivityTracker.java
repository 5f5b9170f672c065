/*
 * Records Activity lifecycle events for one Application. Callbacks registered in the constructor
 * keep the latest activity name and wall-clock time for each event kind. They also keep parallel
 * lists of live and destroyed activities, and count resumed activities to derive a foreground
 * flag. toJson turns this state into one object with five single entries and two arrays, each
 * element built by buildEntry. getRecentTasks separately asks ActivityManager for running tasks.
 * If the constructor gets any Context other than an Application, no callbacks are registered and
 * every field stays at its default.
 */
package com.bytedance.activitystats.report;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.monitor.core.ActivityNameResolver;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {

    /**
     * Static, so every tracker shares it; each callback uses it only when it is non-null and
     * otherwise falls back to the Activity's fully qualified class name.
     */
    private static ActivityNameResolver resolver;

    /**
     * Latest activity per event kind: null until that event first fires, then overwritten by each
     * later event of the same kind.
     */
    private String createdActivity, startedActivity, resumedActivity, pausedActivity, stoppedActivity;

    /**
     * Milliseconds from System.currentTimeMillis at the matching event; 0 until that event fires.
     */
    private long createdTime, startedTime, resumedTime, pausedTime, stoppedTime;

    // Number of activities currently resumed; the app is in the foreground while it is positive.
    private int resumedCount = 0;

    /**
     * Non-null only when the constructor received an Application, and registerCallbacks does
     * nothing without it.
     */
    private Application application;
    /**
     * Kept for getRecentTasks, which looks up the ActivityManager service through it.
     */
    private Context context;

    /**
     * Live names and destroyed names, in event order; the destroyed list grows on every destroy
     * and nothing here trims it.
     */
    private List<String> aliveActivities = new ArrayList<>(), destroyedActivities = new ArrayList<>();
    /**
     * Parallel to the name lists above: index i here is the time for name i there, so every add or
     * remove must change both lists together.
     */
    private List<Long> aliveActivityTimes = new ArrayList<>(), destroyedActivityTimes = new ArrayList<>();

    /**
     * True after any resume, false once resumedCount falls to zero or below; for example, two
     * resumes then one pause leave the count at 1 and this flag true.
     */
    private boolean foreground = false;

    public boolean isForeground() {
        return foreground;
    }

    /**
     * Registration happens here, so events from before construction are never seen. An Activity or
     * other non-Application context leaves the tracker inert.
     */
    public ActivityTracker(@NonNull Context context) {
        this.context = context;
        if (context instanceof Application) {
            application = (Application) context;
        }
        registerCallbacks();
    }

    /**
     * Writes five single {name, time} entries and two arrays. A JSONException is swallowed, so the
     * result then holds only the keys put before the failure.
     */
    public JSONObject toJson() {
        JSONObject res = new JSONObject();
        try {
            // For an event that has not fired, the name is null; org.json's put drops a null
            // value, so that entry holds only time 0.
            res.put(StringDecodeKt.decodeString(new byte[]{}, 191), buildEntry(createdActivity, createdTime));
            res.put(NativeStringDecoder.decode(new byte[]{}, 219), buildEntry(startedActivity, startedTime));
            res.put(NativeStringDecoder.decode(new byte[]{}, 233), buildEntry(resumedActivity, resumedTime));
            res.put(StringDecodeKt.decodeString(new byte[]{}, 200), buildEntry(pausedActivity, pausedTime));
            res.put(StringDecodeKt.decodeString(new byte[]{}, 102), buildEntry(stoppedActivity, stoppedTime));

            res.put(StringDecodeKt.decodeString(new byte[]{}, 205), toAliveJson());
            res.put(StringDecodeKt.decodeString(new byte[]{}, 214), toDestroyedJson());

        } catch (JSONException e) {
        }
        return res;
    }

    /**
     * Pairs names with times by index; any Throwable stops the loop, and the array holds only the
     * entries added before it.
     */
    private JSONArray toAliveJson() {
        JSONArray array = new JSONArray();
        if (aliveActivities == null || aliveActivities.isEmpty()) {
            return array;
        }
        try {
            for (int i = 0; i < aliveActivities.size(); i++) {
                array.put(buildEntry(aliveActivities.get(i), aliveActivityTimes.get(i)));
            }
        } catch (Throwable e) {

        }
        return array;
    }

    /**
     * Same pairing for destroyed activities, in the order they were destroyed; a Throwable
     * likewise returns the partial array.
     */
    private JSONArray toDestroyedJson() {
        JSONArray array = new JSONArray();
        if (destroyedActivities == null || destroyedActivities.isEmpty()) {
            return array;
        }
        try {
            for (int i = 0; i < destroyedActivities.size(); i++) {
                array.put(buildEntry(destroyedActivities.get(i), destroyedActivityTimes.get(i)));
            }
        } catch (Throwable e) {

        }
        return array;
    }

    /**
     * Builds one two-key object holding the name and the time. A JSONException is logged and the
     * partly filled object is still returned.
     */
    private JSONObject buildEntry(String name, long time) {
        JSONObject entry = new JSONObject();
        try {
            entry.put(NativeStringDecoder.decode(new byte[]{}, 161), name);
            entry.put(StringDecodeKt.decodeString(new byte[]{}, 251), time);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return entry;
    }

    /**
     * Each non-null task with a base activity becomes one object with seven values: id, base
     * package name, description, activity and running counts, and top and base component strings.
     * A JSONException skips one task, while any other exception ends the scan with the tasks
     * collected so far.
     */
    public JSONArray getRecentTasks() {
        JSONArray jsonArray = new JSONArray();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 172));
            if (am == null) return jsonArray;
            // Asks for at most 5 tasks; on current Android this deprecated call returns only the
            // caller's own tasks.
            List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(5);
            if (recentTasks == null) return jsonArray;
            for (ActivityManager.RunningTaskInfo info : recentTasks) {
                if (info != null && info.baseActivity != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Each key below is decoded at runtime from an inline byte array and a
                        // numeric argument, then paired with one RunningTaskInfo field.
                        byte[] data = new byte[5];
                        data[0] = (byte) 118;
                        data[1] = (byte) 57;
                        data[2] = (byte) 115;
                        data[3] = (byte) 61;
                        data[4] = (byte) 10;
                        jsonObject.put(StringDecodeKt.decodeString(data, 115), info.id);
                        byte[] data2 = new byte[17];
                        data2[0] = (byte) 49;
                        data2[1] = (byte) 114;
                        data2[2] = (byte) 102;
                        data2[3] = (byte) 87;
                        data2[4] = (byte) 115;
                        data2[5] = (byte) 78;
                        data2[6] = (byte) 109;
                        data2[7] = (byte) 65;
                        data2[8] = (byte) 57;
                        data2[9] = (byte) 119;
                        data2[10] = (byte) 78;
                        data2[11] = (byte) 78;
                        data2[12] = (byte) 81;
                        data2[13] = (byte) 66;
                        data2[14] = (byte) 47;
                        data2[15] = (byte) 106;
                        data2[16] = (byte) 10;
                        jsonObject.put(StringDecodeKt.decodeString(data2, 235), info.baseActivity.getPackageName());
                        byte[] data3 = new byte[11];
                        data3[0] = (byte) 254;
                        data3[1] = (byte) 155;
                        data3[2] = (byte) 234;
                        data3[3] = (byte) 132;
                        data3[4] = (byte) 254;
                        data3[5] = (byte) 169;
                        data3[6] = (byte) 203;
                        data3[7] = (byte) 20;
                        data3[8] = (byte) 93;
                        data3[9] = (byte) 94;
                        data3[10] = (byte) 2;
                        jsonObject.put(NativeStringDecoder.decode(data3, 245), info.description);
                        byte[] data4 = new byte[20];
                        data4[0] = (byte) 110;
                        data4[1] = (byte) 27;
                        data4[2] = (byte) 116;
                        data4[3] = (byte) 27;
                        data4[4] = (byte) 118;
                        data4[5] = (byte) 58;
                        data4[6] = (byte) 119;
                        data4[7] = (byte) -77;
                        data4[8] = (byte) -11;
                        data4[9] = (byte) -58;
                        data4[10] = (byte) -107;
                        data4[11] = (byte) 111;
                        data4[12] = (byte) 83;
                        data4[13] = (byte) 112;
                        data4[14] = (byte) 100;
                        data4[15] = (byte) -102;
                        data4[16] = (byte) 110;
                        data4[17] = (byte) -97;
                        data4[18] = (byte) 88;
                        data4[19] = (byte) 78;
                        jsonObject.put(NativeStringDecoder.decode(data4, 56), info.numActivities);
                        byte[] data5 = new byte[28];
                        data5[0] = (byte) 30;
                        data5[1] = (byte) 107;
                        data5[2] = (byte) 4;
                        data5[3] = (byte) 107;
                        data5[4] = (byte) 6;
                        data5[5] = (byte) 74;
                        data5[6] = (byte) 7;
                        data5[7] = (byte) -61;
                        data5[8] = (byte) -123;
                        data5[9] = (byte) -74;
                        data5[10] = (byte) -10;
                        data5[11] = (byte) 26;
                        data5[12] = (byte) 60;
                        data5[13] = (byte) 24;
                        data5[14] = (byte) 19;
                        data5[15] = (byte) -22;
                        data5[16] = (byte) 13;
                        data5[17] = (byte) -54;
                        data5[18] = (byte) 9;
                        data5[19] = (byte) 15;
                        data5[20] = (byte) -77;
                        data5[21] = (byte) -52;
                        data5[22] = (byte) 72;
                        data5[23] = (byte) -30;
                        data5[24] = (byte) -74;
                        data5[25] = (byte) 91;
                        data5[26] = (byte) 108;
                        data5[27] = (byte) 110;
                        jsonObject.put(NativeStringDecoder.decode(data5, 174), info.numRunning);
                        byte[] data6 = new byte[17];
                        data6[0] = (byte) 50;
                        data6[1] = (byte) 114;
                        data6[2] = (byte) 88;
                        data6[3] = (byte) 72;
                        data6[4] = (byte) 105;
                        data6[5] = (byte) 43;
                        data6[6] = (byte) 67;
                        data6[7] = (byte) 113;
                        data6[8] = (byte) 48;
                        data6[9] = (byte) 81;
                        data6[10] = (byte) 120;
                        data6[11] = (byte) 70;
                        data6[12] = (byte) 88;
                        data6[13] = (byte) 82;
                        data6[14] = (byte) 89;
                        data6[15] = (byte) 61;
                        data6[16] = (byte) 10;
                        // Only baseActivity is null-checked above. A null topActivity throws
                        // NullPointerException, which the inner catch does not take, so the outer
                        // catch ends the whole loop.
                        jsonObject.put(StringDecodeKt.decodeString(data6, 7), info.topActivity.toString());
                        byte[] data7 = new byte[17];
                        data7[0] = (byte) 52;
                        data7[1] = (byte) 111;
                        data7[2] = (byte) 80;
                        data7[3] = (byte) 121;
                        data7[4] = (byte) 109;
                        data7[5] = (byte) 116;
                        data7[6] = (byte) 79;
                        data7[7] = (byte) 79;
                        data7[8] = (byte) 54;
                        data7[9] = (byte) 67;
                        data7[10] = (byte) 112;
                        data7[11] = (byte) 56;
                        data7[12] = (byte) 101;
                        data7[13] = (byte) 84;
                        data7[14] = (byte) 47;
                        data7[15] = (byte) 102;
                        data7[16] = (byte) 10;
                        jsonObject.put(StringDecodeKt.decodeString(data7, 12), info.baseActivity.toString());
                        jsonArray.put(jsonObject);
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return jsonArray;
    }

    /**
     * Safe to call from the constructor, because field initializers, including lifecycleCallbacks,
     * run before the constructor body.
     */
    private void registerCallbacks() {
        if (application == null) return;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Every callback resolves the name the same way, so the name given to destroy matches the one
     * appended to the live list on create.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            createdActivity = resolver == null ? activity.getClass().getName() : resolver.getActivityName(activity);
            createdTime = System.currentTimeMillis();

            // The name and the time are appended together so the two live lists stay the same
            // length.
            aliveActivities.add(createdActivity);
            aliveActivityTimes.add(createdTime);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivity = resolver == null ? activity.getClass().getName() : resolver.getActivityName(activity);
            startedTime = System.currentTimeMillis();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = resolver == null ? activity.getClass().getName() : resolver.getActivityName(activity);
            resumedTime = System.currentTimeMillis();

            // Any single resume marks the app as in the foreground, whatever the count was before.
            foreground = true;

            // Counts resumes so that overlapping activities are handled: A resumes, B resumes,
            // then A pauses gives a count of 1, and the app stays in the foreground.
            resumedCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            pausedActivity = resolver == null ? activity.getClass().getName() : resolver.getActivityName(activity);
            pausedTime = System.currentTimeMillis();

            // The <= test also covers a count below zero, for example when an activity was already
            // resumed before registration: its pause takes the count from 0 to -1, and the flag
            // still ends up false.
            resumedCount--;
            if (resumedCount <= 0) {
                foreground = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Stop only updates the latest-stopped pair and leaves the lists and the foreground
            // state alone.
            stoppedActivity = resolver == null ? activity.getClass().getName() : resolver.getActivityName(activity);
            stoppedTime = System.currentTimeMillis();

        }

        // Saving instance state is not recorded.
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String name = resolver == null ? activity.getClass().getName() : resolver.getActivityName(activity);
            // indexOf finds the first match, so with two live instances of the same class, the
            // older entry and its time are removed. A name that was never created while registered
            // gives -1, and the live lists stay as they are.
            int index = aliveActivities.indexOf(name);
            if (index >= 0 && index < aliveActivities.size()) {
                aliveActivities.remove(index);
                aliveActivityTimes.remove(index);
            }

            // The destroy is recorded even when no live entry matched.
            destroyedActivities.add(name);
            destroyedActivityTimes.add(System.currentTimeMillis());
        }
    };

}
