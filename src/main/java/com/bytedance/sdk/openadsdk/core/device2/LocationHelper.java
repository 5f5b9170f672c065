/*
 * Supplies a device location to the rest of the SDK, keeping it in a static cache that counts as
 * fresh for thirty minutes and is persisted through SettingsStore. Callers use getLocation(),
 * which serves the cache, restores it from storage, or starts a background refresh without waiting
 * for it. When the app config disallows location access, coordinates come from the config's
 * LocationInfo instead of the system LocationManager. A system refresh stamps lastAttemptTime,
 * which blocks another refresh for one minute unless it is reset to zero. Each system lookup is
 * bounded by one-second waits on pooled tasks and also posts a one-shot update request through a
 * handler.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.RunnableFuture;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.custom.model.LocationInfo;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.scheduler.ScheduledTask;
import com.bytedance.sdk.openadsdk.core.scheduler.TaskScheduler;
import com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {
    /**
     * Minimum gap between refresh attempts: a refresh is allowed only once more than 60000 ms (one
     * minute) have passed since lastAttemptTime.
     */
    private static long retryIntervalMs = 60000L;
    /**
     * How long a cached location counts as fresh, measured from lastUpdateTime: 1800000 ms is
     * thirty minutes.
     */
    private static long cacheExpiryMs = 1800000L;
    /**
     * Time the cache was last treated as updated; it may be a stored fix's own timestamp or the
     * moment a refresh was started, not only when new coordinates arrived.
     */
    private static volatile long lastUpdateTime;
    /**
     * When a system refresh was last started. Zero reopens the retry gate at once, because the
     * current time minus zero far exceeds one minute; it is set to zero after each refresh
     * finishes and when scheduling is rejected.
     */
    private static volatile long lastAttemptTime;
    /**
     * Shared across threads: written by the pooled refresh and read by getLocation(). It stays
     * null until some source succeeds.
     */
    private static volatile LocationData cachedLocation;

    /**
     * Example: with an attempt stamped at 100000 ms, a call at 130000 ms gives 30000, which is not
     * over 60000, so this returns false; from 160001 ms on it returns true.
     */
    private static boolean isRetryAllowed() {
        return System.currentTimeMillis() - lastAttemptTime > retryIntervalMs;
    }

    /**
     * Looks up a fresh location on the thread pool, then reopens the retry gate whatever the
     * outcome so the next getLocation() may try again. On success it updates the shared cache and
     * persists latitude and longitude as strings plus the timestamp, once as plain JSON and once
     * after HashUtils2.encode, each under its own key. lastUpdateTime is left as the caller set
     * it.
     */
    private static void refreshLocationAsync() {
        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 192)) {
            @Override
            public void run() {
                LocationData location = getLocation(SdkContext.getContext());
                setLastAttemptTime(0L);
                if (location != null) {
                    setCachedLocation(location);
                    // A JSON failure only skips persisting; the in-memory cache has already been
                    // set.
                    try {
                        JSONObject json = new JSONObject();
                        json.put(StringDecodeKt.decodeString(new byte[]{}, 252), Float.toString(location.latitude));
                        json.put(StringDecodeKt.decodeString(new byte[]{}, 46), Float.toString(location.longitude));
                        json.put(NativeStringDecoder.decodeString(new byte[]{}, 112), location.timestamp);
                        String plain = json.toString();
                        String encoded = HashUtils2.encode(plain);
                        SettingsStore.getInstance().putTimedString(StringDecodeKt.decodeString(new byte[]{}, 101), plain);
                        SettingsStore.getInstance().putTimedString(NativeStringDecoder.decodeString(new byte[]{}, 165), encoded);
                    } catch (JSONException e) {
                        LogUtils.logError(e);
                    }

                }
            }
        });
    }

    /**
     * The comparison is strictly greater, so exactly thirty minutes after lastUpdateTime still
     * counts as fresh.
     */
    private static boolean isCacheExpired() {
        return System.currentTimeMillis() - lastUpdateTime > cacheExpiryMs;
    }

    public static void refreshLocation() {
        refreshLocationAsync();
    }

    /**
     * Returns its argument so it can be used inline. Passing 0 lets isRetryAllowed() succeed on
     * the next call.
     */
    public static long setLastAttemptTime(long time) {
        lastAttemptTime = time;
        return time;
    }

    /**
     * Reads the config's LocationInfo on the thread pool and waits at most one second. A timeout,
     * an interruption or any other failure gives null rather than an exception.
     */
    private static LocationInfo fetchRemoteLocation() {
        try {
            LocationHelper.LocationFetchTask locationFetchTask = new LocationFetchTask();
            final RunnableFuture<LocationInfo> future = new RunnableFuture<>(locationFetchTask, 1, 2);
            ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 179)) {
                @Override
                public void run() {
                    future.run();
                }
            });
            return (LocationInfo) future.get(1L, TimeUnit.SECONDS);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Gives null when getSystemService throws, so callers must check for null.
     */
    private static LocationManager getLocationManager(Context context) {
        LocationManager manager = null;

        try {
            manager = (LocationManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 148));
            return manager;
        } catch (Exception e) {
            return manager;
        }
    }

    /**
     * Chooses a source by the app config's canUseLocation flag. If access is disallowed, it
     * converts the config's latitude and longitude from double to float and stamps them with the
     * current time. If access is allowed, it takes the first last-known fix from three providers
     * and keeps it only when both coordinates are non-zero. Unless the lookup throws, it then
     * posts a one-shot update request to the shared handler. Any failure ends in null.
     */
    private static LocationData resolveLocation(final Context context) {
        boolean canUseLocation = GlobalConfig.getInstance().getAppConfigInfo().canUseLocation();
        LocationData result = null;
        if (!canUseLocation) {
            try {
                LocationInfo info = fetchRemoteLocation();
                if (info != null) {
                    float latitude = Double.valueOf(info.getLatitude()).floatValue();
                    float longitude = Double.valueOf(info.getLongitude()).floatValue();
                    return new LocationData(latitude, longitude, System.currentTimeMillis());
                } else {
                    return result;
                }
            } catch (Throwable e) {
                return result;
            }
        } else {
            final LocationManager manager = getLocationManager(context);
            if (manager != null) {
                try {
                    Location location = findLastKnownLocation(manager);
                    if (location != null && isValidLocation(location)) {
                        result = new LocationData((float) location.getLatitude(), (float) location.getLongitude(), System.currentTimeMillis());
                    }

                    // The request is posted rather than called here, so the listener registers on
                    // the handler's thread with that thread's looper and this method returns
                    // without waiting for a new fix.
                    HandlerHolder.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestLocation(context, manager);
                        }
                    });
                } catch (Throwable e) {
                    if (LogUtils.isDebugEnabled()) {
                        LogUtils.logError(e);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Performs a blocking lookup without touching the cache. It can wait about a second per
     * provider, so refreshLocationAsync calls it off the caller's thread.
     */
    public static LocationData getLocation(Context context) {
        return resolveLocation(context);
    }

    public static LocationData setCachedLocation(LocationData location) {
        cachedLocation = location;
        return location;
    }

    public static void requestLocation(Context context, LocationManager manager) {
        requestSingleLocation(context, manager);
    }

    public static void unregisterListener(LocationManager manager, LocationListener listener) {
        removeListener(manager, listener);
    }

    public static boolean hasValidCoordinates(Location location) {
        return isValidLocation(location);
    }

    /**
     * Non-blocking entry point. When DeviceInfo.isTimeout() is false, a location found in settings
     * is returned immediately without checking its age.
     */
    public static LocationData getLocation() {
        return getCachedOrFetchLocation(!DeviceInfo.isTimeout());
    }

    /**
     * Returns the cache at once while it is fresh, and also while it is stale but a refresh was
     * started less than a minute ago. Otherwise it first restores the cache from settings, setting
     * lastUpdateTime to the stored fix's timestamp, and with useStoredOnly it returns whatever
     * that produced. If the cache is still missing or stale, it either takes the config's
     * LocationInfo synchronously and persists it, or schedules a system refresh and returns the
     * current value, which may be null or stale.
     */
    private static LocationData getCachedOrFetchLocation(boolean useStoredOnly) {
        if (cachedLocation == null || isCacheExpired()) {
            if (isRetryAllowed()) {
                String stored = SettingsStore.getInstance().getTimedString(StringDecodeKt.decodeString(new byte[]{}, 176), 2147483647L);
                // HashUtils2.decode reverses the encoding used when storing. A null result skips
                // restoring entirely.
                stored = HashUtils2.decode(stored);
                if (stored != null) {
                    try {
                        JSONObject json = new JSONObject(stored);
                        String latitude = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 60));
                        String longitude = json.optString(StringDecodeKt.decodeString(new byte[]{}, 3));
                        long timestamp = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 217));
                        // Both coordinates must be present, so a stored object without them, such
                        // as an empty one, leaves the cache unchanged. A non-numeric value makes
                        // Float.valueOf throw, which is logged and ignored.
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                            cachedLocation = new LocationData(Float.valueOf(latitude), Float.valueOf(longitude), timestamp);
                            lastUpdateTime = timestamp;
                        }
                    } catch (Throwable e) {
                        LogUtils.logError(e);
                    }

                    // Returns here even when the restored fix is older than thirty minutes, and
                    // returns null if parsing failed.
                    if (useStoredOnly) {
                        return cachedLocation;
                    }
                }

                if (cachedLocation != null && !isCacheExpired()) {
                    return cachedLocation;
                } else {
                    AppConfigInfo configInfo = GlobalConfig.getInstance().getAppConfigInfo();
                    // With location access disallowed, the config value is taken synchronously and
                    // persisted. lastAttemptTime is not stamped on this path, so it does not close
                    // the one-minute gate.
                    if (!configInfo.canUseLocation()) {
                        LocationInfo info = configInfo.getLocationInfo();
                        if (info != null) {
                            lastUpdateTime = System.currentTimeMillis();
                            cachedLocation = new LocationData((float) info.getLatitude(), (float) info.getLongitude(), System.currentTimeMillis());
                        }

                        // If the config held no LocationInfo and nothing was cached, an empty JSON
                        // object is still written under both keys.
                        try {
                            JSONObject json = new JSONObject();
                            if (cachedLocation != null) {
                                json.put(NativeStringDecoder.decodeString(new byte[]{}, 0), Float.toString(cachedLocation.latitude));
                                json.put(NativeStringDecoder.decodeString(new byte[]{}, 160), Float.toString(cachedLocation.longitude));
                                json.put(StringDecodeKt.decodeString(new byte[]{}, 142), cachedLocation.timestamp);
                            }

                            String plain = json.toString();
                            String encoded = HashUtils2.encode(plain);
                            SettingsStore.getInstance().putTimedString(NativeStringDecoder.decodeString(new byte[]{}, 99), plain);
                            SettingsStore.getInstance().putTimedString(NativeStringDecoder.decodeString(new byte[]{}, 90), encoded);
                        } catch (Exception e) {
                            LogUtils.logError(e);
                        }

                        return cachedLocation;
                    } else {
                        // Both stamps are set before the refresh runs. The old cache then counts
                        // as fresh for thirty minutes, and other callers within a minute do not
                        // start another refresh.
                        lastUpdateTime = System.currentTimeMillis();
                        lastAttemptTime = System.currentTimeMillis();
                        // If the scheduler rejects the task, lastAttemptTime is reset to zero so
                        // the next call can retry instead of waiting a minute.
                        if (TaskScheduler.isEnabled()) {
                            (new ScheduledTask(NativeStringDecoder.decodeString(new byte[]{}, 106))).setPriority(5).setOnRejected(new Runnable() {
                                @Override
                                public void run() {
                                    setLastAttemptTime(0L);
                                }
                            }).submit(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLocation();
                                }
                            });
                        } else {
                            refreshLocationAsync();
                        }

                        // Returns before the refresh completes; the new fix reaches only later
                        // callers.
                        return cachedLocation;
                    }
                }
            } else {
                return cachedLocation;
            }
        } else {
            return cachedLocation;
        }
    }

    /**
     * Checks three providers in a fixed order and returns a name for the first enabled one, or
     * null when none is enabled.
     */
    private static String getBestProvider(LocationManager manager) {
        return manager.isProviderEnabled(StringDecodeKt.decodeString(new byte[]{}, 219)) ? StringDecodeKt.decodeString(new byte[]{}, 146) : (manager.isProviderEnabled(NativeStringDecoder.decodeString(new byte[]{}, 51)) ? NativeStringDecoder.decodeString(new byte[]{}, 3) : (manager.isProviderEnabled(StringDecodeKt.decodeString(new byte[]{}, 92)) ? NativeStringDecoder.decodeString(new byte[]{}, 182) : null));
    }

    /**
     * Registers a one-shot listener for a single update. The listener is removed after its first
     * callback, after 30000 ms through the shared handler, or at once if registration throws.
     */
    private static void requestSingleLocation(final Context context, final LocationManager manager) {
        if (context != null && manager != null) {
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        hasValidCoordinates(location);
                    }

                    unregisterListener(manager, this);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };

            try {
                // The provider found here only decides whether to continue: a null or empty name
                // means no provider is enabled, and nothing is registered.
                String provider = getBestProvider(manager);
                if (TextUtils.isEmpty(provider)) {
                    return;
                }

                // Looper.myLooper() is the looper of the thread running this method, so callbacks
                // arrive on that thread.
                manager.requestSingleUpdate(StringDecodeKt.decodeString(new byte[]{}, 40), listener, Looper.myLooper());

                // Removes the listener after 30 seconds in case no update arrives.
                HandlerHolder.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        unregisterListener(manager, listener);
                    }
                }, 30000L);
            } catch (Throwable e) {
                if (LogUtils.isDebugEnabled()) {
                    LogUtils.logError(e);
                }

                removeListener(manager, listener);
            }
        }

    }

    /**
     * Null arguments are skipped. Any error from removeUpdates is swallowed and logged only when
     * debug logging is on.
     */
    private static void removeListener(LocationManager manager, LocationListener listener) {
        if (manager != null && listener != null) {
            try {
                manager.removeUpdates(listener);
            } catch (Throwable e) {
                if (LogUtils.isDebugEnabled()) {
                    LogUtils.logError(e);
                }
            }

        }
    }

    /**
     * Rejects a fix whose latitude or longitude is exactly 0.0. For example, (0.0, 30.5) is
     * rejected, while (12.3, 45.6) passes.
     */
    private static boolean isValidLocation(Location location) {
        return location.getLatitude() != 0.0D && location.getLongitude() != 0.0D;
    }

    /**
     * Tries three providers in order and stops at the first non-null fix. Each try may wait up to
     * one second, so a miss on all three can take about three seconds.
     */
    private static Location findLastKnownLocation(LocationManager manager) {
        Location location = getLastKnownLocation(manager, NativeStringDecoder.decodeString(new byte[]{}, 30));
        if (location == null) {
            location = getLastKnownLocation(manager, NativeStringDecoder.decodeString(new byte[]{}, 32));
        }

        if (location == null) {
            location = getLastKnownLocation(manager, StringDecodeKt.decodeString(new byte[]{}, 59));
        }

        return location;
    }

    /**
     * Runs the system call on the thread pool and waits up to one second. A timeout, a permission
     * error or any other failure yields null, which makes findLastKnownLocation move on to the
     * next provider.
     */
    private static Location getLastKnownLocation(LocationManager manager, String provider) {
        try {
            LastKnownLocationTask task = new LastKnownLocationTask(manager, provider);
            final RunnableFuture<Location> future = new RunnableFuture<>(task, 1, 2);
            ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 240)) {
                @Override
                public void run() {
                    future.run();
                }
            });
            return (Location) future.get(1L, TimeUnit.SECONDS);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Callable wrapper that lets fetchRemoteLocation bound the config read with a timeout. Its
     * private constructor keeps creation inside LocationHelper.
     */
    public static class LocationFetchTask implements Callable<LocationInfo> {
        private LocationFetchTask() {
        }

        @Override
        public LocationInfo call() throws Exception {
            return GlobalConfig.getInstance().getAppConfigInfo().getLocationInfo();
        }
    }

    /**
     * Holds one manager and one provider so that getLastKnownLocation can run the query on the
     * pool with a one-second wait.
     */
    public static class LastKnownLocationTask implements Callable<Location> {
        private LocationManager manager;
        private String provider;

        public LastKnownLocationTask(LocationManager locationManager, String str) {
            this.manager = locationManager;
            this.provider = str;
        }

        @Override
        public Location call() throws Exception {
            System.currentTimeMillis();
            Location location = this.manager.getLastKnownLocation(this.provider);
            System.currentTimeMillis();
            return location;
        }
    }
}
