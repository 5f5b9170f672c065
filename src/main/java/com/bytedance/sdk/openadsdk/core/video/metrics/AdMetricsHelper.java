/*
 * Builds and sends live-room click metrics for ad models, and gathers a flat map of device, locale
 * and app attributes that goes with them. reportLiveMetrics works on a posted background task. It
 * resolves room and request ids from the ad model and its reward config, and maps the ad type to
 * enter-from and enter-method enums. It then merges the buildDeviceInfo map through
 * LiveMetrics.filterParam and reports the JSON to the given URL. sendTrackingRequests separately
 * loads a model's FeedConfig URL and icon URL, but only after canReport allows it. All members are
 * static and keep no state between calls.
 */
package com.bytedance.sdk.openadsdk.core.video.metrics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.android.metrics.LiveMetrics;
import com.bytedance.android.metrics.LiveMetricsBuilder;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.PackageUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.net.ResponseCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.config.RewardConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.FeedConfig;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device2.DeviceFingerprint;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.SdkInfoManager;
import com.bytedance.sdk.openadsdk.core.info.AppInfo;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.bytedance.sdk.openadsdk.network2.ImageLoader;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AdMetricsHelper {

    /**
     * Maps a screen density in dpi to a label; only 120, 160, 240, 320, 480 and 640 have their own
     * labels, and any other value, such as 420, takes the final fallback string.
     */
    private static String getDensityName(int i) {
        if (i != 120) {
            if (i != 160) {
                if (i != 240) {
                    if (i != 320) {
                        if (i != 480) {
                            return i != 640 ? NativeStringDecoder.decodeString(new byte[]{}, 142) : NativeStringDecoder.decodeString(new byte[]{}, 123);
                        }
                        return NativeStringDecoder.decodeString(new byte[]{}, 182);
                    }
                    return NativeStringDecoder.decodeString(new byte[]{}, 38);
                }
                return NativeStringDecoder.decodeString(new byte[]{}, 71);
            }
            return StringDecodeKt.decodeString(new byte[]{}, 117);
        }
        return NativeStringDecoder.decodeString(new byte[]{}, 108);
    }

    /**
     * Converts an ad type code for live metrics: 7, 8, 5 and 9 each get their own constant and
     * every other code gets NO_VALUE. It uses the same codes as toEnterMethod, so both describe
     * one ad type consistently.
     */
    public static EnterFromMerge toEnterFromMerge(int i) {
        if (i == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION;
        } else if (i == 8) {
            return EnterFromMerge.AD_UNION_INSERT;
        } else if (i == 5) {
            return EnterFromMerge.AD_UNION_FEED;
        } else if (i == 9) {
            return EnterFromMerge.AD_UNION_DRAW;
        } else {
            return EnterFromMerge.NO_VALUE;
        }
    }

    public static void reportLiveMetrics(final String url, final AdModel2 adModel, final long duration) {
        // The work runs on a posted task, so the caller returns at once and any failure inside is
        // only logged, never thrown back.
        ThreadUtils.postTask(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 166)) {
            @Override
            public void run() {
                try {
                    RewardConfig rewardConfig = adModel.getRewardConfig();
                    String roomId = adModel.getLiveRoomId();
                    // The model's own room id wins; the reward config is consulted only when the
                    // model has none.
                    if (TextUtils.isEmpty(roomId) && rewardConfig != null) {
                        roomId = rewardConfig.getRoomId();
                    }
                    // Without a room id from either source, nothing is reported.
                    if (TextUtils.isEmpty(roomId)) {
                        return;
                    }
                    // The request id uses the opposite priority: the reward config first, with the
                    // model as fallback when the config is absent or its id is empty.
                    String requestId = rewardConfig != null ? rewardConfig.getRequestId() : null;
                    if (TextUtils.isEmpty(requestId)) {
                        requestId = adModel.getRequestId();
                    }
                    // Long.parseLong throws on a non-numeric room id, which lands in the catch
                    // below and drops the report. An ad type of 8, for example, yields
                    // AD_UNION_INSERT and LIVE_CELL, and a missing reward config sends an empty
                    // anchor id.
                    JSONObject jsonObject = LiveMetrics.filterParam(new LiveMetricsBuilder()
                            .roomId(Long.parseLong(roomId))
                            .anchorId(rewardConfig != null ? rewardConfig.getAnchorId() : "")
                            .requestId(requestId)
                            .enterFromMerge(AdMetricsHelper.toEnterFromMerge(AdRouteUtils.getAdType(adModel)))
                            .enterMethod(AdMetricsHelper.toEnterMethod(AdRouteUtils.getAdType(adModel)))
                            .actionType(ActionType.CLICK)
                            .duration(duration)
                            .build(), AdMetricsHelper.buildDeviceInfo(SdkContext.getContext()));
                    // Extra data is added after filtering, so filterParam never sees this entry.
                    jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 165), adModel.getExtraData());
                    SdkInfoManager.report(url, jsonObject);
                } catch (Throwable th) {
                    LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 239), StringDecodeKt.decodeString(new byte[]{}, 247), th);
                }
            }
        });
    }

    /**
     * Returns a fresh HashMap of string values describing the device, system, locale, time zone,
     * network and app. The context is used only for the screen, network and package queries.
     */
    public static Map<String, String> buildDeviceInfo(Context context) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 192), DeviceInfo2.getModelInfo());
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 129), SdkConstants.SDK_TYPE);
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 102), NativeStringDecoder.decodeString(new byte[]{}, 158));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 4), Build.VERSION.RELEASE);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 206), DeviceInfo2.getSystemInfo());
        // Screen size is written height first, then the separator, then width, so a 1080 by 2400
        // portrait screen gives 2400, separator, 1080.
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 11), ScreenUtils2.getScreenHeight(context)
                + NativeStringDecoder.decodeString(new byte[]{}, 230) + ScreenUtils2.getScreenWidth(context));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 48), Locale.getDefault().getLanguage());
        // Whole hours from getTimeZoneHours, which ignore daylight saving.
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 197), String.valueOf(getTimeZoneHours()));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 52), String.valueOf(AppStateUtils.getNetworkState(context)));
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 40), DeviceInfo2.getBuildInfo());
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 119), NativeStringDecoder.decodeString(new byte[]{}, 206));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 220), AppInfo.getAppId());
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 1), AppInfo.getDeviceInfo());
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 87), AdRouteUtils.getPackageName2());
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 58), Locale.getDefault().getCountry());
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 252), Calendar.getInstance().getTimeZone().getID());
        // Unlike the hours entry, this offset is in seconds and includes daylight saving at the
        // current moment, so UTC+1 during summer time gives 7200.
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 58),
                String.valueOf(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 125), getRomVersion());
        String manufacturer = Build.MANUFACTURER;
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 237), manufacturer);
        // The manufacturer is stored a second time, under another key, only when the package query
        // returns a non-empty list; a null or empty result leaves that key out.
        ArrayList<String> simList = PackageUtils.queryList(context, NativeStringDecoder.decodeString(new byte[]{}, 208));
        if (simList != null && !simList.isEmpty()) {
            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 158), manufacturer);
        }
        // Density dpi is read twice: here it is turned into a label, and below it is stored as the
        // raw number.
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 224), getDensityName(ScreenUtils2.getDensityDpi(context)));
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 29), String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 8), String.valueOf(ScreenUtils2.getDensityDpi(context)));
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 44), Build.BRAND);
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 55), DeviceInfo2.getDeviceType());
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 189), AdRouteUtils.getCachedVersionCode());
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 91), DeviceInfo2.getDeviceName());
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 143), Build.CPU_ABI);
        hashMap.put(StringDecodeKt.decodeString(new byte[]{}, 175), DeviceIdManager.getDeviceId(false));

        return hashMap;
    }

    /**
     * Null models and models rejected by canReport are ignored. Otherwise the URL and the icon URL
     * are each loaded on their own, and an empty one is simply skipped without affecting the
     * other.
     */
    public static void sendTrackingRequests(final AdModel2 adModel) {
        if (adModel == null) {
            return;
        }
        if (!canReport(adModel)) {
            return;
        }
        String url = FeedConfig.getUrl(adModel);
        final String iconUrl = FeedConfig.getIconUrl(adModel);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url).setCallback(new ResponseCallback() {
                @Override
                @ATSMethod(1)
                public void onResponse(NetResponse response) {
                }

                @Override
                @ATSMethod(2)
                public void onError(int i, String str, Throwable th) {
                }
            });
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.load(iconUrl).setCallback(new ResponseCallback() {
                @Override
                @ATSMethod(1)
                public void onResponse(NetResponse response) {
                }

                @Override
                @ATSMethod(2)
                public void onError(int i, String str, Throwable th) {
                }
            });
        }
    }

    // Raw offset of the default time zone in whole hours, clamped to [-12, 12]
    private static int getTimeZoneHours() {
        int rawOffset = TimeZone.getDefault().getRawOffset();
        // Integer division truncates toward zero, so UTC+5:30 (19800000 ms) gives 5 and UTC-3:30
        // gives -3. UTC+14 gives 14, which the clamp below lowers to 12.
        int hours = rawOffset / 3600000;
        if (hours < -12) {
            hours = -12;
        }
        return hours > 12 ? 12 : hours;
    }

    /**
     * Ad type 5 gets LIVE_CARD, types 7, 8 and 9 get LIVE_CELL, and every other type gets
     * NO_VALUE.
     */
    public static EnterMethod toEnterMethod(int i) {
        if (i != 5) {
            if (i == 7 || i == 8 || i == 9) {
                return EnterMethod.LIVE_CELL;
            }
            return EnterMethod.NO_VALUE;
        }
        return EnterMethod.LIVE_CARD;
    }

    /**
     * Both the global ad switch and the model's feed config must be true; either one being false
     * blocks reporting.
     */
    public static boolean canReport(AdModel2 adModel) {
        return SdkConstants.isAdEnabled() && FeedConfig.isEnabled(adModel);
    }

    /**
     * Builds a ROM description in two parts. First comes one branch chosen in the order
     * hasRomProperty, isCustomRom, then the system-version path. Then comes the incremental build
     * string.
     */
    private static String getRomVersion() {
        StringBuilder sb = new StringBuilder();

        try {
            if (DeviceFingerprint.hasRomProperty()) {
                sb.append(StringDecodeKt.decodeString(new byte[]{}, 71));
            } else if (DeviceFingerprint.isCustomRom()) {
                sb.append(NativeStringDecoder.decodeString(new byte[]{}, 203));
            } else {
                String systemVersion = DeviceFingerprint.getSystemVersion();
                // In the fallback path the special-ROM prefix and the version with its separator
                // are independent, so either, both or neither may appear.
                if (DeviceFingerprint.isSpecialRom(systemVersion)) {
                    sb.append(NativeStringDecoder.decodeString(new byte[]{}, 78));
                }

                if (!TextUtils.isEmpty(systemVersion)) {
                    sb.append(systemVersion);
                    sb.append(StringDecodeKt.decodeString(new byte[]{}, 170));
                }
            }

            // Appended after every branch. If a lookup throws first, the partial text built so far
            // is returned, and it may be empty.
            sb.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable th) {
        }

        return sb.toString();
    }
}
