// Stand-in for the Pangle SDK's own missing internals: the live-room bridge's interface (what the
// SDK asks of the live plugin's side: its state, a room's duration and play data, opening a room,
// ticks and flags), written from its implementers live.bridge.DeepLinkHandler and LiveAdBridge.
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.live.jsbridge.LiveCallback;
import com.bytedance.sdk.openadsdk.params.LaunchParam;

import org.json.JSONObject;

import java.util.Map;
import java.util.function.Function;

public interface LiveEventListener {
    long getDelay();

    void onTick(String evt, AdModel2 ad, long params);

    void onAdClick(AdModel2 ad);

    void onClose();

    void setCallback(Function<SparseArray<Object>, Object> callback);

    boolean isValidIdAndType(String id, int type);

    int applyConfig(LiveCallback cb, boolean force);

    boolean canHandle(AdModel2 ad);

    int checkUrl(String url);

    int getCheckState();

    JSONObject getExtraInfo();

    int getLiveDuration(AdModel2 ad);

    String getLiveToken();

    int getPlayDataCode(AdModel2 ad, LaunchParam param, String key);

    int getState();

    boolean isReady();

    int openLive(Context context, AdModel2 ad, Map<String, Object> ext);

    void setConfig(ConfigInfo info);

    void setFlag(String flagName, boolean value);

    void release();

    int preload(Context ctx, AdModel2 ad, Map<String, Object> map);
}
