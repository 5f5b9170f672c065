/*
 * Part of the Kuaishou ad service stand-in (no network): what all its plain ads share, the fixed
 * price, the bid and loss report, the plain placeholder view that stands for the ad's creative, and the
 * plain ad template (one ad info with no landing page and no confirm switch) that the SDK's click dispatch reads.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class KsStandInAd implements BaseKsAd {
    /** The price every stand-in ad offers (in cents, as the SDK reports it). */
    public static final int STAND_IN_ECPM = 100;

    public final KsScene scene;
    public long bidEcpm = -1;
    public int lossReason = -1;
    public AdExposureFailedReason lossInfo;
    public final AdTemplate adTemplate = new AdTemplate();

    protected KsStandInAd(KsScene scene) {
        this.scene = scene;
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adTemplate.adInfoList.add(adInfo);
        adTemplate.posId = scene == null ? 0 : scene.getPosId();
        adTemplate.mAdScene = com.kwad.sdk.internal.api.SceneImpl.covert(scene);
    }

    @Override
    public int getECPM() {
        return STAND_IN_ECPM;
    }

    @Override
    public void setBidEcpm(long bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason) {
        this.lossReason = reason;
        this.lossInfo = failedReason;
    }

    public boolean isAdEnable() {
        return true;
    }

    /** A plain placeholder that stands where the ad's picture or video would be. */
    public static View placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3A7BD5);
        view.setMinimumHeight(200);
        return view;
    }
}
