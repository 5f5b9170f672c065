package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.ad.reward.RewardVideoLoads;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A rewarded video of an order ad with a coupon, played to its end: the coupon card, whose button opens the ad's page. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogPresenterTest {
    private KsRewardVideoAd loaded;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void anOrderAdsCouponIsOfferedAtTheEndAndItsButtonOpensThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = RewardVideoLoads.load(activity, 35L);
        AdInfo adInfo = ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0);
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/shop";
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.couponList = new ArrayList<>();
        adInfo.adProductInfo.couponList.add(new CouponInfo());

        loaded.showRewardVideoAd(activity, null);
        // (the card leaves by itself after a while: look at it as soon as it is up)
        DialogFragment coupon = null;
        for (int i = 0; i < 20 && coupon == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            activity.getFragmentManager().executePendingTransactions();
            coupon = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        }
        assertNotNull(coupon);
        assertNull(shadowOf(activity).getNextStartedActivity());
        coupon.getDialog().findViewById(R.id.ksad_coupon_dialog_btn_action).performClick();
        activity.getFragmentManager().executePendingTransactions();

        assertNull(activity.getFragmentManager().findFragmentByTag(""));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebViewActivityProxy.class.getName(), opened.getComponent().getClassName());
    }
}
