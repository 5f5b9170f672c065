/*
 * Static helpers shared across the ad SDK: they read fields of an ad model, build request URLs,
 * check and launch intents, cache settings and device values, and pass ad models between screens
 * and processes. Many lookups parse an ad's extra JSON through parseJsonObject and read one field
 * with a default, so a missing or malformed extra gives 0, "" or false. Several static fields are
 * lazy caches, filled on first read from SettingsStore or the package manager, where zero or empty
 * means not loaded yet. The user agent lives in a volatile field, is restored from a timed store
 * entry and is refreshed on a pool thread once that entry is older than three days. putAdModelMap
 * and putAdModelExtra hand a model on as full JSON or as a lookup key, and readAdModel reads it
 * back in the same order of preference.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bykv.vk.openvk.component.video.api.AdSettingEntry;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.bridge.js.handler.JsHandlerRegistry;
import com.bytedance.sdk.component.panglearmor.ArmorCipher;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdPageOpener;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdInfo2;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdTemplateInfo;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.config.WebUrlInterceptor;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.AdInfoMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.AppInfoMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.ClosePageMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.CopyTextMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.DownloadMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.EndCardController;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.LoadStateMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.OpenPageMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.PauseMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.ReportEventMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.ResumeMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.RewardMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.ShareMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.SubscribeMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.UnsubscribeMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.ViewStateMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.VolumeChangeMethod;
import com.bytedance.sdk.openadsdk.core.endcard.web.bridge.VolumeQueryMethod;
import com.bytedance.sdk.openadsdk.core.deeplink.PluginLoader;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;
import com.bytedance.sdk.openadsdk.core.task.TaskBuilder;
import com.bytedance.sdk.openadsdk.env.BuildEnv;
import com.bytedance.sdk.openadsdk.tools.IdCache;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and keeps no per-instance state, so the public constructor builds
 * nothing useful.
 */
public class AdRouteUtils {

    /**
     * Guards registerJsHandlers so the bridge methods are registered once per process. It is set
     * before the registrations run, so a second call returns at once.
     */
    private static volatile boolean initialized = false;
    /**
     * Filled by getCachedDomain. An empty value, or one equal to a fixed marker, counts as unset
     * and makes the next call reload it from SettingsStore.
     */
    public static volatile String cachedDomain = null;

    /**
     * This field and the cached* fields below are lazy caches over SettingsStore. Each getter
     * treats 0 as not loaded, so a stored value of 0 is read from the store again on every call.
     */
    public static volatile int cachedVersionCode;
    /**
     * Starts at -1 and is read only by getCachedFileSize.
     */
    private static long lastRequestTime = -1;
    public static volatile long cacheLimit;
    public static volatile int cachedMaxTimes;
    public static volatile int cachedRetryCount;
    public static volatile long cachedTimeout;
    /**
     * Uses -1 rather than 0 as the unset mark because getCachedLandingType accepts 0 as a real
     * cached value.
     */
    public static volatile int cachedLandingType = -1;
    public static volatile long cachedMaxSize;
    /**
     * appVersionCode and appVersionName are filled together by whichever of getCachedVersionCode
     * or getCachedVersionName runs first.
     */
    private static volatile String appVersionCode = null;
    private static volatile String appVersionName = null;
    /**
     * Cached by getPackageName2 after the first successful lookup.
     */
    private static volatile String packageName = null;
    /**
     * Written as a side effect of setPathSegment each time buildUrlInternal picks the secondary
     * host.
     */
    public static String lastPathSegment = null;

    public AdRouteUtils() {

    }

    /**
     * Returns the first non-empty value from this chain: the config info name, then the material
     * package name, then the ad's own package name. A later source is tried only when the earlier
     * ones are empty. A null ad gives null, and the result can still be empty when all three
     * sources are empty.
     */
    public static String getLandingUrl(AdModel2 ad) {
        if(ad == null){
            return null;
        }

        String result = null;
        ConfigInfo configInfo = ad.getConfigInfo();
        if(configInfo != null){
            result = configInfo.getName();
        }

        if(TextUtils.isEmpty(result)){
            AdMaterial material = ad.getMaterial();
            if (material != null) {
                result = material.getPackageName();
            }
        }

        if(TextUtils.isEmpty(result)){
            result = ad.getPackageName();
        }

        return result;
    }

    /**
     * Prefers the target URL over the web URL and returns "" when both are empty. There is no null
     * check here, so a null ad throws NullPointerException.
     */
    public static String getWebUrl(AdModel2 ad) {
        if(!TextUtils.isEmpty(ad.getTargetUrl())) {
            return ad.getTargetUrl();
        }

        if(!TextUtils.isEmpty(ad.getWebUrl())){
            return ad.getWebUrl();
        }
        return "";
    }



    /**
     * Tries three sources in order: the config info URL, then the download URL, then the target
     * URL. It returns "" when all are empty. The ad must not be null.
     */
    public static String getDownloadUrl(AdModel2 ad) {
        if (ad.getConfigInfo() != null && !TextUtils.isEmpty(ad.getConfigInfo().getUrl())) {
            return ad.getConfigInfo().getUrl();
        }

        if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
            return ad.getDownloadUrl();
        }

        return !TextUtils.isEmpty(ad.getTargetUrl()) ? ad.getTargetUrl() : "";
    }

    /**
     * Uses the config info title and falls back to the ad title. A null ad gives "", but the
     * result can be null or empty when the ad title is too.
     */
    public static String getAppName(AdModel2 ad) {
        if(ad == null) {
            return "";
        }

        String appName = null;
        ConfigInfo configInfo = ad.getConfigInfo();
        if(configInfo != null) {
            appName = configInfo.getTitle();
        }

        if(TextUtils.isEmpty(appName)) {
            appName = ad.getTitle();
        }
        return appName;
    }

    /**
     * Maps type codes 1 to 7 to fixed label strings. Any other code, including 0, returns null.
     * The case order does not matter because every case returns at once.
     */
    public static String getTypeName(int type) {
        switch (type) {
            case 1:
                return StringDecodeKt.decodeString(new byte[]{}, 53);
            case 2:
                return NativeStringDecoder.decodeString(new byte[]{}, 160);
            case 3:
                return NativeStringDecoder.decodeString(new byte[]{}, 26);
            case 4:
                return NativeStringDecoder.decodeString(new byte[]{}, 15);
            case 7:
                return NativeStringDecoder.decodeString(new byte[]{}, 182);
            case 5:
                return StringDecodeKt.decodeString(new byte[]{}, 126);
            case 6:
                return StringDecodeKt.decodeString(new byte[]{}, 193);
        }
        return null;
    }

    /**
     * Returns at once. The default user agent is read on a ThreadPool thread through
     * postUserAgentReset.
     */
    public static void resetUserAgentAsync() {
        postUserAgentReset();
    }

    /**
     * Parses actionType as a JSON object and reads one integer field. An empty, malformed or
     * field-less input gives 0.
     */
    public static int getTypeCode(String actionType) {
        return getOptIntValue(parseJsonObject(actionType));
    }

    /**
     * A null ad, or one accepted by AdConfig3.isValidTypeThree, is never a landing-page ad.
     * Otherwise only interaction types 4 and 5 qualify.
     */
    public static boolean isLandingPageAd(AdModel2 ad) {
        if(ad == null) {
            return false;
        }

        if(AdConfig3.isValidTypeThree(ad)) {
            return false;
        }
        int interactionType = ad.getInteractionType();
        return interactionType == 5 || interactionType == 4;
    }

    /**
     * Same parsing path as getTypeCode but reads a long field, with 0 as the default.
     */
    public static long getCachedDurationOf(String actionType) {
        return getOptLongValue(parseJsonObject(actionType));
    }

    /**
     * Shared by getCachedDurationOf. A null object, for example from failed parsing, yields 0.
     */
    private static long getOptLongValue(JSONObject jSONObject) {
        long value = 0L;
        if(jSONObject != null) {
            value = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 35), 0L);
        }
        return value;
    }

    /**
     * Scans a fixed file line by line and stops at the first line that contains key anywhere as a
     * substring. It returns the piece after the first separator match. A line
     * "key<sep>value<sep>more" therefore yields only "value". context is not used. A missing file,
     * an absent key or a line without a separator gives null. In the last case split returns one
     * element, index 1 throws, and the catch block handles it.
     */
    public static String readBuildProperty(Context context, String key) {
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader(StringDecodeKt.decodeString(new byte[]{}, 194));
            // Uses a 4096-character buffer over the FileReader.
            reader = new BufferedReader(fileReader, 4096);
            String line;
            do {
                line = reader.readLine();
            } while (line != null && !line.contains(key));

            if (line == null) {
                return null;
            }
            return line.split(NativeStringDecoder.decodeString(new byte[]{}, 173))[1];
        } catch (Throwable e) {
            LogUtils.logException(e);
        } finally {
            // Both readers are closed separately and close errors are ignored. Closing the
            // BufferedReader already closes the FileReader, so the second close has no effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Picks the host string for buildHostUrlWithDate and records lastHostName. Empty input returns
     * a fixed default and sets lastHostName to a fixed marker. Input that contains a certain
     * substring is returned as is and clears lastHostName. Any other input is kept in lastHostName
     * and a fixed string is returned instead.
     */
    private static String setHostName(String str) {
        if (TextUtils.isEmpty(str)) {
            lastHostName = NativeStringDecoder.decodeString(new byte[]{}, 211);
            return StringDecodeKt.decodeString(new byte[]{}, 55);
        }else if(str.contains(NativeStringDecoder.decodeString(new byte[]{}, 181))) {
            lastHostName = null;
            return str;
        }else {
            lastHostName = str;
            return StringDecodeKt.decodeString(new byte[]{}, 161);
        }
    }

    /**
     * Written only by setHostName.
     */
    public static String lastHostName = null;

    /**
     * Null context or an empty package name gives false. When isStoragePermissionGranted reports
     * true, the package manager is asked directly. When it reports false, hasPackageFile is used
     * only if the settings switch allows it, and otherwise the answer is false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if(context != null && !TextUtils.isEmpty(packageName)) {
            boolean installed;
            PackageManager packageManager;
            boolean permissionGranted = isStoragePermissionGranted(context);
            if(permissionGranted) {
                PackageInfo packageInfo;
                packageManager = context.getPackageManager();

                try {
                    // getPackageInfo throws NameNotFoundException for unknown packages, and the
                    // catch turns that into false.
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                } catch (Throwable e) {
                    return false;
                }
                // Reached only when getPackageInfo returned without throwing.
                installed = packageInfo != null;
                return installed;
            } else {
                if(SdkContext.getSettings().isPackageFileCheckEnabled()) {
                    installed = hasPackageFile(packageName);
                    return installed;
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Checks two directory roots for an entry named after the package. The second root is checked
     * only when the first has no such entry.
     */
    public static boolean hasPackageFile(String packageName) {
        File resource1 = appendNativePath(NativeStringDecoder.decodeString(new byte[]{}, 2), packageName);
        boolean exists = resource1.exists();
        return !exists ? appendNativePath(NativeStringDecoder.decodeString(new byte[]{}, 249), packageName).exists() : exists;
    }

    /**
     * True when either of two fixed paths exists. Any error, such as a SecurityException, leaves
     * the result false.
     */
    public static boolean hasSystemFiles() {
        boolean flag = false;
        try {
            flag = new File(StringDecodeKt.decodeString(new byte[]{}, 34)).exists() ||
                    new File(NativeStringDecoder.decodeString(new byte[]{}, 77)).exists();
        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * The root comes from an environment variable, with a fixed fallback when it is unset. The
     * relative path is a fixed prefix plus dirName, finished with fileName by
     * CommonUtils.appendDecodedStringTwo.
     */
    private static File appendNativePath(String dirName, String fileName) {
        String root = System.getenv(StringDecodeKt.decodeString(new byte[]{}, 47));
        if(root == null) {
            root = NativeStringDecoder.decodeString(new byte[]{}, 150);
        }

        String prefix = NativeStringDecoder.decodeString(new byte[]{}, 217);
        StringBuilder builder = new StringBuilder(prefix).append(dirName);
        String path = CommonUtils.appendDecodedStringTwo(new byte[]{}, 12, builder, fileName);
        return new File(root, path);
    }

    /**
     * Null context or an empty package name gives false, and so does any failure to start, such as
     * ActivityNotFoundException, which the catch block handles. Without the permission reported by
     * isStoragePermissionGranted, a non-null launch intent is taken as enough proof of
     * installation. With it, isAppInstalled must confirm first. Both paths add a boolean extra
     * before starting.
     */
    public static boolean openAppByPackage(Context context, String packageName) {
        if(context != null && !TextUtils.isEmpty(packageName)) {
            try {
                boolean permissionGranted = isStoragePermissionGranted(context);
                if(!permissionGranted) {
                    Intent intent = getLaunchIntent(context, packageName);
                    if(intent == null) {
                        return false;
                    }
                    intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 88), true);
                    // This path starts through the context directly, while the permitted path
                    // below uses ComponentUtils.startActivity.
                    context.startActivity(intent);
                    return true;
                }

                if(isAppInstalled(context, packageName)) {
                    Intent intent = getLaunchIntent(context, packageName);
                    if(intent == null) {
                        return false;
                    }
                    intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 210), true);
                    ComponentUtils.startActivity(context, intent, null);
                    return true;
                }
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * Returns null when the package has no launchable activity. The intent carries the two task
     * flags that addLaunchFlags also uses, so it can be started from a non-activity context.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent == null) {
            return null;
        }

        // Below API 33, one category is added when the intent lacks another given category.
        if (Build.VERSION.SDK_INT < 33 && !intent.hasCategory(StringDecodeKt.decodeString(new byte[]{}, 234))) {
            intent.addCategory(NativeStringDecoder.decodeString(new byte[]{}, 147));
        }
        // Clearing the package leaves the resolved component as the only target of the intent.
        intent.setPackage(null);
        // 2097152 is Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED.
        intent.addFlags(2097152);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
        // Activity.
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * False when GlobalConfig has no instance yet. Otherwise it is the inverse of the
     * browser-disabled setting.
     */
    public static boolean isBrowserAvailable() {
        return GlobalConfig.getInstance() != null && !GlobalConfig.getInstance().isBrowserDisabled();
    }


    /**
     * This is not percent-encoding. It only rewrites characters outside printable ASCII through
     * escapeControlChars.
     */
    public static String encodeUrl(String url) {
        return escapeControlChars(url);
    }

    // 将不可打印字符转义后拼接
    private static String escapeControlChars(String text) {
        // Null or empty text gives "". Characters 32 to 126 are copied unchanged. Every other char
        // is passed as its int code to a fixed format pattern, including tab, newline and
        // non-ASCII. For example, "a\nb" keeps a and b and formats the code 10 in between. The two
        // halves of a surrogate pair are formatted one by one.
        if(TextUtils.isEmpty(text)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            int length = text.length();

            for(int i = 0; i < length; ++i) {
                char c = text.charAt(i);
                if(c > 31 && c < 127) {
                    builder.append(c);
                } else {
                    builder.append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 90), Integer.valueOf(c)));
                }
            }
            return builder.toString();
        }
    }

    /**
     * Wrapper called by the Runnable that scheduleDeepLinks posts to the main handler.
     */
    public static void runDeepLinkTask() {
        openDeepLinks();
    }

    /**
     * Null arguments or a failed permission check give false. Otherwise it asks launchIntent with
     * the cache off, which only tests whether some activity resolves the intent and starts
     * nothing.
     */
    public static boolean openIntentIfAllowed(Context context, Intent intent) {
        if(intent != null && context != null){
            if(!isStoragePermissionGranted(context)) {
                return false;
            } else {
                return launchIntent(context, intent, false);
            }
        } else {
            return false;
        }
    }


    /**
     * Shared by getPriceValue and getDurationMillis, so both read the same field. A null object
     * yields 0.0.
     */
    private static double getOptDouble(JSONObject jSONObject) {
        double value = 0.0D;
        if(jSONObject != null) {
            value = jSONObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 195), 0.0D);
        }
        return value;
    }
    /**
     * Video ads are those whose extra type from getAdType is 1, 2 or 5. A null ad gives false.
     */
    public static boolean isVideoAd(AdModel2 ad) {
        if(ad != null) {
            int actionType = getAdType(ad);
            return actionType == 5 || actionType == 1 || actionType == 2;
        } else {
            return false;
        }
    }
    /**
     * Empty input gives "". When the first marker is present, one substring is replaced.
     * Otherwise, when the second marker is present, another substring is replaced. When neither
     * marker is present the result stays "", not the input.
     */
    public static String replaceSpecialChars(String text) {
        if(TextUtils.isEmpty(text)) {
            return "";
        } else {
            String firstReplacement = StringDecodeKt.decodeString(new byte[]{}, 83);
            String secondReplacement = NativeStringDecoder.decodeString(new byte[]{}, 57);
            String result = "";
            if(text.contains(NativeStringDecoder.decodeString(new byte[]{}, 116))){
                result = text.replace(StringDecodeKt.decodeString(new byte[]{}, 194), firstReplacement);
            } else if(text.contains(StringDecodeKt.decodeString(new byte[]{}, 231))) {
                result = text.replace(StringDecodeKt.decodeString(new byte[]{}, 215), secondReplacement);
            }
            return result;
        }
    }

    /**
     * Falls back to the SDK context when none is given. With no context at all it logs and returns
     * false. The permission is checked only when both the app's targetSdkVersion and the device
     * API level are at least 30. Otherwise it reports true without asking, so target 29 on API 33
     * gives true. A checkSelfPermission result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    public static boolean isStoragePermissionGranted(Context context) {
        if(context == null) {
            context = SdkContext.getContext();
        }

        if(context == null) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 120));
            return false;
        }

        boolean denied;
        if(context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30
                && context.checkSelfPermission(NativeStringDecoder.decodeString(new byte[]{}, 218)) != 0) {
            denied = true;
        } else {
            denied = false;
        }

        LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 38),
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 81)).append(!denied).toString());
        return !denied;
    }

    /**
     * Reads the double field through getOptDouble. The ad must not be null.
     */
    public static double getPriceValue(AdModel2 ad) {
        return getOptDouble(parseJsonObject(ad.getExtra()));
    }

    /**
     * Returns "" when the extra is empty, malformed or lacks the field.
     */
    public static String getExtraPackage(AdModel2 ad) {
        JSONObject extra = parseJsonObject(ad.getExtra());
        String value = "";
        if(extra != null) {
            value = extra.optString(NativeStringDecoder.decodeString(new byte[]{}, 87), "");
        }

        return value;
    }

    /**
     * The absolute difference is truncated to whole days of 86,400,000 ms and then 1 is added. The
     * same instant gives "1", 36 hours apart gives "2", and the order of the arguments does not
     * matter.
     */
    public static String getDayDiffText(long start, long end) {
        long diff = (Math.abs(end - start));
        int days = (int)(diff / 86400000L);
        return String.valueOf(days + 1);
    }

    /**
     * Formats the host app's first install time and the current time with one pattern and compares
     * the two strings lexicographically, returning true when today sorts after the install day.
     * That ordering matches the calendar only if the pattern puts the larger fields first in fixed
     * width. Any failure returns true.
     */
    public static boolean isInstalledRecently() {
        try {
            PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(SdkContext.getContext().getPackageName(), 0);
            String pattern = NativeStringDecoder.decodeString(new byte[]{}, 104);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            String installDay = format.format(packageInfo.firstInstallTime);
            String today = format.format(System.currentTimeMillis());
            int compare = today.compareTo(installDay);
            return compare > 0;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * True only when the extra type is 9. A null ad gives false.
     */
    public static boolean isDeeplinkAd(AdModel2 ad) {

        if(ad == null) {
            return false;
        } else {
            int adType = getAdType(ad);
            return adType == 9;
        }
    }

    /**
     * parseHexDuration yields seconds, which are multiplied by 1000 to compare with the current
     * millisecond clock. A parsed 0, from empty or unmatched input, never counts as expired. A
     * parsed 1000 means 1,000,000 ms since the epoch, long past, so it returns true.
     */
    public static boolean isExpiredTimestamp(String timestamp) {
        long expiryTime = parseHexDuration(timestamp);
        return expiryTime != 0L && System.currentTimeMillis() - expiryTime * 1000L > 0L;
    }

    /**
     * Empty input, no pattern match, an empty group or invalid hex all give 0.
     */
    public static long parseHexDuration(String input) {
        if (TextUtils.isEmpty(input)) {
            return 0;
        }

        Matcher matcher = Pattern.compile(StringDecodeKt.decodeString(new byte[]{}, 15)).matcher(input);
        if (!matcher.find()) {
            return 0;
        }

        String hex = matcher.group(1);

        if (!TextUtils.isEmpty(hex)) {
            try {
                // The first capture group is read as base 16, so "1e" gives 30. When the input
                // also contains a fixed marker, 180 × 60 = 10800 seconds are added, giving 10830.
                long duration = Long.parseLong(hex, 16);
                if (input.contains(NativeStringDecoder.decodeString(new byte[]{}, 43))) {
                    duration += 180 * 60;
                }
                return duration;
            } catch (Exception ignored) {
            }
        }
        return 0;
    }




    /**
     * 从配置中解析主机白名单
     */
    public static void loadHostWhitelist() {
        // Each non-empty first capture group of a fixed pattern over the configured whitelist is
        // added to the shared set WebUrlInterceptor.exemptUrls. A null setting makes the matcher
        // throw, and the empty catch absorbs it.
        String _WhiteList = SdkContext.getSettings().getHostWhitelist();
        try {
            Pattern _pattern = Pattern.compile(StringDecodeKt.decodeString(new byte[]{}, 235));
            Matcher _matcher = _pattern.matcher(_WhiteList);
            while (_matcher.find()) {
                String _host = _matcher.group(1);
                if (!TextUtils.isEmpty(_host)){
                    WebUrlInterceptor.exemptUrls.add(_host);
                }
            }
        }catch (Throwable throwable) {
        }

        // When the configured string was non-empty but gave no hosts, one fixed entry is added so
        // the set is no longer empty. isHostAllowed then stops calling loadHostWhitelist on every
        // URL.
        if (!TextUtils.isEmpty(_WhiteList)) {
            Set<String> whitelist = WebUrlInterceptor.exemptUrls;
            if (whitelist.isEmpty()) {
                whitelist.add(StringDecodeKt.decodeString(new byte[]{}, 2));
            }
        }
    }

    /**
     * Allows an empty url and a null state, and rejects everything once state holds 1. URLs with
     * either of the first two prefixes are allowed at once. URLs with neither of the next two
     * prefixes are also allowed. Only the last pair of prefixes is checked against the whitelist.
     */
    public static boolean isHostAllowed(String url, AtomicInteger state) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        if(state == null){
            return true;
        }

        if(state.get() == 1){
            return false;
        }

        if(!url.startsWith(StringDecodeKt.decodeString(new byte[]{}, 235)) &&
                !url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 246))) {
            boolean b = url.startsWith(StringDecodeKt.decodeString(new byte[]{}, 149)) || url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 98));
            if (!b) {
                return true;
            }

            Set<String> whitelist = WebUrlInterceptor.exemptUrls;
            // The whitelist is loaded lazily on the first URL that needs it.
            if(whitelist.isEmpty()) {
                loadHostWhitelist();
            }

            String _host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(_host)) {
                return true;
            }
            // An empty list after loading means no restriction, so the URL is allowed.
            if (whitelist.isEmpty()) {
                return true;
            }
            // A host passes when it equals an entry or ends with "." plus that entry. With the
            // entry example.com, "example.com" and "a.example.com" pass but "badexample.com" does
            // not.
            for (String allowed : whitelist) {
                if (!TextUtils.isEmpty(allowed) && (_host.equals(allowed) || _host.endsWith("." + allowed))) {
                    return true;
                }
            }
            return false;
        }
        return (true);
    }

    /**
     * Looks for the fixed pattern anywhere in the string. A null input makes matcher throw, and
     * the catch turns that into false.
     */
    public static boolean isUrlMatch(String _aUrl) {
        try {
            Pattern _matcher = Pattern.compile(StringDecodeKt.decodeString(new byte[]{}, 34));

            if (_matcher.matcher(_aUrl).find()) {
                return true;
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    /**
     * Reloads from SettingsStore with a fixed default when the cache is empty or holds the fixed
     * marker. There is no lock, so concurrent first callers may each read the store and write the
     * same field.
     */
    public static String getCachedDomain() {
        if(TextUtils.isEmpty(cachedDomain) ||
                cachedDomain.equals(StringDecodeKt.decodeString(new byte[]{}, 121))) {
            SettingsStore store = SettingsStore.getInstance();
            String key = NativeStringDecoder.decodeString(new byte[]{}, 4);
            String defaultValue = NativeStringDecoder.decodeString(new byte[]{}, 23);
            cachedDomain = store.getString(key, defaultValue);
        }
        return cachedDomain;
    }

    /**
     * Returns 0 unless isTargetAndroidOk passes or when anything fails. Errors are logged as a
     * warning.
     */
    public static long getTotalDiskSize() {
        try {
            if(isTargetAndroidOk()) {
                File dataDir = PluginPrefs.getDataDir(SdkContext.getContext(), null);
                StatFs statFs = new StatFs(dataDir.getPath());
                long blockSize = statFs.getBlockSize();
                // The int block count is multiplied by the long blockSize, so the product is
                // computed in long and does not overflow int.
                return statFs.getBlockCount() * blockSize;
            }
        } catch (Throwable e) {
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 134), e.getMessage());
        }

        return 0L;
    }

    /**
     * True only when the build channel equals one fixed string. Any error reading it gives false.
     */
    private static boolean isTargetAndroidOk() {
        try {
            return StringDecodeKt.decodeString(new byte[]{}, 156).equals(BuildEnv.getChannel());
        } catch (Throwable e) {
            return false;
        }
    }
    /**
     * Caches into cacheLimit. A stored 0 is read again on every call.
     */
    public static long getCachedAppId() {
        if(cacheLimit > 0L) return cacheLimit;
        return cacheLimit = SettingsStore.getInstance()
                .getLong(StringDecodeKt.decodeString(new byte[]{}, 225), 0L);
    }

    /**
     * Same lazy pattern, stored in cachedMaxSize.
     */
    public static long getCachedMaxSize() {
        return cachedMaxSize > 0L ? cachedMaxSize : (cachedMaxSize = SettingsStore.getInstance().
                getLong(NativeStringDecoder.decodeString(new byte[]{}, 94), 0L));
    }

    /**
     * Same lazy pattern, stored in cachedMaxTimes.
     */
    public static int getCachedMaxTimes() {
        return cachedMaxTimes > 0 ? cachedMaxTimes : (cachedMaxTimes = SettingsStore.getInstance().
                getInt(NativeStringDecoder.decodeString(new byte[]{}, 126), 0));
    }

    /**
     * Same lazy pattern, stored in cachedRetryCount.
     */
    public static int getCachedRetryCount() {
        return cachedRetryCount > 0 ? cachedRetryCount : (cachedRetryCount = SettingsStore.getInstance().
                getInt(StringDecodeKt.decodeString(new byte[]{}, 140), 0));
    }
    /**
     * Same lazy pattern, stored in cachedVersionCode. This is separate from the package version
     * read by getCachedVersionCode.
     */
    public static int getCachedVersionCodeValue() {
        return cachedVersionCode > 0 ? cachedVersionCode : (cachedVersionCode = SettingsStore.getInstance().
                getInt(StringDecodeKt.decodeString(new byte[]{}, 207), 0));
    }

    /**
     * Same lazy pattern, stored in cachedTimeout.
     */
    public static long getCachedTimeout() {
        return cachedTimeout > 0L ? cachedTimeout : (cachedTimeout = SettingsStore.getInstance()
                .getLong(NativeStringDecoder.decodeString(new byte[]{}, 218), 0L));
    }

    /**
     * Its default is -1, so a missing key keeps the cache unset and the next call reads the store
     * again.
     */
    public static int getCachedLandingType() {
        return cachedLandingType >= 0 ? cachedLandingType : (cachedLandingType = SettingsStore.getInstance()
                .getInt(NativeStringDecoder.decodeString(new byte[]{}, 216), -1));
    }

    /**
     * Uses the long StatFs getters for the data partition, so large partitions do not overflow.
     * Any failure gives 0.
     */
    public static long getDataPartitionSize() {
        long blockSize;
        long blockCount;
        try {
            String path = Environment.getDataDirectory().getPath();
            StatFs statFs = new StatFs(path);
            blockSize = statFs.getBlockSizeLong();
            blockCount = statFs.getBlockCountLong();
        } catch (Throwable e) {
            return 0L;
        }
        return blockCount * blockSize;
    }

    /**
     * availableProcessors never returns less than 1, so the max with 0 leaves it unchanged.
     */
    public static int getCpuCount() {
        return Math.max(Runtime.getRuntime().availableProcessors(), 0);
    }

    /**
     * This is a string switch written out in two stages. The hashCode narrows the candidates, the
     * equals call rejects hash collisions, and the resulting index is then mapped to a code.
     * Unknown strings and index 0 both give 1, and indexes 4 and 5 both give 4. For example, the
     * string behind index 1 gives 6. A null actionType throws NullPointerException.
     */
    public static int getNetworkTypeCode(String actionType) {
        int index;
        switch(actionType.hashCode()) {
            case -1695837674:
                if (actionType.equals(StringDecodeKt.decodeString(new byte[]{}, 75))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1364000502:
                if (actionType.equals(NativeStringDecoder.decodeString(new byte[]{}, 228))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -764631662:
                if (actionType.equals(StringDecodeKt.decodeString(new byte[]{}, 236))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -712491894:
                if (actionType.equals(StringDecodeKt.decodeString(new byte[]{}, 82))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 174971131:
                if (actionType.equals(StringDecodeKt.decodeString(new byte[]{}, 49))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 564365438:
                if (actionType.equals(StringDecodeKt.decodeString(new byte[]{}, 134))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1844104722:
                if (actionType.equals(NativeStringDecoder.decodeString(new byte[]{}, 174))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1912999166:
                if (actionType.equals(StringDecodeKt.decodeString(new byte[]{}, 33))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }

        switch(index) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Reads one system property, with a fixed fallback when reading throws. A null property gives
     * "".
     */
    public static String getSystemProperty() {
        String property;
        try {
            property = System.getProperty(StringDecodeKt.decodeString(new byte[]{}, 197));
        } catch (Exception e) {
            property = StringDecodeKt.decodeString(new byte[]{}, 226);
        }
        StringBuilder builder = new StringBuilder();
        if(property == null) return "";

        // When a fixed marker occurs, the default locale's language and country, wrapped in fixed
        // strings, are inserted right after its last occurrence. For a property "A<m>B" the result
        // is "A<m>" + language/country block + "B".
        int index = property.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 5));
        if(index != -1 && property.length() > index) {
            String head = property.substring(0, index + 1);
            String tail = property.substring(index + 1);
            property = head.concat(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 248))
                    .append(Locale.getDefault().getLanguage())
                    .append(StringDecodeKt.decodeString(new byte[]{}, 162))
                    .append(Locale.getDefault().getCountry())
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 199)).toString())
                    .concat(tail);
        }

        // Uses the same printable-ASCII filter as escapeControlChars, but with its own format
        // pattern for other characters.
        int length = property.length();
        for(int i = 0; i < length; ++i) {
            char c = property.charAt(i);
            if(c > 31 && c < 127) {
                builder.append(c);
            } else {
                builder.append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 75),
                        Integer.valueOf(c)));
            }
        }

        return builder.toString();
    }

    /**
     * Takes the language of the first configured locale. getLocales exists only from API 24, and
     * any exception is logged and gives "".
     */
    public static String getDeviceLanguage(Context context) {
        String language;
        try {
            language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }catch (Exception e) {
            LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 224), e.toString());
            language = "";
        }
        return language;
    }

    /**
     * Returns null when the SDK has no context yet. Unlike getPackageName2, it caches nothing.
     */
    public static String getPackageName() {
        Context context = SdkContext.getContext();
        return context == null ? null : context.getPackageName();
    }

    /**
     * Resolves the app label from its resource id. When the label is a plain string, labelRes is 0
     * and getString throws, so the result is "", as for any other failure.
     */
    public static String getAppLabel(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps 1 to 2, 2 to 4, and 3, 4, 7 and 8 to 5. Every other type gives 3.
     */
    public static int getDeviceTypeCode(int type) {
        switch (type) {
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
            case 4:
            case 7:
            case 8:
                return 5;
        }
        return 3;
    }

    /**
     * Uses the secondary host through setPathSegment and appends no device parameters.
     */
    public static String getTypeParams(String path) {
        return buildUrlInternal(path, false, 1);
    }
    /**
     * Uses the main API host. appendParams chooses device parameters instead of the UrlUtils user
     * parameters.
     */
    public static String buildUrlWithParams(String path, boolean appendParams) {
        return buildUrlInternal(path, appendParams, 0);
    }

    /**
     * Starts nothing. It only reports whether an activity resolves the intent. An intent without a
     * data URI gives false and is not cached.
     */
    public static boolean launchIntent(Context context, Intent intent, boolean useCache) {
        Uri _intentUri = intent.getData();
        if(_intentUri == null) {
            return false;
        }

        // The cache lifetime is 1000 × 60 × 60 × 24 = 86,400,000 ms, which is one day.
        long cacheDuration = 1000L*60*60*24L;
        String uriKey = FlagCache.normalizeUri(_intentUri);
        if(useCache) {
            // A stored non-null flag is returned without querying the package manager.
            Boolean _flag = FlagCache.getFlag(uriKey, cacheDuration);
            if(_flag != null) {
                return _flag.booleanValue();
            }
        }

        boolean _canResolve = canResolveIntent(context, intent);
        // The fresh result is stored even when useCache is false, so later cached calls see it.
        FlagCache.saveFlag(uriKey, Boolean.valueOf(_canResolve));
        return _canResolve;
    }

    /**
     * Same as openIntentIfAllowed, except the caller decides whether a cached resolve result may
     * be used.
     */
    public static boolean openIntentCached(Context context, Intent intent, boolean useCache) {
        if(intent != null && context != null) {
            if(!isStoragePermissionGranted(context)) {
                return false;
            } else {
                return launchIntent(context, intent, useCache);
            }
        } else {
            return false;
        }
    }
    /**
     * Download ads are extra types 3 and 4. A null ad gives false.
     */
    public static boolean isDownloadAd(AdModel2 ad) {
        if(ad != null) {
            int adType = getAdType(ad);
            return adType == 3 || adType == 4;
        } else {
            return false;
        }
    }

    /**
     * Central type lookup used by the is*Ad checks. It parses the extra again on every call and
     * returns 0 when the JSON or field is missing. The ad must not be null.
     */
    public static int getAdType(AdModel2 ad) {
        JSONObject extra = parseJsonObject(ad.getExtra());
        if(extra != null) {
            return extra.optInt(NativeStringDecoder.decodeString(new byte[]{}, 169), 0);
        }
        return 0;
    }

    /**
     * Needs both render mode 7 from AdExpressConfig and extra type 5.
     */
    public static boolean isInteractiveVideoAd(AdModel2 ad) {
        if(ad != null) {
            boolean isType5 = getAdType(ad) == 5;
            if(AdExpressConfig.getRenderMode(ad) == 7 && isType5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs resetUserAgent inside a NamedRunnable on ThreadPool, so the WebSettings call happens
     * off the caller's thread.
     */
    private static void postUserAgentReset() {
        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 164)) {
            @Override
            public void run() {
                resetUserAgent();
            }
        });
    }

    /**
     * Shared by getTypeCode. A null object yields 0.
     */
    private static int getOptIntValue(JSONObject jSONObject) {
        int value = 0;
        if(jSONObject != null) {
            value = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 249), 0);
        }

        return value;
    }

    /**
     * Null or empty input returns null without logging. Malformed JSON is logged and also gives
     * null. Each call builds a new JSONObject.
     */
    public static JSONObject parseJsonObject(String jsonString) {
        JSONObject jSONObject = null;

        if(TextUtils.isEmpty(jsonString)) {
            return null;
        }

        if(jsonString != null && !jsonString.isEmpty()) {
            try {
                jSONObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }

        }
        return jSONObject;
    }

    /**
     * The inverse of getActivityClass: web page 0, native page 2, video web page 3, scrolling
     * video page 4. Unknown classes and null give 0, which getActivityClass maps back to
     * TTWebPageActivity. Code 1 is never produced.
     */
    public static int getActivityType(Class clazz) {
        if(TTWebPageActivity.class.equals(clazz))
            return 0;

        if(TTNativePageActivity.class.equals(clazz)) {
            return 2;
        } else if(TTVideoWebPageActivity.class.equals(clazz)) {
            return 3;
        } else {
            return TTVideoScrollWebPageActivity.class.equals(clazz)?4:0;
        }

    }

    /**
     * Returns url unchanged for a null ad, missing tracking info, a tracking level other than 1,
     * or an empty url.
     */
    public static String appendLandingParam(AdModel2 ad, String url) {
        if(ad == null) {
            return url;
        } else {
            TrackingInfo trackingInfo = ad.getTrackingInfo();
            if(trackingInfo == null) {
                return url;
            } else if(trackingInfo.getLevel() != 1) {
                return url;
            } else if(TextUtils.isEmpty(url)) {
                return url;
            } else {
                StringBuilder builder = new StringBuilder(url);
                // The joiner depends on whether url already contains a fixed marker, so the
                // parameter attaches correctly to an existing query or starts a new one.
                if(url.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 26)) != -1) {

                    builder.append(NativeStringDecoder.decodeString(new byte[]{}, 197));
                } else {
                    builder.append(StringDecodeKt.decodeString(new byte[]{}, 222));
                }
                builder.append(StringDecodeKt.decodeString(new byte[]{}, 128));
                // When PluginLoader is not supported, the value is always 2. Otherwise it is the
                // tracking priority, so priority 5 ends the URL with the parameter name followed
                // by "5".
                if(!PluginLoader.getInstance().isSupported()) {
                    return builder.append(2).toString();
                } else {
                    return builder.append(trackingInfo.getPriority()).toString();
                }
            }
        }
    }

    /**
     * Registers each bridge method object under a fixed name in the shared JsHandlerRegistry.
     * ShareMethod is registered under two names with separate instances.
     */
    public static void registerJsHandlers() {
        if(initialized) {
            return;
        }

        initialized = true;
        JsHandlerRegistry registry = JsHandlerRegistry.getInstance();
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 159), new OpenPageMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 68), new ClosePageMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 91), new ReportEventMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 57), new AdInfoMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 138), new AppInfoMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 158), new DownloadMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 221), new EndCardController());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 110), new RewardMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 142), new SubscribeMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 53), new UnsubscribeMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 99), new VolumeQueryMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 164), new VolumeChangeMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 239), new PauseMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 36), new ResumeMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 188), new ShareMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 102), new ShareMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 254), new CopyTextMethod());
        registry.register(NativeStringDecoder.decodeString(new byte[]{}, 168), new LoadStateMethod());
        registry.register(StringDecodeKt.decodeString(new byte[]{}, 189), new ViewStateMethod());
    }

    /**
     * Starts with the cached host package name, and CommonUtils.appendDecodedSimple adds a fixed
     * piece after it.
     */
    public static String buildUserAgentTag() {
        StringBuilder builder = new StringBuilder().append(getPackageName2());
        return CommonUtils.appendDecodedSimple(new byte[]{}, 185, builder);
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept the default category, as startActivity
     * requires for implicit intents. Any error gives false.
     */
    private static boolean canResolveIntent(Context context, Intent intent) {
        boolean canResolve = false;

        try {
            List<ResolveInfo> _resolveInfos = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (_resolveInfos != null && _resolveInfos.size() > 0) {
                canResolve = true;
            }
        }catch (Throwable throwable) {
        }
        return (canResolve);
    }

    /**
     * Returns a random version 4 UUID in its 36-character text form.
     */
    public static String generateUuid() {
        return (UUID.randomUUID().toString());
    }

    /**
     * Appends three query parameters, the last being the host app's version code from
     * getCachedVersionCode. A url that fails to parse or build is returned unchanged.
     */
    private static String appendDeviceParams(String url) {
        try {
            return Uri.parse(url).buildUpon().appendQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 68),
                    StringDecodeKt.decodeString(new byte[]{}, 132))
                    .appendQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 67),
                            NativeStringDecoder.decodeString(new byte[]{}, 203))
                    .appendQueryParameter(StringDecodeKt.decodeString(new byte[]{}, 62), getCachedVersionCode()).toString();
        } catch (Exception e) {
            return url;
        }
    }
    /**
     * A null intent is ignored. Without data, or with a scheme not listed as special in the
     * settings, only Intent.FLAG_ACTIVITY_NEW_TASK (268435456) is added.
     */
    public static void addLaunchFlags(Intent intent) {
        if(intent == null) {
            return;
        }
        Uri data = intent.getData();
        if(data == null) {
            intent.addFlags(268435456);
            return;
        }
        String scheme = data.getScheme();
        if(SdkContext.getSettings().isSpecialScheme(scheme)) {
            // 805339136 is 0x30008000, that is FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_SINGLE_TOP
            // and FLAG_ACTIVITY_CLEAR_TASK.
            intent.addFlags(805339136);
            return;
        }
        intent.addFlags(268435456);
    }
    /**
     * A pending skip flag uses up exactly one run. It is cleared and nothing is checked, so the
     * following call proceeds. Otherwise, unless disabled, the first min(limit, list size) URLs
     * are each wrapped in an intent with a fixed action and tested through openIntentCached with
     * the cache on. Nothing is started. With a limit of 3 and 5 URLs, only the first 3 are tested,
     * and a limit of 0 tests none.
     */
    private static void openDeepLinks() {
        final SettingsApi settings = SdkContext.getSettings();
        boolean skip = GlobalConfig.getInstance().shouldSkipDeepLinks();
        if(skip) {
            GlobalConfig.getInstance().setSkipDeepLinks(false);
        } else {
            boolean disabled = settings.isDeepLinkDisabled();
            if(!disabled) {
                List<String> urls = settings.getDeepLinkUrls();
                if(urls != null) {
                    int limit = settings.getDeepLinkLimit();

                    for(int i = 0; i < limit && i < urls.size(); ++i) {
                        String url = urls.get(i);
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(StringDecodeKt.decodeString(new byte[]{}, 221));
                        intent.setData(uri);
                        Context context = SdkContext.getContext();
                        openIntentCached(context, intent, true);
                    }
                }
            }
        }
    }

    /**
     * Off the main thread the checks run at once on the caller's thread. On the main thread the
     * method returns before any check runs.
     */
    public static void scheduleDeepLinks() {
        // 在主线程调用时改为投递到主线程 Handler 执行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            HandlerHolder.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    runDeepLinkTask();
                }
            });
            return;
        }
        openDeepLinks();
    }

    /**
     * Returns "" until a value is loaded.
     */
    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the value just assigned, so callers can chain on it.
     */
    public static String setUserAgent(String value) {
        return userAgent = value;
    }

    /**
     * Runs synchronously on the caller's thread.
     */
    public static void resetUserAgent() {
        updateUserAgent();
    }

    /**
     * An empty in-memory value triggers loadUserAgentCache. That can call WebSettings
     * synchronously when no cached entry exists.
     */
    public static String getUserAgentOrLoad() {
        return TextUtils.isEmpty(getUserAgent()) ? loadUserAgentCache() : getUserAgent();
    }

    /**
     * Keeps at most one stale-cache refresh scheduled. loadUserAgentCache sets it, and
     * updateUserAgent clears it after a successful store.
     */
    private static final AtomicBoolean uaFetching = new AtomicBoolean(false);

    /**
     * The stored entry is a JSON object holding the agent string and its save time. The value is
     * put into memory even when stale. A missing or empty value makes updateUserAgent run on the
     * calling thread. A malformed entry is swallowed, and whatever is in memory is returned,
     * possibly "".
     */
    private static String loadUserAgentCache() {
        try {
            String cached = SettingsStore.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 182), "");
            long savedTime = 0L;
            String value;
            if(!TextUtils.isEmpty(cached)) {
                JSONObject jSONObject = new JSONObject(cached);
                value = jSONObject.getString(StringDecodeKt.decodeString(new byte[]{}, 38));
                savedTime = jSONObject.getLong(StringDecodeKt.decodeString(new byte[]{}, 104));
                setUserAgent(value);
            } else {
                value = null;
            }

            if(TextUtils.isEmpty(value)) {
                updateUserAgent();
            } else {
                // 1000 × 60 × 60 × 24 × 3 = 259,200,000 ms. An entry saved 4 days ago is still
                // returned now while a refresh is scheduled.
                long expireTime = 1000L*60*60*24*3; // 3天过期时间
                long now = System.currentTimeMillis();
                if(now - savedTime > expireTime) {
                    if(uaFetching.compareAndSet(false, true)) {
                        TaskBuilder task = new TaskBuilder(NativeStringDecoder.decodeString(new byte[]{}, 28));
                        Runnable resetTask = new Runnable() {
                            @Override
                            public void run() {
                                resetUserAgentAsync();
                            }
                        };
                        // The task only calls resetUserAgentAsync, so the actual WebSettings read
                        // happens on a ThreadPool thread.
                        task.setPriority(5).execute(resetTask);
                    }
                }
            }
        } catch (Throwable e) {
        }

        return getUserAgent();
    }

    /**
     * Reads the platform default user agent, escapes it with escapeControlChars, caches it in
     * memory and stores it through putTimedString. If anything throws, the previous in-memory
     * value stays.
     */
    private static void updateUserAgent() {
        try {
            String defaultAgent = WebSettings.getDefaultUserAgent(SdkContext.getContext());
            setUserAgent(escapeControlChars(defaultAgent));
            SettingsStore store = SettingsStore.getInstance();
            String key = NativeStringDecoder.decodeString(new byte[]{}, 150);
            store.putTimedString(key, getUserAgent());
            uaFetching.set(false);
        } catch (Throwable e) {
        }
    }

    /**
     * The empty start value is what getUserAgentOrLoad treats as not loaded.
     */
    private static volatile String userAgent = "";


    /**
     * Maps 2, 3 and 4 to the native, video and scrolling video page activities. 0, 1 and any other
     * value give TTWebPageActivity.
     */
    public static Class getActivityClass(int type) {
        if(type != 0) {
            if(type == 2) {
                return TTNativePageActivity.class;
            } else if(type == 3) {
                return TTVideoWebPageActivity.class;
            } else if(type == 4) {
                return TTVideoScrollWebPageActivity.class;
            } else {
                return TTWebPageActivity.class;
            }
        } else {
            return TTWebPageActivity.class;
        }
    }

    /**
     * Works like setHostName but records lastPathSegment. Empty input returns a fixed default,
     * input with a fixed substring is returned as is, and any other input is stored while a fixed
     * string is returned.
     */
    private static String setPathSegment(String host) {
        if(TextUtils.isEmpty(host)) {
            lastPathSegment = StringDecodeKt.decodeString(new byte[]{}, 196);
            return NativeStringDecoder.decodeString(new byte[]{}, 226);
        } else if(host.contains(StringDecodeKt.decodeString(new byte[]{}, 62))) {
            lastPathSegment = null;
            return host;
        } else {
            lastPathSegment = host;
            return NativeStringDecoder.decodeString(new byte[]{}, 68);
        }
    }
    /**
     * Empty input gives an empty array. String.split treats the separator as a regex and drops
     * trailing empty pieces. A piece that does not parse stays 0 at its index, so the pieces 1, x,
     * 3 give [1, 0, 3].
     */
    public static int[] parseIntArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return new int[0];
        } else {
            String[] arr = str.split(NativeStringDecoder.decodeString(new byte[]{}, 60));
            int[] intArray = new int[arr.length];

            for(int i = 0; i < arr.length; ++i) {
                try {
                    intArray[i] = Integer.parseInt(arr[i]);
                } catch (Exception ignore) {
                }
            }
            return intArray;
        }
    }

    /**
     * Does nothing for a null model or map. With the material cache off, the full model JSON goes
     * into the map. With it on, only a key goes in: in the main process the live object is kept in
     * ServiceLocator, and in other processes the encoded JSON is written to a prefs store.
     * readAdModel looks in these places in the same order.
     */
    public static void putAdModelMap(Map<String, Object> data, AdModel2 model) {
        if(model == null || data == null) {
            return;
        }

        if (!SdkContext.getSettings().isMaterialCacheEnabled()) {
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 74), model.toJson().toString());
        } else {
            // The int hashCode is concatenated as text with the unique key, so a hash of 123 and
            // the key "abc" give "123abc".
            String key = model.hashCode() + model.getUniqueKey();
            data.put(StringDecodeKt.decodeString(new byte[]{}, 249), key);
            if (ProcessUtils.isMainProcess(SdkContext.getContext())) {
                ServiceLocator.put(key, model, AdModel2.class);
            }else {
                NetClientFactory.getStore(StringDecodeKt.decodeString(new byte[]{}, 100)).putString(key, HashUtils2.encode(model.toJson().toString()));
            }

        }

    }

    /**
     * The same hand-off as putAdModelMap but through Intent extras. A null model adds nothing,
     * while a null intent with a model throws.
     */
    public static void putAdModelExtra(Intent intent, AdModel2 model) {
        if(model != null) {
            if(!SdkContext.getSettings().isMaterialCacheEnabled()) {
                intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 225), model.toJson().toString());
            } else {
                String key = model.hashCode() + model.getUniqueKey();
                intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 196), key);
                if (ProcessUtils.isMainProcess(SdkContext.getContext())) {
                    ServiceLocator.put(key, model, AdModel2.class);
                }else {
                    NetClientFactory.getStore(NativeStringDecoder.decodeString(new byte[]{}, 241)).putString(key, HashUtils2.encode(model.toJson().toString()));
                }
            }
        }
    }

    /**
     * A null intent gives null. Full model JSON in the extras is tried first. If that is absent,
     * unparsable or parses to null, the key extra is looked up in ServiceLocator and then in the
     * prefs store.
     */
    public static AdModel2 readAdModel(Intent intent) {
        if(intent == null) {
            return null;
        }

        try {
            String materialJson = intent.getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 40));
            if(!TextUtils.isEmpty(materialJson)) {
                JSONObject material = new JSONObject(materialJson);
                AdModel2 model = AdModelParser.parse(material);
                if(model != null) {
                    return model;
                }
            }
        } catch (Exception e) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 147), NativeStringDecoder.decodeString(new byte[]{}, 46), e);
        }

        String modelKey = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 248));
        // A ServiceLocator hit returns before the try below, so its entry is not removed here.
        AdModel2 cachedModel = ServiceLocator.get(modelKey, AdModel2.class);
        if (cachedModel != null) {
            return cachedModel;
        }

        IntPrefStore provider = NetClientFactory.getStore(StringDecodeKt.decodeString(new byte[]{}, 152));
        // The stored text is decoded with HashUtils2 before parsing, mirroring the encode step in
        // putAdModelExtra.
        String model = provider.getString(modelKey, "");
        model = HashUtils2.decode(model);

        try {
            if (TextUtils.isEmpty(model)){
                LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 107), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 160)).append(modelKey).toString());
                return null;
            }
            AdModel2 adModel = AdModelParser.parse(new JSONObject(model));
            return (adModel);
        } catch (Exception e) {
            LogUtils.logException(e);
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 90), NativeStringDecoder.decodeString(new byte[]{}, 97), e);
            return null;
        } finally {
            // Runs on success, on an empty entry and on a parse failure, so a stored entry can be
            // read only once.
            provider.remove(modelKey);
        }
    }



    /**
     * Always returns a list, never null. It stays empty unless both the settings switch and the
     * privacy config allow app listing. It queries activities for a fixed intent action with flag
     * 0x20000, PackageManager.MATCH_ALL, and keeps each non-empty package name once, in query
     * order. The contains check makes this quadratic in the number of results.
     */
    public static List<String> getInstalledPackages() {
        ArrayList<String> _pkgNames = new ArrayList<>();
        if (SdkContext.getSettings().isAppListEnabled()) {
            boolean _enable = GlobalConfig.getInstance().getPrivacyConfig().isAppListAllowed();
            if (_enable){
                Intent _intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 119));
                PackageManager packageManager = SdkContext.getContext().getPackageManager();
                List<ResolveInfo> _resolveInfos = packageManager.queryIntentActivities(_intent, 0x20000);
                int _pkgNum = _resolveInfos.size();

                for (int i = 0; i < _pkgNum; i++) {
                    ResolveInfo _resolveInfo = _resolveInfos.get(i);
                    ActivityInfo _activityInfo = _resolveInfo.activityInfo;
                    if (_activityInfo != null){
                        String _pkgName = _activityInfo.packageName;
                        if (!TextUtils.isEmpty(_pkgName)){
                            if (!_pkgNames.contains(_pkgName)){
                                _pkgNames.add(_pkgName);
                            }
                        }
                    }
                }
            }
        }

        return (_pkgNames);
    }
    /**
     * The tag and timestamp are always put, with timestamps boxed as Long. Unless skipExtra is
     * set, the extra timestamp and the reason are added, and an empty reason is replaced by a
     * fixed default. model must not be null.
     */
    public static Map<String, Object> buildAdEventParams(boolean skipExtra, AdModel2 model, long timestamp, long extraTimestamp, String reason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 7), model.getTag());
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 34), timestamp);
        if (!skipExtra) {
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 251), extraTimestamp);
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 182), TextUtils.isEmpty(reason) ? NativeStringDecoder.decodeString(new byte[]{}, 142) : reason);
        }
        return map;
    }

    /**
     * The duration is always present. A null model adds only size parameters. Video duration and
     * resolution come from the model's primary video.
     */
    public static Map<String, Object> buildVideoParams(long duration, AdModel2 model, AdSettingEntry setting) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecodeKt.decodeString(new byte[]{}, 120), duration);

        if(model != null) {
            if(!TextUtils.isEmpty(model.getTag())) {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 198), model.getTag());
            }

            VideoModel videoPlay = VideoPlayInfo.getOrCreatePrimaryVideo(model);
            if(videoPlay != null) {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 190), videoPlay.getVideoDuration());
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 227), videoPlay.getVideoResolution());
            }

        }
        putSizeParams(params, setting);
        return params;
    }

    /**
     * Like buildAdEventParams but also adds primary-video resolution, duration and size, with size
     * widened to long. model must not be null.
     */
    public static Map<String, Object> buildVideoEventParams(boolean skipExtra, AdModel2 model, long timestamp, long extraTimestamp, String reason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 109), model.getTag());
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 22), timestamp);

        VideoModel player = VideoPlayInfo.getOrCreatePrimaryVideo(model);
        if (player != null) {
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 179), player.getVideoResolution());
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 119), player.getVideoDuration());
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 96), (long)player.getVideoSize());
        }
        if (!skipExtra) {
            map.put(NativeStringDecoder.decodeString(new byte[]{}, 102), extraTimestamp);
            map.put(StringDecodeKt.decodeString(new byte[]{}, 26), TextUtils.isEmpty(reason) ? StringDecodeKt.decodeString(new byte[]{}, 67) : reason);
        }

        return map;
    }

    /**
     * Tag, timestamp, primary-video resolution and duration, then size parameters. model must not
     * be null.
     */
    public static Map<String, Object> buildAdMetaParams(AdModel2 model, long timestamp, AdSettingEntry setting) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 238), model.getTag());
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 120), timestamp);

        VideoModel videoPlay = VideoPlayInfo.getOrCreatePrimaryVideo(model);
        if(videoPlay != null) {
            params.put(StringDecodeKt.decodeString(new byte[]{}, 105), videoPlay.getVideoResolution());
            params.put(StringDecodeKt.decodeString(new byte[]{}, 80), videoPlay.getVideoDuration());
        }

        putSizeParams(params, setting);
        return params;
    }

    /**
     * Does nothing for a null setting or when a certain key is already present. Otherwise the
     * width and height are formatted into one string with the default locale, so the digits follow
     * that locale. Errors are ignored.
     */
    private static void putSizeParams(Map<String, Object> params, AdSettingEntry setting) {
        if(!params.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 38)) && setting != null) {
            try {
                int width = setting.getWidth();
                int height = setting.getHeight();
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 173),
                        String.format(Locale.getDefault(),
                        StringDecodeKt.decodeString(new byte[]{}, 207),
                        Integer.valueOf(width), Integer.valueOf(height)));
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns false at once when trackingEnabled is true or the model is null. It opens a page
     * only when deep links are enabled on the model, or when the jump info has type 2 and is
     * unflagged and the feature switch allows it. Any failure gives false.
     */
    public static boolean openAdPage(boolean trackingEnabled, AdModel2 model, String reason) {
        if (trackingEnabled) {
            return false;
        }

        if (model == null){
            return false;
        }
        try {
            AdError2 error = model.getJumpInfo();
            boolean allowJumpWithoutDeeplink = FeatureSwitches.getInstance().getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 223), false);
            boolean canOpenInLandingPage = error != null && error.getType() == 2 && !error.isFlag() && allowJumpWithoutDeeplink;
            if(!model.isDeepLinkEnabled() && !canOpenInLandingPage) {
                return false;
            }

            String landingUrl = model.getDeepLinkUrl();
            // The jump info URL is used only when the deep link URL is empty and the jump info
            // code is 1. For example, deep links off, jump type 2 unflagged, switch on and code 1
            // with a URL opens that URL.
            if(TextUtils.isEmpty(landingUrl) && error != null && error.getCode() == 1 && !TextUtils.isEmpty(error.getUrl())) {
                landingUrl = error.getUrl();
            }

            if(!TextUtils.isEmpty(landingUrl)) {
                AdPageOpener.open(landingUrl, model, reason);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Uses the ad's package name, falling back to the material's. A null ad gives "".
     */
    public static String getPackageNameOf(AdModel2 ad) {
        String result;
        if(ad != null) {
            result = ad.getPackageName();
            if(TextUtils.isEmpty(result) && ad.getMaterial() != null) {
                result = ad.getMaterial().getPackageName();
            }
        } else {
            result = "";
        }
        return result;
    }
    /**
     * hostType 0 uses the API host. Any other value uses the secondary host through
     * setPathSegment, which also updates lastPathSegment.
     */
    private static String buildUrlInternal(String path, boolean appendParams, int hostType) {
        String host;
        if(hostType == 0) {
            host = SdkContext.getSettings().getApiHost();
        } else {
            host = setPathSegment(SdkContext.getSettings().getSecondaryApiHost());
        }

        // When IdCache is available and stats redirect is enabled, one fixed path is sent to the
        // stats host under a replacement path.
        if(IdCache.isAvailable() && GlobalConfig.getInstance().isStatsRedirectEnabled() && TextUtils.equals(path,
                NativeStringDecoder.decodeString(new byte[]{}, 191))) {
            host = GlobalConfig.getInstance().getStatsHost();
            path = NativeStringDecoder.decodeString(new byte[]{}, 206);
        }
        // A second override applies to another fixed path, only when an override config exists and
        // the host app's package matches a fixed name. If both overrides apply, this one wins.
        if (GlobalConfig.getInstance().getOverrideConfig() != null && getPackageName2()
                .equals(NativeStringDecoder.decodeString(new byte[]{}, 153)) && TextUtils.equals(path,
                StringDecodeKt.decodeString(new byte[]{}, 78))) {
            host = GlobalConfig.getInstance().getStatsHost();
            path = NativeStringDecoder.decodeString(new byte[]{}, 99);
        }


        String url = String.format(NativeStringDecoder.decodeString(new byte[]{}, 165), host, path);
        // With UrlUtils enabled, user parameters are added only when appendParams is false, and
        // the URL is signed when a sign key exists. Device parameters from appendDeviceParams are
        // added after signing, so the two parameter sets never both appear.
        if(UrlUtils.isEnabled()) {
            if(!appendParams) {
                url = UrlUtils.appendUserParams(url);
            }

            String signKey = UrlUtils.getSignKey(StringDecodeKt.decodeString(new byte[]{}, 149));
            if(signKey != null) {
                url = UrlUtils.sign(url, signKey);
            }
        }
        if(appendParams) {
            url = appendDeviceParams(url);
        }
        return url;
    }

    /**
     * Loads the version code and name together from the host package. If loading fails it logs and
     * returns null, and it tries again on the next call.
     */
    public static String getCachedVersionCode() {

        if(TextUtils.isEmpty(appVersionCode) && SdkContext.getContext() != null) {
            try {
                String name = getPackageName2();
                PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(name, 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
                appVersionName = packageInfo.versionName;
            } catch (Throwable e) {
                LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 158), StringDecodeKt.decodeString(new byte[]{}, 202), e);
            }
        }

        return appVersionCode;
    }

    /**
     * Same loading path as getCachedVersionCode, gated on the name being empty instead.
     */
    public static String getCachedVersionName() {

        if(TextUtils.isEmpty(appVersionName) && SdkContext.getContext() != null) {
            try {
                String name = getPackageName2();
                PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(name, 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
                appVersionName = packageInfo.versionName;
            } catch (Throwable e) {
                LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 249), NativeStringDecoder.decodeString(new byte[]{}, 220), e);
            }
        }

        return appVersionName;
    }

    /**
     * Caches the host package name after its first successful read. It returns null while the SDK
     * has no context.
     */
    @HungeonFlag
    public static String getPackageName2() {
        if(!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        if(SdkContext.getContext() != null) {
            try {
                packageName = SdkContext.getContext().getPackageName();
            } catch (Throwable e) {
                LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 22), NativeStringDecoder.decodeString(new byte[]{}, 81), e);
            }
        }

        return packageName;
    }
    /**
     * Reads minSdkVersion, which exists from API 24, and returns -1 on failure. The int is widened
     * to long.
     */
    public static long getMinSdk(Context context) {
        int minSdk = -1;

        try {
            minSdk = context.getApplicationInfo().minSdkVersion;
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 36), NativeStringDecoder.decodeString(new byte[]{}, 254), Integer.valueOf(minSdk));
        } catch (Throwable e) {
        }

        return minSdk;
    }

    /**
     * Reads targetSdkVersion, returns -1 on failure and widens the int to long.
     */
    public static long getTargetSdk(Context context) {
        int targetSdk = -1;

        try {
            targetSdk = context.getApplicationInfo().targetSdkVersion;
            LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 46), StringDecodeKt.decodeString(new byte[]{}, 214), Integer.valueOf(targetSdk));
        } catch (Throwable e) {
        }

        return targetSdk;
    }

    /**
     * A settings value other than -1 wins: 1 gives 1 and anything else gives 0. Otherwise the
     * template label is used, then the ad info show type, each parsed as an integer. With the
     * setting at -1 and a template label "2", the result is 2. Non-numeric text throws
     * NumberFormatException, which is caught and gives 0.
     */
    public static int getDisplayType(AdModel2 adModel) {
        int displaySetting = SdkContext.getSettings().getShowTypeSetting();
        if( displaySetting != -1) {
            return displaySetting == 0 ? 0 : (displaySetting == 1 ? 1 : 0);
        }else {
            try {
                AdTemplateInfo templateInfo = AdExpressConfig.getTemplateModel(adModel);
                AdInfo2 adInfo = AdExpressConfig.getAdInfo(adModel);
                if(templateInfo != null) {
                    String showType = templateInfo.getLabel();
                    return TextUtils.isEmpty(showType) ? 0 : Integer.valueOf(showType);
                }
                if (adInfo != null) {
                    String showType = adInfo.getShowType();
                    return TextUtils.isEmpty(showType) ? 0 : Integer.valueOf(showType);
                }
            } catch (Exception e) {
                LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 246), e.getMessage());
            }
            return 0;
        }
    }

    /**
     * 根据配置的网络策略判断当前网络是否允许
     */
    public static boolean isNetworkAllowed(AdModel2 ad) {
        // A null ad passes. The policy is chosen by the extra version of the ad. Policy 1 needs
        // Wi-Fi, 2 accepts cellular, Wi-Fi or Ethernet, 3 never allows, and 5 accepts Wi-Fi or
        // Ethernet. Any other policy, such as 0 or 4, allows.
        if (ad == null) {
            return true;
        }
        int version = getExtraVersion(ad);
        int policy = SdkContext.getSettings().getNetworkPolicy(version);
        if (policy == 1) {
            return NetworkUtils.isWifi(SdkContext.getContext());
        }
        if (policy == 2) {
            return NetworkUtils.isCellular(SdkContext.getContext())
                    || NetworkUtils.isWifi(SdkContext.getContext())
                    || NetworkUtils.isEthernet(SdkContext.getContext());
        }
        if (policy == 3) {
            return false;
        }
        if (policy == 5) {
            return NetworkUtils.isWifi(SdkContext.getContext())
                    || NetworkUtils.isEthernet(SdkContext.getContext());
        }
        return true;
    }

    /**
     * A field of the extra holds JSON text. Inside it an object carries the pay type, and 3 or 6
     * counts as payment. A missing field gives "", which makes JSONObject throw. A missing inner
     * object makes optInt throw NullPointerException. Both are logged and give false.
     */
    public static boolean isPaymentAd(AdModel2 ad) {
        if(ad == null) {
            return false;
        } else {
            JSONObject extra = parseJsonObject(ad.getExtra());
            if(extra == null) {
                return false;
            } else {
                String extendJson = extra.optString(StringDecodeKt.decodeString(new byte[]{}, 49));

                try {
                    JSONObject chargeInfo = (new JSONObject(extendJson)).optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 46));
                    int payType = chargeInfo.optInt(NativeStringDecoder.decodeString(new byte[]{}, 252));
                    return payType == 3 || payType == 6;
                } catch (Exception e) {
                    LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 20), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 195)).append(e.getMessage()).toString());
                }
            }
        }
        return false;
    }

    /**
     * Supplies the version used by isNetworkAllowed to pick a policy. The ad must not be null.
     */
    public static int getExtraVersion(AdModel2 adModel) {
        JSONObject extra = parseJsonObject(adModel.getExtra());
        int value = 0;
        if(extra != null) {
            value = extra.optInt(StringDecodeKt.decodeString(new byte[]{}, 38), 0);
        }

        return value;
    }

    /**
     * A fixed path is formatted into a fixed template, then UrlUtils.appendUserParams adds the
     * user parameters.
     */
    public static String buildDefaultUrl() {
        String path = NativeStringDecoder.decodeString(new byte[]{}, 133);
        return UrlUtils.appendUserParams(String.format(StringDecodeKt.decodeString(new byte[]{}, 134), path));
    }

    /**
     * The host comes from setHostName, which also updates lastHostName. The current time is
     * formatted with a SimpleDateFormat in the default locale, built fresh on each call, and
     * appended as one query parameter before the user parameters.
     */
    public static String buildHostUrlWithDate() {
        String host = setHostName(SdkContext.getSettings().getLogHost());
        String url = String.format(StringDecodeKt.decodeString(new byte[]{}, 200), host);
        SimpleDateFormat format = new SimpleDateFormat(StringDecodeKt.decodeString(new byte[]{}, 88));
        long now = System.currentTimeMillis();
        String date = format.format(new Date(now));
        return UrlUtils.appendUserParams(Uri.parse(url).buildUpon()
                .appendQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 156), date)
                .toString());
    }

    /**
     * Copies seven values into a new Bundle under different keys. The full-screen boolean is
     * copied only when flag is 0. Missing source keys come through as 0, null, 0f or false. bundle
     * must not be null.
     */
    public static Bundle copyBundleFields(int flag, Bundle bundle) {
        int type = bundle.getInt(StringDecodeKt.decodeString(new byte[]{}, 140));
        String label = bundle.getString(StringDecodeKt.decodeString(new byte[]{}, 104));
        int value = bundle.getInt(StringDecodeKt.decodeString(new byte[]{}, 201));
        String tag = bundle.getString(StringDecodeKt.decodeString(new byte[]{}, 192));
        float width = bundle.getFloat(NativeStringDecoder.decodeString(new byte[]{}, 91));
        boolean isFull = bundle.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 220));
        boolean statsFlag = bundle.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 26));
        Bundle result = new Bundle();
        result.putInt(StringDecodeKt.decodeString(new byte[]{}, 209), value);
        result.putString(StringDecodeKt.decodeString(new byte[]{}, 215), tag);
        result.putString(NativeStringDecoder.decodeString(new byte[]{}, 26), label);
        result.putInt(StringDecodeKt.decodeString(new byte[]{}, 60), type);
        result.putFloat(StringDecodeKt.decodeString(new byte[]{}, 28), width);
        result.putBoolean(StringDecodeKt.decodeString(new byte[]{}, 180), statsFlag);
        if(flag == 0) {
            result.putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 30), isFull);
        }
        return result;
    }

    /**
     * Codes 3 and 4 share one name. Unlisted codes, such as 0 and 5, get a fixed default name.
     */
    public static String getNetworkTypeName(int type) {
        String name;
        switch (type) {
            case 1:
                name = StringDecodeKt.decodeString(new byte[]{}, 253);
                return name;
            case 2:
                name = StringDecodeKt.decodeString(new byte[]{}, 237);
                return name;
            case 3:
            case 4:
                name = StringDecodeKt.decodeString(new byte[]{}, 26);
                return name;
            case 6:
                name = NativeStringDecoder.decodeString(new byte[]{}, 183);
                return name;
            case 7:
                name = StringDecodeKt.decodeString(new byte[]{}, 55);
                return name;
            case 8:
                name = NativeStringDecoder.decodeString(new byte[]{}, 111);
                return name;
            case 9:
                name = NativeStringDecoder.decodeString(new byte[]{}, 252);
                return name;
        }

        name = StringDecodeKt.decodeString(new byte[]{}, 52);
        return name;
    }

    /**
     * Returns "" when the extra or field is missing. The ad must not be null.
     */
    public static String getExtraTitle(AdModel2 ad1) {
        JSONObject extra = parseJsonObject(ad1.getExtra());
        if (extra != null){
            return extra.optString(StringDecodeKt.decodeString(new byte[]{}, 134), "");
        }
        return "";
    }

    /**
     * Returns "" when the extra or field is missing. The ad must not be null.
     */
    public static String getExtraUrl(AdModel2 ad) {
        JSONObject extra = parseJsonObject(ad.getExtra());
        if (extra != null){
            return extra.optString(StringDecodeKt.decodeString(new byte[]{}, 163), "");
        }
        return "";
    }
    /**
     * Returns defaultVal when the extra or field is missing. The ad must not be null.
     */
    public static String getExtraString(AdModel2 ad, String defaultVal) {
        JSONObject extra = parseJsonObject(ad.getExtra());
        String value = defaultVal;
        if (extra != null){
            value = extra.optString(NativeStringDecoder.decodeString(new byte[]{}, 170), defaultVal);
        }
        return (value);
    }

    /**
     * Returns 0 when the extra or field is missing. The ad must not be null.
     */
    public static int getExtraDuration(AdModel2 ad) {
        JSONObject extra = parseJsonObject(ad.getExtra());
        int duration = 0;
        if (extra != null){
            duration = extra.optInt(NativeStringDecoder.decodeString(new byte[]{}, 204), 0);
        }
        return (duration);
    }

    /**
     * Returns 0 when the extra or field is missing. The ad must not be null.
     */
    public static int getExtraHeight(AdModel2 ad) {
        JSONObject extra = parseJsonObject(ad.getExtra());
        int height = 0;
        if (extra != null){
            height = extra.optInt(StringDecodeKt.decodeString(new byte[]{}, 212), 0);
        }
        return (height);
    }

    /**
     * Unlike the getters above, a null ad is accepted and gives null.
     */
    public static JSONObject getExtraJson(AdModel2 ad) {
        if (ad == null) {
            return (null);
        }
        return parseJsonObject(ad.getExtra());
    }

    /**
     * Reads the same double field as getPriceValue, through getOptDouble.
     */
    public static double getDurationMillis(String actionType) {
        return getOptDouble(parseJsonObject(actionType));
    }

    /**
     * Returns lastRequestTime, which starts at -1.
     */
    public static long getCachedFileSize() {
        return lastRequestTime;
    }

    /**
     * Maps the ad's extra type to a name through getNetworkTypeName. A null ad, or any error,
     * gives null.
     */
    public static String getAdTypeName(AdModel2 ad) {
        if (ad == null) {
            return null;
        }
        try {
            return getNetworkTypeName(getAdType(ad));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Treats its argument as a path on the main API host, with user parameters and no device
     * parameters. It does no encoding of its own.
     */
    public static String encodeUrlParams(String jsonString) {
        return buildUrlInternal(jsonString, false, 0);
    }

    /**
     * A null slot, or a slot type that is null or not numeric, gives 0.
     */
    public static int getSlotTypeCode(AdSlot2 slot) {
        int value = 0;
        if (slot == null) {
            return 0;
        }
        try {
            value = Integer.parseInt(slot.getSlotType());
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * First requires the two times to be less than one day apart, then compares local epoch days.
     * 23:00 and 01:00 the next day are 2 hours apart but fall on different days, so the result is
     * false.
     */
    public static boolean isSameDay(long first, long second) {
        long diff = second - first;
        return diff < 86400000L && diff > -86400000L && toEpochDay(first) == toEpochDay(second);
    }

    /**
     * A null array gives "" and an empty array gives "". The separator goes after every element
     * but the last, so [1, 2] becomes 1, separator, 2.
     */
    public static String joinIntArray(int[] values) {
        if(values == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < values.length; ++i) {
                if(i < values.length - 1) {
                    builder.append(values[i] + NativeStringDecoder.decodeString(new byte[]{}, 217));
                } else {
                    builder.append(values[i]);
                }
            }

            return builder.toString();
        }
    }

    /**
     * The extra info of the slot is JSON. Encoding type 3 is decoded with HashUtils2, type 4 is
     * decrypted with ArmorCipher, where null becomes "", and any other type leaves null. The
     * decoded text must hold an object whose array lists entries with a name field. Names are
     * joined with a fixed separator placed before each name except the first. A missing array
     * gives "". Null or empty decoded text makes the JSONObject constructor throw, which gives
     * null, as does any other failure. getExtraInfo is called outside the try, so a null slot
     * throws.
     */
    public static String parseArrayNames(AdSlot2 slot) {
        String extraInfo = slot.getExtraInfo();

        try {
            JSONObject jSONObject = new JSONObject(extraInfo);
            int encodeType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 78));
            String encoded = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 150));
            String decoded;
            if(encodeType == 3) {
                decoded = HashUtils2.decode(encoded);
            } else if(encodeType == 4) {
                decoded = ArmorCipher.getInstance().decrypt(encoded);
                if(decoded == null) {
                    decoded = "";
                }
            } else {
                decoded = null;
            }

            JSONArray array = new JSONObject(decoded).optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 131));
            StringBuilder builder = new StringBuilder();
            if(array != null) {
                for(int i = 0; i < array.length(); ++i) {
                    String name = ((JSONObject)array.get(i)).optString(StringDecodeKt.decodeString(new byte[]{}, 32));
                    if(i != 0) {
                        builder.append(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 13)).append(name).toString());
                    } else {
                        builder.append(name);
                    }
                }
            }

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds the default zone's offset at that instant before dividing by 86,400,000. With an offset
     * of +8 hours, 57,600,000 ms (16:00 UTC on day 0) becomes 86,400,000 and gives local day 1.
     * Java integer division rounds toward zero for times before the epoch.
     */
    public static long toEpochDay(long time) {
        return (time + TimeZone.getDefault().getOffset(time)) / 86400000L;
    }

    /**
     * A null map gives null. Each entry is put on its own, so one that JSONObject rejects, such as
     * a NaN double, is skipped and the rest are kept.
     */
    public static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jSONObject = null;
        if(map != null) {
            jSONObject = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    jSONObject.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                }
            }
        }
        return jSONObject;
    }

    /**
     * True only when the ad id equals its tag, the render type is 3 and getPackageNameOf finds a
     * package name.
     */
    public static boolean isSameAdMaterial(AdModel2 ad1) {
        if(ad1 == null) {
            return false;
        }
        if (TextUtils.equals(ad1.getAdId(), ad1.getTag()) && ad1.getRenderType() == 3 && !TextUtils.isEmpty(getPackageNameOf(ad1))) {
            return (true);
        }
        return (false);
    }

    /**
     * Reads files whose names are a fixed prefix, an index and a fixed suffix, for indexes count-1
     * down to 0, so count 4 reads 3, 2, 1 and 0. The first line of each file is parsed as an int.
     * Unreadable or non-numeric files are logged and skipped. The maximum starts at 0, so count ≤
     * 0, no readable file, or only negative values all give 0.
     */
    public static int readMaxCounter(int count) {
        FileReader fileReader = null;
        BufferedReader reader = null;
        int max = 0;

        while(true) {
            count--;
            if(count < 0) {
                return max;
            }
            try {
                fileReader = new FileReader(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 85)).append(count)
                        .append(StringDecodeKt.decodeString(new byte[]{}, 31)).toString());
                // When a later open fails, both variables still hold the previous iteration's
                // closed readers, and closing them again has no effect.
                reader = new BufferedReader(fileReader);
                int value = Integer.parseInt(reader.readLine());
                if(value > max) {
                    max = value;
                }
            } catch (Throwable e) {
                LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 54), e.getMessage());
            } finally {
                if(reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                if(fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
    /**
     * Same file walk as readMaxCounter, keeping the smallest value. A minimum of 0 counts as
     * unset, so a reading of 0 is replaced by the next file's value: 0 then 5 gives 5. With no
     * readable files the result is 0.
     */
    public static int readMinCounter(int count) {
        FileReader fileReader = null;
        BufferedReader reader = null;
        int min = 0;

        while(true) {
            count--;
            if(count < 0) {
                return min;
            }
            try {
                String prefix = NativeStringDecoder.decodeString(new byte[]{}, 228);
                StringBuilder builder = new StringBuilder(prefix).append(count);
                byte[] suffix = new byte[]{-81, -52, -66, -58, -88, -28, -109, 73, 70, 73, 11, -25, -58,
                        -30, -26, 30, -63, 52, -1, -12, 99, 19, -109, 53, 100};
                // The suffix is produced by NativeStringDecoder from the byte table above.
                String path = builder.append(NativeStringDecoder.decodeString(suffix, 28)).toString();
                fileReader = new FileReader(path);
                reader = new BufferedReader(fileReader);
                int value = Integer.parseInt(reader.readLine());
                if(value < min || min == 0) {
                    min = value;
                }
            } catch (Throwable e) {
                LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 118), e.getMessage());
            } finally {
                if(reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                if(fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

}
