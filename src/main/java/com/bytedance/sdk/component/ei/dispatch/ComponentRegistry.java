/*
 * Process-wide registry keyed by client name. Each name maps to one ComponentDispatcher, and the
 * static entry points look that dispatcher up and forward the call to it. getDispatcher creates a
 * bare dispatcher for an unknown name. Calls made before registerDispatcher or initialize
 * therefore reach a dispatcher with no config and return early, which isNotReady reports.
 * initialize adapts a host client's options into a ClientConfig whose state defers to the host,
 * then registers it under the client's name.
 */
package com.bytedance.sdk.component.ei.dispatch;

import android.text.TextUtils;

import android.os.Looper;

import com.bytedance.sdk.component.adlog.storage.EventProvider;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientConfig;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventDispatcher;
import com.bytedance.sdk.component.event.api.EventListener2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ComponentRegistry {

    /**
     * Maps a name to its dispatcher; this class adds and replaces entries but never removes them.
     */
    public static final ConcurrentHashMap<String, ComponentDispatcher> dispatchers = new ConcurrentHashMap<>();

    /**
     * A plain ArrayList: addListener appends to it and getListeners hands out the same live list.
     */
    private static volatile List<EventListener2> listeners = new ArrayList<>();

    /**
     * Filled lazily by getConfig; a null Client is not stored, so a later lookup tries again.
     */
    private static ConcurrentHashMap<String, Client> configCache = new ConcurrentHashMap<>();

    /**
     * Host databases by client name, written by initialize and registerHandler; no method here
     * reads them back.
     */
    private static final ConcurrentHashMap<String, EventProvider> databases = new ConcurrentHashMap<>();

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

    /**
     * Turns reporting off for the name first, then flushes its dispatcher.
     */
    public static void refreshDispatcher(String name) {
        setDispatcherEnabled(false, name);
        EventDispatcher dispatcher = getDispatcher(name);

        dispatcher.flush();
    }

    public static EventDispatcher registerDispatcher(ClientConfig settings) {
        // Rejects null settings, an empty key or a null context, and logs before returning null.
        if (settings == null || TextUtils.isEmpty(settings.getKey()) || settings.getContext() == null) {
            LogUtils.logTagged(NativeStringDecoder.decodeString(new byte[]{}, 63), StringDecodeKt.decodeString(new byte[]{}, 13));
            return null;
        }

        // Reusing an existing dispatcher and swapping its config means objects that already hold
        // it, from getDispatcher or earlier calls, see the new config.
        ComponentDispatcher chain = dispatchers.get(settings.getKey());
        if (chain == null) {
            chain = new ComponentDispatcher(settings);
        } else {
            chain.setConfig(settings);
        }
        dispatchers.put(settings.getKey(), chain);

        return chain;
    }

    public static void setEventProvider(com.bytedance.sdk.component.event.api.EventProvider eventProvider, String s) {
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

    /**
     * True for an unknown name, or for a dispatcher lacking its config, TaskDispatcher or state.
     * Unlike getDispatcher, it never creates an entry.
     */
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

    /**
     * Starts the host's event-log client: its state (threads, looper, own events) hands on to the host's,
     * and a dispatcher is registered under the client's name.
     */
    public static EventDispatcher initialize(com.bytedance.sdk.component.eventlog.api.ClientOptions options) {
        if (options == null) {
            return null;
        }
        final com.bytedance.sdk.component.eventlog.api.ClientState host = options.getClientState();
        Executor executor = host == null ? null : host.getExecutor();
        // With no host executor a new single-thread executor is made, because the dispatcher drops
        // every call whose state has no executor.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // Each override reads the host at call time; with no host, the looper and created events
        // are null and reporting counts as enabled.
        ClientState state = new ClientState(executor) {
            @Override
            public Looper getLooper() {
                return host == null ? null : host.getLooper();
            }

            @Override
            public Executor getBackgroundExecutor() {
                Executor background = host == null ? null : host.getBackgroundExecutor();
                // Falls back to the main executor when the host gives no background executor.
                return background == null ? getExecutor() : background;
            }

            @Override
            public boolean isEnabled() {
                return host == null || host.isUploadEnabled();
            }

            @Override
            public DispatchEvent createReportEvent(JSONObject report) {
                return host == null ? null : host.createEvent(report);
            }
        };
        ClientConfig config = new ClientConfig(options.getContext(), options.getName(), state);
        // State and config point at each other. registerDispatcher below returns null if the
        // options give an empty name or no context.
        state.setConfig(config);
        // The database is kept only for a non-empty name, matching the key under which the
        // dispatcher is registered.
        if (options.getDatabase() != null && !TextUtils.isEmpty(options.getName())) {
            databases.put(options.getName(), options.getDatabase());
        }
        return registerDispatcher(config);
    }

    /** The client registered under this name, or null. */
    public static Client lookup(String name) {
        ComponentDispatcher chain = dispatchers.get(name);
        return chain == null ? null : chain.getAdapter();
    }

    /**
     * This method and the three after it are aliases that forward unchanged to the entry points
     * above.
     */
    public static void setEnabled(boolean enabled, String name) {
        setDispatcherEnabled(enabled, name);
    }

    public static void dispatchEvent(ResponseData event, String name) {
        submitEvent(event, name);
    }

    public static void postMessage(String name, String eventName) {
        sendAction(name, eventName);
    }

    public static void sendUrls(String name, String eventName, List<String> urls, boolean realTime, Map<String, String> headers, JSONObject extras) {
        sendBatch(name, eventName, urls, realTime, headers, extras);
    }

    /** Keeps the host's database (its event tables) for the client of this name. */
    public static void registerHandler(EventProvider database, String name) {
        if (database != null && !TextUtils.isEmpty(name)) {
            databases.put(name, database);
        }
    }
}
