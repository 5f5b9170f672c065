/*
 * Shows a coupon dialog at most once, placed at the first child of the reward page's coupon list,
 * or at the list itself when the list has no children. onBind caches the ad template from the
 * caller context, and showDialog relies on that field being set. showDialog finds the list view
 * and gets the anchor's screen location. When coupons are enabled and the product has coupons, it
 * posts the dialog onto the anchor's queue. The presenter is also the dialog's callback and routes
 * action clicks to the caller context's ad-click handler.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.common.view.ViewUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class CouponDialogPresenter extends RewardBasePresenter implements CouponDialogFragment.DialogCallback {
    private AdTemplate mAdTemplate;
    private boolean mCouponShown = false;
    /**
     * 是否展示优惠券：需开启优惠且有优惠列表
     */
    private static boolean hasCoupon(AdInfo adInfo) {
        AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(adInfo);
        return RewardConfig.isCouponEnabled(adInfo)
            && adProductInfo != null && !adProductInfo.isCouponListEmpty();
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Cached once per bind; showDialog and the dialog both read this field.
        mAdTemplate = ((BaseCallerContext) mCallerContext).mAdTemplate;
    }

    @Override
    public final void onActionClick() {
        // Forwards the dialog's action click with fixed arguments; their meaning is defined by
        // handleAdClick.
        mCallerContext.handleAdClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        String TAG = StringDecodeKt.decode(new byte[]{}, 96);
        CommonUtils.logBoolMessage(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 31)), mCouponShown, TAG);
        // Once the dialog has been shown, further calls return here and do nothing.
        if (mCouponShown) {
            return;
        }

        AdInfo adInfo = AdTemplateUtils.getAdInfo(mAdTemplate);

        ViewGroup couponList = (ViewGroup) mCallerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        // Without the coupon list in the root container there is nothing to anchor to, so no
        // dialog appears.
        if (couponList == null) {
            return;
        }

        View anchor = couponList;
        // The first coupon item is preferred as anchor so the dialog lines up with it; an empty
        // list anchors on the container instead.
        if (couponList.getChildCount() > 0) {
            anchor = couponList.getChildAt(0);
        }

        final int[] location = ViewUtils.getViewLocation(anchor);
        // A null location skips the dialog just like a missing coupon, and the shown flag stays
        // false.
        if (hasCoupon(adInfo) && location != null) {
            // Runs later on the anchor's UI thread queue; mCouponShown is set only inside the
            // task, after the dialog has actually been shown.
            anchor.post(new Task() {
                @Override
                public void doTask() {
                    String tag = NativeStringDecoder.decode(new byte[]{}, 11);
                    CommonUtils.logIntMessageVoid(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 127)).append(location[0])
                            .append(StringDecodeKt.decode(new byte[]{}, 193)), location[1], tag);
                    CouponDialogFragment.show(getActivity(), mAdTemplate, CouponDialogPresenter.this, location);
                    mCouponShown = true;
                }
            });
        }
    }
}
