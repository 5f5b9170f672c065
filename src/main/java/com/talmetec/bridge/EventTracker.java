package com.talmetec.bridge;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.event.EventManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 事件追踪类
 * 提供各种事件和支付追踪方法
 */
public final class EventTracker {

    private EventTracker() {
        // 私有构造函数，防止实例化
    }

    public native static void EwbOqD();

    /** 初始化追踪器: 交给原生层注册 */
    public static void initTracker() {
        EwbOqD();
    }

    /**
     * 追踪普通事件（简单参数）
     * @param key 事件键
     * @param value 事件值
     */
    public static void trackEvent(String key, String value) {
        EventManager.getInstance().event(key, value);
    }

    /**
     * 追踪普通事件（Map 参数）
     * @param eventName 事件名称
     * @param params 参数 Map
     */
    public static void trackEventMap(String eventName, HashMap<String, String> params) {
        EventManager.getInstance().event(eventName, params);
    }

    /**
     * 追踪普通事件（JSON 字符串参数）
     * @param eventName 事件名称
     * @param jsonParams JSON 格式的参数字符串
     */
    public static void trackEventJson(String eventName, String jsonParams) {
        HashMap<String, String> params = parseJsonParams(jsonParams);
        EventManager.getInstance().event(eventName, params);
    }

    /**
     * 追踪支付事件（详细参数）
     */
    public static void trackPayDetailed(double payId, String price, int paysource, double buynum, int isepay) {
        EventManager.getInstance().pay(payId, price, paysource, buynum, isepay);
    }

    /**
     * 追踪支付事件（简化参数）
     */
    public static void trackPay(double currency, double amount, int orderId) {
        EventManager.getInstance().pay(currency, amount, orderId);
    }

    /**
     * 解析 JSON 字符串为 HashMap
     */
    private static HashMap<String, String> parseJsonParams(String jsonParams) {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject jsonObj = new org.json.JSONObject(jsonParams);
                JSONArray names = jsonObj.names();
                for (int i = 0; i < names.length(); i++) {
                    params.put(names.getString(i), jsonObj.getString(names.getString(i)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return params;
    }
}
