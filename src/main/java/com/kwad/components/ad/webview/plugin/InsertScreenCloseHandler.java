/*
 * Runs a one-second countdown for an interstitial ad and reports each remaining second to the web
 * page through the callback of its JS call. create decides from the ad info whether a countdown
 * applies and how long it is. startCountdown posts CountdownTask on the UI thread, and
 * pauseCountdown and resumeCountdown toggle a flag the task checks on every tick. If
 * startCountdown runs before the page has called in, the start is deferred until handleJsCall
 * supplies the callback.
 */
package com.kwad.components.ad.webview.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * 插屏关闭逻辑
 */
public final class InsertScreenCloseHandler implements WebViewHandler {
    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_PLAYABLE_DURATION = 2;
    private WebViewCallback callback;
    private CountdownListener countdownListener;
    private CountdownTask countdownTask = new CountdownTask((byte) 0);
    @Nullable
    private Runnable pendingAction = null;
    private int seconds;
    private int type;

    /**
     * 倒计时轮询器
     */
    public final class CountdownTask implements Runnable {
        private boolean paused = false;
        /**
         * -1 means not started; a run with a negative value neither reports nor reschedules.
         */
        private int remaining = -1;

        private CountdownTask() {
        }

        public final void setRemaining(int i) {
            this.remaining = i;
        }

        @Override
        public final void run() {
            String str = StringDecodeKt.decodeString(new byte[]{}, 13);
            CommonUtils.logIntMessageVoid(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 229)).append(this.paused).append(StringDecodeKt.decodeString(new byte[]{}, 119)), this.remaining, str);
            if (paused) {
                HandlerUtils.runOnUiThreadDelay(this, null, 1000);
            } else if (remaining < 0) {
            } else {
                InsertScreenCloseHandler.forwardResult(InsertScreenCloseHandler.this, this.remaining);
                this.remaining--;
                HandlerUtils.runOnUiThreadDelay(this, null, 1000);
            }
        }

        public final void setPaused(boolean z) {
            this.paused = z;
        }

        public CountdownTask(byte b) {
            this();
        }
    }

    public interface CountdownListener {
        void onCountdown(int i);
    }

    @KsJson
    public static class CloseResult extends ResponseModel {
        public int closeType;
        public int remainingSeconds;
    }

    private InsertScreenCloseHandler(int type, int seconds) {
        this.type = type;
        this.seconds = seconds;
    }

    /**
     * Ignores negative values and reports only while a callback is attached, so ticks after
     * onDestroy are dropped while the task keeps counting down. At zero the listener receives the
     * close type, not a seconds count, before the page receives the CloseResult.
     */
    private void reportResult(int i) {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 112), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 35)).append(i).append(NativeStringDecoder.decodeString(new byte[]{}, 86)).append(this.callback).toString());
        if (i >= 0) {
            if (callback != null) {
                if (countdownListener != null && i == 0) {
                    countdownListener.onCountdown(type);
                }
                CloseResult closeResult = new CloseResult();
                closeResult.remainingSeconds = i;
                closeResult.closeType = type;
                if (callback != null) {
                    callback.onSuccess(closeResult);
                }
            }
        }
    }

    @Nullable
    public static InsertScreenCloseHandler create(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        if (AdInfoUtils.shouldSkipAutoClose(adInfo)) {
            return null;
        }
        if (AdInfoUtils.isPlayableEnabled(adInfo)) {
            return new InsertScreenCloseHandler(TYPE_PLAYABLE_DURATION, getCountdownSeconds(adInfo));
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        if (i > 0) {
            return new InsertScreenCloseHandler(TYPE_AUTO_CLOSE, i);
        }
        return null;
    }

    /**
     * CountdownTask reports each tick through this.
     */
    public static void forwardResult(InsertScreenCloseHandler insertScreenCloseHandler, int i) {
        insertScreenCloseHandler.reportResult(i);
    }

    /**
     * Gives the playable close time in whole seconds, with 60 when that is not positive, capped by
     * a positive autoCloseTime. Example: 15000 ms and autoCloseTime 10 give min(15, 10) = 10; 400
     * ms truncates to 0 and becomes 60.
     */
    private static int getCountdownSeconds(AdInfo adInfo) {
        int duration = (int) (AdInfoUtils.getPlayableCloseMs(adInfo) / 1000L);
        if (duration <= 0) {
            duration = 60;
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        return i > 0 ? Math.min(duration, i) : duration;
    }

    public final void startCountdown() {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 16), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 218)).append(callback).toString());
        if (callback == null) {
            // Retry once the bridge callback has been attached
            this.pendingAction = new Runnable() {
                @Override
                public final void run() {
                    InsertScreenCloseHandler.this.startCountdown();
                }
            };
            return;
        }
        // Resetting remaining restarts the count from the full duration.
        countdownTask.setRemaining(seconds);
        HandlerUtils.runOnUiThread(countdownTask);
    }

    public final void pauseCountdown() {
        countdownTask.setPaused(true);
    }

    public final void resumeCountdown() {
        countdownTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 219);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    public final void setCountdownListener(CountdownListener countdownListener2) {
        this.countdownListener = countdownListener2;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
        // The callback is stored before the pending start runs, so the retried startCountdown
        // finds it and posts the task. The action is then cleared so a later JS call does not
        // start it again.
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            runnable.run();
            this.pendingAction = null;
        }
    }
}
