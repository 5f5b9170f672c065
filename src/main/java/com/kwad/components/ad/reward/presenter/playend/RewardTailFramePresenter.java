/*
 * Shows a bound tail frame over the reward video when playback ends, unless a showable playable
 * cache takes over, and reports each click on it. onCreate finds the tail frame and video views,
 * which onBind needs. onBind registers for JS results, play-end events and reward verification,
 * and builds the native end-card helper. The play-end listener reads the last JS result to decide
 * whether to show the tail frame. onUnbind undoes those registrations, tears down a displayed tail
 * frame and restores any saved video-view gravity, width and background.
 */
package com.kwad.components.ad.reward.presenter.playend;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.guard.strings.codec.StringDecoder;
import com.kwad.components.ad.cache.PlayableCache;
import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.endcard.NativeEndCardHelper;
import com.kwad.components.ad.reward.listener.BasePlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.report.RewardReporter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.JsTaskHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.CallerContext;

import shield.runtime.text.codec.impl.TextDecoder;
import shield.runtime.util.text.StringConcat;

public final class RewardTailFramePresenter extends RewardBasePresenter implements JsTaskHandler.JsResultCallback {
    private TailFrameView mTailFrameView;
    private DetailVideoView mDetailVideoView;
    private AdInfo mAdInfo;
    private NativeEndCardHelper mEndCardPresenter;

    @Nullable
    private PlayableCache mPlayableCache;

    /**
     * Set only by showTailFrame and never reset here, so ensureTailFrameShownInternal binds the
     * view at most once per presenter.
     */
    private volatile boolean mTailFrameShown;
    private Drawable mBackground;

    /**
     * True only when onPlayEnd displayed the tail frame itself; hideTailFrame tears down nothing
     * when it is false.
     */
    private boolean mIsPlayEnd;

    /**
     * Integer.MIN_VALUE means no value was saved; onUnbind restores only a value that differs from
     * it.
     */
    private int mOriginalGravity = Integer.MIN_VALUE;
    private int mOriginalWidth = Integer.MIN_VALUE;

    /**
     * Reapplies the edited params so the new width takes effect on the next layout; does nothing
     * when the view has no params.
     */
    private void setVideoViewWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            // Binds first so onRewardVerified acts on a bound view even if verification arrives
            // before playback ends.
            ensureTailFrameShownInternal();
            if (mTailFrameView != null && RewardAdInfo.shouldRefreshOnRewardVerify(mAdTemplate)) {
                mTailFrameView.onRewardVerified();
            }
        }
    };

    private void displayTailFrame() {
        ensureTailFrameShownInternal();
        // The listener is installed before the view becomes visible, so every click on the shown
        // frame is reported.
        mTailFrameView.setClickListener(new TailFrameClickListener() {
            @Override
            public final void onClick(boolean z) {
                reportTailFrameAction(z);
            }
        });
        mTailFrameView.setVisibility(View.VISIBLE);
    }

    private PlayEndPageListener mPlayEndPageListener = new BasePlayEndPageListener() {
        @Override
        public final void onPlayEnd() {
            // Example: not forced, last JS result successful, playable unfinished, so the
            // condition is false and the playable keeps the screen; a failed JS result makes it
            // true.
            if (AdTemplateUtils.isForceTailFrame(mAdTemplate) || !mJsSuccess || mCallerContext.isPlayableFinished()) {
                // Another handler already took the play end or the end card, so nothing is shown.
                if (mCallerContext.mPlayEndHandled || mCallerContext.mEndCardHandled) {
                    return;
                }
                mIsPlayEnd = true;
                // A showable playable cache wins: mIsPlayEnd drops to false, mTailFrameSkipped
                // becomes true, and no tail frame is displayed.
                if (mPlayableCache != null && mPlayableCache.canShow()) {
                    mIsPlayEnd = false;
                }
                mCallerContext.mTailFrameSkipped = !mIsPlayEnd;
                if (mIsPlayEnd) {
                    if (mCallerContext.mPlayableCache != null) {
                        // The elapsed argument is now minus the cache's load time, e.g. loaded at
                        // 1000 ms and ended at 4000 ms gives 3000.
                        RewardMonitor.reportPlayEndShow(((CallerContext) mCallerContext).mAdTemplate,
                                mCallerContext.mPlayEndScene,
                                StringDecoder.decode(new byte[]{}, 192),
                                AdInfoHelper.getPlayableUrl(mAdTemplate),
                                System.currentTimeMillis() - mCallerContext.mPlayableCache.getLoadTime(), 1);
                    }
                    displayTailFrame();
                }
            }
        }

        @Override
        public final int getPriority() {
            return -1;
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        PlayableSource playableSource = mCallerContext.mPlayableSource;
        if (playableSource != null) {
            // Keeps mJsSuccess current for onPlayEnd.
            playableSource.addJsResultCallback(this);
        }
        mAdInfo = AdTemplateUtils.getAdInfo(mAdTemplate);
        mPlayableCache = mCallerContext.mPlayableCache;
        mCallerContext.addPlayEndPageListener(mPlayEndPageListener);
        RewardVerifyManager.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        // mTailFrameView comes from onCreate, so onCreate must run before onBind.
        mTailFrameView.setCallerContext(mCallerContext);

        // Uses the stub when the layout has one, else the already inflated end-card root; either
        // way mEndCardPresenter is set, which hideTailFrame depends on.
        ViewStub native_viewStub =
                (ViewStub) findViewById(R.id.ksad_playend_native_jinniu);
        if (native_viewStub != null) {
            mEndCardPresenter = new NativeEndCardHelper(mCallerContext, native_viewStub);
        } else {
            ViewGroup native_card = (ViewGroup) findViewById(R.id.ksad_reward_jinniu_end_card_root);
            mEndCardPresenter = new NativeEndCardHelper(mCallerContext, native_card);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mTailFrameView = (TailFrameView) findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = (DetailVideoView) findViewById(R.id.ksad_video_player);

        // Enables animation of layout changes such as the width restored in onUnbind.
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableSource playableSource = mCallerContext.mPlayableSource;
        if (playableSource != null) {
            playableSource.removeJsResultCallback(this);
        }
        RewardVerifyManager.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        hideTailFrame();
        mCallerContext.removePlayEndPageListener(mPlayEndPageListener);
        if (mDetailVideoView != null) {
            // Restores only what was saved; the sentinel checks stop Integer.MIN_VALUE from being
            // applied as a gravity or width.
            if (mOriginalGravity != Integer.MIN_VALUE) {
                mDetailVideoView.updateTextureViewGravity(mOriginalGravity);
            }
            String suffix = TextDecoder.decode(new byte[]{}, 97);
            StringConcat.concat(new StringBuilder(TextDecoder.decode(new byte[]{}, 51)),
                    mOriginalWidth, suffix);
            if (mOriginalWidth != Integer.MIN_VALUE) {
                setVideoViewWidth(mOriginalWidth);
            }
            if (mBackground != null) {
                mDetailVideoView.setBackground(mBackground);
            }
        }
    }

    /**
     * Starts false, so until a successful JS result arrives, onPlayEnd treats the playable as
     * unavailable and may show the tail frame.
     */
    private boolean mJsSuccess = false;

    @Override
    public final void onJsCallback(JsTaskHandler.JsResult jsResult) {
        mJsSuccess = jsResult.isSuccess();
    }

    private void ensureTailFrameShownInternal() {
        if (mTailFrameShown) {
            return;
        }
        showTailFrame();
    }

    private void showTailFrame() {
        Logger.d(TextDecoder.decode(new byte[]{}, 175),
                TextDecoder.decode(new byte[]{}, 30));
        // Passes whether mScreenOrientation is 0 and whether the first material is taller than it
        // is wide.
        mTailFrameView.bind(
                getContext(),
                mCallerContext.mScreenOrientation == 0,
                isVerticalMaterial());
        mTailFrameShown = true;
    }

    private void hideTailFrame() {
        // Binds first so destroy acts on a bound view, then hides the frame and the end card.
        if (mIsPlayEnd) {
            ensureTailFrameShownInternal();
            mTailFrameView.destroy();
            mTailFrameView.setVisibility(View.GONE);
            mEndCardPresenter.hide();
        }
    }

    private void reportTailFrameAction(boolean z) {
        // The click flag becomes 2 when true and 153 when false, sent as the log's retry count
        // with the root container's touch coordinates.
        int a = z ? 2 : 153;
        AdLogBuilder buildTailFrameReportExtData = new AdLogBuilder()
                .setCardInfo(mCallerContext.mRootContainer.getTouchCoords())
                .setRetryCount(a);
        RewardReporter.reportClick(mAdTemplate, TextDecoder.decode(new byte[]{}, 53), null,
                buildTailFrameReportExtData, mCallerContext.mReportExtData);
        // The app's click callback runs after the click report.
        mCallerContext.mAdInteractionListener.onAdClicked();
    }

    private boolean isVerticalMaterial() {
        AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoUtils.getFirstMaterialFeature(mAdInfo);
        // A 720 by 1280 video gives true; equal sides give false.
        return feature.videoHeight > feature.videoWidth;
    }
}
