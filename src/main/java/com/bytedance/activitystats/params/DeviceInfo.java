/*
 * Gathers app, display, locale, ROM, network, carrier and host-supplied facts about the device
 * into one JSONObject that each instance owns, then lets callers add request-specific entries to
 * that same object. collect builds an instance and runs the add steps in a fixed order, with every
 * step writing keys into the shared params. Most steps catch their own exceptions, so one failing
 * probe leaves the keys already written by earlier steps in place. putParam, mergeParams and
 * putCustomParam change and return the live object, so each caller sees every earlier change. Keys
 * and fixed values come from decodeString calls rather than literals.
 */
package com.bytedance.activitystats.params;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.bytedance.monitor.core.SdkGlobals;
import com.bytedance.activitystats.device.DebugLog;
import com.bytedance.activitystats.device.NetworkUtils;
import com.bytedance.activitystats.device.RomDetector;
import com.bytedance.activitystats.device.RomUtils;
import com.bytedance.vf.metrics.ReportParams;
import com.bytedance.sdk.component.utils.n;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息收集工具类
 */
public final class DeviceInfo {
    /**
     * Empty, so the int-coercion loop in mergeParams runs zero times; any key listed here would be
     * parsed with Integer.parseInt, and its raw value kept when parsing fails.
     */
    private static final String[] blockedIntKeys = {};

    private Context context = null;
    /**
     * Created once per instance and never replaced; the add steps and the public mutators all
     * write into this one object.
     */
    private JSONObject params = new JSONObject();

    /**
     * JSONObject.put replaces an existing key, so a later step wins wherever two steps write the
     * same key; addDeviceId catches only JSONException, so a runtime exception there stops collect
     * before the carrier and extra steps run.
     */
    public static DeviceInfo collect(Context context) {
        DeviceInfo collector = new DeviceInfo(context);
        JSONObject params = collector.getParams();
        collector.addAppInfo(params);
        collector.addDisplayInfo(params);
        collector.addLocaleInfo(params);
        collector.addRomInfo(params);
        collector.addDeviceId(params);
        collector.addCarrierInfo(params);
        collector.addExtraInfo(params);
        return collector;
    }

    public DeviceInfo(Context context) {
        this.context = context;
    }

    private void addRomInfo(JSONObject params) {
        StringBuilder detailedInfo = new StringBuilder();
        try {
            // The first two branches append the same decoded value and never read the ROM
            // property; only the third branch reads it.
            if (RomDetector.isClassAvailable()) {
                detailedInfo.append(StringDecodeKt.decodeString(new byte[]{}, 134));
            } else if (RomDetector.isSpecialBuild()) {
                detailedInfo.append(StringDecodeKt.decodeString(new byte[]{}, 134));
            } else {
                String version = RomDetector.getRomProperty();
                if (RomDetector.matchesRom(version)) {
                    detailedInfo.append(NativeStringDecoder.decodeString(new byte[]{}, 234));
                }
                // The version and its decoded suffix are appended only when the property is
                // non-empty, so an empty property adds nothing here.
                if (!TextUtils.isEmpty(version)) {
                    detailedInfo.append(version);
                    detailedInfo.append(StringDecodeKt.decodeString(new byte[]{}, 15));
                }
            }
            // INCREMENTAL is appended in every branch, so the length check below skips the put
            // only when nothing at all was collected.
            detailedInfo.append(Build.VERSION.INCREMENTAL);
            if (detailedInfo.length() > 0) {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 115), detailedInfo.toString());
            }
            // Written even when the detailed string is skipped, but not when an earlier put
            // throws; Throwable is caught, so errors from the ROM helpers also end the step
            // silently.
            params.put(StringDecodeKt.decodeString(new byte[]{}, 232), RomUtils.getRomVersion());
        } catch (Throwable ignored) {}
    }

    /**
     * Calling contains on a null RELEASE would throw, and addAppInfo's catch would then drop every
     * put that follows it; otherwise the release is returned as is when it holds the decoded
     * marker, or with a decoded suffix appended.
     */
    private String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (version.contains(StringDecodeKt.decodeString(new byte[]{}, 158))) {
            return version;
        }
        StringBuilder sb = CommonUtils.newBuilderFrom(version);
        byte[] keyBytes = new byte[]{94, 110};
        return CommonUtils.appendDecodedSimple(keyBytes, 46, sb);
    }
    private void addLocaleInfo(JSONObject params) {
        try {
            Configuration config = this.context.getResources().getConfiguration();
            // The language comes from the app's resource configuration, while the country below
            // comes from the process default Locale, so the two can disagree.
            String language = config.locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                params.put(StringDecodeKt.decodeString(new byte[]{}, 227), language);
            }
            String country = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(country)) {
                params.put(NativeStringDecoder.decodeString(new byte[]{}, 253), country);
            }
            // getRawOffset excludes daylight saving, and integer division truncates toward zero:
            // +5:30 is 19,800,000 ms and gives 5, while -3:30 gives -3; zones at +13 or +14 are
            // clamped to 12.
            int offsetMs = TimeZone.getDefault().getRawOffset();
            int offsetHours = offsetMs / (60 * 60 * 1000);
            if (offsetHours < -12) offsetHours = -12;
            if (offsetHours > 12) offsetHours = 12;
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 239), offsetHours);
        } catch (Exception ignored) {}
    }

    /**
     * Joins SUPPORTED_ABIS with a decoded separator that is skipped after the last entry, so two
     * ABIs give a, separator, b; an empty array falls back to CPU_ABI, an empty result returns one
     * decoded default, and an exception is logged and returns another.
     */
    private String getCpuAbi() {
        try {
            StringBuilder abiBuilder = new StringBuilder();
            if (Build.SUPPORTED_ABIS.length > 0) {
                int i = 0;
                while (i < Build.SUPPORTED_ABIS.length) {
                    String abi = Build.SUPPORTED_ABIS[i];
                    abiBuilder.append(abi);
                    if (i != Build.SUPPORTED_ABIS.length - 1) {
                        abiBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 134));
                    }
                    i++;
                }
            } else {
                abiBuilder = new StringBuilder(Build.CPU_ABI);
            }
            if (TextUtils.isEmpty(abiBuilder.toString())) {
                return StringDecodeKt.decodeString(new byte[]{}, 76);
            }
            return abiBuilder.toString();
        } catch (Exception e) {
            DebugLog.logError(e);
            return NativeStringDecoder.decodeString(new byte[]{}, 255);
        }
    }

    private void addCarrierInfo(JSONObject params) {
        try {
            // The service name is decoded at runtime; a null manager or an empty operator value
            // leaves the matching key absent.
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 75));
            if (tm != null) {
                String operatorName = tm.getNetworkOperatorName();
                if (!TextUtils.isEmpty(operatorName)) {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 164), operatorName);
                }
                String operatorCode = tm.getNetworkOperator();
                if (!TextUtils.isEmpty(operatorCode)) {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 196), operatorCode);
                }
            }
        } catch (Exception e) {
            n.vf(e);
        }
    }

    /**
     * Stores the result of NetworkUtils.getNetworkName under a single key; only JSONException is
     * caught here.
     */
    private void addDeviceId(JSONObject params) {
        try {
            params.put(StringDecodeKt.decodeString(new byte[]{}, 168), NetworkUtils.getNetworkName(this.context));
        } catch (JSONException e) {
            n.vf(e);
        }
    }

    private void addDisplayInfo(JSONObject params) {
        try {
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            String densityName = NativeStringDecoder.decodeString(new byte[]{}, 182);
            // Only 120, 240 and 320 dpi get their own names; every other density, such as 160 or
            // 480, keeps the default assigned above.
            switch (density) {
                case 120:
                    densityName = NativeStringDecoder.decodeString(new byte[]{}, 92);
                    break;
                case 240:
                    densityName = StringDecodeKt.decodeString(new byte[]{}, 26);
                    break;
                case 320:
                    densityName = StringDecodeKt.decodeString(new byte[]{}, 120);
                    break;
            }
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 213), density);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 184), densityName);
            // Height comes first, so a 1080 by 2400 portrait screen gives 2400, the separator,
            // then 1080.
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 242), metrics.heightPixels + NativeStringDecoder.decodeString(new byte[]{}, 29) + metrics.widthPixels);
        } catch (Exception ingored) {}
    }

    @SuppressLint("MissingPermission")
    private void addAppInfo(JSONObject params) {
        try {
            String packageName = this.context.getPackageName();
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if (appInfo != null) {
                final int labelResId = appInfo.labelRes;
                // The label is added only when it is a resource id; an app label given as a plain
                // string has labelRes 0 and is omitted.
                if (labelResId > 0) {
                    params.put(StringDecodeKt.decodeString(new byte[]{}, 223), this.context.getString(labelResId));
                }
            }
            // From here the values are fixed constants or Build fields; an exception at any point,
            // including NameNotFoundException from getPackageInfo, skips all the puts after it.
            params.put(StringDecodeKt.decodeString(new byte[]{}, 99), 137);
            params.put(StringDecodeKt.decodeString(new byte[]{}, 53), NativeStringDecoder.decodeString(new byte[]{}, 49));
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 55), StringDecodeKt.decodeString(new byte[]{}, 64));
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 190), getOsVersion());
            params.put(StringDecodeKt.decodeString(new byte[]{}, 161), Build.VERSION.SDK_INT);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 76), Build.MODEL);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 44), Build.BRAND);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 45), Build.MANUFACTURER);
            params.put(StringDecodeKt.decodeString(new byte[]{}, 235), getCpuAbi());
        } catch (Exception ignored) {}
    }

    /**
     * Copies the global common params into a nested object stored under one key, keeping only
     * entries with a non-empty key and a non-null value; if a put throws, nothing nested is
     * stored.
     */
    private void addExtraInfo(JSONObject params) {
        ReportParams config = SdkGlobals.getCoreConfig();
        if (config != null && params != null) {
            Map<String, Object> extraParams = config.getCommonParams();
            if (extraParams != null) {
                try {
                    JSONObject extraJson = new JSONObject();
                    for (String key : extraParams.keySet()) {
                        if (!TextUtils.isEmpty(key)) {
                            Object value = extraParams.get(key);
                            if (value != null) {
                                extraJson.put(key, value);
                            }
                        }
                    }
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 164), extraJson);
                } catch (Exception e) {
                    DebugLog.logError(e);
                }
            }
        }

    }

    /**
     * An empty or null id leaves params unchanged; the shared object is returned either way.
     */
    public JSONObject putParam(String trackerId) {
        try {
            if (!TextUtils.isEmpty(trackerId)) {
                this.params.put(StringDecodeKt.decodeString(new byte[]{}, 162), trackerId);
            }
        } catch (JSONException e) {
            n.vf(e);
        }
        return this.params;
    }

    /**
     * Keys already in params win over incoming ones: if params holds k=1 and the map has k=2, k
     * stays 1; a null map returns params unchanged.
     */
    public JSONObject mergeParams(@Nullable Map<String, Object> paramMap) {
        try {
            if (paramMap == null) return this.params;
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                if (!this.params.has(entry.getKey())) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
            // store these values as ints when they parse, otherwise as given
            for (String key : blockedIntKeys) {
                if (paramMap.containsKey(key)) {
                    try {
                        int numValue = Integer.parseInt((String) paramMap.get(key));
                        this.params.put(key, numValue);
                    } catch (Exception e) {
                        this.params.put(key, paramMap.get(key));
                    }
                }
            }
            // The parsed value must be a numeric String; a null, a non-String value or a
            // non-numeric string throws, and the outer catch then skips the remaining step while
            // keeping everything merged so far.
            if (paramMap.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 48)) &&
                    !paramMap.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 102))) {
                int callbackId = Integer.parseInt((String) paramMap.get(StringDecodeKt.decodeString(new byte[]{}, 154)));
                this.params.put(StringDecodeKt.decodeString(new byte[]{}, 144), callbackId);
            }
            // Unlike the first loop, this put overwrites an existing key, and a third key is then
            // removed from params.
            if (paramMap.containsKey(StringDecodeKt.decodeString(new byte[]{}, 233))) {
                this.params.put(NativeStringDecoder.decodeString(new byte[]{}, 196),
                        paramMap.get(StringDecodeKt.decodeString(new byte[]{}, 27)));
                this.params.remove(NativeStringDecoder.decodeString(new byte[]{}, 62));
            }
        } catch (Throwable ignored) {}
        return this.params;
    }

    /**
     * No emptiness check, unlike putParam, so whatever value is given is passed straight to put.
     */
    public JSONObject putCustomParam(String customValue) {
        try {
            this.params.put(NativeStringDecoder.decodeString(new byte[]{}, 221), customValue);
        } catch (JSONException e) {
            n.vf(e);
        }
        return this.params;
    }

    /**
     * Returns the live object, which is why collect's add steps write into the instance's own
     * params.
     */
    public JSONObject getParams() {
        return this.params;
    }

}
