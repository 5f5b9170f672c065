/*
 * Decides whether an ad image may be sent, loads it, and reports each refusal as an event. Both
 * sendAdImage and sendAdImageDelayed first run a checkPreconditions overload. It returns null to
 * allow the send, or otherwise a reason string, which is reported before the method returns false.
 * Allowed sends reach loadImage either at once or after the configured delay, and the image loader
 * then calls BlurImageCallback. Send times persist through readRecords and writeRecords. Every
 * passing checkFrequency call appends the current time, so passing the check itself counts as a
 * send.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.permission.PermissionChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo;
import com.bytedance.sdk.openadsdk.network2.ImageLoader;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class BlurImageSender implements AdEventCallback {

    /**
     * Every gate and the delay read this object, so it must be non-null before any send method is
     * called.
     */
    private AdConfig config;

    public BlurImageSender(AdConfig config) {
        this.config = config;
    }

    @Override
    public boolean sendAdImageDelayed(String str, String str2, String str3, int i, String str4, String str5, int i2, String str6, String str7) {
        // Preconditions, including the frequency record update, run now and not when the delayed
        // task fires.
        String checkPreconditions = checkPreconditions(str, str2, str3, i, str4, str5, i2, str6, str7);
        if (TextUtils.isEmpty(checkPreconditions)) {
            // The delay is getDelaySeconds times 1000 ms, so the default of 300 waits 300000 ms.
            HandlerHolder.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // i2 and str5 reach only the precondition check. i is passed through as the
                    // callback's adType.
                    dispatchSend(BlurImageSender.this, str, str2, str3, i, str4, str6, str7, StringDecodeKt.decode(new byte[]{}, 234));
                }
            }, this.config.getDelaySeconds() * 1000);
            return true;
        }
        sendReport(StringDecodeKt.decode(new byte[]{}, 38), str7, str4, StringDecodeKt.decode(new byte[]{}, 115), str3, StringDecodeKt.decode(new byte[]{}, 127), checkPreconditions, StringDecodeKt.decode(new byte[]{}, 101));
        return false;
    }
    /**
     * A static bridge that lets the anonymous Runnable call the private loadImage on a given
     * sender.
     */
    public static void dispatchSend(BlurImageSender blurImageSender, String str, String str2, String str3, int i, String str4, String str5, String str6, String str7) {
        blurImageSender.loadImage(str, str2, str3, i, str4, str5, str6, str7);
    }

    /**
     * Gates are tried in a fixed order and the first failure's reason is returned: feature flag,
     * global app config (a missing config counts as enabled), a zero i2, a runtime permission,
     * then frequency. Only the frequency step writes state, so an earlier refusal leaves the
     * record unchanged.
     */
    private String checkPreconditions(String str, String str2, String str3, int i, String str4, String str5, int i2, String str6, String str7) {
        if (!config.isFeatureEnabled()) {
            return StringDecodeKt.decode(new byte[]{}, 217);
        }

        AppConfigInfo appConfig = GlobalConfig.getInstance().getAppConfig();
        if (appConfig == null || appConfig.isEnabled()) {
            if (i2 == 0) {
                return StringDecodeKt.decode(new byte[]{}, 220);
            }
            Context context = AppContext.getContext();
            boolean hasPermission = true;
            if (context != null) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    // The permission is queried only when the device runs API 33 or higher and the
                    // app also targets 33 or higher. Otherwise it counts as granted, and it also
                    // counts as granted when the context or its ApplicationInfo is null.
                    boolean isSdk33 = Build.VERSION.SDK_INT >= 33;
                    boolean isTargetSdkVer33 = applicationInfo.targetSdkVersion >= 33;

                    if (isTargetSdkVer33 && isSdk33) {
                        hasPermission = PermissionChecker.hasPermission(AppContext.getContext(), NativeStringDecoder.decode(new byte[]{}, 25));
                    }
                    if (!hasPermission) return NativeStringDecoder.decode(new byte[]{}, 123);
                }
            }
            // 1440 minutes is a 24-hour window. With the default interval of 1800 s, the minimum
            // gap passed in is 1800000 ms.
            if (!checkFrequency(1440, config.getLimit(), config.getInterval() * 1000)) {
                return NativeStringDecoder.decode(new byte[]{}, 237);
            }
            return null;

        }
        return StringDecodeKt.decode(new byte[]{}, 91);
    }

    @Override
    public boolean sendAdImage(String str, String str2, String str3, String str4, int i, String str5, String str6) {
        String checkPreconditions = checkPreconditions(str, str2, str3, str4, i, str5, str6);
        if (!TextUtils.isEmpty(checkPreconditions)) {
            // A refused send is reported with the reason string as its seventh field and nothing
            // is loaded.
            sendReport(NativeStringDecoder.decode(new byte[]{}, 234), str6, str4, StringDecodeKt.decode(new byte[]{}, 77), str3, StringDecodeKt.decode(new byte[]{}, 122), checkPreconditions, NativeStringDecoder.decode(new byte[]{}, 111));
            return false;
        }
        // The callback's adType comes from str3.hashCode(), which throws if str3 is null.
        loadImage(str, str2, str3, str3.hashCode(), str4, str5, str6, StringDecodeKt.decode(new byte[]{}, 5));
        return true;
    }

    /**
     * Loads the URL in str2 as an ARGB_4444 bitmap. The callback receives str3 as imageKey, str6
     * as tag, str4 as label, str7 as title, str as adId, str2 as appName and str5 as extraTag.
     */
    private void loadImage(String str, String str2, String str3, int i, String str4, String str5, String str6, final String str7) {
        ImageLoader.load(str2).bitmapConfig(Bitmap.Config.ARGB_4444).setMode(2).execute(
                new BlurImageCallback(BlurImageSender.this, str3, str6, str4, str7, str, str2, i, str5), 4);
    }

    /**
     * Sends one event named by str, with str6, str2 and str3 as its next fields. The callback
     * nests an object that always holds str4 and str5 and holds str7 and str8 only when they are
     * non-empty. It places that object under one key, and only when the outer object is non-null.
     */
    public static void sendReport(final String str, final String str2, final String str3, final String str4, final String str5, final String str6, final String str7, final String str8) {
        AdEventReporter.sendEvent(str, str6, str2, str3, new JsonCallback() {
            @Override
            public void populate(JSONObject jSONObject) throws JSONException {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(NativeStringDecoder.decode(new byte[]{}, 223), str4);
                jSONObject2.put(NativeStringDecoder.decode(new byte[]{}, 23), str5);
                if (!TextUtils.isEmpty(str7)) {
                    jSONObject2.put(StringDecodeKt.decode(new byte[]{}, 52), str7);
                }

                if (!TextUtils.isEmpty(str8)) {
                    jSONObject2.put(StringDecodeKt.decode(new byte[]{}, 34), str8);
                }

                if (jSONObject != null) {
                    jSONObject.put(NativeStringDecoder.decode(new byte[]{}, 166), jSONObject2);
                }
            }
        });
    }

    /**
     * Uses the same order as the nine-argument check, minus the global app-config step, and gates
     * on isSwitchOn instead of isFeatureEnabled. An i of zero refuses.
     */
    private String checkPreconditions(String str, String str2, String str3, String str4, int i, String str5, String str6) {
        if (!config.isSwitchOn()) {
            return NativeStringDecoder.decode(new byte[]{}, 32);
        }
        if (i == 0) {
            return NativeStringDecoder.decode(new byte[]{}, 201);
        }

        boolean hasPermission = true;
        Context context = AppContext.getContext();
        if (context != null) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                boolean isSdk33 = Build.VERSION.SDK_INT >= 33;
                boolean isTargetSdkVer33 = applicationInfo.targetSdkVersion >= 33;

                if (isTargetSdkVer33 && isSdk33) {
                    hasPermission = PermissionChecker.hasPermission(AppContext.getContext(), NativeStringDecoder.decode(new byte[]{}, 252));
                }
                if (!hasPermission) return StringDecodeKt.decode(new byte[]{}, 67);
            }
        }
        if (!checkFrequency(1440, config.getLimit(), config.getInterval() * 1000)) {
            return StringDecodeKt.decode(new byte[]{}, 1);
        }
        return null;
    }

    /**
     * Draws an anti-aliased rounded rectangle on a transparent canvas, then draws the source with
     * SRC_IN. Only source pixels inside the rounded shape remain, and the grey fill only sets the
     * shape's coverage.
     */
    public static Bitmap roundCorners(Bitmap source, float roundPixel) {
        Bitmap target = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPixel, roundPixel, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return target;
    }

    // Past send times are stored as one separated list; a new send is allowed when the last one is
    // older than frequency and, once limit times are kept, the oldest counted one is older than minu minutes.
    public boolean checkFrequency(long minu, int limit, long frequency) {
        try {
            Long valueOf = -1L;
            int i = -1;
            // Converts minu to milliseconds, so 1440 becomes 86400000 ms.
            long intervalTime = 60 * minu * 1000;
            try {
                valueOf = intervalTime;
                i = limit;
            } catch (Exception e) {
                LogUtils.log(NativeStringDecoder.decode(new byte[]{}, 180), NativeStringDecoder.decode(new byte[]{}, 210), e.getMessage());
            }
            // A window or limit of zero or less refuses at once without touching the record.
            if (valueOf < 0 || i < 0 || valueOf == 0 || i == 0) {
                return false;
            }
            // The record holds millisecond timestamps with the newest last, and each accepted send
            // appends the current time.
            String readMethod2 = readRecords();
            StringBuilder sb = new StringBuilder();
            Long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(readMethod2)) {
                String[] array = readMethod2.split(StringDecodeKt.decode(new byte[]{}, 26));
                int length = array.length;
                // With fewer than limit entries, only the newest gap matters. Example: limit 3 and
                // stored [t1, t2] pass when now − t2 exceeds frequency, and the record becomes
                // [t1, t2, now].
                if (length < i) {
                    if (currentTimeMillis - Long.parseLong(array[length - 1]) <= frequency) {
                        return false;
                    }
                    Integer num = 0;
                    while (num < length) {
                        sb.append(array[num]);
                        sb.append(StringDecodeKt.decode(new byte[]{}, 111));
                        num++;
                    }
                    sb.append(currentTimeMillis);
                    writeRecords(sb.toString());
                    return true;
                }
                // array[length − limit] is the oldest of the last limit sends. Example: limit 1
                // and stored [t1] need now − t1 to exceed both frequency and the window, and the
                // rewritten record is [now].
                int length2 = length - i;
                long parseLong = Long.parseLong(array[length2]);

                if (((currentTimeMillis - Long.valueOf(Long.parseLong(array[length - 1])) > frequency ? 1 : 0) & (currentTimeMillis - parseLong > valueOf ? 1 : 0)) != 0) {
                    // Entries after index length2 plus now are kept, so the record ends with at
                    // most limit entries.
                    Integer num2 = length2;
                    while (num2 < length) {
                        String valueOf2 = array[num2];
                        if (num2 != length2 && !TextUtils.isEmpty(valueOf2)) {
                            sb.append(valueOf2);
                            sb.append(NativeStringDecoder.decode(new byte[]{}, 220));
                        }
                        num2++;
                    }
                    sb.append(currentTimeMillis);
                    writeRecords(sb.toString());
                    return true;
                }
            } else {
                sb.append(currentTimeMillis);
                writeRecords(sb.toString());
                return true;
            }
            // When either gap is too short, the send is refused and nothing is written.
            return false;
        } catch (Exception e3) {
            LogUtils.logException(e3);
            LogUtils.log(StringDecodeKt.decode(new byte[]{}, 115), NativeStringDecoder.decode(new byte[]{}, 13) + e3.getMessage());
        }
        return false;
    }

    /**
     * Returns an empty string when nothing is stored, which checkFrequency treats as a first send.
     */
    public static String readRecords() {
        return EventTracker.getInstance().getString(NativeStringDecoder.decode(new byte[]{}, 127), "");
    }

    /**
     * Overwrites the whole stored string, so callers always pass the complete new list.
     */
    public static void writeRecords(String str) {
        EventTracker.getInstance().putString(NativeStringDecoder.decode(new byte[]{}, 116), str);
    }
}
