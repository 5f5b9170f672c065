/*
 * Builds the splash skip control, its enlarged tap area and the preload tip, and reports skip
 * events. J reads the ad info into ti and picks left or right views with z(ti). It chooses the
 * ring or plain skip widget into DG, gives it the countdown model from lp and wires its callbacks.
 * It then sizes the tap area and registers this presenter with DN.Da. That registration delivers
 * aJ and aK, which forward ti to DG. aJ also logs the skip-shown event at most once. Taps on the
 * widget or the tap area both end in lq, and onUnbind unregisters and releases DG.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理开屏广告的跳过按钮及其点击区域
 */
public final class c extends e implements com.kwad.sdk.core.i.c {

    /**
     * Set once ls has logged event 124, so later aJ calls do not log it again.
     */
    private boolean DI = false;
    /**
     * Skip widget chosen in J; null before then, which ls and onUnbind check.
     */
    private com.kwad.components.ad.splashscreen.widget.b DG;
    private View DJ;

    private TextView DF;
    private AdInfo.AdPreloadInfo DH;
    private AdInfo ti;

    private SplashSkipViewModel lp() {
        SplashSkipViewModel model = new SplashSkipViewModel();

        // Used when imageDisplaySecond is 0 or negative, e.g. 0 gives a 5 second countdown.
        final int imageDefaultSecond = 5;
        AdInfo.AdSplashInfo splashInfo = this.ti.adSplashInfo;
        int imageSecond = splashInfo.imageDisplaySecond > 0
                ? splashInfo.imageDisplaySecond
                : imageDefaultSecond;

        // a.bc 成立时跳过秒数取视频展示秒数与 a.L 两值中的最小值
        // 否则取图片展示秒数
        int videoSecond = Math.min(this.ti.adSplashInfo.videoDisplaySecond, AdInfoUtils.getVideoDurationSeconds(this.ti));
        // For video material the countdown is the smaller of the configured and actual durations,
        // e.g. configured 5 and video 3 gives 3.
        model.skipSecond = AdInfoUtils.isVideoMaterial(this.ti) ? videoSecond : imageSecond;

        return model;
    }

    private void lq() {
        // Runs the skip handling in order: monitor record, DN.lh, then the ad log with play
        // position and elapsed time.
        com.kwad.components.ad.splashscreen.monitor.a.lm().ah(((com.kwad.sdk.mvp.a) this.DN).mAdTemplate);

        this.DN.lh();
        JSONObject extraData = new JSONObject();
        // The play position is added only when a player exists; otherwise the log carries an empty
        // object.
        if (this.DN.CY != null) {
            try {
                extraData.put(StringDecodeKt.decodeString(new byte[]{}, 205), this.DN.CY.getCurrentPosition());
            } catch (JSONException e) {
                com.kwad.sdk.core.d.c.printStackTrace(e);
            }
        }
        com.kwad.sdk.core.adlog.a_2.a trackLogger = new com.kwad.sdk.core.adlog.a_2.a();

        if (DN.mTimerHelper != null) {
            // Without a timer the logger keeps its default duration.
            trackLogger.duration = DN.mTimerHelper.getTime();
        }
        com.kwad.sdk.core.adlog.c.b builder = new com.kwad.sdk.core.adlog.c.b()
                .cL(1)
                .cT(22)
                .b(trackLogger);

        c_2.b(((com.kwad.sdk.mvp.a) this.DN).mAdTemplate, builder, extraData);
    }

    private synchronized void ls() {
        // Synchronized together with DI, so the event is logged at most once per presenter. It
        // also bails out before J has assigned DG.
        if (this.DI || this.DG == null) {
            return;
        }
        if (!AdInfoUtils.hasSplashSkipSecond(this.ti)
                || !AdInfoUtils.isSplashCountdownShow(this.ti)) {
            return;
        }

        c_2.b(((com.kwad.sdk.mvp.a) this.DN).mAdTemplate, 124, null);
        this.DI = true;
    }

    private void t(AdInfo adInfo) {
        int resId = com.kwad.components.ad.splashscreen.e.c.z(adInfo) ? R.id.ksad_splash_right_top_root : R.id.ksad_splash_left_top_root;
        View topRoot = findViewById(resId);
        topRoot.setVisibility(View.VISIBLE);
    }

    private static boolean u(AdInfo adInfo) {
        return !AdInfoUtils.isSplashSkipVisible(adInfo);
    }

    private void v(AdInfo adInfo) {
        int resId = com.kwad.components.ad.splashscreen.e.c.z(adInfo)
                ? R.id.ksad_splash_preload_right_tips
                : R.id.ksad_splash_preload_left_tips;
        DF = (TextView) findViewById(resId);

        DH = adInfo.adPreloadInfo;
        // The tip is shown only for non-empty preloadTips; otherwise it is hidden.
        if (DH != null && !StringUtils.isNullString(DH.preloadTips)) {
            DF.setVisibility(View.VISIBLE);
            DF.setText(DH.preloadTips);
        } else {
            DF.setVisibility(View.GONE);
        }
    }

    private void w(AdInfo adInfo) {
        DJ = findViewById(R.id.ksad_skip_view_area);
        // The tap area is enabled only when skipping is allowed and the button position is 0.
        // Otherwise it stays hidden with no click listener.
        if (!AdInfoUtils.isSplashSkipAllowed(adInfo)
                || adInfo.adSplashInfo.skipButtonPosition != 0) {
            DJ.setVisibility(View.GONE);
            return;
        }
        DJ.setVisibility(View.VISIBLE);
        DJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                lq();
            }
        });

        final int iconWidth = 35;
        final int iconMarginRight = 66;
        // The nested posts defer sizing until both DJ and DG have been laid out, so DG can report
        // a width. The area then becomes dip2px(66) plus that width, e.g. 132 px plus W(35) on a
        // density of 2. DG must already be assigned, which J does before calling w.
        DJ.post(new Task() {
            @Override
            public final void doTask() {
                ((View) DG).post(new Task() {
                    @Override
                    public final void doTask() {
                        int skipIconWidth = DG.W(iconWidth);

                        // 动态设置 ADSkipArea 的宽度
                        ViewGroup.LayoutParams params = DJ.getLayoutParams();
                        params.width = com.kwad.sdk.common.ui.ViewUtils.dip2px(DN.mRootContainer.getContext(),
                                (float) iconMarginRight) + skipIconWidth;
                        DJ.setLayoutParams(params);
                    }

                });
            }
        });
    }

    @Override
    @SuppressLint("")
    public final void J() {
        super.J();
        com.kwad.sdk.core.d.c.d(StringDecodeKt.decodeString(new byte[]{}, 94), NativeStringDecoder.decodeString(new byte[]{}, 51));

        ti = com.kwad.sdk.core.response.adinfo.AdTemplateUtils.getAdInfo(((com.kwad.sdk.mvp.a) this.DN).mAdTemplate);

        t(ti);

        v(ti);


        // 加载跳过视图
        if (!u(ti)) {
            // 圆环
            int resId = com.kwad.components.ad.splashscreen.e.c.z(ti)
                    ? R.id.ksad_splash_circle_skip_right_view
                    : R.id.ksad_splash_circle_skip_left_view;
            // Reached when isSplashSkipVisible is true (u returns false). Both branches use z(ti)
            // to pick the right-side or left-side view.
            DG = (com.kwad.components.ad.splashscreen.widget.b) findViewById(resId);
        } else {
            int resId = com.kwad.components.ad.splashscreen.e.c.z(ti)
                    ? R.id.ksad_splash_skip_right_view
                    : R.id.ksad_splash_skip_left_view;
            // 普通
            DG = (com.kwad.components.ad.splashscreen.widget.b) findViewById(resId);
        }

        // lp reads ti, which is assigned earlier in J.
        DG.a(lp(), ti);
        DG.setOnViewListener(new SkipView.a() {
            @Override
            public final void U(int currentPosition) {
                // Countdown progress from the widget is passed on to DN.T.
                DN.T(currentPosition);
            }

            @Override
            public final void lt() {
                lq();
            }

            @Override
            public final void lu() {
                lr();
            }
        });

        w(ti);

        // Registration makes DN.Da call aJ and aK; onUnbind removes it.
        this.DN.Da.a(this);
    }

    @Override
    public final void aJ() {
        com.kwad.sdk.core.d.c.d(StringDecodeKt.decodeString(new byte[]{}, 218), StringDecodeKt.decodeString(new byte[]{}, 244));
        this.DG.B(ti);
        // ls runs after DG has received ti, so the shown event is logged only once DG exists.
        this.ls();
    }

    @Override
    public final void aK() {
        com.kwad.sdk.core.d.c.d(NativeStringDecoder.decodeString(new byte[]{}, 12), StringDecodeKt.decodeString(new byte[]{}, 105));
        this.DG.A(ti);
    }

    public final void lr() {
        this.DN.mRootContainer.post(new Task() {
            @Override
            public final void doTask() {
                // While any ad dialog is open, the task re-posts itself every 1000 ms. DN.lf runs
                // only after all dialogs close.
                if (com.kwad.components.core.dialog.AdDialog.isAnyShowing()) {
                    DN.mRootContainer.postDelayed(this, 1000L);
                    return;
                }
                DN.lf();
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        this.DN.Da.b(this);
        // DG is released on the UI thread; the null check covers an unbind that happens before J
        // has set DG.
        HandlerUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (DG != null) {
                    DG.bG();
                }
            }
        });
    }
}
