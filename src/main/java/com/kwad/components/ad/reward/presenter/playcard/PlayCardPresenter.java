/*
 * Drives an interactive play card during a rewarded video. Once bound through J, it watches
 * playback progress, and past the reward and interval thresholds it opens the end dialog once,
 * shows the card container xG and pauses the player. A shared state object from
 * com.kwad.components.core.q.a.rS() links the steps: a(info) records a stage and flag there, and
 * the play-card listener and the dialog's dismiss listener read them to push a w state to the JS
 * handler. That handler exists only after a(t, b_2) runs, so earlier pushes are skipped.
 * a(WebCloseStatus) verifies the reward or resumes playback and hides the card, and onUnbind
 * undoes each registration and resets the three boolean flags.
 */
package com.kwad.components.ad.reward.presenter.playcard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.codec.strings.bytes.ByteStringDecoder;
import app.util.helpers.CommonUtils;
import com.app.codec.strings.StringDecoder;
import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.dialog.d;
import com.kwad.components.ad.reward.m.e;
import com.kwad.components.ad.reward.presenter.f.g;
import com.kwad.components.ad.reward.presenter.i;
import com.kwad.components.core.l.a.b;
import com.kwad.components.core.proxy.f;
import com.kwad.components.core.video.m;
import com.kwad.components.core.webview.jshandler.ae;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.handler.o;
import com.kwad.components.core.webview.tachikoma.handler.p;
import com.kwad.components.core.webview.tachikoma.model.n;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.components.core.webview.tachikoma.model.w;
import com.kwad.components.core.webview.tachikoma.f_2;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.bridge.c;
import com.kwad.sdk.utils.ap;
import com.kwad.sdk.utils.as;
import com.kwad.sdk.utils.br;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.widget.KSFrameLayout;

public final class PlayCardPresenter extends g
        implements j {

    /**
     * Created in J only if absent and opened by the progress listener; onUnbind dismisses it
     * through jO and nulls it, so the next bind builds a new one.
     */
    private d endDialog;
    /**
     * Set by showEndCard; on close, a(WebCloseStatus) resumes the player only while this is true.
     */
    private boolean endCardShown;
    /**
     * Makes the progress listener open the dialog and card at most once per bind; only onUnbind
     * clears it.
     */
    private boolean rewardTriggered;
    /**
     * True between playCardListener's d and c callbacks; while true, closing the card leaves the
     * player paused.
     */
    private boolean interactPending;
    private AdInfo mAdInfo;
    /**
     * Null until a(t, b_2) registers a handler; every state push in the listeners returns early
     * while it is null.
     */
    private f_2 jsHandler;
    /**
     * Reward time in milliseconds, set in J from aL(mAdInfo) seconds, e.g. 15 gives 15000.
     */
    private long rewardDurationMs;

    /**
     * Calls onRewardVerify when a reward listener is present, then pauses the player and calls ga;
     * when i.z(qV) is true the same steps run on the UI thread after 200 ms instead of at once.
     */
    private void verifyRewardAndPause() {
        boolean showDelay = i.z(qV);
        String suffix = StringDecoder.decodeString(new byte[]{}, 180);
        CommonUtils.logBoolMessage(new StringBuilder(StringDecoder.decodeString(new byte[]{}, 253)), showDelay, suffix);
        if (showDelay) {
            bw.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    if (qV.pm != null) {
                        qV.pm.onRewardVerify();
                    }
                    qV.pn.pause();
                    qV.ga();
                }
            }, 200L);
        } else {
            if (qV.pm != null) {
                qV.pm.onRewardVerify();
            }
            qV.pn.pause();
            qV.ga();
        }
    }

    private void showEndCard() {
        // The container is made visible before the pause, and resumeInterceptor reads this
        // visibility.
        xG.setVisibility(View.VISIBLE);
        e player = qV.pn;
        if (player != null) {
            player.pause();
        }
        endCardShown = true;
    }

    /**
     * The override only delegates to super, so the handler behaves as a plain f_2; a(t, b_2)
     * creates a new one on each call.
     */
    private f_2 createJsHandler() {
        return new f_2() {
            @Override
            public final void a(String sdk, @NonNull c callback) {
                super.a(sdk, callback);
            }
        };
    }

    /**
     * Reports true while the card container exists and is visible; registered with qV in J and
     * removed in onUnbind.
     */
    private g_2.b resumeInterceptor = new g_2.b() {
        @Override
        public final boolean interceptPlayCardResume() {
            KSFrameLayout kSFrameLayout = getRootContainer(PlayCardPresenter.this);
            return kSFrameLayout != null && getRootView(PlayCardPresenter.this).getVisibility() == View.VISIBLE;
        }
    };

    /**
     * Added to qV.Oy in J. d marks an interaction as pending; c clears that mark and pushes a w
     * state built from the shared rS() state.
     */
    private final com.kwad.components.core.l.a.a playCardListener = new b() {

        @Override
        public final void c(f fVar) {
            interactPending = false;
            if (getJsHandler(PlayCardPresenter.this) == null) {
                return;
            }
            w jsA = new w();
            // The rY flag, set by a(info) through aO(true), is consumed here: it is reset to
            // false, then aeB is 1 when aN is 0, otherwise 1 or 0 depending on rU.
            if (com.kwad.components.core.q.a.rS().rY()) {
                com.kwad.components.core.q.a.rS().aO(false);
                if (com.kwad.sdk.core.response.b.a.aN(getAdInfo(PlayCardPresenter.this)) == 0) {
                    jsA.aeB = 1;
                    getJsHandler(PlayCardPresenter.this).b(jsA);
                } else {
                    if (com.kwad.components.core.q.a.rS().rU()) {
                        jsA.aeB = 1;
                        getJsHandler(PlayCardPresenter.this).b(jsA);
                    } else {
                        jsA.aeB = 0;
                        getJsHandler(PlayCardPresenter.this).b(jsA);
                    }
                }
            } else if (com.kwad.components.core.q.a.rS().rW()
                    && com.kwad.sdk.core.response.b.a.aN(getAdInfo(PlayCardPresenter.this)) == 1) {
                // In stage 1, set by a(info), an installed jump app sends aeB 2 and advances the
                // stage to 2, so the next a(info) moves it to 3. When the app is absent, aeB 0 is
                // sent and the stage stays unchanged.
                if (com.kwad.components.core.q.a.rS().rX() == 1) {
                    String jumpAppInfo = com.kwad.sdk.core.response.b.a.ay(getAdInfo(PlayCardPresenter.this));
                    if (as.am(getPresenterContext(PlayCardPresenter.this), jumpAppInfo)) {
                        jsA.aeB = 2;
                        com.kwad.components.core.q.a.rS().aE(2);
                        getJsHandler(PlayCardPresenter.this).b(jsA);
                    } else {
                        jsA.aeB = 0;
                        getJsHandler(PlayCardPresenter.this).b(jsA);
                    }
                } else if (com.kwad.components.core.q.a.rS().rX() == 3) {
                    // Stage 3 sends aeB 1 and resets the stage to 0, closing the 1, 2, 3 cycle;
                    // other stages send nothing.
                    jsA.aeB = 1;
                    com.kwad.components.core.q.a.rS().aE(0);
                    getJsHandler(PlayCardPresenter.this).b(jsA);
                }
            }
        }

        @Override
        public final void d(f fVar) {
            super.d(fVar);
            interactPending = true;
        }
    };

    private final m progressListener = new m() {
        @Override
        public final void onMediaPlayProgress(long currPlayTimeMs, long totalPlayTimeMs) {
            super.onMediaPlayProgress(currPlayTimeMs, totalPlayTimeMs);
            // With rewardDurationMs 15000, totalPlayTimeMs 30000 and an interval of 5000, the test
            // below passes only once currentSecond exceeds 35000.
            long currentSecond = g_2.a(currPlayTimeMs, getAdInfo(PlayCardPresenter.this));
            // aM(mAdInfo) is in seconds, e.g. 5 gives 5000.
            long interactSecondFromAdInfo = com.kwad.sdk.core.response.b.a.aM(getAdInfo(PlayCardPresenter.this)) * 1000L;
            // Open the card once past the reward time while more than the configured interval remains.
            if (totalPlayTimeMs > getRewardDurationMs(PlayCardPresenter.this)
                    && currentSecond - totalPlayTimeMs > interactSecondFromAdInfo) {
                // Checked inside the threshold test, so every qualifying tick after the first
                // returns here.
                if (isRewardTriggered(PlayCardPresenter.this)) {
                    return;
                }
                // When aN is 1, the card is skipped while as.am reports the jump app from
                // ay(mAdInfo); for any other aN it is skipped while qV.gn is true.
                if (com.kwad.sdk.core.response.b.a.aN(getAdInfo(PlayCardPresenter.this)) == 1) {
                    String jumpAppInfo = com.kwad.sdk.core.response.b.a.ay(getAdInfo(PlayCardPresenter.this));
                    if (as.am(getHostContext(PlayCardPresenter.this), jumpAppInfo)) {
                        return;
                    }
                } else if (getPresenter(PlayCardPresenter.this).gn) {
                    return;
                }
                // Marked before the dialog opens, so later ticks stop at the check above.
                markRewardTriggered(PlayCardPresenter.this, true);
                getEndDialog(PlayCardPresenter.this).a(getRewardPresenter(PlayCardPresenter.this).getActivity(), getPlayPresenter(PlayCardPresenter.this).mAdResultData, PlayCardPresenter.this);
                triggerEndCard(PlayCardPresenter.this);
            }
        }
    };

    /**
     * Both container accessors return the same xG; the inner classes reach private state through
     * these static helpers.
     */
    public static KSFrameLayout getRootContainer(PlayCardPresenter presenter) {
        return presenter.xG;
    }

    public static KSFrameLayout getRootView(PlayCardPresenter presenter) {
        return presenter.xG;
    }

    public static f_2 getJsHandler(PlayCardPresenter presenter) {
        return presenter.jsHandler;
    }

    public static AdInfo getAdInfo(PlayCardPresenter presenter) {
        return presenter.mAdInfo;
    }

    public static Context getPresenterContext(PlayCardPresenter presenter) {
        return presenter.getContext();
    }

    public static long getRewardDurationMs(PlayCardPresenter presenter) {
        return presenter.rewardDurationMs;
    }

    public static boolean isRewardTriggered(PlayCardPresenter presenter) {
        return presenter.rewardTriggered;
    }

    public static Context getHostContext(PlayCardPresenter presenter) {
        return presenter.getContext();
    }

    public static g_2 getPresenter(PlayCardPresenter presenter) {
        return presenter.qV;
    }

    public static g_2 getRewardPresenter(PlayCardPresenter presenter) {
        return presenter.qV;
    }

    public static g_2 getPlayPresenter(PlayCardPresenter presenter) {
        return presenter.qV;
    }

    public static d getEndDialog(PlayCardPresenter presenter) {
        return presenter.endDialog;
    }

    public static void triggerEndCard(PlayCardPresenter presenter) {
        presenter.showEndCard();
    }

    public static Context getActivityContext(PlayCardPresenter presenter) {
        return presenter.getContext();
    }

    /**
     * Sets rewardTriggered to true whatever value triggered has, and returns true.
     */
    public static boolean markRewardTriggered(PlayCardPresenter presenter, boolean triggered) {
        presenter.rewardTriggered = true;
        return true;
    }

    @Override
    public final void J() {
        super.J();
        getContext();
        if (!ap.PS()) {
            return;
        }
        interactPending = false;
        com.kwad.sdk.core.d.c.d(ByteStringDecoder.decode(new byte[]{}, 126),
                ByteStringDecoder.decode(new byte[]{}, 191));
        if (endDialog == null) {
            // The dismiss listener matches playCardListener.c, except that in stage 1 with the app
            // installed it sends nothing and leaves the stage unchanged.
            endDialog = new d(qV, -1L, getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    if (getJsHandler(PlayCardPresenter.this) == null) {
                        return;
                    }
                    w jsA = new w();
                    if (com.kwad.components.core.q.a.rS().rY()) {
                        com.kwad.components.core.q.a.rS().aO(false);
                        if (com.kwad.sdk.core.response.b.a.aN(getAdInfo(PlayCardPresenter.this))
                                == 0) {
                            jsA.aeB = 1;
                            getJsHandler(PlayCardPresenter.this).b(jsA);
                        } else {
                            if (com.kwad.components.core.q.a.rS().rU()) {
                                jsA.aeB = 1;
                                getJsHandler(PlayCardPresenter.this).b(jsA);
                            } else {
                                jsA.aeB = 0;
                                getJsHandler(PlayCardPresenter.this).b(jsA);
                            }
                        }
                    } else if (com.kwad.components.core.q.a.rS().rW()
                            && com.kwad.sdk.core.response.b.a.aN(getAdInfo(PlayCardPresenter.this))
                            == 1) {
                        if (com.kwad.components.core.q.a.rS().rX() == 1) {
                            String jumpAppInfo = com.kwad.sdk.core.response.b.a.ay(getAdInfo(PlayCardPresenter.this));
                            if (!as.am(getActivityContext(PlayCardPresenter.this), jumpAppInfo)) {
                                jsA.aeB = 0;
                                getJsHandler(PlayCardPresenter.this).b(jsA);
                            }
                        } else if (com.kwad.components.core.q.a.rS().rX() == 3) {
                            jsA.aeB = 1;
                            com.kwad.components.core.q.a.rS().aE(0);
                            getJsHandler(PlayCardPresenter.this).b(jsA);
                        }
                    }
                }
            });
        }
        // 广告素材信息。
        mAdInfo = com.kwad.sdk.core.response.b.e.el(((com.kwad.sdk.mvp.a) this.qV).mAdTemplate);
        // aL is in seconds, e.g. 30 gives 30000, which the progress listener compares with
        // totalPlayTimeMs.
        rewardDurationMs = com.kwad.sdk.core.response.b.a.aL(mAdInfo) * 1000L;
        // 监听播放进度。
        if (qV.pn != null) {
            qV.pn.a(progressListener);
        }
        // The interceptor and play-card listener are registered even when there is no player,
        // unlike the progress listener.
        qV.a(resumeInterceptor);
        qV.Oy.add(playCardListener);
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decodeString(new byte[]{}, 13);
    }

    @Override
    public final String getTkTemplateId() {
        return com.kwad.sdk.core.response.b.b.dJ(((com.kwad.sdk.mvp.a) qV).mAdTemplate);
    }

    @Override
    public final int im() {
        return R.id.ksad_js_task;
    }

    @Override
    public final com.kwad.sdk.widget.g getTouchCoordsView() {
        return qV.mRootContainer;
    }

    /**
     * This and the following callbacks are no-ops for this presenter.
     */
    @Override
    public final void f(AdTemplate adTemplate) {

    }

    @Override
    public final void a(o handler) {

    }

    @Override
    public final void a(p handler) {

    }

    @Override
    public final void a(n model) {

    }

    @Override
    public final void a(u model) {

    }

    @Override
    public final void onUnbind() {
        // Undoes J: detaches the progress listener, interceptor and play-card listener, drops the
        // dialog, hides the card and clears the shared rS() state. It also resets the flags, so a
        // later bind can fire the card again.
        super.onUnbind();
        if (qV.pn != null) {
            qV.pn.b(progressListener);
        }
        qV.b(resumeInterceptor);
        qV.Oy.remove(playCardListener);
        if (endDialog != null) {
            endDialog.jO();
            endDialog = null;
        }
        xG.setVisibility(View.GONE);
        com.kwad.components.core.q.a.rS().clear();
        rewardTriggered = false;
        endCardShown = false;
        interactPending = false;
    }

    @Override
    public final void a(TKRenderFailReason failReason) {
        // After a TK render failure the container is hidden, so resumeInterceptor stops reporting
        // true.
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 9),
                StringDecoder.decodeString(new byte[]{}, 64));
        xG.setVisibility(View.GONE);
    }

    @Override
    public final void a(t tkJsManager,
                               b_2 webViewContext) {
        // Replaces any earlier handler; from here on the play-card and dismiss listeners push
        // state instead of returning early.
        jsHandler = createJsHandler();
        tkJsManager.c(jsHandler);
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a info) {
        // Records result code aLj in the shared state when aO(mAdInfo) holds. A code of -1 clears
        // the rY flag and sets stage 0. Any other code sets stage 1 for aF ads, or stage 3 if the
        // stage was already 2; for other ads it sets the rY flag for the next push.
        qV.pm.cm();
        String suffix = StringDecoder.decodeString(new byte[]{}, 87);
        CommonUtils.logIntMessageVoid(new StringBuilder(StringDecoder.decodeString(new byte[]{}, 206)), info.aLj, suffix);
        if (com.kwad.sdk.core.response.b.a.aO(mAdInfo)) {
            com.kwad.components.core.q.a.rS().aD(info.aLj);
            if (info.aLj == -1) {
                com.kwad.components.core.q.a.rS().aO(false);
                com.kwad.components.core.q.a.rS().aE(0);
            } else {
                if (com.kwad.sdk.core.response.b.a.aF(mAdInfo)) {
                    if (com.kwad.components.core.q.a.rS().rX()
                            != 2) {
                        com.kwad.components.core.q.a.rS().aE(1);
                    } else {
                        com.kwad.components.core.q.a.rS().aE(3);
                    }
                } else {
                    com.kwad.components.core.q.a.rS().aO(true);
                }
            }
        }
    }

    @Override
    public final void a(ae.a aVar) {
        // Reports the screen size in dp, rounded to the nearest value: 1080 px at density 2.75 is
        // 392.7, plus 0.5 gives 393.
        float density = com.kwad.sdk.c.a.a.aD(getContext());
        aVar.width = (int) ((br.getScreenWidth(getContext())) / density + 0.5f);
        aVar.height = (int) ((br.getScreenHeight(getContext())) / density + 0.5f);
    }

    @Override
    public final void a(WebCloseStatus status) {
        // A null status counts as no successful interaction.
        qV.pE = status != null && status.interactSuccess;
        // When the order value is 1 and the interaction succeeded, the reward is verified and the
        // player paused instead of resumed.
        int jsTaskOrder = com.kwad.components.core.q.a.rS().rT();
        if (qV.pn != null) {
            boolean paused = false;
            if (qV.pE) {
                qV.pn.ki();
                if (jsTaskOrder == 1) {
                    verifyRewardAndPause();
                    paused = true;
                }
            }
            // Playback resumes only if the end card was shown, no interaction is pending and
            // verifyRewardAndPause did not just run.
            if (endCardShown) {
                if (!interactPending) {
                    if (!paused) {
                        qV.pn.resume();
                    }
                }
            }
        }
        // The container is hidden in every case, including when there is no player.
        xG.setVisibility(View.GONE);
    }

    @Override
    public final void a(az event) {
    }

    @Override
    public final void Q() {
    }
}
