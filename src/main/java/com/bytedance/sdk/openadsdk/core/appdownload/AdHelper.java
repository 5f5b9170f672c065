/*
 * Static helpers that judge an ad model. One checks that its material fields are valid, one picks
 * a display string from a fallback chain, one maps the ad's state and interaction type to a small
 * code, and one shows a toast on the main thread. The classification for interaction type 1 goes
 * through isAdValid and then hasRequiredFields, so it depends on every material field being
 * present.
 */
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;

import app.codec.strings.StringDecodeKt;

public class AdHelper {

    public static boolean isAdValid(AdModel2 ad) {
        if (ad == null) return false;
        return hasRequiredFields(ad);
    }

    /**
     * The ad must not be null, since it is dereferenced at once; isAdValid guards that. Returns
     * true only if the material exists, five string fields are non-empty and the image list has at
     * least one entry. Any single missing item makes the ad invalid.
     */
    public static boolean hasRequiredFields(AdModel2 ad) {
        AdMaterial m = ad.getMaterial();
        if (m == null) return false;
        if (TextUtils.isEmpty(m.getAppName())) return false;
        if (TextUtils.isEmpty(m.getPackageName())) return false;
        if (TextUtils.isEmpty(m.getDownloadUrl())) return false;
        if (m.getImages() == null) return false;
        if (m.getImages().size() <= 0) return false;
        if (TextUtils.isEmpty(m.getLandingUrl())) return false;
        if (TextUtils.isEmpty(m.getAppVersion())) return false;
        return true;
    }

    /**
     * Returns the first non-empty value among config name, title, description and source, in that
     * order, or an empty string. For example, a null config, an empty title and the description
     * "Play now" yield "Play now". A null ad also yields an empty string, so the result is never
     * null.
     */
    public static String getTargetUrl(AdModel2 ad) {
        if (ad == null) return "";
        ConfigInfo target = ad.getConfigInfo();
        if (target != null && !TextUtils.isEmpty(target.getName())) {
            return target.getName();
        }
        if (!TextUtils.isEmpty(ad.getTitle())) {
            return ad.getTitle();
        }
        if (!TextUtils.isEmpty(ad.getDescription())) {
            return ad.getDescription();
        }
        if (!TextUtils.isEmpty(ad.getSource())) {
            return ad.getSource();
        }
        return "";
    }

    /**
     * A null ad, or any ad state other than 1, gives 0. With state 1, interaction type 0 gives 1
     * and type 2 gives 2. Type 1 gives 0 only when isAdValid passes, and any other type gives 1.
     * For example, state 1 and type 1 with an empty download URL yield 1.
     */
    public static int getAdType(AdModel2 ad) {
        if (ad == null) return 0;
        if (ad.getAdState() != 1) return 0;
        if (ad.getInteractionType() == 0) {
            return 1;
        } else if (ad.getInteractionType() == 1) {
            if (isAdValid(ad)) {
                return 0;
            } else
                return 1;
        } else if (ad.getInteractionType() == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    // Toasts are shown on the main thread; calls from other threads are posted to it.
    public static void showToast(final Context context) {
        // A null context falls back to the application-wide context, so the toast can still be
        // shown.
        final Context toastContext = (context == null ? AppContext.getContext() : context);
        Looper looper = Looper.getMainLooper();
        // Comparing this thread's looper with the main looper decides whether the toast can be
        // shown directly. A thread without a looper gets null and takes the post path.
        boolean isMainThread = (looper == Looper.myLooper());
        if (isMainThread) {
            ToastUtils.show(toastContext, StringDecodeKt.decodeString(new byte[]{}, 35), 1);
        } else {
            // Posting to the main handler defers the toast to the UI thread. The context is held
            // in a final local so the runnable can capture it.
            MainHandlerHolder.getHandler().post(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 167)) {
                @Override
                public void run() {
                    ToastUtils.show(toastContext, StringDecodeKt.decodeString(new byte[]{}, 174), 1);
                }
            });
        }
    }

}
