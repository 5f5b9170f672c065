/* Stand-in for the Reyun SolarEngine attribution SDK (com.reyun.solar.engine, not served by Maven
 * Central and not rebuilt): called members only. Nothing is sent anywhere; initialisation reports
 * code 0, and there is no attribution, so the attribution listener is told it failed. */
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

public final class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private String channel;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionFail(-1);
        }
    }

    public JSONObject getAttribution() {
        return null;
    }

    public String getDistinctId() {
        return "";
    }

    public void trackAppRegister(SERegisterEventModel model) {
    }

    public void trackPurchase(SEPurchaseEventModel model) {
    }

    public void track(SECustomEventModel model) {
    }
}
