/*
 * Stands for the Kuaishou ad SDK's native ad (com.kwad.components.ad.nativead.NativeAdImpl), an SDK internal
 * not in this tree: the public KsNativeAd over one loaded AdTemplate. Its texts come from the
 * template's AdInfo; the app's views get the click, the container's attaching is the show.
 */
package com.kwad.components.ad.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class NativeAdImpl implements KsNativeAd, AdTemplateHolder {
    private final AdTemplate adTemplate;
    private final AdInfo adInfo;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        this.adInfo = AdTemplateUtils.getAdInfo(adTemplate);
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    private AdInfo.AdBaseInfo base() {
        return adInfo.adBaseInfo != null ? adInfo.adBaseInfo : new AdInfo.AdBaseInfo();
    }

    @Override public String getAdDescription() { return base().adDescription; }
    @Override public String getAppName() { return base().appName; }
    @Override public String getAppIconUrl() { return base().appIconUrl; }
    @Override public String getActionDescription() { return base().adActionDescription; }
    @Override public String getAdSource() { return base().adSourceDescription; }

    @Override
    public int getMaterialType() {
        return adInfo.adMaterialInfo == null ? MATERIAL_TYPE_UNKNOWN : adInfo.adMaterialInfo.materialType;
    }

    @Override
    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        if (adInfo.adMaterialInfo != null && adInfo.adMaterialInfo.materialFeatureList != null) {
            for (final AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                if (feature == null) {
                    continue;
                }
                images.add(new KsImage() {
                    @Override public String getImageUrl() { return feature.materialUrl; }
                    @Override public int getWidth() { return feature.videoWidth; }
                    @Override public int getHeight() { return feature.videoHeight; }
                    @Override public boolean isValid() { return feature.materialUrl != null && !feature.materialUrl.isEmpty(); }
                });
            }
        }
        return images;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
        }
        if (container == null) {
            return;
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(NativeAdImpl.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    public int getECPM() {
        return base().ecpm;
    }

    @Override
    public void setBidEcpm(long bidEcpm) {
        adTemplate.mBidEcpm = bidEcpm;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason) {
    }
}
