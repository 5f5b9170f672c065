/*
 * Holds the push ad for one source ad and decides when to show it on the main thread.
 * requestPushAd loads a candidate ad for the source ad's scene and, when the loaded template
 * carries push content, builds a PushAdDialog. The task is posted to a shared main-thread Handler,
 * either after the configured interval once its source ad is destroyed or after a short delay when
 * the manager reports idle. run waits for any overlay dialog to close, then showPushAd rechecks
 * idleness and shows the dialog at most once, removing the task from the manager on dismiss.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.dialog.listener.DialogShowListener;
import com.kwad.components.core.internal.api.InternalAd;
import com.kwad.components.core.loader.SplashSkipPresenter;
import com.kwad.components.core.loader.SceneAdLoader;
import com.kwad.components.core.overlay.dialog.OnDialogDismissListener;
import com.kwad.components.core.overlay.dialog.OverlayDialogManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceStore;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class PushAdTask implements Runnable {
    /**
     * Shared by all tasks, so hasMessages in scheduleShow sees every task's pending messages.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final AdTemplate adTemplate;
    /**
     * Delay in milliseconds from the source ad's destruction to the show attempt, read once from
     * its ad info.
     */
    private final long intervalMillis;
    /**
     * Set before show is called, so later runs of this task return early.
     */
    private boolean shown = false;

    @Nullable
    private PushAdDialog pushDialog;

    /**
     * Static, so only one load runs at a time across all tasks; it is cleared on a failed or empty
     * load, or when showPushAd passes its idle check, and stays set after a successful load until
     * then.
     */
    private static volatile boolean requesting;

    public PushAdTask(@NonNull InternalAd adListener) {
        this.adTemplate = adListener.getAdTemplate();
        intervalMillis = AdInfoUtils.getPushShowAfterTimeMs(AdTemplateUtils.getAdInfo(adTemplate));
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 137),
                NativeStringDecoder.decode(new byte[]{}, 146) + adTemplate.hashCode()
                        + StringDecodeKt.decode(new byte[]{}, 30) + intervalMillis);
    }

    @MainThread
    private void showPushAd() {
        // Runs posted while a blocking ad or proxy is alive are dropped here; a later notifyTasks
        // will post again.
        if (!PushAdManager.getInstance().isPushIdle()) {
            Logger2.d(StringDecodeKt.decode(new byte[]{}, 121), StringDecodeKt.decode(new byte[]{}, 3));
            return;
        }

        // Cleared only after the idle check, so a successful load keeps other tasks from loading
        // until a show is attempted.
        requesting = false;
        if (shown) {
            return;
        }

        // With no dialog, because loading failed or is still pending, nothing is shown and shown
        // stays false, so a later run can try again.
        if (pushDialog != null && pushDialog.canShow()) {
            shown = true;
            pushDialog.show(new DialogShowListener() {
                @Override
                public final void onShow() {
                    PreferenceStore.savePushAdShowTime(System.currentTimeMillis());
                    PushAdStateManager.getInstance().onPushAdShown();
                }

                @Override
                public final void onDismiss() {
                    Logger2.d(NativeStringDecoder.decode(new byte[]{}, 83), StringDecodeKt.decode(new byte[]{}, 207));
                    PushAdStateManager.getInstance().onPushAdDismissed();
                    // Removing the task means later notifyTasks calls no longer reach it.
                    PushAdManager.getInstance().removeTask(PushAdTask.this);
                }
            });
        }
    }

    public final void onAdChanged(@NonNull InternalAd adListener) {
        AdTemplate adTemplate = adListener.getAdTemplate();
        // Every task is called whenever any ad is destroyed, so this filter keeps the other tasks
        // from reacting.
        if (!adTemplate.equals(this.adTemplate)) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 36), NativeStringDecoder.decode(new byte[]{}, 108));
            return;
        }

        Logger2.d(StringDecodeKt.decode(new byte[]{}, 16),
                StringDecodeKt.decode(new byte[]{}, 3) + intervalMillis
                        + NativeStringDecoder.decode(new byte[]{}, 107) + adTemplate.hashCode());
        // Example: with intervalMillis 3000, run fires on the main thread three seconds after the
        // source ad is destroyed, unless supportPushAd now returns false.
        if (adListener.supportPushAd()) {
            // 1000001: show once the configured interval has passed
            sendDelayed(1000001, this, intervalMillis);
        }
    }

    public final void requestPushAd() {
        // A task calling this while another load is in flight gets no load of its own; its dialog
        // stays null, so its show attempts do nothing.
        Logger2.w(StringDecodeKt.decode(new byte[]{}, 94), NativeStringDecoder.decode(new byte[]{}, 97) + requesting);
        if (requesting) {
            return;
        }

        // Without a scene nothing is loaded and requesting is left untouched.
        if (adTemplate.mAdScene != null) {
            requesting = true;
            SceneAdLoader.loadDefault(adTemplate.mAdScene, new SceneAdLoader.LoadCallback() {
                @Override
                public final void onRequestResult(int adNum) {
                }

                @Override
                public final void onTemplatesLoaded(@Nullable List<SplashSkipPresenter> adTemplateImpls) {
                    Logger2.d(NativeStringDecoder.decode(new byte[]{}, 62), StringDecodeKt.decode(new byte[]{}, 109) + adTemplateImpls);
                    // Only the first loaded template is considered; a null or empty list just
                    // releases the requesting flag.
                    if (adTemplateImpls != null && adTemplateImpls.size() > 0) {
                        AdTemplate newTemplate = adTemplateImpls.get(0).getAdTemplate();
                        // A template without push content is discarded and the flag released so
                        // another request may run.
                        if (!AdInfoUtils.hasPushTkTemplate(AdTemplateUtils.getAdInfo(newTemplate))) {
                            requesting = false;
                            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 106), NativeStringDecoder.decode(new byte[]{}, 233));
                            return;
                        }

                        Logger2.d(StringDecodeKt.decode(new byte[]{}, 48), NativeStringDecoder.decode(new byte[]{}, 189));
                        final Context context = ServiceProvider.getContext();
                        // Built with the context from ServiceProvider; it is shown later from
                        // showPushAd.
                        pushDialog = new PushAdDialog(context, newTemplate);
                    } else {
                        requesting = false;
                    }
                }

                @Override
                public final void onError(int code, String msg) {
                    Logger2.d(StringDecodeKt.decode(new byte[]{}, 66), NativeStringDecoder.decode(new byte[]{}, 62) + msg);
                    requesting = false;
                }
            });
        }
    }

    public final void scheduleShow() {
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 30), StringDecodeKt.decode(new byte[]{}, 105));
        // If any interval show is already pending on the shared handler, that message will make
        // the attempt, so no short-delay message is added.
        if (!mainHandler.hasMessages(1000001)) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 126), StringDecodeKt.decode(new byte[]{}, 179));
            // 1000002: short delayed show once no blocking ad is left
            sendDelayed(1000002, this, 500L);
        }
    }

    @Override
    public final void run() {
        // If an overlay dialog is up, the attempt waits until it closes; the one-shot listener
        // removes itself before showing.
        if (OverlayDialogManager.getInstance().isShowing()) {
            OverlayDialogManager.getInstance().addDismissListener(new OnDialogDismissListener() {
                @Override
                public final void onDialogDismiss() {
                    OverlayDialogManager.getInstance().removeDismissListener(this);
                    triggerShowAd(PushAdTask.this);
                }
            });
        } else {
            triggerShowAd(this);
        }
    }

    private static void sendDelayed(int token, Runnable task, long delayMillis) {
        // Message.obtain with a Runnable sets it as the callback, so the handler calls run; what
        // only tags the message so hasMessages can find it.
        Message message = Message.obtain(mainHandler, task);
        message.what = token;
        mainHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Entry point used by run and by the overlay dismiss callback.
     */
    static void triggerShowAd(PushAdTask task) {
        task.showPushAd();
    }
}
