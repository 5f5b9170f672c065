/*
 * Hosts the web renderers behind a reward video screen: a main AdLoadManager built from the ad
 * material, plus extra AdLoadManagers kept per URL in a synchronized map. Call init first, because
 * it stores the material and source tag that every later renderer is built from. The activity's
 * lifecycle calls fan out to all renderers: onResume resumes them and queues a remote callback,
 * and onDestroy releases them. setVideoStateListener and setRendererListener attach adapters to
 * the main renderer that throttle video callbacks or filter page actions before passing them on.
 * DownloadHandler turns WebView download requests into per-URL renderers through loadRenderer.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.IRemoteCallbackManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.landing.ReportGate;
import com.bytedance.sdk.openadsdk.core.landing.base.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.landing.base.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.landing.bridge.callback.AdLoadManagerListener;
import com.bytedance.sdk.openadsdk.core.appdownload.AdClickController;
import com.bytedance.sdk.openadsdk.core.appdownload.AdHelper;
import com.bytedance.sdk.openadsdk.core.landing.impl.AdLandingController;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AdSettingEntry;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.util.Map;

import org.json.JSONObject;

public class RewardWebManager {

    private TTBaseVideoActivity activity;
    private AdModel2 material;
    private String sourceTag;
    /**
     * Remembered until the next matching page action arrives in setRendererListener, which passes
     * it to onViewAction and then clears it.
     */
    public View clickedView = null;
    /**
     * Main renderer; stays null unless the material's render type is 4, so every caller checks it
     * first.
     */
    public AdLoadManager renderer;
    /**
     * Per-URL renderers keyed by the URL passed to loadRenderer; entries are added but never
     * removed here, so each URL is built only once.
     */
    public final Map<String, AdLoadManager> rendererMap = CommonUtils.newSynchronizedMap();

    /**
     * The six timestamps below throttle the main renderer's video callbacks, one per callback
     * kind. Each starts at 0, so the first callback of every kind is reported.
     */
    private long lastSkipTime = 0;
    private long lastPauseTime = 0;
    private long lastCompleteTime = 0;
    private long lastClickTime = 0;
    private long lastPlayTime = 0;
    private long lastErrorTime = 0;

    /**
     * Copied into the click config of each per-URL renderer when loadRenderer sets it up.
     */
    private boolean clickEnabled = true;
    private final DownloadHandler downloadHandler = new DownloadHandler();

    /**
     * Makes init run once; later calls are ignored completely, including any new reportUrl.
     */
    private boolean initialized = false;
    /**
     * Sent on every onResume; it is still null if init has not run.
     */
    private String reportUrl;


    public RewardWebManager(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the material and tag that createRenderer, ensureRenderer and loadRenderer all read,
     * so it must come before them.
     */
    public void init(AdModel2 material, String sourceTag, String reportUrl) {
        if (this.initialized) {
            return;
        }

        this.initialized = true;
        this.material = material;
        this.sourceTag = sourceTag;

        createRenderer();
        this.reportUrl = reportUrl;
    }

    /**
     * Builds the main renderer only when material is present and its render type is 4; otherwise
     * renderer stays null.
     */
    private void createRenderer() {
        if (material == null) {
            return;
        }
        if (material.getRenderType() == 4) {
            this.renderer = ReportGate.create(activity,
                    material, sourceTag,false);
        }
    }

    /**
     * Lets callers rebuild the main renderer later from the stored material; nothing happens
     * before init or when one already exists.
     */
    public void ensureRenderer() {
        if (renderer == null) {
            if (material != null) {
                if (material.getRenderType() == 4) {
                    renderer = ReportGate.create(activity,
                            material, sourceTag,false);
                }
            }
        }
    }

    /**
     * Resumes the main renderer first, then every per-URL renderer, and then fires the report.
     */
    public void onResume () {
        if (renderer != null) {
            renderer.resume();
        }
        for (Map.Entry<String, AdLoadManager> entry : rendererMap.entrySet()) {
            AdLoadManager renderer = entry.getValue();
            if (renderer != null) {
                renderer.resume();
            }
        }

        // Any throwable from queuing the report is logged, so resume never fails because of it.
        try {
            sendReportAsync(reportUrl);
        } catch (Throwable e) {
            LogUtils.log(StringDecodeKt.decodeString(new byte[]{}, 5),
                    NativeStringDecoder.decodeString(new byte[]{}, 224), e);
        }
    }

    public DownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    /**
     * Only the main renderer is detached from the activity; the per-URL ones are only released and
     * stay in the map.
     */
    public void onDestroy() {
        if (renderer != null) {
            renderer.detach(activity);
            renderer.release();
        }
        for (Map.Entry<String, AdLoadManager> entry: rendererMap.entrySet()) {
            AdLoadManager renderer = entry.getValue();
            if (renderer != null) {
                renderer.release();
            }
        }
    }

    public boolean hasRenderer() {
        return renderer != null;
    }

    public AdLoadManager getRenderer() {
        return renderer;
    }

    public void refreshRenderers() {
        for (Map.Entry<String, AdLoadManager> entry: rendererMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue();
            }
        }
    }

    /**
     * Runs the callback on the shared thread pool so the binder call stays off the caller's
     * thread. Any failure, including a missing remote service, is logged inside the task.
     */
    private void sendReportAsync(final String url) {
        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 249)) {
            @Override
            public void run() {
                try {
                    // Strategy 3 picks which binder AdSettingEntry returns; the URL goes out with
                    // fixed default arguments.
                    IRemoteCallbackManager manager = getRemoteAdManager(3);
                    manager.executeCallback(url,
                            NativeStringDecoder.decodeString(new byte[]{}, 36),
                            0, 0, "", "");
                } catch (Throwable e) {
                    LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 137),
                            NativeStringDecoder.decodeString(new byte[]{}, 223), e);
                }
            }
        }, 5);
    }

    /**
     * Looks up a binder for the given strategy and wraps it with the AIDL stub, which gives a
     * local object in the same process and a proxy otherwise. If the binder is null the result is
     * null, and the caller's catch handles the failure.
     */
    public IRemoteCallbackManager getRemoteAdManager(int strategy) {
        AdSettingEntry entry = AdSettingEntry.getInstance(SdkContext.getContext());
        return IRemoteCallbackManager.Stub.asInterface(entry.queryBinder(strategy));
    }

    /**
     * Has no effect without a main renderer. Otherwise the renderer's callbacks are wrapped so
     * each carries an isReport flag.
     */
    public void setVideoStateListener(final VideoStateListener listener) {
        if (renderer == null) {
            return;
        }
        AdDownloadListener videoListener = new AdDownloadListener() {
            @Override
            public void onVideoResume() {
                // isReport is true only when more than MIN_CALLBACK_INTERVAL has passed since the
                // last reported resume; only then is the timestamp moved. Example: three
                // callbacks, where the second falls within the interval of the first, give true,
                // false, and then a result that depends on the time since the first, not the
                // second. The other callbacks below follow the same rule, each with its own
                // timestamp.
                boolean isReport = false;
                if (System.currentTimeMillis() - lastSkipTime > NativeExpressView.MIN_CALLBACK_INTERVAL) {
                    isReport = true;
                    lastSkipTime = System.currentTimeMillis();
                }
                // The listener is still told even when isReport is false, so it decides what a
                // throttled callback means.
                if (listener != null) {
                    listener.onVideoResume(isReport);
                }
            }

            @Override
            public void onVideoPause(long videoPosition, long videoJourney, String videoId, String data3) {
                boolean isReport = false;
                if (System.currentTimeMillis() - lastPauseTime > NativeExpressView.MIN_CALLBACK_INTERVAL) {
                    isReport = true;
                    lastPauseTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoPause(isReport, videoPosition, videoJourney, videoId, data3);
                }
            }

            @Override
            public void onVideoComplete(long videoPosition, long videoJourney, String videoId, String data3) {
                boolean isReport = false;
                if (System.currentTimeMillis() - lastCompleteTime > NativeExpressView.MIN_CALLBACK_INTERVAL) {
                    isReport = true;
                    lastCompleteTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoComplete(isReport, videoPosition, videoJourney, videoId, data3);
                }
            }

            @Override
            public void onVideoStart(long videoPosition, long videoJourney, String videoId, String data3) {
                boolean isReport = false;
                if (System.currentTimeMillis() - lastClickTime > NativeExpressView.MIN_CALLBACK_INTERVAL) {
                    isReport = true;
                    lastClickTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoStart(isReport, videoPosition, videoJourney, videoId, data3);
                }
            }

            @Override
            public void onVideoError(long videoPosition, String videoId, String data3) {
                boolean isReport = false;
                if (System.currentTimeMillis() - lastPlayTime > NativeExpressView.MIN_CALLBACK_INTERVAL) {
                    isReport = true;
                    lastPlayTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoError(isReport, videoPosition, videoId, data3);
                }
            }

            @Override
            public void onWebEvent(String url, String mimeType) {
                boolean isReport = false;
                if (System.currentTimeMillis() - lastErrorTime > NativeExpressView.MIN_CALLBACK_INTERVAL) {
                    isReport = true;
                    lastErrorTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onWebEvent(isReport, url, mimeType);
                }
            }
        };

        renderer.setVideoListener(videoListener);
    }

    /**
     * Reuses the renderer already stored for this URL or creates one, then applies the ad type
     * (only when useSource is true) and the click setting, and loads it with the material's extra
     * JSON. A stored null entry makes the call do nothing.
     */
    public void loadRenderer(String url, boolean useSource) {
        if (rendererMap.containsKey(url)) {
            AdLoadManager renderer = rendererMap.get(url);
            if (renderer != null) {
                if (useSource) {
                    renderer.setAdType(AdHelper.getAdType(material));
                }
                // Only these two concrete types have a click config; any other renderer type loads
                // with its default setting.
                if (renderer instanceof AdClickController) {
                    ((AdClickController) renderer).getClickConfig().setClickEnabled(clickEnabled);
                } else if (renderer instanceof AdLandingController) {
                    ((AdLandingController) renderer).getLandingConfig().setClickEnabled(clickEnabled);
                }
                renderer.load(AdRouteUtils.getExtraJson(material), false);
            }
        } else {
            // Stored before load is called, so a nested call for the same URL finds this renderer
            // instead of creating a second one.
            AdLoadManager renderer = ReportGate.createForUrl(activity,
                    url, material, sourceTag);
            if (useSource) {
                renderer.setAdType(AdHelper.getAdType(material));
            }
            if (renderer instanceof AdClickController) {
                ((AdClickController) renderer).getClickConfig().setClickEnabled(clickEnabled);
            } else if (renderer instanceof AdLandingController) {
                ((AdLandingController) renderer).getLandingConfig().setClickEnabled(clickEnabled);
            }

            rendererMap.put(url, renderer);
            renderer.load(AdRouteUtils.getExtraJson(material), false);
        }
    }

    /**
     * Must run only after the main renderer exists, since it registers on it with no null check.
     */
    public void setRendererListener(final WebActionListener listener) {

        AdLoadManagerListener loadManagerListener = new AdLoadManagerListener() {
            @Override
            public boolean onAction(int typeId, String url, String mimeType, String downloadLink, Object data) {
                // Only action type 1 is handled, and every path returns true.
                if (typeId != 1) {
                    return true;
                }

                // An action with an empty url, mime type or download link is ignored.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mimeType) ||
                        TextUtils.isEmpty(downloadLink)) {
                    return true;
                }

                // For this mime type and link pair, the view recorded by the last click goes to
                // onViewAction and is then cleared, so one click produces at most one view action.
                if ((mimeType.equals(StringDecodeKt.decodeString(new byte[]{}, 163)) ||
                        mimeType.equals(NativeStringDecoder.decodeString(new byte[]{}, 19)))
                        && downloadLink.equals(NativeStringDecoder.decodeString(new byte[]{}, 12))) {
                    listener.onViewAction(clickedView, new RewardEvent());
                    clickedView = null;
                } else if (mimeType.equals(NativeStringDecoder.decodeString(new byte[]{}, 227)
                ) || mimeType.equals(StringDecodeKt.decodeString(new byte[]{}, 120))) {
                    if (downloadLink.equals(NativeStringDecoder.decodeString(new byte[]{}, 65))) {
                        AdEventReporter.reportMapS(material,
                                mimeType, StringDecodeKt.decodeString(new byte[]{}, 188), (Map) null);
                    } else if (downloadLink.equals(NativeStringDecoder.decodeString(new byte[]{}, 79))) {
                        AdEventReporter.reportMapS(material, mimeType,
                                StringDecodeKt.decodeString(new byte[]{}, 150), (Map) null);
                    }
                }
                return true;
            }
        };

        renderer.registerListener(1, loadManagerListener);

    }

    /**
     * With both a renderer and a view present, a matching view id is forwarded as a JS action with
     * no data.
     */
    public void handleClick(View view, WebActionListener listener, RewardEvent rewardEvent) {
        if (renderer != null && view != null) {
            // Known view ids are forwarded to the page as JS actions; other views are ignored here
            if (view.getId() == 2114387615) {
                listener.onJsAction(StringDecodeKt.decodeString(new byte[]{}, 73), null);
                return;
            }
            if (view.getId() == 2114387636) {
                listener.onJsAction(StringDecodeKt.decodeString(new byte[]{}, 238), null);
                return;
            }
            if (view.getId() == 2114387881) {
                listener.onJsAction(NativeStringDecoder.decodeString(new byte[]{}, 187), null);
                return;
            }
            if (view.getId() == 2114387799) {
                listener.onJsAction(StringDecodeKt.decodeString(new byte[]{}, 99), null);
                return;
            }
        } else {
            // Falls back to a plain view action when there is no main renderer or the view is
            // null; the view passed on may be null.
            listener.onViewAction(view, rewardEvent);
        }
    }


    /**
     * Ignored when there is no main renderer.
     */
    public void setStateSource(MultiProcessState.StateSource source) {
        if (renderer != null) {
            renderer.setStateSource(source);
        }
    }

    /**
     * WebView download callback that shows the requested URL in its own renderer instead of
     * downloading it.
     */
    public class DownloadHandler implements DownloadListener {

        private boolean enabled = true;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            setEnabled(enabled);
            loadRenderer(url, true);
            activity.onDownloadStarted(1);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Receives the main renderer's video and web events with the throttle result from
     * setVideoStateListener as isReport.
     */
    public interface VideoStateListener {
        void onVideoComplete(boolean isReport,
                             long videoPosition, long videoJourney,
                             String videoId, String data3);

        void onVideoStart(boolean isReport,
                          long videoPosition, long videoJourney,
                          String videoId, String data3);

        void onVideoError(boolean isReport,
                          long videoPosition, String videoId, String data3);

        void onVideoPause(boolean isReport,
                          long videoPosition, long videoJourney,
                          String videoId, String data3);

        void onVideoResume(boolean isReport);

        void onWebEvent(boolean isReport, String url,
                        String mimeType);

    }

    /**
     * onJsAction receives null data in every call shown here; onViewAction receives either the
     * clicked view and caller's event or the remembered view with a new RewardEvent.
     */
    public interface WebActionListener {
        void onJsAction(String path, JSONObject data);

        void onViewAction(View clickedView, RewardEvent rewardEvent);
    }


}
