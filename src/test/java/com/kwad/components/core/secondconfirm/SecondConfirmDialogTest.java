package com.kwad.components.core.secondconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.InterstitialLoads;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.core.response.model.AdInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** A click on a loaded and shown interstitial whose ad asks for a second confirm: the confirm dialog, then the page. */
@RunWith(RobolectricTestRunner.class)
public class SecondConfirmDialogTest {
    private KsInterstitialAd loaded;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aClickOnAnAdAskingForAConfirmOpensItsPageOnlyAfterTheEnsureButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = InterstitialLoads.load(activity, 31L);
        assertNotNull(loaded);
        AdInfo adInfo = ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0);
        adInfo.adConversionInfo.h5SecondConfirmationSwitch = true;
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/landing";

        loaded.showInterstitialAd(activity, null);
        View creative = ((KsStandInDialogAd) loaded).getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        ((android.view.ViewGroup) creative).getChildAt(0).performClick();
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SecondConfirmManager.getInstance().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        SecondConfirmDialog dialog = (SecondConfirmDialog) activity.getFragmentManager().findFragmentByTag("");
        TextView ensure = dialog.getDialog().findViewById(R.id.ksad_second_confirm_ensure);
        ensure.performClick();
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SecondConfirmManager.getInstance().isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AdWebViewActivityProxy.class.getName(), opened.getComponent().getClassName());
    }
}
