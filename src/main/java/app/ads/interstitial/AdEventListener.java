/*
 * Handles the SDK's ad events for one registered native ad: exposure, error, click and app-status
 * change. It reaches its shared state through the RegisterCallback it was built with: the
 * NativeUnifiedADData and NativeAdData, plus the AdItem and NativeAdBinder held by its
 * AdLoadListener. On exposure it sets video mute by ad style, marks the item exposed, schedules a
 * report flush and, when ServiceRegistry holds a video player, asks it to play and attaches it to
 * the first clickable view. Clicks go to the NativeAdData click listener, and status changes go to
 * NativeAdBinder.notifyAppStatus.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.view.View;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.service.registry.ServiceRegistry;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * AdEventListener
 * 
 * Extends NativeADEventListenerWithClickInfo.
 * Set on a NativeUnifiedADData via data#setNativeAdEventListener
 * inside RegisterCallback.registerAd.
 */
public class AdEventListener extends NativeADEventListenerWithClickInfo {
    /**
     * Source of every object this listener touches; reads go through
     * registerCallback.adLoadListener for the AdItem and binder.
     */
    public final RegisterCallback registerCallback;
    /**
     * The same list object RegisterCallback passes to NativeAdBinder.bindAdView, which clears and
     * refills it, so index 0 is the first child view collected during binding.
     */
    public final List list;

    public AdEventListener(RegisterCallback registerCallback, List clickableViews) {
        super();
        this.registerCallback = registerCallback;
        this.list = clickableViews;
    }

    @Override
    public void onADExposed() {
        String logMessage;
        String logName;

        // Audio is switched on only when the item's ad style equals this constant; every other
        // style, including a different case, keeps the video muted.
        if (registerCallback.adLoadListener.adItem.getAdStyle().equals(StringDecodeKt.decodeString(new byte[]{}, 168))) {
            registerCallback.data.setVideoMute(false);
            logMessage = NativeStringDecoder.decodeString(new byte[]{}, 161) + registerCallback.adLoadListener.adItem.getId() + NativeStringDecoder.decodeString(new byte[]{}, 47) + registerCallback.data.getDesc();
            logName = NativeStringDecoder.decodeString(new byte[]{}, 135);
        } else {
            registerCallback.data.setVideoMute(true);
            logMessage = NativeStringDecoder.decodeString(new byte[]{}, 35) + registerCallback.adLoadListener.adItem.getId() + NativeStringDecoder.decodeString(new byte[]{}, 241) + registerCallback.data.getDesc();
            logName = StringDecodeKt.decodeString(new byte[]{}, 47);
        }

        AppLog2.debugTraced(logName, logMessage);

        // The item is marked exposed before the flush is scheduled, so the flushed report already
        // carries the exposure.
        registerCallback.adLoadListener.adItem.markExposed();
        AdReporter.scheduleFlush(registerCallback.adLoadListener.adItem);

        // The APK info URL is treated as the deeplink; its extracted query value is what
        // binder.hasAdSource looks up in AdReporter.reportedIds.
        String deeplinkUrl = registerCallback.data.getApkInfoUrl();

        // Without a registered player the item is flagged as not reported, and no play or attach
        // is tried.
        if (ServiceRegistry.videoPlayer != null) {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 103),
                    CommonUtils.appendDecodedText(new byte[]{}, 28, new StringBuilder(), deeplinkUrl));

            boolean apkInfoNotEmpty = !TextUtils.isEmpty(deeplinkUrl);
            // hasAdSource is evaluated here for the log and again inside the play call, so both
            // read AdReporter.reportedIds separately.
            String hasAdSourceStr = String.valueOf(registerCallback.adLoadListener.binder.hasAdSource(AdReporter.extractQueryValue(deeplinkUrl)));

            StringBuilder sb = new StringBuilder();
            sb.append(apkInfoNotEmpty);
            sb.append(StringDecodeKt.decodeString(new byte[]{}, 58));
            sb.append(hasAdSourceStr);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 47), sb.toString());

            // Arguments are page id, ad unit id, a fixed false, whether the APK info URL is
            // non-empty and the hasAdSource result; the item counts as reported only if play
            // returns true.
            boolean played = ServiceRegistry.videoPlayer.play(
                    registerCallback.adLoadListener.adItem.getPageId(),
                    registerCallback.adLoadListener.adItem.getAdUnitId(),
                    false, apkInfoNotEmpty,
                    registerCallback.adLoadListener.binder.hasAdSource(AdReporter.extractQueryValue(deeplinkUrl)));

            if (played) {
                // Attaching needs a view, so an empty clickable list skips attach but still sets
                // the reported flag.
                if (list.size() != 0) {
                    ServiceRegistry.videoPlayer.attach(
                            (View) list.get(0),
                            registerCallback.adLoadListener.adItem.getId(),
                            registerCallback.adLoadListener.adItem.getPageId(),
                            registerCallback.adLoadListener.adItem.getAdUnitId());
                }
                registerCallback.adLoadListener.adItem.setReported(true);
            }
        } else {
            registerCallback.adLoadListener.adItem.setReported(false);
        }
    }

    @Override
    public void onADError(AdError adError) {
        AppLog2.debug(
                StringDecodeKt.decodeString(new byte[]{}, 228),
                NativeStringDecoder.decodeString(new byte[]{}, 208) + adError.getErrorMsg());
    }

    @Override
    public void onADClicked(View view) {
        // The first clickable view, if any and non-null, is tagged before the click is forwarded.
        if (list.size() != 0) {
            View firstView = (View) list.get(0);
            if (firstView != null) {
                firstView.setTag(StringDecodeKt.decodeString(new byte[]{}, 203));
            }
        }

        // With no click listener on the NativeAdData the click is only logged, using the binder's
        // label.
        if (registerCallback.adData.getClickListener() != null) {
            String logMessage;
            String logName;

            // Realtime listeners get one pair of report arguments and others a different pair;
            // both then receive notifyClicked.
            if (registerCallback.adData.getClickListener().isRealtime()) {
                registerCallback.adData.getClickListener().report(
                        StringDecodeKt.decodeString(new byte[]{}, 89),
                        NativeStringDecoder.decodeString(new byte[]{}, 78));
                logMessage = CommonUtils.appendDecoded(new byte[]{}, 244,
                        new StringBuilder().append(NativeAdBinder.getLabel(registerCallback.adLoadListener.binder)));
                logName = StringDecodeKt.decodeString(new byte[]{}, 60);
            } else {
                registerCallback.adData.getClickListener().report(
                        NativeStringDecoder.decodeString(new byte[]{}, 186),
                        StringDecodeKt.decodeString(new byte[]{}, 48));
                logMessage = CommonUtils.appendDecodedSuffix(new byte[]{}, 189,
                        new StringBuilder().append(NativeAdBinder.getLabel(registerCallback.adLoadListener.binder)));
                logName = NativeStringDecoder.decodeString(new byte[]{}, 169);
            }

            AppLog2.debug(logName, logMessage);
            registerCallback.adData.getClickListener().notifyClicked();
        } else {
            AppLog2.debug(
                    NativeStringDecoder.decodeString(new byte[]{}, 113),
                    CommonUtils.appendDecoded(new byte[]{}, 144,
                            new StringBuilder().append(NativeAdBinder.getLabel(registerCallback.adLoadListener.binder))));
        }
    }

    @Override
    public void onADStatusChanged() {
        // Forwards to the binder, which maps the SDK app status onto the NativeAdData download
        // listener.
        NativeAdBinder.notifyAppStatus(registerCallback.adLoadListener.binder, registerCallback.data, registerCallback.adData);
    }
}
