/*
 * Routes one client's events toward upload. Single events, URL batches, actions and flushes pass
 * the same checks on the client's config and state. They then go straight to a sender, or, when
 * the network is judged unavailable, to the cache provider chosen by the state's mode. The Client
 * set through setConfig supplies the context and state and backs the TaskDispatcher used for
 * single events and flushes; until it is set, the public methods return early. Cache work is moved
 * onto the state's executor when the call comes in on the main thread, and runs inline otherwise.
 */
package com.bytedance.sdk.component.ei.dispatch;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientConfig;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventDispatcher;
import com.bytedance.sdk.component.event.api.EventProvider;
import com.bytedance.sdk.component.event.api.EventSender;
import com.bytedance.sdk.component.event.api.request.RequestSender;
import com.bytedance.sdk.component.event.dispatch.direct.DirectSender;
import com.bytedance.sdk.component.ei.signedrequest.PriorityTask;
import com.bytedance.sdk.component.ei.signedrequest.SignedRequestHandler;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.database.DatabaseProvider;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.provider.CacheProvider;
import com.bytedance.sdk.component.ei.provider.SdkCacheProvider;
import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ComponentDispatcher implements EventDispatcher {
    /**
     * TaskDispatcher built over the current config; it is replaced on every setConfig call.
     */
    private EventSender callbackHolder;
    /**
     * Process-wide request sender, created on the first getInstance call; volatile so the
     * double-checked lock below sees a fully built handler.
     */
    private static volatile RequestSender defaultProvider;
    /**
     * Null until setConfig, which is why every dispatch path checks it first.
     */
    private Client config;
    private Context context;

    /**
     * Used by the registry for names not yet registered; it leaves config null, so calls return
     * early until setConfig.
     */
    public ComponentDispatcher() {
    }

    /**
     * A ClientConfig is a Client, so this is the same as calling setConfig with it.
     */
    public ComponentDispatcher(ClientConfig clientConfig) {
        applyConfig(clientConfig);
    }

    /**
     * Compares against the main looper's thread to decide whether cache work must be handed to the
     * executor.
     */
    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    /**
     * The unsynchronized read keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from each creating a handler.
     */
    public static RequestSender getInstance() {
        if (defaultProvider == null) {
            synchronized (ComponentDispatcher.class) {
                if (defaultProvider == null) {
                    defaultProvider = new SignedRequestHandler();
                }
            }
        }
        return defaultProvider;
    }

    @Override
    public ClientState getSettings() {
        Client adapter = this.config;
        if (adapter == null) {
            return null;
        }

        return adapter.getState();
    }

    @Override
    public Client getAdapter() {
        Client config = this.config;
        return config == null ? null : config;
    }

    @Override
    public EventSender getRequestHelper() {
        return callbackHolder;
    }

    /**
     * The config must not be null, since getContext is called on it; replacing the config also
     * replaces the TaskDispatcher, so callbackHolder always matches config.
     */
    public void setConfig(Client config) {
        this.config = config;
        this.context = config.getContext();
        this.callbackHolder = new TaskDispatcher(this.config);
    }

    /**
     * Single-event path: with network checks off, or with a usable network, the event goes to the
     * TaskDispatcher; otherwise it goes to the cache provider for the state's mode. A null event,
     * state or context, or a missing executor, drops it silently.
     */
    private void dispatchRequest(final DispatchEvent dispatchEvent) {
        if (config == null || callbackHolder == null) {
            LogUtils.logTagged(NativeStringDecoder.decodeString(new byte[]{}, 162), StringDecodeKt.decodeString(new byte[]{}, 96));
            return;
        }
        final ClientState settings = config.getState();
        if (dispatchEvent != null && settings != null && config.getContext() != null) {
            if (settings.getExecutor() == null) {
                return;
            }
            if (!config.isNetworkCheckEnabled()) {
                callbackHolder.dispatch(dispatchEvent);
                return;
            }

            // Example: mode 1 with isNetworkAvailable false skips the TaskDispatcher and reports
            // through CacheProvider instead.
            if (canUseNetwork(config.getContext(), settings)) {
                callbackHolder.dispatch(dispatchEvent);
            } else {
                isMainThread();
                // 在主线程时转到执行器中处理
                if (isMainThread()) {
                    settings.getExecutor().execute(new PriorityTask(StringDecodeKt.decodeString(new byte[]{}, 1)) {
                        @Override
                        public void run() {
                            dispatchResponse(dispatchEvent, settings.getMode());
                        }
                    });
                } else {
                    dispatchResponse(dispatchEvent, settings.getMode());
                }
            }
        }
    }

    /**
     * Mode 1 trusts the state's own isNetworkAvailable flag, while other modes ask the system
     * through NetworkUtils, and if that throws the result stays true. A null context or state
     * gives false. Example: mode 2 with no connection returns false, so callers take the cache
     * path.
     */
    private boolean canUseNetwork(Context context, ClientState settings) {
        boolean canUseNetwork = true;
        if (context != null && settings != null) {
            if (settings.getMode() == 1) {
                canUseNetwork = settings.isNetworkAvailable();
            } else {
                try {
                    canUseNetwork = NetworkUtils.isNetworkConnected(context);
                } catch (Throwable e) {
                    LogUtils.logError(e);
                }
            }
        } else {
            canUseNetwork = false;
        }
        return canUseNetwork;
    }
    /**
     * 设置事件流
     */
    @Override
    public void setEventProvider(EventProvider eventProvider) {
        // A null provider falls back to DatabaseProvider.INSTANCE; with no config the call does
        // nothing.
        if (config != null) {
            if (eventProvider == null) {
                eventProvider = DatabaseProvider.INSTANCE;
            }
            config.setEventProvider(eventProvider);
        }
    }

    /**
     * 开启/关闭上报能力
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        if (config != null) {
            config.setEnabled(isEnabled);
        }
    }

    /**
     * 触发上报
     */
    @Override
    public void flush() {
        // Flush uses the same gating as dispatchRequest. When the network is usable, or not
        // checked, the TaskDispatcher flushes; otherwise dispatchMode notifies the mode's cache
        // provider instead.
        if (config == null) {
            return;
        }
        final ClientState settings = config.getState();
        if (settings == null || config.getContext() == null) {
            return;
        }
        if (settings.getExecutor() == null) {
            return;
        }

        if (!config.isNetworkCheckEnabled()) {
            if (callbackHolder != null) {
                callbackHolder.flush();
            }
            return;
        }
        if (canUseNetwork(config.getContext(), settings)) {
            if (callbackHolder != null) {
                callbackHolder.flush();
            }
        } else {
            if (isMainThread()) {
                settings.getExecutor().execute(new PriorityTask(StringDecodeKt.decodeString(new byte[]{}, 7)) {
                    @Override
                    public void run() {
                        dispatchMode(settings.getMode());
                    }
                });
            } else {
                dispatchMode(settings.getMode());
            }
        }

    }

    /**
     * 取消等待中的request请求
     */
    @Override
    public void cancel() {
        // Delegates to the TaskDispatcher's start; before setConfig there is none and nothing
        // happens.
        if (callbackHolder != null) {
            callbackHolder.start();
        }
    }



    /**
     * Modes 0 and 2 share SdkCacheProvider, mode 1 uses CacheProvider, and any other mode does
     * nothing.
     */
    private void dispatchMode(int mode) {
        switch (mode) {
            case 0:
            case 2:
                SdkCacheProvider.notifyInit(config);
                break;
            case 1:
                CacheProvider.notifyInit(config);
                break;
        }
    }

    /**
     * 提交单个事件
     */
    @Override
    public void submitEvent(final DispatchEvent dispatchEvent) {
        dispatchRequest(dispatchEvent);
    }

    /**
     * Same mode split as dispatchMode: 0 and 2 go to SdkCacheProvider, 1 to CacheProvider, others
     * are dropped.
     */
    private void dispatchResponse(DispatchEvent dispatchEvent, int mode) {
        switch (mode) {
            case 0:
            case 2:
                SdkCacheProvider.reportEvent(dispatchEvent, config);
                break;
            case 1:
                CacheProvider.reportEvent(dispatchEvent, config);
                break;
        }
    }


    /**
     * 批量上报
     */
    @Override
    public void sendBatch(String eventName, List<String> userInput, boolean isRealTime, Map<String, String> headers, JSONObject disken) {
        // Beyond the shared checks, reporting must be enabled. Mode 1 drops a null or empty URL
        // list; mode 0 also drops an empty event name; other modes pass both through. Example:
        // mode 0 with a name set but an empty list returns before any send.
        if (config == null) {
            LogUtils.logTagged(NativeStringDecoder.decodeString(new byte[]{}, 187), StringDecodeKt.decodeString(new byte[]{}, 163));
            return;
        }
        final ClientState settings = config.getState();
        final Context context = config.getContext();
        if (settings == null || context == null) {
            return;
        }

        if (settings.getExecutor() == null) {
           return;
        }

        if (!settings.isReportEnabled()) {
            return;
        }
        if (settings.getMode() == 1 && (( userInput == null || userInput.isEmpty()) )) {
            return;
        }
        if (settings.getMode() == 0) {
            if (TextUtils.isEmpty(eventName) || userInput == null || userInput.isEmpty()) {
                return;
            }
        }
        if (!config.isNetworkCheckEnabled()) {
            // Only the direct path receives the headers; the cache path below is given the event
            // name, list, real-time flag and JSON object.
            DirectSender.getInstance(config).sendBatch(eventName, userInput, isRealTime, headers, disken);
            return;
        }

        // A lost network turns the batch into a cache report rather than a direct send, so it is
        // not lost.
        if (!canUseNetwork(config.getContext(), settings)) {
            if (isMainThread()) {
                settings.getExecutor().execute(new PriorityTask(NativeStringDecoder.decodeString(new byte[]{}, 132)) {
                    @Override
                    public void run() {
                        dispatchBatch(eventName, userInput, isRealTime, settings.getMode(), disken);
                    }
                });
            } else {
                dispatchBatch(eventName, userInput, isRealTime, settings.getMode(), disken);
            }
            return;
        }

        DirectSender.getInstance(config).sendBatch(eventName, userInput, isRealTime, headers, disken);
    }

    /**
     * Only modes 0 and 1 are handled here, and only the SdkCacheProvider path receives the JSON
     * object.
     */
    private void dispatchBatch(String eventName, List<String> userInput, boolean isRealTime, int mode, JSONObject disken) {
        if (mode == 0) {
            SdkCacheProvider.reportBatch(eventName, userInput, isRealTime, config, disken);
        } else if (mode == 1) {
            CacheProvider.reportBatch(eventName, userInput, isRealTime, config);
        }
    }

    @Override
    public void sendAction(String eventName) {
        if (config == null) {
            LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 234), StringDecodeKt.decodeString(new byte[]{}, 25), config);
            return;
        }
        final ClientState settings = config.getState();
        final Context context = config.getContext();
        if (settings == null || context == null) {
            return;
        }
        if (settings.getExecutor() == null) {
            return;
        }

        if (!settings.isReportEnabled()) {
            return;
        }
        if (settings.getMode() == 0 && TextUtils.isEmpty(eventName)) {
            return;
        }
        if (!config.isNetworkCheckEnabled()) {
            DirectSender.getInstance(config).sendAction(eventName);
            return;
        }
        if (!canUseNetwork(config.getContext(), settings)) {
            if (isMainThread()) {
                settings.getExecutor().execute(new PriorityTask(NativeStringDecoder.decodeString(new byte[]{}, 121)) {
                    @Override
                    public void run() {
                        dispatchEvent(eventName, settings.getMode());
                    }
                });
            } else {
                dispatchEvent(eventName, settings.getMode());
            }
            return;
        }


        DirectSender.getInstance(config).sendAction(eventName);
    }

    /**
     * Only modes 0 and 1 are reported; any other mode does nothing.
     */
    private void dispatchEvent(String eventName, int mode) {
        if (mode == 0) {
            SdkCacheProvider.reportAction(eventName, config);
        } else if (mode == 1) {
            CacheProvider.reportAction(eventName, config);
        }
    }

    /**
     * Used by the ClientConfig constructor; it just forwards to setConfig.
     */
    public void applyConfig(Client config) {
        setConfig(config);
    }
}
