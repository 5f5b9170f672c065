/*
 * Handles an ad click by checking that the request is complete, asking a shared event handler
 * whether it is allowed, and then either showing the ad through a bound action or reporting the
 * request back to that handler. The entry point is handle, which calls isReady and then request.
 * request turns away disabled clicks, empty slot ids and a missing network, then calls loadAd,
 * which builds a parameter map, binds an action chosen by request type, and calls fetchAd. When
 * fetchAd declines, the load is delayed and ends in loadWithCallback, which sends either an event
 * request (type 16) or a report request carrying a wrapped callback (type 17). Subclasses decide
 * which request types are supported and supply the callback, the result listener and the cache
 * saving.
 */
package com.bytedance.sdk.openadsdk.core.clickhandler;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.core.AdRepository;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.click.handler.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.click.handler.util.ClickExtraUtils;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdResponseData;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.appdownload.AdHelper;
import com.bytedance.sdk.openadsdk.core.appdownload.click.listener.InstallCallback;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;
import com.bytedance.sdk.openadsdk.core.frequency.action.impl.LightweightAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.NativeAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.WebAction;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener;
import com.bytedance.sdk.openadsdk.core.network.AdNetworkResponse;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

/**
 * 根据广告信息，处理点击事件
 *
 */
public abstract class BaseAdRequest implements AdActionHandler {
    /**
     * When set, request types that are not supported get a LightweightAction instead of a
     * WebAction from createFetcher.
     */
    public volatile boolean useLightweight = false;
    public String requestKey;

    public AdActionController fetcher;
    public com.ss.android.ad.net.client.AdNetworkClient networkClient;
    /**
     * Every outgoing request is a SparseArray built by RequestBuilder with a numeric type: 6 for
     * the permission check, 16 for plain events and 17 for reports. While it is null, checks pass,
     * nothing is sent and isReady is false.
     */
    public Function<SparseArray<Object>, Object> eventHandler;
    public boolean cancelled;

    public Context context;
    public AdModel2 adModel;
    public String slotId;

    private AdConfig2 adConfig;
    /**
     * Selects the branch in load: 1 shows a toast, 2 looks up a cached response on the thread
     * pool, and any other value loads directly.
     */
    private int mode = 0;
    /**
     * Consulted in fetchAd after tryShow passes; if it handles the click, the fetcher's
     * prepareAndLoad is skipped.
     */
    private AdActionHandler fallbackHandler;
    private volatile boolean requesting;

    /**
     * The handler is read once here, so a handler registered in GlobalConfig later is not picked
     * up by this instance.
     */
    public BaseAdRequest() {
        eventHandler = GlobalConfig.getInstance().getEventHandler();
    }

    /**
     * The cache is updated with the current requesting flag before any guard, so a supported type
     * is saved even when the method then returns early.
     */
    private void loadAd(final Map<String, Object> extraMap) {
        final int requestType = getRequestType(extraMap);
        updateCache(requesting, requestType);
        //避免广告位置错误
        if (context == null || TextUtils.isEmpty(slotId)) {
            return;
        }
        if (!checkAllowed(extraMap)) {
            return;
        }
        //Action关联，负责对应点击事件处理，比如直接显示、直接本地浏览器打开、其他处理。
        fetcher.bindAction(createFetcher(requestType), adModel);
        // 参数构建
        Map<String, Object> extras = new ParamsBuilder<Object>()
                .add(NativeStringDecoder.decodeString(new byte[]{}, 38), slotId);
        // Two values from the caller's map are copied into the outgoing parameters under different
        // keys.
        extras.put(StringDecodeKt.decodeString(new byte[]{}, 23), extraMap.get(NativeStringDecoder.decodeString(new byte[]{}, 52)));
        extras.put(NativeStringDecoder.decodeString(new byte[]{}, 30), extraMap.get(StringDecodeKt.decodeString(new byte[]{}, 64)));
        final AdCallback callback = buildCallback(extras);

        // A null callback from the subclass ends the click here, without a delayed load or an
        // event.
        if (callback == null) {
            return;
        }
        // A null response lets the fetcher resolve the ad itself. True means the fetcher or the
        // fallback took over and loading continues in its confirm callback; false means showing
        // was refused, so the code falls through to the delayed load.
        if (fetchAd(null, callback, extras)) {
            return;
        }
        // The cache is marked as shown before the delayed load is scheduled.
        updateCache(true, requestType);
        dispatchLoad(extras, callback);
    }

    /**
     * Returns the Integer stored under the type key, and 0 when the map is null, the key is
     * missing or the value is another type; a Long 3L, for example, gives 0.
     */
    public static int getRequestType(Map<String, Object> extraMap) {
        if (extraMap != null) {
            Object typeObj = extraMap.get(StringDecodeKt.decodeString(new byte[]{}, 138));
            if (typeObj instanceof Integer) {
                return (int) typeObj;
            }
        }
        return 0;
    }

    private void dispatchEvent(Map<String, Object> extraMap) {
        if (eventHandler != null) {
            int requestType = getRequestType(extraMap);
            if (extraMap != null) {
                // Writes the resolved type back into the caller's own map before it is sent.
                extraMap.put(StringDecodeKt.decodeString(new byte[]{}, 25), requestType);
            }
            // The handler's return value is ignored for type 16 events.
            eventHandler.apply(RequestBuilder.create().type(16).resultType(Void.class).arg(0, extraMap).build());
        }
    }

    /**
     * Returns true, meaning allowed, in every case except one: the handler answers Boolean.TRUE to
     * the type 6 query. In that case a toast is posted and false stops loadAd.
     */
    private boolean checkAllowed(Map<String, Object> extraMap) {
        if (eventHandler == null) {
            return true;
        }
        // A load wait of exactly 1 ms or an enabled config bypasses the handler query.
        if (adConfig != null && adConfig.getLoadWaitMs() == 1) {
            return true;
        }
        if (adConfig != null && adConfig.isConfigEnabled()) {
            return true;
        }
        int requestType = getRequestType(extraMap);
        final ParamsBuilder<Object> builder = new ParamsBuilder<Object>()
                .add(NativeStringDecoder.decodeString(new byte[]{}, 65), requestType)
                .add(NativeStringDecoder.decodeString(new byte[]{}, 47), slotId);
        Object result = eventHandler.apply(RequestBuilder.create().type(6).resultType(Boolean.class).arg(0, builder).build());
        if (result == null || !(boolean) result) {
            return true;
        }
        // The toast goes through runOnUiThread, so it is shown on the main thread whichever thread
        // runs the check.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(context,
                  StringDecodeKt.decodeString(new byte[]{}, 16),
                  0
                );
            }
        });
        return false;
    }

    /**
     * Returns false only for a disabled click or an empty slot id. With no network it shows a
     * toast and still returns true, so handle reports the click as handled.
     */
    public boolean request(Map<String, Object> extraMap) {
        if (adModel.isClickDisabled()) {
            return false;
        }
        if (TextUtils.isEmpty(slotId)) {
            return false;
        }
        if (AppStateUtils.getNetworkState(context) == 0) {
            // Failures while showing the toast, such as a missing resource, are swallowed.
            try {
                ToastUtils.show(context,
                  ResourceText.getString(context, StringDecodeKt.decodeString(new byte[]{}, 177)),
                  0
                );
            } catch (Exception e) {
            }
            return true;
        }
        loadAd(extraMap);
        return true;
    }

    @Override
    public boolean handle(Map<String, Object> extraMap) {
        if (!isReady()) {
            return false;
        }
        return request(extraMap);
    }

    /**
     * All six members must be set. Checking adModel here means request can call isClickDisabled
     * without a null check when it is reached through handle.
     */
    public boolean isReady() {
        if (adModel == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (eventHandler == null) {
            return false;
        }
        if (TextUtils.isEmpty(slotId)) {
            return false;
        }
        if (TextUtils.isEmpty(requestKey)) {
            return false;
        }
        return fetcher != null;
    }

    /**
     * Builds the report in order: a null entry, the wrapped callback, the request type, then all
     * caller entries. The subclass listener is built last from this same builder, so it sees
     * everything added before it. The whole report is sent as a type 17 request.
     */
    private void reportRequest(AdCallback callback, Map<String, Object> extraMap) {
        if (eventHandler == null) {
            return;
        }
        ParamsBuilder<Object> builder = new ParamsBuilder<Object>()
                .add(NativeStringDecoder.decodeString(new byte[]{}, 166), null)
                .add(StringDecodeKt.decodeString(new byte[]{}, 109), CallbackSerializer.wrapCallback(callback))
                .add(NativeStringDecoder.decodeString(new byte[]{}, 186), getRequestType(extraMap))
                .addAll(extraMap);
        builder.put(NativeStringDecoder.decodeString(new byte[]{}, 214), CallbackSerializer.wrapListener(buildResult(extraMap, builder)));
        eventHandler.apply(RequestBuilder.create().type(17).resultType(Void.class).arg(0, builder).build());
    }

    /**
     * Returns false only when tryShow refuses for the online flag read from the extras. Otherwise
     * it returns true, whether the fallback handled the click or prepareAndLoad was started.
     */
    public boolean fetchAd(AdResponseData response, final AdCallback callback, Map<String, Object> extraMap) {
        final boolean online = ClickExtraUtils.isOnline(extraMap);

        final int requestType = getRequestType(extraMap);
        //1. 判断是否符合广告展示条件，do whether ad is allowed to show.
        if (!fetcher.tryShow(online)) {
            return false;
        }
        // The fallback receives a fresh empty map, not the caller's extras.
        if (fallbackHandler != null && fallbackHandler.handle(new HashMap<String, Object>())) {
            return true;
        }
        //2. 预处理、加载并展示
        fetcher.prepareAndLoad(
          response,
          requestKey,
          slotId,
          new InstallCallback() {
              @Override
              public void onConfirm() {
                  // Supported types update the cache and go through the delayed dispatch; other
                  // types load at once. The callback is null when fetchAd was reached from
                  // createCallback, which makes loadWithCallback send an event.
                  if (isSupportedType(requestType)) {
                      updateCache(true, requestType);
                      dispatchLoadOn(BaseAdRequest.this, extraMap, callback);
                  } else {
                      loadWithCallback(callback, extraMap);
                  }
              }
          }
        );
        return true;
    }

    /**
     * Static entry to the private loadInternal, used from the thread pool task in load.
     */
    public static void loadInternalOn(BaseAdRequest adRequest, AdResponseData responseData, Map<String, Object> extraMap) {
        adRequest.loadInternal(responseData, extraMap);
    }

    /**
     * For example, a supported type gives NativeAction; an unsupported type gives
     * LightweightAction when useLightweight is true and WebAction otherwise.
     */
    public AdAction createFetcher(int type) {
        if (isSupportedType(type)) {
            //原生落地页
            return new NativeAction();
        } else {
            if (useLightweight) {
                //直接打开外链
                return new LightweightAction();
            } else {
                //应用内H5落地页
                return new WebAction();
            }
        }
    }

    public void updateCache(boolean showed, int requestType) {
        // saveResult runs only when sdkVersion is 5400 or higher and the type is supported;
        // otherwise nothing is recorded.
        if (SdkConstants.sdkVersion >= 5400) {
            if (!isSupportedType(requestType)) {
                return;
            }
            saveResult(showed, requestType);
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    private void loadInternal(AdResponseData response, Map<String, Object> extraMap) {
        AdCallback callback = createCallback(response, extraMap);
        loadWithCallback(callback, extraMap);
    }

    /**
     * onFinish does nothing. On a true result, fetchAd is tried with the given response and no
     * callback; if the result is false or fetchAd refuses, a plain event is sent through
     * loadWithCallback with a null callback.
     */
    private AdCallback createCallback(final AdResponseData response, final Map<String, Object> extraMap) {
        return new AdCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(boolean result) {
                boolean hasFound = false;
                if (result) {
                    if (fetchAd(response, null, extraMap)) {
                        hasFound = true;
                    }
                }
                if (!hasFound) {
                    loadWithCallback((AdCallback) null, extraMap);
                }
            }
        };
    }

    public void setUseLightweight(boolean useLightweight) {
        this.useLightweight = useLightweight;
    }

    public void setNetworkClient(com.ss.android.ad.net.client.AdNetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    public void setAdConfig(AdConfig2 adConfig) {
        this.adConfig = adConfig;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public abstract boolean isSupportedType(int requestType);

    public void setFallbackHandler(AdActionHandler handler) {
        this.fallbackHandler = handler;
    }

    /**
     * requesting is cleared as soon as the load is scheduled, before the delayed runnable has run.
     */
    private void dispatchLoad(final Map<String, Object> extraMap, final AdCallback callback) {
        AdDownloadHelper.runAfterDelay(new Runnable() {
            @Override
            public void run() {
                loadWithCallback(callback, extraMap);
            }
        }, adModel);
        requesting = false;
    }

    public static void dispatchLoadOn(BaseAdRequest request, Map<String, Object> extraMap, AdCallback callback) {
        request.dispatchLoad(extraMap, callback);
    }

    /**
     * A null callback sends a type 16 event; any other callback is reported as a type 17 request.
     * Any Throwable is swallowed, and requesting then keeps its previous value.
     */
    public void loadWithCallback(AdCallback callback, Map<String, Object> extraMap) {
        try {
            if (callback == null) {
                dispatchEvent(extraMap);
                requesting = false;
                return;
            }

            reportRequest(callback, extraMap);
            requesting = false;
        } catch (Throwable throwable) {
        }
    }

    public abstract AdItemClickListener buildResult(Map<String, Object> extraMap, ParamsBuilder<Object> paramsBuilder);

    public abstract AdCallback buildCallback(Map<String, Object> extraMap);

    public abstract void saveResult(boolean showed, int requestType);

    /**
     * With sync set, the callback path first retries fetchAd with the response; without it, only
     * an event is sent.
     */
    public void load(final Map<String, Object> extraMap, final boolean sync) {
        switch (mode) {
            case 1:
                AdHelper.showToast(SdkContext.getContext());
                break;
            case 2:
                // The cached response is read on a pool thread rather than on the caller's thread.
                ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 43)) {
                    @Override
                    public void run() {
                        AdRepository<AdNetworkResponse> repository = SdkContext.getAdRepository();
                        AdResponseData response = repository.getCachedResponse(adModel, slotId);
                        // A valid cached response is passed on only in sync mode; in async mode an
                        // event is sent instead. A missing or invalid response shows a toast.
                        if (response != null && response.isValid()) {
                            if (sync) {
                                loadInternalOn(BaseAdRequest.this, response, extraMap);
                                return;
                            }
                            loadWithCallback(null, extraMap);
                            return;
                        }
                        AdHelper.showToast(SdkContext.getContext());
                    }
                });
                break;
            default:
                if (sync) {
                    loadInternal(null, extraMap);
                } else {
                    loadWithCallback(null, extraMap);
                }
                break;
        }
    }
}
