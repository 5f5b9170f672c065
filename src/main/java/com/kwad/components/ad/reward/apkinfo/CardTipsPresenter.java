/*
 * Shows a tips card in a reward ad and plays its entry animation. initTipsView sets up the root
 * view, caches the title view and registers this presenter for clicks. bind then writes the ad
 * title into the cached view. playTips builds a three-step animator on the root, starts it after a
 * posted delay and reports completion through AnimationEndCallback. Clicks on the root are passed
 * to the reward delegate's click handler.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class CardTipsPresenter extends BasePage implements View.OnClickListener {
    /**
     * Set once in the constructor; onClick uses both its click handler and its context.
     */
    private RewardAdInfo rewardDelegate;
    /**
     * Stays null until initTipsView runs; if bind is called first, the title is silently skipped.
     */
    private TextView titleView;

    /**
     * Notified when a playTips run finishes, whether the animation ends, is cancelled or could not
     * be built.
     */
    public interface AnimationEndCallback {
        void onAnimationDone();
    }

    // Three animations played in sequence: a 500 ms move, a 2500 ms hold, and a final 500 ms animation.
    private static Animator createTipsAnimator(View view) {
        if (view == null) {
            return null;
        }
        Resources resources = view.getContext().getResources();
        // The first animator targets the negative of this pixel size, so an offset of 40 px moves
        // the property to -40.
        int translationOffset = resources.getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Control points (0,0) and (0.58,1) give an ease-out curve: the motion starts fast and
        // slows at the end.
        Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(view, StringDecodeKt.decode(new byte[]{}, 143), new float[]{(float) (-translationOffset)}).setDuration(500);
        firstAnimator.setInterpolator(interpolator);
        // Animating from 1.0 to 1.0 changes nothing; this step only fills the 2500 ms pause
        // between the other two.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 51), new float[]{1.0f, 1.0f}).setDuration(2500);
        // With a single target value, the animation runs from the property's current value to 0.
        ObjectAnimator lastAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 105), new float[]{0.0f}).setDuration(500);
        lastAnimator.setInterpolator(interpolator);
        animatorSet.playSequentially(firstAnimator, holdAnimator, lastAnimator);
        return animatorSet;
    }

    public final void playTips(AnimationEndCallback animationEndCallback, long delayMs) {
        final Animator createTipsAnimator = createTipsAnimator(this.rootView);
        final AnimationEndCallback endCallback = animationEndCallback;
        // The animator is null only when rootView is null, so the callback fires at once and
        // nothing is posted.
        if (createTipsAnimator == null) {
            endCallback.onAnimationDone();
            return;
        }
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled run reaches the
        // callback through both methods.
        createTipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                AnimationEndCallback animationEndCallback = endCallback;
                if (animationEndCallback != null) {
                    animationEndCallback.onAnimationDone();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                AnimationEndCallback animationEndCallback = endCallback;
                if (animationEndCallback != null) {
                    animationEndCallback.onAnimationDone();
                }
            }
        });
        // The start runs on the root view's message queue 500 ms after this call.
        this.rootView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                createTipsAnimator.start();
            }
        }, 500);
    }

    public final void initTipsView(ViewGroup viewGroup) {
        initRootView(viewGroup, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The guard keeps the first lookup when initTipsView is called again.
        if (this.titleView == null) {
            this.titleView = (TextView) this.rootView.findViewById(R.id.ksad_card_tips_title);
        }
        this.rootView.setOnClickListener(this);
    }

    public CardTipsPresenter(RewardAdInfo rewardAdInfo) {
        this.rewardDelegate = rewardAdInfo;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    @Override
    public final void onClick(View view) {
        if (view.equals(this.rootView)) {
            // Only clicks on the root view itself reach the delegate, with fixed arguments 1, 1,
            // 1.
            this.rewardDelegate.handleAdClick(1, this.rewardDelegate.mContext, 1, 1);
        }
    }

    @Override
    public final void bind(TipsAdContext tipsAdContext) {
        super.bind(tipsAdContext);
        AdTemplate adTemplate = tipsAdContext.getAdTemplate();
        // Without a template or a title, the view keeps its existing text.
        if (adTemplate != null) {
            String title = AdInfoHelper.getAdInfo(adTemplate).title;
            if (title != null) {
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(title);
                }
            }
        }
    }
}
