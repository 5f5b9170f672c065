/*
 * Replies to the page with the display cutout's safe-area insets and the ad's extra data. invoke
 * always builds an object: the insets go in through putOpt, so their key is left out whenever
 * getSafeAreaInsets returns null, and the extra is added only when ad data exists. Insets are read
 * from the decor view of the session's context, which must be an Activity, and only on API 28 or
 * later, where DisplayCutout exists.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeAreaHandler extends SyncHandler<JSONObject, JSONObject> {

    // 会话
    private WeakReference<AdSession> adRef;

    private AdModel adData;

    public SafeAreaHandler(AdSession adRef, AdModel adData) {
        this.adRef = new WeakReference<>(adRef);
        this.adData = adData;
    }

    @Override
    public JSONObject invoke(JSONObject param, RequestContext requestContext) throws Exception {
        JSONObject data = new JSONObject();
        // putOpt skips a null value, so a screen without a cutout, a non-Activity context or an
        // older device simply gets no inset entry.
        data.putOpt(StringDecodeKt.decodeString(new byte[]{}, 44), getSafeAreaInsets());
        if (adData != null) {
            // On org.json, put with a null value removes the key instead of failing, so a missing
            // extra also yields no entry.
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 167), adData.getExtra());
        }
        return data;
    }

    // 获取刘海屏安全区域距离上、下、左、右各边的边距
    private JSONObject getSafeAreaInsets() {
        if (adRef == null) {
            return null;
        }
        AdSession adSource = adRef.get();
        if (adSource == null) {
            return null;
        }
        Context context = adSource.getContext();
        if (context == null) {
            return null;
        }
        // Any other context type falls through to the final null, since only an Activity exposes a
        // window here.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window == null) {
                return null;
            }

            View decorView = window.getDecorView();
            if (decorView == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                // getRootWindowInsets is null before the view is attached, so a call made that
                // early returns no insets.
                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                if (rootWindowInsets == null) {
                    return null;
                }
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout == null) {
                    return null;
                }
                try {
                    JSONObject data = new JSONObject();
                    // Each value is a pixel distance from a screen edge to the safe area; for
                    // example, a portrait phone with a top notch might give top 80 and 0 on the
                    // other three sides.
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 89), displayCutout.getSafeInsetTop());
                    data.put(StringDecodeKt.decodeString(new byte[]{}, 244), displayCutout.getSafeInsetBottom());
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 188), displayCutout.getSafeInsetLeft());
                    data.put(NativeStringDecoder.decodeString(new byte[]{}, 208), displayCutout.getSafeInsetRight());
                    return data;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    /**
     * 安全区域JSB处理器
     *
     * @param requestTask 请求任务
     * @param adData      广告数据
     * @param adSession      会话
     */
    public static void register(RequestTask requestTask, AdModel adData, AdSession adSession) {
        requestTask.bindCallback(StringDecodeKt.decodeString(new byte[]{}, 205), new SafeAreaHandler(adSession, adData));
    }
}
