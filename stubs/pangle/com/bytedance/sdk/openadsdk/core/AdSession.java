// Stand-in for the Pangle SDK's own missing internals: the JS-bridge session of one ad page (landing,
// playable or template page). The bridge handlers in core/jsbridge3 and b/bridge read the ad and the
// page from it and hand the page's requests to it (written from their callers; it keeps what the page
// set and answers with the ad it holds, there is no SDK screen behind it).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class AdSession {
    /** States that {@link #getState()} reports. */
    public static final int STATE_SHOWING = 0;
    public static final int STATE_CLOSED = 1;
    public static final int STATE_DISMISSED = 2;

    /** One native API call of the page (type, method name, its params). */
    public static class Builder {
        public String type;
        public String name;
        public JSONObject params;
    }

    private final Context context;
    private final AdModel2 adModel;
    private final String adLabel;
    private int state = STATE_SHOWING;
    private int pageCount = 1;
    private float speed = 1.0f;
    private boolean playing;
    private boolean interaction;
    private boolean actionRunning;
    private int rewardAmount;
    private final float[] clickArea = new float[5];
    private final int[] webViewArea = new int[6];
    private final JSONArray events = new JSONArray();

    public AdSession(Context context, AdModel2 adModel, String adLabel) {
        this.context = context;
        this.adModel = adModel;
        this.adLabel = adLabel;
    }

    public Context getContext() {
        return context;
    }

    public AdModel2 getAdModel() {
        return adModel;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public int getState() {
        return state;
    }

    public int getPageCount() {
        return pageCount;
    }

    public JSONObject getAdInfo() {
        return adModel == null ? new JSONObject() : adModel.toJson();
    }

    public JSONObject getBridgeInfo() {
        return getAdInfo();
    }

    public JSONObject getAppInfo() {
        JSONObject info = new JSONObject();
        if (context != null) {
            try {
                info.put("appName", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
                info.put("packageName", context.getPackageName());
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    public JSONObject getSdkInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("state", state);
        } catch (Exception ignored) {
        }
        return info;
    }

    public void dismiss() {
        state = STATE_DISMISSED;
    }

    public void close() {
        state = STATE_CLOSED;
    }

    public void closePage() {
        if (pageCount > 1) {
            pageCount--;
        } else {
            close();
        }
    }

    public void onLandingOpened() {
        pageCount++;
    }

    public void setClickArea(float left, float top, float width, float height, int padding) {
        clickArea[0] = left;
        clickArea[1] = top;
        clickArea[2] = width;
        clickArea[3] = height;
        clickArea[4] = padding;
    }

    public void setWebViewPosition(int x, int y) {
        webViewArea[0] = x;
        webViewArea[1] = y;
    }

    public void setClickableArea(int x, int y, int maxX, int maxY) {
        webViewArea[2] = x;
        webViewArea[3] = y;
        webViewArea[4] = maxX;
        webViewArea[5] = maxY;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void setInteraction(boolean enabled) {
        interaction = enabled;
    }

    public void startAction() {
        actionRunning = true;
    }

    public void stopAction() {
        actionRunning = false;
    }

    public void grantReward(int amount) {
        rewardAmount += amount;
    }

    public void onBridgeAction() {
        sendEvent("bridgeAction", null);
    }

    public void handleEvent(JSONObject event) {
        if (event != null) {
            events.put(event);
        }
    }

    public void sendEvent(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.putOpt("params", params);
        } catch (Exception ignored) {
        }
        events.put(event);
    }

    /** The URL intercept mode of this page: 1 on a click, else 0. */
    public int getInterceptMode(boolean isClick) {
        return isClick ? 1 : 0;
    }

    /** Loads the next ad of the page. */
    public void load(AdModel2 ad, int requestType) {
        pageCount++;
    }

    public JSONObject handleCall(Builder call, int version) {
        JSONObject result = new JSONObject();
        try {
            result.put("name", call.name);
            result.put("code", state == STATE_SHOWING ? 0 : -1);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static JSONObject buildSessionInfo(AdModel ad, String extra) {
        JSONObject info = new JSONObject();
        try {
            info.putOpt("extra", extra);
            if (ad instanceof AdModel2) {
                info.putOpt("adId", ((AdModel2) ad).getAdId());
            }
        } catch (Exception ignored) {
        }
        return info;
    }

    public static void fillSessionInfo(JSONObject info) {
        try {
            info.put("ts", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    public static JSONArray toJsonArray(List<? extends AdModel> ads) {
        JSONArray array = new JSONArray();
        if (ads != null) {
            for (AdModel ad : ads) {
                array.put(ad instanceof AdModel2 ? ((AdModel2) ad).toJson() : ad.toString());
            }
        }
        return array;
    }

    /** The page's view as the bridge sees it: ready once the page said so. */
    public interface ViewController {
        boolean isReady();
    }

    private final java.util.List<com.bytedance.sdk.openadsdk.core.listener.ReadyCallback> readyCallbacks =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile boolean viewReady;
    private final ViewController viewController = new ViewController() {
        @Override
        public boolean isReady() {
            return viewReady;
        }
    };

    public ViewController getViewController() {
        return viewController;
    }

    /** Told once, when the page's view becomes ready ({@link #onViewReady()}). */
    public void addReadyCallback(com.bytedance.sdk.openadsdk.core.listener.ReadyCallback callback) {
        if (callback == null) {
            return;
        }
        if (viewReady) {
            callback.onReady();
        } else {
            readyCallbacks.add(callback);
        }
    }

    /** The page's view is ready: the waiting callbacks are told. */
    public void onViewReady() {
        viewReady = true;
        for (com.bytedance.sdk.openadsdk.core.listener.ReadyCallback callback : readyCallbacks) {
            readyCallbacks.remove(callback);
            callback.onReady();
        }
    }

    /**
     * The page asks for more ads. The ad service is not rebuilt here: the answer is the session's
     * own ad as a plain placeholder list, at once and without a timeout.
     */
    public void requestAdList(JSONObject request, com.bytedance.sdk.openadsdk.core.callback.AdListCallback callback) {
        if (callback == null) {
            return;
        }
        java.util.List<AdModel> ads = new java.util.ArrayList<>();
        if (adModel != null) {
            ads.add(adModel);
        }
        callback.onResult(!ads.isEmpty(), ads, false);
    }

    /** (for the page bridge's interaction handlers) the session's interactive part: the stand-in's
     * sessions show none. */
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent getInteractComponent() {
        return null;
    }

    /** (for widget.webclient.AdWebViewClient) whether a link that failed to open is kept from the page: no. */
    public boolean shouldInterceptOnError() {
        return false;
    }
}
