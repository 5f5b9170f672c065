/*
 * Stores strings in a preference store and reads them by a key built from the current local hour
 * and network type. getCount ignores its code and reads the entry under getTimeKey, while putCount
 * writes under whatever code the caller passes, so a read finds data only when that code equals
 * the current time key. Its request side does nothing: it is always enabled, builds no request
 * info and ignores results.
 */
package com.bytedance.sdk.openadsdk.core.counter.hourly;

import android.content.Context;

import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.ats.PrefsFactory;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.AdDataRequester;
import com.bytedance.sdk.openadsdk.core.ad.CounterStore;
import com.bytedance.sdk.openadsdk.core.ad.PluginRequest;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.helpers.CommonUtils;

import org.json.JSONObject;

/**
 * 按小时区分的计数存储.
 */
public class HourlyCounter extends AdDataRequester implements CounterStore {

    private static volatile HourlyCounter instance;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    public static HourlyCounter getInstance(){
        if(instance == null) {
            synchronized (HourlyCounter.class) {
                if(instance == null) {
                    instance = new HourlyCounter();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so the single instance comes only from getInstance.
     */
    private HourlyCounter() {

    }

    /**
     * Joins a decoded prefix, the hour of day from 0 to 23 and one of two decoded states chosen by
     * whether Wi-Fi is active, so the key changes every hour and whenever the network type
     * changes.
     */
    public static String getTimeKey() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String state = NetworkUtils.isWifi(SdkContext.getContext())?NativeStringDecoder.decodeString(new byte[]{}, 167): NativeStringDecoder.decodeString(new byte[]{}, 110);
        return CommonUtils.appendIntString(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 117)), hour, state);
    }



    // CounterStore functions:

    @Override
    public String getStoreKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 20);
    }

    @Override
    public String getCount(String code) {
        // Gives an empty string when nothing is stored under the current key.
        return PrefsFactory.createStore(getStoreKey()).getString(getTimeKey(), "");
    }

    @Override
    public void putCount(String code, String content) {
        PrefsFactory.createStore(getStoreKey()).putString(code, content);
    }

    // AdDataRequester function:

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JSONObject buildRequestInfo(Context context) {
        return null;
    }

    @Override
    public void onResult(int code, PluginRequest result) {
    }
}
