/*
 * Builds descriptions of installed packages and serialises them to JSON: name, system flag,
 * version, install and update times, label, and how each package was found. getInstalledApps
 * chooses the package set. When enabled, a custom list is used alone. Otherwise, if the config
 * service exists and the app-list switch allows it, the set is packages matched by an activity
 * query, the remaining installed names and a configured name list. Each found package goes through
 * toAppPackageInfo and is keyed by package name, so a repeated name keeps the last entry written.
 * loadInstalledApps runs the collection in a background task, and splitAppsToJson sorts a given
 * name list into installed and missing.
 */
package com.kwad.components.ad.installedapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.function.ResultConsumer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppInfoPolicy;
import com.kwad.sdk.utils.DeviceIdentity;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 采集器
 */
public final class AppPackageCollector {
    /**
     * Copies PackageInfo fields into a new AppPackageInfo. The system flag is set only when
     * applicationInfo is present and counts both original and updated system apps. The label is
     * loaded only when a PackageManager is passed, applicationInfo exists and AppInfoPolicy allows
     * it for this package; a failing loadLabel is logged and leaves appName unset.
     */
    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager packageManager) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        if (packageInfo.applicationInfo != null) {
            appPackageInfo.isSystemApp = isSystemApp(packageInfo.applicationInfo) || isUpdatedSystemApp(packageInfo.applicationInfo);
        }
        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        if (!(packageManager == null || packageInfo.applicationInfo == null)
                && AppInfoPolicy.canLoadAppName(ServiceProvider.getContext(), packageInfo.packageName)) {
            try {
                appPackageInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (Throwable th) {
                Logger2.printStackTraceOnly(th);
            }
        }
        return appPackageInfo;
    }

    @NonNull
    private static Map<String, AppPackageInfo> getPackagesByName(Context context, List<String> list) {
        HashMap<String, AppPackageInfo> hashMap = new HashMap<>();
        if (context == null || list == null) {
            return hashMap;
        }
        for (String str : list) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                if (packageInfo != null) {
                    AppPackageInfo appInfo = toAppPackageInfo(packageInfo, packageManager);
                    hashMap.put(appInfo.packageName, appInfo);
                }
            } catch (Exception unused) {
            }
        }
        return hashMap;
    }

    @NonNull
    public static Map<String, AppPackageInfo> getInstalledApps(Context context) {
        HashMap<String, AppPackageInfo> hashMap = new HashMap<>();
        if (context == null) {
            return hashMap;
        }
        PackageManager packageManager = context.getPackageManager();
        // With the custom list enabled, only names from that list are reported, each tagged
        // reportMethod 3. The method returns here without consulting the app-list switch or the
        // config.
        if (DeviceIdentity.isCustomAppListEnabled()) {
            try {
                List<String> packageNames = DeviceIdentity.getCustomAppList();
                if (packageNames != null && !packageNames.isEmpty()) {
                    // Iterating a copy keeps the loop independent of the list object
                    // DeviceIdentity returned; a failure on one name skips only that name.
                    for (String str : new ArrayList<>(packageNames)) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                            if (packageInfo != null) {
                                AppPackageInfo appInfo = toAppPackageInfo(packageInfo, packageManager);
                                appInfo.reportMethod = 3;
                                hashMap.put(appInfo.packageName, appInfo);
                            }
                        } catch (Throwable th) {
                        }
                    }
                }
            } catch (Exception unused) {
            }
            return hashMap;
        }
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        // Both a config service and the app-list switch are required; otherwise the map is
        // returned empty.
        if (!(configService == null || !SystemInfoUtils.isAppListAllowed())) {
            try {
                List<String> installedNames = DeviceInfoUtils.getInstalledPackageNames(context);
                Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 172), null);
                intent.addCategory(StringDecodeKt.decodeString(new byte[]{}, 77));
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 32)) {
                    if (!(resolveInfo == null || resolveInfo.activityInfo == null || TextUtils.isEmpty(resolveInfo.activityInfo.packageName))) {
                        String str2 = resolveInfo.activityInfo.packageName;
                        if (installedNames != null && !installedNames.isEmpty()) {
                            // Removing each activity-matched package from the installed names
                            // leaves only unmatched ones for the second loop, so a package is
                            // tagged 1 here or 2 below, not both. Example: installed [a, b, c]
                            // with a and c matched gives a and c tagged 1 and only b tagged 2.
                            installedNames.remove(str2);
                        }
                        PackageInfo launcherPackageInfo = PackageUtils.getPackageInfo(context, str2, 0);
                        if (launcherPackageInfo != null) {
                            AppPackageInfo launcherAppInfo = toAppPackageInfo(launcherPackageInfo, packageManager);
                            launcherAppInfo.reportMethod = 1;
                            hashMap.put(launcherAppInfo.packageName, launcherAppInfo);
                        }
                    }
                }
                // The outer catch wraps both loops, so an exception in the activity loop skips
                // this loop too, while the configured-name merge below still runs.
                if (installedNames != null && !installedNames.isEmpty()) {
                    for (String str3 : installedNames) {
                        try {
                            PackageInfo remainingPackageInfo = PackageUtils.getPackageInfo(context, str3, 0);
                            if (remainingPackageInfo != null) {
                                AppPackageInfo remainingAppInfo = toAppPackageInfo(remainingPackageInfo, packageManager);
                                remainingAppInfo.reportMethod = 2;
                                hashMap.put(remainingAppInfo.packageName, remainingAppInfo);
                            }
                        } catch (Throwable th3) {
                        }
                    }
                }
            } catch (Exception unused2) {
            }
            // putAll replaces any entry already stored under the same package name. These entries
            // come from toAppPackageInfo with no reportMethod assignment, so a configured package
            // also found above loses its tag.
            hashMap.putAll(getPackagesByName(context, configService.getPackageNameList()));
        }
        return hashMap;
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        // 128 is ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, set for a system app that has received
        // an update.
        return (applicationInfo.flags & 128) != 0;
    }

    /**
     * Returns at once; collection and JSON conversion happen inside a TaskExecutor task, and
     * callback receives the array from that task.
     */
    public static void loadInstalledApps(final Context context, final ResultConsumer<JSONArray> callback) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                JSONArray array = AppPackageCollector.toJsonArray(getInstalledApps(context));
                callback.accept(array);
            }
        });
    }

    @NonNull
    public static JSONArray[] splitAppsToJson(Context context, List<String> list) {
        AppPackageInfo appInfo;
        JSONArray[] result = new JSONArray[2];
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (context != null && list != null && !list.isEmpty() && configService != null) {
            if (!SystemInfoUtils.isAppListAllowed()) {
                return result;
            }
            HashMap<String, AppPackageInfo> hashMap = new HashMap<>();
            HashMap<String, AppPackageInfo> hashMap2 = new HashMap<>();
            for (String str : list) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                    if (packageInfo != null) {
                        appInfo = toAppPackageInfo(packageInfo, packageManager);
                        hashMap.put(appInfo.packageName, appInfo);
                    } else {
                        appInfo = new AppPackageInfo();
                        appInfo.packageName = str;
                        hashMap2.put(str, appInfo);
                    }
                } catch (Exception unused) {
                    appInfo = new AppPackageInfo();
                    appInfo.packageName = str;
                    hashMap2.put(str, appInfo);
                }
            }
            result[0] = toJsonArray(hashMap);
            result[1] = toJsonArray(hashMap2);
        }
        return result;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> map) {
        JSONArray array = new JSONArray();
        try {
            for (String str : map.keySet()) {
                AppPackageInfo appPackageInfo = map.get(str);
                // Entries with a null value or an empty package name are left out; an exception
                // stops the loop and returns the objects appended so far.
                if (!(appPackageInfo == null || TextUtils.isEmpty(appPackageInfo.packageName))) {
                    JsonUtils.appendObject(array, toJson(appPackageInfo));
                }
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return array;
    }

    /**
     * Writes seven fields per package and encodes isSystemApp as 1 or 0, so the JSON carries a
     * number rather than a boolean.
     */
    public static JSONObject toJson(AppPackageInfo appPackageInfo) {
        JSONObject object = new JSONObject();
        JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 192), appPackageInfo.packageName);
        JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 157), appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 24), appPackageInfo.versionName);
        JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 64), appPackageInfo.firstInstallTime);
        JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 73), appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 39), appPackageInfo.reportMethod);
        JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 63), appPackageInfo.appName);
        return object;
    }
    private static boolean isSystemApp(ApplicationInfo applicationInfo) {
        // Bit 1 is ApplicationInfo.FLAG_SYSTEM, set for apps installed in the system image.
        return (applicationInfo.flags & 1) != 0;
    }
}
