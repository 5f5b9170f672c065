/*
 * Drives an ad's click-through flow. It binds an AdAction to the ad and context and runs it
 * through tryShow. On request it builds the landing payload, reports events and hands off to
 * ClickHandler, either with a render listener or as a plain click. prepareAndLoad may first fetch
 * a cached response on the thread pool, so that path runs executeAction off the caller's thread.
 * allowed, forced and state reach a WebAction only at tryShow time, while enabled is copied only
 * when an action is bound, so setEnabled must precede setAction.
 */
package com.bytedance.sdk.openadsdk.core.feedback.action;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.appdownload.AdHelper;
import com.bytedance.sdk.openadsdk.core.appdownload.click.listener.ConfirmListener;
import com.bytedance.sdk.openadsdk.core.appdownload.click.listener.InstallCallback;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdResponseData;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderListener;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActionController {
    private Context context;
    private AdModel2 adInfo;
    private AdAction action;
    /**
     * Copied into the action only in bindAction; changing it afterwards does not reach an action
     * that is already bound.
     */
    private boolean enabled = true;
    private boolean allowed;
    private boolean forced;
    /**
     * Pushed into a WebAction in tryShow; other action types never receive it.
     */
    private int state;

    /**
     * Optional listener told about a dialog confirm, after the install callback.
     */
    private ConfirmListener renderer;

    public AdActionController(Context context, AdModel2 adInfo) {
        this.allowed = false;
        this.forced = false;
        this.state = 0;
        this.context = context;
        this.adInfo = adInfo;
    }

    /**
     * No bound action counts as success. Either mobileNetwork or allowed is enough to mark a
     * WebAction allowed; actions of other types get none of these flags.
     */
    public boolean tryShow(boolean mobileNetwork) {
        if (action == null) {
            return true;
        }

        if (action instanceof WebAction) {
            WebAction webAction = (WebAction) action;
            webAction.setAllowed(mobileNetwork || allowed);
            webAction.setForced(forced);
            webAction.setState(state);
        }

        return action.perform();
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }


    /**
     * Only for landing type 4. Installs a one-shot render callback on the delegate activity that
     * reports 1 with the error on failure, or 0 on success, then clears itself so a later render
     * does not report again.
     */
    private void requestDelegateAction(final String tag) {
        if (AdConfig2.getLandingType(adInfo) == 4) {
            TTDelegateActivity.setRenderCallback(new UgenoRenderListener() {
                @Override
                public void onFailure(int code, String error) {
                    sendJsonEvent(tag, 1, error);
                    TTDelegateActivity.setRenderCallback(null);
                }

                @Override
                public void onSuccess(BaseWidget<View> result) {
                    sendJsonEvent(tag, 0, "");
                    TTDelegateActivity.setRenderCallback(null);
                }
            });
        }
    }

    /**
     * Non-positive sizes return a fixed placeholder. Otherwise the size is divided by 1,048,576,
     * so 157,286,400 bytes gives 150.0 for the format string.
     */
    public String formatMegabytes(long sizeBytes) {
        if (sizeBytes <= 0) return StringDecodeKt.decode(new byte[]{}, 36);
        double mb = (double) sizeBytes / (1024.0 * 1024.0);
        return String.format(NativeStringDecoder.decode(new byte[]{}, 130), mb);
    }

    /**
     * Event type 6 (render failure from createCallback) also adds the error code, the message and
     * a stored setting looked up by the ad's settings key. Other types carry only the type and the
     * base report code. JSON errors are swallowed, so the report is still sent.
     */
    private void sendEventResult(final AdModel2 adModel, final String tag, final int eventType, final int errorCode, final String errorMsg) {
        JSONObject json = buildBaseJson();
        try {
            if (6 == eventType) {
                json.put(StringDecodeKt.decode(new byte[]{}, 127), errorCode);
                if (adModel != null) {
                    String clazz = adModel.getSettingsInfo().getKey();
                    json.put(NativeStringDecoder.decode(new byte[]{}, 104), errorMsg);
                    String status = getSetting(clazz);
                    json.put(StringDecodeKt.decode(new byte[]{}, 25), status);
                }
            }
            json.put(NativeStringDecoder.decode(new byte[]{}, 36), eventType);
        } catch (Exception e) {
        }
        AdEventReporter.reportJsonS(adInfo, tag, NativeStringDecoder.decode(new byte[]{}, 150), json);
    }

    /**
     * Rounds to the nearest unit above each threshold: 14,999 gives 1 (1.4999), and 15,000 gives 2
     * where formatCount gives 1. Zero and negatives return a fixed placeholder.
     */
    public String formatCountRounded(long count) {
        if (count >= 100_000_000) {
            long val = Math.round(count / 100_000_000.0);
            return String.format(NativeStringDecoder.decode(new byte[]{}, 168), val);
        }
        if (count >= 10_000) {
            long val = Math.round(count / 10_000.0);
            return String.format(NativeStringDecoder.decode(new byte[]{}, 49), val);
        }
        if (count > 0) return String.valueOf(count);
        return NativeStringDecoder.decode(new byte[]{}, 96);
    }

    /**
     * Binds using this controller's own ad model.
     */
    public void setAction(AdAction action) {
        bindAction(action, adInfo);
    }

    /**
     * Stores the action even when null, after which tryShow returns true. The action may receive a
     * different ad model from the one this controller uses for its reports.
     */
    public void bindAction(AdAction action, AdModel2 adModel) {
        this.action = action;
        if (action == null) {
            return;
        }

        action.setContext(context);
        action.setAdInfo(adModel);
        action.setEnabled(enabled);
    }


    /**
     * Returns null when no pref store exists; otherwise returns the stored string, or empty if
     * nothing is stored under the key.
     */
    private String getSetting(String clazz) {
        IntPrefStore storage = EventTracker.getPrefStore();
        if (storage == null) {
            return null;
        }
        return storage.getString(clazz, "");
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Yes runs the install callback, then the renderer, sets the shared confirmed flag and
     * reports. No does nothing. Cancel only reports.
     */
    private ClickHandler.DialogListener createDialogCallback(final String tag, final InstallCallback installEvent) {
        return new ClickHandler.DialogListener() {
            @Override
            public void onDialogBtnYes() {
                if (installEvent != null) {
                    installEvent.onConfirm();
                }

                if (renderer != null) {
                    renderer.onConfirm();
                }

                ActionState.confirmed = true;
                AdEventReporter.reportJsonS(adInfo, tag, StringDecodeKt.decode(new byte[]{}, 69), buildBaseJson());
            }

            @Override
            public void onDialogBtnNo() {
            }

            @Override
            public void onDialogCancel() {
                AdEventReporter.reportJsonS(adInfo, tag, StringDecodeKt.decode(new byte[]{}, 100), buildBaseJson());
            }
        };
    }


    public void setRenderer(ConfirmListener cb) {
        this.renderer = cb;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Acts on the ad's own page JSON and never consults a cached response.
     */
    public void requestAction(String tag, InstallCallback installEvent) {
        if (adInfo == null) {
            return;
        }

        executeAction(null, tag, installEvent);
    }

    public void prepareAndLoad(final AdResponseData response, final String tag, final String requestId, final InstallCallback installEvent) {
        if (adInfo == null) {
            return;
        }
        // The cache is used only in load mode 2 with no supplied response and an action that is
        // not native. The fetched response may be null, in which case executeAction falls back to
        // the ad's own data; click handling then also runs on the pool thread.
        if (response == null && adInfo.getLoadMode() == 2 && !(action instanceof NativeAction)) {
            // Fetch the cached response off the calling thread before acting on it.
            ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 240)) {
                @Override
                public void run() {
                    AdResponseData cache = SdkContext.getInstance().getCachedResponse(adInfo, requestId);
                    executeAction(cache, tag, installEvent);
                }
            });
        } else {
            executeAction(response, tag, installEvent);
        }
    }

    /**
     * Takes target, payload and label from the cached response when one is present, otherwise from
     * the ad. It then checks native-page availability, reports, and routes to the render path or a
     * plain click.
     */
    private void executeAction(AdResponseData downloadCache, String tag, InstallCallback installEvent) {
        ClickHandler.DialogListener clickCallback = createDialogCallback(tag, installEvent);
        try {
            String target;
            String url;
            String label;
            if (downloadCache != null) {
                AdMaterial material = adInfo.getMaterial();
                if (material != null) {
                    // Copies the material's main and extra info into the response before it is
                    // serialised, so the payload includes them.
                    downloadCache.setRating(material.getMainInfo());
                    downloadCache.setExtraArray(material.getExtraInfo());
                }

                url = downloadCache.toJsonString();
                target = downloadCache.getTitle();
                label = downloadCache.getButtonText();
            } else {
                url = adInfo.getPageJson();
                target = AdHelper.getTargetUrl(adInfo);
                // The label stays empty when the ad has no extra item.
                label = "";

                AdExtraItem adExtraItem = adInfo.getExtraItem();
                if (adExtraItem != null) {
                    label = adExtraItem.getText();
                }
            }

            // With the checker enabled, a page that cannot open reports the checker's result code
            // as the event type, and nothing is reported when it can open. With the checker
            // disabled, a separate event is always reported.
            if (NativePageChecker.isEnabled(adInfo)) {
                if (!NativePageChecker.canOpen(context, adInfo, target)) {
                    sendEventResult(adInfo, tag, NativePageChecker.getOpenResult(context, adInfo, target), 0, "");
                }
            } else {
                AdEventReporter.reportJsonS(adInfo, tag, NativeStringDecoder.decode(new byte[]{}, 118), buildBaseJson());
            }

            JSONObject eventJson = new JSONObject();
            eventJson.put(StringDecodeKt.decode(new byte[]{}, 189), target);
            eventJson.put(NativeStringDecoder.decode(new byte[]{}, 169), label);
            eventJson.put(NativeStringDecoder.decode(new byte[]{}, 7), adInfo.getIdentifier());
            String finalUrl = appendExtras(url);


            // Puts the one-shot callback in place before the click is dispatched below.
            requestDelegateAction(tag);

            // canOpen is evaluated again here. True takes the render path with a render listener;
            // false makes a plain click.
            if (NativePageChecker.canOpen(context, adInfo, target)) {
                sendAdRequest(tag, clickCallback, finalUrl, label, eventJson);
            } else {
                ClickHandler.handleClick(context, adInfo.getClickSource(), finalUrl, eventJson.toString(), clickCallback, adInfo);
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Landing type 4 adds the card title, description and rounded popularity, plus the size in MB
     * and the truncated count if config exists. Type 3 adds one fixed field. Other types, or a URL
     * that does not parse as JSON, return the input unchanged.
     */
    private String appendExtras(String url) {
        int adType = AdConfig2.getLandingType(adInfo);
        try {
            if (adType == 4) {
                JSONObject json = new JSONObject(url);
                json.put(StringDecodeKt.decode(new byte[]{}, 157), AdConfig2.getCardTitle(adInfo));
                json.put(StringDecodeKt.decode(new byte[]{}, 5), AdConfig2.getCardDescription(adInfo));
                json.put(NativeStringDecoder.decode(new byte[]{}, 41), formatCountRounded(adInfo.getPopularity()));

                ConfigInfo config = adInfo.getConfigInfo();
                // Without config info the card omits size and count but keeps the fields already
                // added.
                if (config == null) {
                    return json.toString();
                }
                json.put(StringDecodeKt.decode(new byte[]{}, 128), formatMegabytes(config.getSize()));
                json.put(NativeStringDecoder.decode(new byte[]{}, 15), formatCount(config.getCount()));

                return json.toString();
            } else if (adType == 3) {
                JSONObject json = new JSONObject(url);
                json.put(NativeStringDecoder.decode(new byte[]{}, 134), NativeStringDecoder.decode(new byte[]{}, 122));
                return json.toString();
            }
        } catch (JSONException e) {

        }
        return url;
    }

    private void sendJsonEvent(String tag, int result, String error) {
        JSONObject json = buildBaseJson();
        try {
            json.put(StringDecodeKt.decode(new byte[]{}, 247), error);
            json.put(NativeStringDecoder.decode(new byte[]{}, 30), result);
        } catch (Exception e) {
        }
        AdEventReporter.reportJsonS(adInfo, tag, NativeStringDecoder.decode(new byte[]{}, 168), json);
    }

    /**
     * Truncates rather than rounds: 19,999 gives 1 and 250,000,000 gives 2. Zero and negatives
     * return a fixed placeholder.
     */
    public String formatCount(long count) {
        if (count >= 100_000_000) {
            long val = count / 100_000_000L;
            return String.format(NativeStringDecoder.decode(new byte[]{}, 190), val);
        }
        if (count >= 10_000) {
            long val = count / 10_000L;
            return String.format(NativeStringDecoder.decode(new byte[]{}, 224), val);
        }
        if (count > 0) return String.valueOf(count);
        return StringDecodeKt.decode(new byte[]{}, 94);
    }

    private void sendAdRequest(final String tag, ClickHandler.DialogListener clickCallback, String url, String label, JSONObject extra) throws JSONException {
        // Flags the same extra object built in executeAction before it is serialised for the
        // render path.
        extra.put(NativeStringDecoder.decode(new byte[]{}, 28), true);
        String finalUrl = NativePageChecker.buildUrl(context, url, adInfo, label);
        ClickHandler.handleClickWithRender(context, adInfo.getClickSource(), finalUrl, extra.toString(), clickCallback, createCallback(tag), adInfo);
    }

    /**
     * Success reports event type 5, and failure reports type 6 with its code and message. Both
     * then clear the delegate activity's render callback.
     */
    private UgenoRenderListener createCallback(final String tag) {
        return new UgenoRenderListener() {
            @Override
            public void onFailure(int code, String error) {
                sendEventResult(adInfo, tag, 6, code, error);
                TTDelegateActivity.setRenderCallback(null);
            }

            @Override
            public void onSuccess(BaseWidget<View> result) {
                sendEventResult(adInfo, tag, 5, 0, "");
                TTDelegateActivity.setRenderCallback(null);
            }
        };
    }

    /**
     * The report code is 0 when no action is bound. Every event in this class starts from this
     * object.
     */
    private JSONObject buildBaseJson() {
        JSONObject json = new JSONObject();
        try {
            int reportCode = 0;
            if (action != null) {
                reportCode = action.getReportCode();
            }
            json.put(NativeStringDecoder.decode(new byte[]{}, 99), reportCode);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return json;
    }

    // Whether a confirmed download starts by itself, set by the download controller; nothing reads it here.
    private boolean autoDownload = true;

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }
}
