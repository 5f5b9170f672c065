package com.bytedance.sdk.component.ei.dispatch;

import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientConfig;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventDispatcher;
import com.bytedance.sdk.component.event.api.EventListener2;
import com.bytedance.sdk.component.event.api.EventProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ComponentRegistry {

    public static final ConcurrentHashMap<String, ComponentDispatcher> dispatchers = new ConcurrentHashMap<>();

    private static volatile List<EventListener2> listeners = new ArrayList<>();

    private static ConcurrentHashMap<String, Client> configCache = new ConcurrentHashMap<>();

    public static Client getConfig(String s) {
        Client adapter = configCache.get(s);

        if (adapter == null) {
            EventDispatcher chain = getDispatcher(s);
            adapter = chain.getAdapter();
            if (adapter != null) {
                configCache.put(s, adapter);
            }
        }

        return adapter;
    }

    /**
     *  创建事件流 key 持有者
     */
    public static EventDispatcher getDispatcher(String s) {
        ComponentDispatcher chain = dispatchers.get(s);
        if (chain == null) {
            chain = new ComponentDispatcher();
            dispatchers.put(s, chain);
        }

        return chain;
    }

    /**
     * 取消该 key 下等待中的请求
     */
    public static void resetDispatcher(String name) {
        EventDispatcher iHook = getDispatcher(name);

        iHook.cancel();
    }

    public static void refreshDispatcher(String name) {
        setDispatcherEnabled(false, name);
        EventDispatcher dispatcher = getDispatcher(name);

        dispatcher.flush();
    }

    public static EventDispatcher registerDispatcher(ClientConfig settings) {
        if (settings == null || TextUtils.isEmpty(settings.getKey()) || settings.getContext() == null) {
            LogUtils.logTagged(NativeStringDecoder.decodeString(new byte[]{}, 63), StringDecodeKt.decodeString(new byte[]{}, 13));
            return null;
        }

        ComponentDispatcher chain = dispatchers.get(settings.getKey());
        if (chain == null) {
            chain = new ComponentDispatcher(settings);
        } else {
            chain.setConfig(settings);
        }
        dispatchers.put(settings.getKey(), chain);

        return chain;
    }

    public static void setEventProvider(EventProvider eventProvider, String s) {
        EventDispatcher iHook = getDispatcher(s);
        iHook.setEventProvider(eventProvider);
    }

    public static void setDispatcherEnabled(boolean b, String s) {
        EventDispatcher iHook = getDispatcher(s);
        iHook.setEnabled(b);
    }

    public static List<EventListener2> getListeners() {
        return listeners;
    }

    public static void addListener(EventListener2 listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static boolean isNotReady(String key) {
        ComponentDispatcher chain = dispatchers.get(key);
        return chain == null
                || chain.getAdapter() == null
                || chain.getRequestHelper() == null
                || chain.getSettings() == null;
    }

    public static void sendAction(String s, String s2) {
        EventDispatcher chain = getDispatcher(s);
        chain.sendAction(s2);
    }

    public static void sendBatch(String s, String s2, List<String> list, boolean b, Map<String, String> map, JSONObject disken) {
        EventDispatcher chain = getDispatcher(s);

        chain.sendBatch(s2, list, b, map, disken);
    }


    public static void submitEvent(DispatchEvent dispatchEvent, String s2) {
        EventDispatcher chain = getDispatcher(s2);

        chain.submitEvent(dispatchEvent);
    }
}
