/*
 * Opens a live stream for an ad and passes the click down a handler chain when opening fails.
 * handle first calls tryReport, which acts only when the status is 2 or more and fills in live
 * parameters from the host view and extras. If that open fails, handle opens again with just the
 * request and scene ids, and only if that also fails does it hand the map to nextHandler. openLive
 * packs a status into the low 8 bits of its result, where 0 means opened, and an error code into
 * the next 8 bits.
 */
package com.bytedance.sdk.openadsdk.core.clickhandler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.click.handler.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class LiveAdRequest implements AdActionHandler {
    private View hostView;

    private AdActionHandler nextHandler;
    private AdModel2 adModel;
    private String requestId;
    private String sceneId;
    private Map<String, Object> extras;
    /**
     * Taken from adModel.getLiveStatus, or -1 when there is no model. It is refreshed after every
     * attempt in handle, so a value from setStatus lasts for one attempt only.
     */
    private int status;

    private Context context;

    public LiveAdRequest(AdModel2 adModel, Context context, String requestId, String sceneId) {
        this.adModel = adModel;
        this.context = context;
        this.requestId = requestId;
        this.sceneId = sceneId;
        refreshStatus();
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    public boolean handle(final Map<String, Object> extraMap) {
        boolean success = tryReport();
        refreshStatus();
        //直接表示可以展示
        if (success) {
            return true;
        }
        Map<String, Object> data = new HashMap<>(2);
        data.put(StringDecodeKt.decodeString(new byte[]{}, 46), requestId);
        if (!TextUtils.isEmpty(sceneId)) {
            data.put(StringDecodeKt.decodeString(new byte[]{}, 89), sceneId);
        }
        int result = LiveAdManager.getInstance().openLive(context, adModel, data);
        //低8位表示直播状态
        if ((result & 0xFF) == 0) {
            return true;
        }
        return nextHandler != null && nextHandler.handle(extraMap);
    }

    private void refreshStatus() {
        if (adModel != null) {
            status = adModel.getLiveStatus();
        } else {
            status = -1;
        }
    }

    /**
     * 设置直播状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns false without opening when the status is below 2, including -1. Extras are created
     * if absent so that an error code always has a place to be stored.
     */
    private boolean tryReport() {
        if (status < 2) {
            return false;
        }
        Map<String, Object> data = new HashMap<>(2);
        // Statuses 101 to 104 are also passed to openLive as a parameter.
        if (isSpecialCode(status)) {
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 243), status);
        }
        data.put(StringDecodeKt.decodeString(new byte[]{}, 224), requestId);
        if (sceneId != null) {
            data.put(NativeStringDecoder.decodeString(new byte[]{}, 39), sceneId);
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        LiveAdManager.getInstance().fillLiveParams(hostView, adModel.getLiveInfo(), data, extras);
        int result = LiveAdManager.getInstance().openLive(context, adModel, data);
        //低8位表示直播状态
        int liveStatus = result & 0xFF;
        // For example, 0x0201 gives status 1 and error code 2: the code is stored in extras and
        // the method returns false. Bits above the 16th are ignored.
        int errorCode = (result & 0xFF00) >> 8;
        if (errorCode > 0) {
            extras.put(NativeStringDecoder.decodeString(new byte[]{}, 202), errorCode);
        }
        return liveStatus == 0;
    }

    public void setHostView(View hostView) {
        this.hostView = hostView;
    }

    /**
     * True for exactly 101, 102, 103 and 104.
     */
    public static boolean isSpecialCode(int status) {
        switch (status) {
            case 101:
            case 102:
            case 103:
            case 104:
                return true;
            default:
                return false;
        }
    }
}
