/*
 * Shows a small tips bar above the reward ad's action bar that opens the playable when tapped.
 * onBind finds or inflates the container once. It then places the bar using either a fixed JS
 * action bar height or, through onActionBarShown, the native action bar's layout. showTips reveals
 * the bar, logs a single show report and can start a slide animation two seconds later. A tap or
 * the play-end page hides the bar, and a tap also opens the playable and logs a click; the
 * listeners added in onBind are removed in onUnbind.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.OnActionBarShownListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.mvp.CallerContext;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * 互动视频前置 tips
 */
public final class PlayablePreTipsPresenter extends RewardBasePresenter implements View.OnClickListener, OnActionBarShownListener {
    /**
     * Length in milliseconds of the tips animation; it is set on the whole AnimatorSet, so it
     * overrides each child animator's own duration.
     */
    private static long animDuration = 300;
    private float tipsTransX;
    private ViewGroup tipsContainer;
    private ImageView iconView;
    private TextView tipsText;
    private RewardHostPresenter rewardHost;
    /**
     * Guards reportTipsShown so the show event is logged at most once per presenter instance, even
     * if the tips are hidden and shown again.
     */
    private boolean reported = false;
    private boolean autoShow;
    /**
     * Hides the tips as soon as the play-end page appears; registered in onBind and removed in
     * onUnbind.
     */
    private PlayEndPageListener mPlayEndPageListener = new com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter() {
        @Override
        public void onPlayEndPageShow() {
            hide();
        }
    };
    // weak Action Bar View
    private WeakReference<View> actionBarView;

    public PlayablePreTipsPresenter(RewardHostPresenter rewardHost) {
        this.rewardHost = rewardHost;
    }


    /**
     * Being synchronized makes the check and set of reported atomic; the report carries page size
     * 192 and the current play duration, the same values the click report in onClick uses.
     */
    private synchronized void reportTipsShown() {
        if (reported) {
            return;
        }
        AdLog.reportShow(((CallerContext) rewardAdInfo).mAdTemplate, null, new AdLogBuilder()
                .setPageSize(192)
                .setTimestamp(rewardAdInfo.videoPlayModule.getPlayDuration()));
        reported = true;
    }

    /**
     * Static entry point used by the delayed Runnable in showTips to build a fresh animator each
     * time.
     */
    private static Animator getTipsAnimator(PlayablePreTipsPresenter presenter) {
        return presenter.createTipsAnimator();
    }

    /**
     * Builds the 300 ms set: it moves the container to the distance from
     * R.dimen.ksad_reward_playable_pre_tips_transx, shifts the icon background from the tips color
     * to the main reward color, and drives the text on a runtime-named property from 0 to 1.
     */
    private Animator createTipsAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        float offScreenWidth =
                getContext().getResources().getDimension(R.dimen.ksad_reward_playable_pre_tips_transx);

        ObjectAnimator trans = ObjectAnimator.ofFloat(
                tipsContainer, NativeStringDecoder.decode(new byte[]{}, 14), offScreenWidth);

        ValueAnimator iconColorAnim = null;
        Drawable background = iconView.getBackground();
        // initView sets the icon color with setBackgroundColor, which gives the view a
        // ColorDrawable, so this branch normally runs; each animated ARGB value is written
        // straight into that drawable.
        if (background instanceof ColorDrawable) {
            final ColorDrawable colorBackground = (ColorDrawable) background;
            iconColorAnim = com.kwad.sdk.widget.ValueAnimatorCompat.ofArgb(
                    getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg),
                    getContext().getResources().getColor(R.color.ksad_reward_main_color));

            iconColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (Integer) animation.getAnimatedValue();
                    colorBackground.setColor(animatedValue);
                }
            });
        }

        ObjectAnimator textAnim = ObjectAnimator.ofFloat(tipsText, NativeStringDecoder.decode(new byte[]{}, 111), 0, 1);

        animatorSet.playTogether(trans, iconColorAnim, textAnim);
        animatorSet.setDuration(animDuration);
        return animatorSet;
    }

    /**
     * Does nothing without a container; otherwise it binds the icon and text, resets the icon to
     * the animator's starting color, and makes the whole container the click target.
     */
    private void initView() {
        if (tipsContainer == null) {
            return;
        }

        iconView = (ImageView) tipsContainer.findViewById(R.id.ksad_playabel_pre_tips_icon);
        iconView.setBackgroundColor(getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg));
        tipsText = (TextView) tipsContainer.findViewById(R.id.ksad_playabel_pre_tips_text);
        tipsContainer.setOnClickListener(this);
    }

    public final void showTips(boolean autoHide) {
        if (tipsContainer == null) {
            return;
        }

        // Returning while visible means repeated calls neither re-report nor schedule another
        // animation.
        if (tipsContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        reportTipsShown();
        // 如果映射了 view
        if (actionBarView != null && actionBarView.get() != null) {
            updateTipsMargin(actionBarView.get().getLayoutParams());
        }

        tipsContainer.setVisibility(View.VISIBLE);
        // With autoHide, the animation starts 2000 ms after the tips become visible; without it,
        // the tips stay until hide or a click.
        if (autoHide) {
            tipsContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getTipsAnimator(PlayablePreTipsPresenter.this)
                            .start();
                }
            }, 2000L);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The container is resolved only once; inflating the stub replaces it in the hierarchy, so
        // the root id is the fallback when the stub is no longer found.
        if (tipsContainer == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.ksad_playable_pre_tips_stub);
            if (stub != null) {
                tipsContainer = (ViewGroup) stub.inflate();
            } else {
                tipsContainer = (ViewGroup) findViewById(R.id.ksad_playable_pre_tips_root);
            }
            initView();
        }

        // A JS action bar gives no native view to wait for, so a fixed height is used; these are
        // plain LayoutParams, so for example a 150 px height with a 24 px default margin gives a
        // bottom margin of 174.
        if (rewardAdInfo.hasJsActionBar()) {
            int height = tipsContainer.getResources()
                    .getDimensionPixelSize(R.dimen.ksad_reward_js_actionbar_height);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            updateTipsMargin(layoutParams);
        } else {
            // With a native action bar, placement waits for its onActionBarShown callback.
            rewardAdInfo.actionBarControl.addActionBarShownListener(this);
        }

        rewardAdInfo.addPlayEndPageListener(mPlayEndPageListener);
    }

    public final void hide() {
        if (tipsContainer == null) {
            return;
        }

        tipsContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // Hides without animating, opens the playable as a non-automatic pendant click, then logs
        // the click with the same page size and play duration as the show report.
        if (tipsContainer != null) {
            tipsContainer.setVisibility(View.GONE);
        }

        com.kwad.components.ad.reward.RewardPlayableManager.getInstance().openPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        AdLog.reportClick(((CallerContext) rewardAdInfo).mAdTemplate, null,
                new AdLogBuilder().setPageSize(192).setTimestamp(rewardAdInfo.videoPlayModule.getPlayDuration()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tipsTransX = com.kwad.components.ad.reward.config.RewardConfig.getTipsTransX();
        // autoShow is true only when auto show is not disabled and playable auto show is enabled.
        autoShow = !com.kwad.components.ad.reward.config.RewardConfig.isAutoShowDisabled()
                && com.kwad.components.ad.reward.config.RewardConfig.isAutoShowPlayable();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        rewardAdInfo.removePlayEndPageListener(mPlayEndPageListener);
        // Both listeners are removed, including the action bar one in the JS case where onBind
        // never added it.
        rewardAdInfo.actionBarControl.removeActionBarShownListener(this);
    }

    @Override
    public final void onActionBarShown(RewardActionBarControl.ShowActionBarResult result, View view) {
        actionBarView = new WeakReference<>(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Logs the result and the action bar size under a runtime-decoded tag before the tips are
        // placed from that layout.
        String tag = StringDecodeKt.decode(new byte[]{}, 224);
        CommonUtils.logIntMessageVoid(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 250))
                        .append(result)
                        .append(StringDecodeKt.decode(new byte[]{}, 2)).append(layoutParams.height)
                        .append(StringDecodeKt.decode(new byte[]{}, 74)),
                layoutParams.width, tag);
        updateTipsMargin(layoutParams);
    }

    /**
     * Positions the tips above the given action bar by setting their bottom margin; it does
     * nothing for null input or when the tips' own params are not MarginLayoutParams.
     */
    private void updateTipsMargin(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        ViewGroup.LayoutParams tipsParams = tipsContainer.getLayoutParams();
        if (tipsParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tipsParams;
            // A MATCH_PARENT height uses the fixed without-actionbar margin instead of adding any
            // height.
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                params.bottomMargin = tipsContainer.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
            } else {
                int defaultMargin = tipsContainer.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams info = (ViewGroup.MarginLayoutParams) layoutParams;
                    View weakView = actionBarView != null ? actionBarView.get() : null;
                    // A non-positive height such as WRAP_CONTENT (-2) is replaced by the live
                    // view's measured height when the weak reference is still set, e.g. view
                    // height 120 + bottomMargin 16 + default 24 = 160.
                    int height = info.height > 0 ? info.height :
                            (weakView != null ? weakView.getHeight() : info.height);
                    params.bottomMargin = height + info.bottomMargin + defaultMargin;
                } else {
                    params.bottomMargin = layoutParams.height + defaultMargin;
                }
            }

            // The params are set again so the changed margin triggers a relayout.
            tipsContainer.setLayoutParams(params);
        }
    }
}
