/*
 * Routes an ad click to an outcome: a deep link, launching an installed app, or a download or
 * landing page driven by the host through apiFunction. The constructor keeps the context weakly
 * and reports the show at once through onShow. onRenderResult is the main entry point. It puts a
 * landing action on the lazily built AdActionController, checks canShowDialog, then shows or loads
 * directly or lets handleExternalOpen route by mode. Host calls are numbered action requests keyed
 * by the session id and are skipped when apiFunction is null; release tears down through
 * destroyAd.
 */
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appdownload.click.listener.InstallCallback;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdResponseData;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdAction;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;
import com.bytedance.sdk.openadsdk.core.feedback.action.NativeAction;
import com.bytedance.sdk.openadsdk.core.frequency.appdownload.action.DefaultAction;
import com.bytedance.sdk.openadsdk.core.frequency.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.frequency.listener.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener;
import com.bytedance.sdk.openadsdk.core.frequency.callback.CompletionCallback;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback;
import com.bytedance.sdk.openadsdk.core.frequency.view.model.ViewOption;
import com.bytedance.sdk.openadsdk.core.jsbridge2.AdJsBridge;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLandingRouter extends ReportGate {

    /**
     * Held weakly so the router does not keep a caller's context alive; getContext falls back to
     * SdkContext when this is cleared or set to null by release.
     */
    private WeakReference<Context> contextRef;
    private final AdModel2 adModel;
    private String slotKey;
    private String slotId;
    private Function<SparseArray<Object>, Object> apiFunction;
    /**
     * Volatile for the double-checked creation in getLandingHelper; release sets it to null, and
     * the next getLandingHelper call builds a new controller.
     */
    private volatile AdActionController landingHelper;
    /**
     * Set to true by onPrepared(true) and set back to false after dispatchAction sends a request;
     * while true, reportImpression sends nothing.
     */
    private volatile boolean paused;
    /**
     * Chooses the handleExternalOpen branch: 1 opens the app directly, 2 reloads the ad response
     * on a pool thread, and any other value (the default is 0) leaves the click to showOrLoad.
     */
    private int mode = 0;
    /**
     * Passed to AdJsBridge.buildPlayableCallback in onPrepared; set only through setFromCache.
     */
    private boolean fromCache = false;

    public AdLandingRouter(Context context, String slotId, AdModel2 adModel, String slotKey, boolean z) {
        contextRef = new WeakReference(context);
        this.adModel = adModel;
        this.slotKey = slotKey;
        this.slotId = slotId;
        // Read once here; if the global config has no function, every host request below is
        // skipped and isAdReady stays false.
        apiFunction = GlobalConfig.getInstance().getApiFunction();
        // Must stay after the field assignments, since onShow reads slotId, slotKey and adModel
        // and sends the show reports from inside the constructor.
        onShow(z);
    }



    /**
     * 分发广告状态.
     */
    private void dispatchAdState() {
        // Uses the same monitor as the synchronized destroyAd, so a state dispatch and a teardown
        // never run at the same time.
        synchronized (this) {
            if (apiFunction == null) {
                return;
            }

            // Download ads send action 19 first and send action 14 only if that returns true; all
            // other ads send action 5 without a check.
            if (isDownloadAd()) {
                // 下载类广告
                ParamsBuilder<Integer> kk2 = new ParamsBuilder<Integer>().add(StringDecodeKt.decodeString(new byte[]{}, 116), getSessionId());
                Object apply =  apiFunction.apply(RequestBuilder.<Boolean>create().action(19).returnType(Boolean.class).param(0, kk2).build());
                // A null or false result from action 19 skips the second request.
                if (apply != null && ((Boolean) apply).booleanValue()) {
                    ParamsBuilder<Integer> kk3 = new ParamsBuilder<Integer>().add(NativeStringDecoder.decodeString(new byte[]{}, 127), getSessionId());
                    apiFunction.apply(RequestBuilder.<Boolean>create().action(14).returnType(Boolean.class).param(0, kk3).build());
                }
            } else {
                // 普通落地页类广告
                ParamsBuilder<Integer> kk1 = new ParamsBuilder<Integer>().add(StringDecodeKt.decodeString(new byte[]{}, 97), getSessionId());
                apiFunction.apply(RequestBuilder.<Void>create().action(5).returnType(Void.class).param(0, kk1).build());
            }
        }
    }

    /**
     * Sends the three given strings and the session id as one action 24 request; the mode 2 path
     * passes the refreshed version name, app name and package name in that order.
     */
    private void reportTrack(String outTime, String inTime, String logId) {
        if (apiFunction == null) {
            return;
        }

        ParamsBuilder<Object> kk1 = new ParamsBuilder<Object>()
                .add(StringDecodeKt.decodeString(new byte[]{}, 89), (Object) outTime)
                .add(StringDecodeKt.decodeString(new byte[]{}, 241), (Object) inTime)
                .add(NativeStringDecoder.decodeString(new byte[]{}, 212), getSessionId())
                .add(NativeStringDecoder.decodeString(new byte[]{}, 242), (Object) logId);
        apiFunction.apply(RequestBuilder.<Boolean>create().action(24).returnType(Boolean.class).param(0, kk1).build());

    }

    /**
     * 是否下载类类广告.
     */
    private boolean isDownloadAd() {
        // A null model counts as a non-download ad, so dispatch, teardown and buildParams all take
        // their landing-page branches.
        if (adModel != null) {
            return AdConfig2.isDownload(adModel);
        }
        return false;
    }


    /**
     * deeplink处理.
     */
    private boolean openDeepLink() {
        // Returns false when there is no deep-link info or the URL is empty, which lets
        // tryOpenPackage fall back to launching by package name.
        if (adModel == null || adModel.getDeepLinkInfo() == null) {
            return false;
        }
        String deepLink = adModel.getDeepLinkInfo().getUrl();
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }

        // The global key is cleared before every attempt, even when the launch that follows fails.
        AdError2.setGlobalKey((String) null);
        Uri parse = Uri.parse(deepLink);
        Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 235));
        intent.setData(parse);

        // The activity is started only when AdRouteUtils allows the intent; otherwise the method
        // returns false.
        if (AdRouteUtils.openIntentIfAllowed(getContext(), intent)) {
            if (getContext() instanceof Activity) {
                // 正常activity
            } else {
                // A non-Activity context, such as the SdkContext fallback, needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any failure to start is swallowed and turned into false, so the caller can try the
            // next way of opening.
            try {
                getContext().startActivity(intent);
                return true;
            } catch (Throwable e) {
            }
        }

        return false;
    }

    /**
     * 通过包名拉起已安装的应用.
     */
    private boolean tryPrepareLanding() {
        // A missing model or material gives an empty package name, which leaves launchIntent null
        // and makes the method return false.
        AdMaterial material = adModel != null ? adModel.getMaterial() : null;
        String packageName = material != null ? material.getPackageName() : "";
        Intent launchIntent = null;
        if (!TextUtils.isEmpty(packageName)) {
            launchIntent = AdRouteUtils.getLaunchIntent(getContext(), packageName);
        }
        // Both a launch intent and a positive install check are required before launching.
        if (launchIntent != null && AdRouteUtils.isAppInstalled(getContext(), packageName)) {
            try {
                getContext().startActivity(launchIntent);
                return true;
            } catch (Throwable e) {
            }
        }

        return false;
    }

    /**
     * Returns the weakly held context if it is still alive; otherwise, or if reading it throws, it
     * returns SdkContext's context.
     */
    private Context getContext() {
        Context baseContext = null;
        try {
            if (contextRef == null) {
                baseContext = SdkContext.getContext();
            } else {
                baseContext = contextRef.get();
                if(baseContext == null){
                    baseContext =  SdkContext.getContext();
                }
            }
        } catch (Throwable e) {
            baseContext =  SdkContext.getContext();
        }

        return baseContext;
    }


    /**
     * Sends action 6 with the slot id and session id; only a Boolean true counts as available.
     * canShowDialog then blocks the click with a toast, and tryShowAd treats the click as not
     * handled.
     */
    private boolean queryAdAvailable() {
        if (apiFunction == null) {
            return false;
        }
        ParamsBuilder<Object> kk1 = new ParamsBuilder<Object>()
                .add(NativeStringDecoder.decodeString(new byte[]{}, 182), slotId)
                .add(NativeStringDecoder.decodeString(new byte[]{}, 210), getSessionId());
        Object apply = apiFunction.apply(RequestBuilder.<Boolean>create().action(6).returnType(Boolean.class).param(0, kk1).build());
        if (apply != null && ((Boolean) apply).booleanValue()) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when this path has taken the click. Mode 1 always returns true, showing a toast
     * if the app cannot be opened. Mode 2 returns true at once while the reload runs in the
     * background. Other modes return false.
     */
    private boolean handleExternalOpen() {
        switch (mode) {
            case 1:
                // 尝试直接打开应用
                if (tryOpenPackage()) {
                    return true;
                }
                AdHelper.showToast(SdkContext.getContext());
                return true;
            case 2:
                ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 253)) {
                    @Override
                    public void run() {
                        // Runs on a ThreadPool thread, so the blocking response load stays off the
                        // caller's thread.
                        AdResponseData response = SdkContext.getAdLoader().loadAdResponse(adModel, slotId);
                        if (response != null && response.isValid()) {
                            String data = response.toJsonString();
                            JSONObject jsonData = new JSONObject();
                            try {
                                // A parse failure leaves the empty JSONObject, so parseMaterial is
                                // given an empty object.
                                jsonData = new JSONObject(data);
                            } catch (JSONException e) {
                            }
                            AdMaterial material = AdModelParser.parseMaterial(jsonData);
                            AdMaterial current = adModel.getMaterial();
                            // An existing material is updated field by field rather than replaced,
                            // so anything else holding that same object sees the new values.
                            if (current == null) {
                                adModel.setMaterial(material);
                            } else {
                                current.setAppName(material.getAppName());
                                current.setDownloadUrl(material.getDownloadUrl());
                                current.setAppSize(material.getAppSize());
                                current.setScore(material.getScore());
                                current.setCommentCount(material.getCommentCount());
                                current.setPackageName(material.getPackageName());
                                current.setVersionName(material.getVersionName());
                                current.setDeveloperName(material.getDeveloperName());
                                current.setPermissions(material.getPermissions());
                                current.setPrivacyUrl(material.getPrivacyUrl());
                                material = current;
                            }

                            // The refreshed package name may now allow the app to open; if it
                            // opens, no tracking or landing follows.
                            if (tryOpenPackage()) {
                                return;
                            }
                            // Otherwise the refreshed material is reported and the fetched
                            // response goes to showOrLoad.
                            reportTrack(material.getVersionName(),material.getAppName(),material.getPackageName());
                            showOrLoad(response);
                        } else {
                            // A null or invalid response ends the click with only a toast.
                            AdHelper.showToast(SdkContext.getContext());
                        }
                    }
                });
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Tries the deep link first and launches by package name only if the deep link fails.
     */
    private boolean tryOpenPackage() {
        boolean z = false;

        if (openDeepLink()) {
            z = true;
        }
        if (z) {
            return true;
        }
        return tryPrepareLanding();
    }

    /**
     * 是否继续处理点击.
     */
    private boolean canShowDialog() {
        // Returns true to continue the click. A null apiFunction, a wait value of exactly 1, or an
        // enabled config all continue. Otherwise action 6 decides: for example, a wait value of 0,
        // a disabled config and an action 6 result of true show a toast and return false.
        if (apiFunction == null) {
            return true;
        }

        int waitMs1 = AdConfig2.getWaitMs(adModel);
        if (waitMs1 == 1) {
            return true;
        }

        if (AdConfig2.isEnabled(adModel)) {
            return true;
        } else {
            if (queryAdAvailable()) {
                // The toast is posted through ThreadUtils rather than shown on the calling thread.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getContext(), NativeStringDecoder.decodeString(new byte[]{}, 16), 0);

                    }
                });
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public AdActionController getLandingHelper() {
        // The second check under the lock keeps two threads from each building a controller
        // between releases.
        if (landingHelper == null) {
            synchronized (this) {
                if (landingHelper == null) {
                    landingHelper = new AdActionController(getContext(), adModel);
                }
            }
        }
        return landingHelper;
    }

    @Override
    public void release() {
        // Teardown runs first, while apiFunction and the context are still in place; the context
        // and controller are dropped afterwards.
        destroyAd();
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        landingHelper = null;

    }

    /**
     * 上报.
     */
    @Override
    public void onShow(boolean z) {
        // Three bridge reports carry the session id, and z is passed on as the render-state flag;
        // dispatchAdState then sends the host state.
        AdJsBridge.sendAdClick(slotId, slotKey, adModel, null, getSessionId());
        AdJsBridge.sendRenderState(adModel, getSessionId(), z);
        AdJsBridge.sendPageEvent(slotKey, getSessionId());
        dispatchAdState();
    }

    @Override
    public void onPrepared(boolean b) {
        // Does nothing below SDK version 5400 or when b is false. paused is set before the
        // readiness check, so impressions stop even when the ad is not ready.
        if (SdkConstants.sdkVersion < 5400) return;
        if (!b) {
            return;
        }
        paused = b;

        if (!isAdReady()) {
            return;
        }

        Map<String, Object> map = AdJsBridge.buildPlayableCallback(adModel, fromCache);

        // Only a ready ad sends the true result with the playable callback map.
        AdJsBridge.sendCallbackResult(true, map, getSessionId());
    }

    @Override
    public void onClick() {
        // A click sends the same host state as the show.
        dispatchAdState();


    }

    @Override
    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    private synchronized void destroyAd() {
        if (apiFunction == null) {
            return;
        }

        // Callback info is cleared only on version 6400 and above outside compat mode; download
        // ads then send action 2, and all other ads send action 4.
        if (SdkConstants.sdkVersion >= 6400 && !SdkConstants.isCompatMode()) {
            AdJsBridge.sendCallbackInfo((CompletionCallback) null, getSessionId());
        }
        if (isDownloadAd()) {
            // 下载类广告销毁
            ParamsBuilder<Integer> kk1 = new ParamsBuilder<Integer>()
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 54), getSessionId());
            apiFunction.apply(RequestBuilder.<Boolean>create().action(2).returnType(Boolean.class).param(0, kk1).build());
        } else {
            // 普通类广告销毁
            ParamsBuilder<Integer> kk = new ParamsBuilder<Integer>().add(NativeStringDecoder.decodeString(new byte[]{}, 41), getSessionId());
            apiFunction.apply(RequestBuilder.<Void>create().action(4).returnType(Void.class).param(0, kk).build());
        }
    }

    @Override
    public void notifyShown() {
        if (apiFunction != null) {
            // Builds an action 8 request through CommonUtils that carries a true flag and the
            // session id.
            apiFunction.apply(CommonUtils.buildConfigForClass(8, Void.class).param(0, new ParamsBuilder()
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 107), true)
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 241), getSessionId())).build());
        }
    }

    private void runOnMain(Map<String, Object> params) {
        // Hands action 17 to AdDownloadHelper.runAfterDelay, which also receives the ad model.
        AdDownloadHelper.runAfterDelay(new Runnable() {
            @Override
            public void run() {
                dispatchAction(17, params);
            }
        }, adModel);
    }

    @Override
    public boolean isAdReady() {
        if (apiFunction == null) return false;
        // Ready only when the bridge query returns exactly 2; any other status counts as not
        // ready.
        int status = AdJsBridge.queryIntValue(apiFunction, getSessionId());
        return status == 2;
    }

    @Override
    public void onRenderResult(JSONObject adModel2, boolean z) {
        // The landing action is set before the branch: NativeAction when ready, DefaultAction
        // otherwise.
        getLandingHelper().setAction(createLandingPage());

        // If canShowDialog returns false, nothing else happens. A ready ad goes straight to
        // showOrLoad; otherwise showOrLoad runs only when handleExternalOpen does not take the
        // click.
        if (canShowDialog()) {
            if (isAdReady()) {
                showOrLoad(null);
            } else {
                if (handleExternalOpen()) {
                    return;
                } else {
                    showOrLoad(null);
                }
            }
        }

    }


    @Override
    public Map<String, Object> getExtraParams() {
        // Returns a new empty map on each call.
        return new HashMap<>();
    }

    /**
     * 创建落地页.
     */
    private AdAction createLandingPage() {
        if (isAdReady()) {
            return new NativeAction();
        } else {
            return new DefaultAction();
        }
    }

    private void showOrLoad(AdResponseData response) {
        // The impression is reported before any show attempt; the landing page loads only when
        // tryShowAd does not handle the click.
        reportImpression();
        if (tryShowAd(response)) {
            return;
        }
        loadLandingPage();

    }

    /**
     * Returns false when the controller refuses tryShow or action 6 reports the ad as available.
     * Otherwise it opens the landing via tryOpenLanding or asks the controller to prepare and
     * load, returning true in both cases.
     */
    private boolean tryShowAd(AdResponseData response) {
        AdActionController helper = getLandingHelper();

        if (!helper.tryShow(false)) {
            return false;
        }

        if (queryAdAvailable()) {
            return false;
        }

        if (tryOpenLanding(getContext(), adModel, slotKey)) {
            return true;
        }

        helper.prepareAndLoad(response, slotKey, slotId, new InstallCallback() {
            @Override
            public void onConfirm() {
                loadLandingPage();
                // Marking the ad prepared after loading sets paused, so later reportImpression
                // calls send nothing.
                onPrepared(true);
            }
        });
        return true;
    }


    private void loadLandingPage() {
        Map<String, Object> params = buildParams();
        // An ad that is not ready dispatches action 16 at once. A ready ad attaches a finish
        // callback first and then sends action 17 through runOnMain.
        if (!isAdReady()) {
            dispatchAction(16, params);
            return;
        }

        AdJsBridge.attachCallbackInfo(params, new AdCallback() {
            @Override
            public void onFinish() {
                if (params == null) {
                    return;
                }

                // On finish, the status is reset and the landing action is built again before the
                // click is routed once more through handleExternalOpen or showOrLoad.
                AdJsBridge.sendStatusChange(0, getSessionId());

                // 预创建落地页
                getLandingHelper().setAction(createLandingPage());

                // The entry is removed from the same map that was dispatched, so any later
                // dispatch using it leaves that entry out.
                params.remove(StringDecodeKt.decodeString(new byte[]{}, 126));

                if (handleExternalOpen()) {
                    return;
                } else {
                    showOrLoad(null);
                }

            }

            @Override
            public void onResult(boolean z) {

            }
        });




        runOnMain(params);
    }

    /**
     * Download ads always send action 13 and ignore actionType. Other ads put a serialized click
     * listener into params before sending actionType. Any exception is swallowed, and paused is
     * cleared only after a successful send.
     */
    private void dispatchAction(int actionType, Map<String, Object> params) {
        try {
            if (apiFunction == null) {
                return;
            }
            if (isDownloadAd()) {
                apiFunction.apply(RequestBuilder.<Void>create().action(13).returnType(Void.class).param(0, params).build());
                paused = false;
            } else {
                final AdItemClickListener listener = new AdItemClickListener() {
                    @Override
                    public void onItemClick() {
                        AdJsBridge.sendPlayProgress(1, getSessionId());

                        // The listener shares the dispatched map, so removing this entry changes
                        // the map that its own resend of actionType carries.
                        params.remove(StringDecodeKt.decodeString(new byte[]{}, 180));

                        apiFunction.apply(RequestBuilder.<Void>create().action(actionType).returnType(Void.class).param(0, params).build());
                    }
                };
                params.put(StringDecodeKt.decodeString(new byte[]{}, 142), CallbackSerializer.serialize(listener));
                apiFunction.apply(RequestBuilder.<Void>create().action(actionType).returnType(Void.class).param(0, params).build());
                paused = false;
            }
        } catch (Throwable e) {
        }

    }


    private Map<String, Object> buildParams() {
        // Needs a non-null adModel. The duration passes through Double and is cut down to a long,
        // so 15.9 becomes 15.
        long duration = Double.valueOf(adModel.getDuration()).longValue();
        Map<String, Object> params;
        // Download ads get six entries, including two null values, the constant 2 and the
        // duration; other ads get four entries, including the slot id.
        if (isDownloadAd()) {
            // 下载类广告参数
            params = new ParamsBuilder<Object>().add(NativeStringDecoder.decodeString(new byte[]{}, 152), null)
                    .add(StringDecodeKt.decodeString(new byte[]{}, 12), true)
                    .add(StringDecodeKt.decodeString(new byte[]{}, 85), null)
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 153), 2)
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 62), Long.valueOf(duration))
                    .add(StringDecodeKt.decodeString(new byte[]{}, 91), getSessionId());
        } else {
            params = new ParamsBuilder<Object>().add(NativeStringDecoder.decodeString(new byte[]{}, 137), slotId)
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 5), getSessionId())
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 76), duration)
                    .add(NativeStringDecoder.decodeString(new byte[]{}, 63), 2);
        }
        return params;
    }

    private void reportImpression() {
        // Sends the false callback result only on version 5400 and above, for a ready ad, and
        // while paused is false.
        if (SdkConstants.sdkVersion < 5400) return;
        if (!isAdReady()) {
            // 仅上报广告准备就绪的访问次数
            return;
        }
        if (paused) {
            return;
        }
        AdJsBridge.sendCallbackResult(false, null, getSessionId());
    }

    /**
     * These remaining overrides have empty bodies, so view options, activities, model updates and
     * download listeners passed to them are ignored.
     */
    @Override
    public void setViewOption(int index, ViewOption option) {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void updateAdModel(AdModel2 model, boolean z) {
    }

    @Override
    public void setDownloadListener(AdDownloadListener listener) {
    }

    @Override
    public void setDownloadListener(AdDownloadListener listener, boolean z) {
    }


}
