/*
 * Builds and animates the coupon card inside the dialog. The constructor inflates the layout and
 * finds its views. bind fills the texts from the first coupon of the ad's product, then posts a
 * 300 ms enter animation. When that animation ends, event 169 is reported, the background fades
 * over the configured show time, and after that same delay the exit animation runs, moving the
 * card toward the given position if there is one. The exit's end calls onCloseClick, while the
 * action button calls onActionClick. CouponModel turns a CouponInfo into display texts.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.apkinfo.BasePage;
import com.kwad.components.ad.reward.apkinfo.TipsAdContext;
import com.kwad.components.ad.reward.config.RewardConfigManager;
import com.kwad.sdk.R;
import com.kwad.sdk.common.view.ViewUtils;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class CouponDialogView extends BasePage implements View.OnClickListener {
    private final ViewGroup rootView;
    private View cardView;
    private ImageView bgView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private Button actionButton;
    @Nullable
    private ActionListener listener;
    /**
     * Optional target point, x at index 0 and y at index 1, measured against what
     * ViewUtils.getViewLocation returns for the card; null or fewer than two entries keeps the
     * card in place on exit.
     */
    private int[] positions;

    public interface ActionListener {
        void onActionClick();

        void onCloseClick();
    }

    public CouponDialogView(Context context, @Nullable ViewGroup container, @Nullable int[] position) {
        this.positions = position;
        rootView = (ViewGroup) ContextHelper2.inflateView(context, R.layout.ksad_reward_coupon_dialog,
                container, false);
        bindViews(rootView);
    }

    private void bindViews(ViewGroup rootView) {
        cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
        bgView = rootView.findViewById(R.id.ksad_coupon_dialog_bg);

        titleView = rootView.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = rootView.findViewById(R.id.ksad_coupon_dialog_content);
        descView = rootView.findViewById(R.id.ksad_coupon_dialog_desc);

        actionButton = rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);
        // Only the action button gets a click listener; closing comes from the timed exit, not
        // from a tap.
        actionButton.setOnClickListener(this);
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    public void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(TipsAdContext adContext) {
        super.bind(adContext);
        // A null model (no product, no coupons, or a null first coupon) leaves the layout's own
        // texts in place.
        showCoupon(CouponModel.fromTemplate(adContext.getAdTemplate()));

        // Used twice, as the background fade's duration and as the delay before the exit, so the
        // fade ends about when the exit starts.
        final long delayMs = RewardConfigManager.getCouponDialogShowTime();
        // Posting defers the animations until the view has been attached and laid out, so the
        // card's on-screen location can be read.
        rootView.post(new Task() {
            @Override
            public void doTask() {
                final Animator enterAnimator = createCardEnterAnimator(CouponDialogView.this, cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener removes itself so the follow-up steps run only once even if
                        // the animator is started again.
                        enterAnimator.removeListener(this);

                        AdLog.reportEvent(adContext.getAdTemplate(), 169, null);

                        createFadeOutAnimator(CouponDialogView.this, bgView, delayMs).start();
                        // The delay counts from the end of the enter animation; with a show time
                        // of 3000 ms, the exit begins about 3.3 s after the posted task runs.
                        HandlerUtils.runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                triggerExitAnimation(CouponDialogView.this);
                            }
                        }, null, delayMs);
                    }
                });

                enterAnimator.start();
            }
        });
    }

    private void showCoupon(CouponModel couponModel) {
        if (couponModel == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(couponModel.getTitle());
        }

        if (contentView != null) {
            contentView.setText(couponModel.buildValueText(rootView.getContext()));
        }

        if (descView != null) {
            descView.setText(couponModel.getDescription());
        }

        if (actionButton != null) {
            actionButton.setText(couponModel.getActionText());
        }
    }

    private static Animator createCardEnterAnimator(CouponDialogView couponDialogView, View cardView) {
        return createEnterAnimator(cardView);
    }

    private static Animator createFadeOutAnimator(CouponDialogView couponDialogView, ImageView bgView, long delayMs) {
        return createAlphaAnimator(bgView, delayMs);
    }

    private static void triggerExitAnimation(CouponDialogView couponDialogView) {
        couponDialogView.playExitAnimation();
    }

    private void playExitAnimation() {
        final Animator exitAnimator = createExitAnimator(cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                exitAnimator.removeListener(this);

                // With no listener the card animates out but nothing dismisses the dialog.
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        exitAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(actionButton)) {
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    private static Animator createAlphaAnimator(ImageView target, long duration) {
        // The animation starts from the view's current alpha and ends at 0, so a background that
        // is already partly faded continues from where it is.
        float currentAlpha = target.getAlpha();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, NativeStringDecoder.decodeString(new byte[]{}, 23),new float[]{currentAlpha, 0f});
        alphaAnimator.setDuration(duration);
        return alphaAnimator;
    }

    private static Animator createEnterAnimator(View target) {
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(target, NativeStringDecoder.decodeString(new byte[]{}, 152),new float[]{0f, 1f});
        ObjectAnimator companionAnimator = ObjectAnimator.ofFloat(target, NativeStringDecoder.decodeString(new byte[]{}, 79),new float[]{0f, 1f});

        AnimatorSet animator = new AnimatorSet();
        // Both properties run together from 0 to 1 over 300 ms.
        animator.setDuration(300L);
        animator.playTogether(leadAnimator, companionAnimator);

        return animator;
    }

    private Animator createExitAnimator(View target) {
        // A cubic curve with control points (0.89, 0.02) and (0.72, 1), used by the two properties
        // that fall from 1 to 0.
        Interpolator interpolator = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1f);

        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(target, NativeStringDecoder.decodeString(new byte[]{}, 21),new float[]{1f, 0f});
        ObjectAnimator companionAnimator = ObjectAnimator.ofFloat(target, StringDecodeKt.decodeString(new byte[]{}, 246),new float[]{1f, 0f});

        leadAnimator.setInterpolator(interpolator);
        companionAnimator.setInterpolator(interpolator);

        ObjectAnimator moveXAnimator = null;
        ObjectAnimator moveYAnimator = null;
        // Move the card towards the given target position when one was passed in
        if (positions != null && positions.length >= 2) {
            // The move targets are offsets from the card's current location: target {500, 1200}
            // with the card at {100, 300} gives 400 and 900.
            int[] currentViewLocation = ViewUtils.getViewLocation(target);
            if (currentViewLocation != null) {
                Interpolator positionInterpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.83f, 1f);

                moveXAnimator = ObjectAnimator.ofFloat(target,
                        NativeStringDecoder.decodeString(new byte[]{}, 233),new float[]{positions[0] - currentViewLocation[0]});
                moveYAnimator = ObjectAnimator.ofFloat(target,
                        StringDecodeKt.decodeString(new byte[]{}, 177),new float[]{positions[1] - currentViewLocation[1]});

                moveXAnimator.setInterpolator(positionInterpolator);
                moveYAnimator.setInterpolator(positionInterpolator);
            }
        }

        // Animating from 1 to 1 changes nothing and serves as a pause; played in sequence, the
        // tail falls from 1 to 0 only after it.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(target, StringDecodeKt.decodeString(new byte[]{}, 100),new float[]{1f, 1f});
        holdAnimator.setDuration(200L);

        ObjectAnimator tailAnimator = ObjectAnimator.ofFloat(target, StringDecodeKt.decodeString(new byte[]{}, 247),new float[]{1f, 0f});
        tailAnimator.setDuration(200L);

        AnimatorSet thenPlayAnimatorSet = new AnimatorSet();
        thenPlayAnimatorSet.playSequentially(holdAnimator, tailAnimator);

        AnimatorSet playTogetherAnimatorSet = new AnimatorSet();
        // AnimatorSet.setDuration gives each child animation this length, the nested sequence
        // included, so the 200 ms values set above do not hold.
        playTogetherAnimatorSet.setDuration(500L);
        // The two move animators are created only as a pair, so checking one is enough.
        if (moveXAnimator != null) {
            playTogetherAnimatorSet.playTogether(leadAnimator, companionAnimator,
                    thenPlayAnimatorSet, moveXAnimator, moveYAnimator);
        } else {
            playTogetherAnimatorSet.playTogether(leadAnimator, companionAnimator,
                    thenPlayAnimatorSet);
        }

        return playTogetherAnimatorSet;
    }

    public static final class CouponModel {
        private CharSequence displayValue;
        private CharSequence title;
        private CharSequence displayDescription;
        private CharSequence actionText;

        private CouponModel(@NonNull CouponInfo couponInfo) {
            title = couponInfo.displayTitle;
            displayValue = couponInfo.displayValue;

            // A non-empty displayBase is put into a format string; otherwise the description is
            // empty rather than null.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                displayDescription = String.format(NativeStringDecoder.decodeString(new byte[]{}, 73),couponInfo.displayBase);
            } else {
                displayDescription = "";
            }

            actionText = couponInfo.displayActionWords;
        }

        @Nullable
        public static CouponModel fromTemplate(AdTemplate adTemplate) {
            // Only the first coupon in the product's list is shown; a missing product or an empty
            // list gives null.
            AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(AdTemplateUtils.getAdInfo(adTemplate));
            if (adProductInfo != null) {
                if (adProductInfo.couponList != null
                        && adProductInfo.couponList.size() > 0) {
                    return fromCouponInfo(adProductInfo.couponList.get(0));
                }
            }
            return null;
        }

        @Nullable
        private static CouponModel fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }

            return new CouponModel(couponInfo);
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getDescription() {
            return displayDescription;
        }

        public CharSequence getActionText() {
            return actionText;
        }

        public CharSequence buildValueText(Context context) {
            final int prefixSize =
                    context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(prefixSize);
            // The span covers only index 0 to 1, so just the first character of the fixed prefix
            // plus displayValue is drawn at the prefix dimension's pixel size.
            SpannableString spannableString = new SpannableString(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 75)).append(displayValue).toString());
            spannableString.setSpan(sizeSpan, 0,
                    1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
    }
}
