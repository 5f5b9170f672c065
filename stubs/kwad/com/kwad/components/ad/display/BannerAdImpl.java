/*
 * Stands for the Kuaishou ad SDK's banner ad (com.kwad.components.ad.display.BannerAdImpl), an SDK internal
 * not in this tree: the public KsBannerAd over the first ad of a load answer. Its view is a plain
 * placeholder with the ad's description; attaching it is the show, a tap is the click.
 */
package com.kwad.components.ad.display;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsStandInAd;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class BannerAdImpl implements KsBannerAd {
    private final AdTemplate adTemplate;
    private BannerAdInteractionListener listener;

    public BannerAdImpl(AdResultData data) {
        List<AdTemplate> templates = data.getAdTemplateList();
        this.adTemplate = templates == null || templates.isEmpty() ? null : templates.get(0);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    @Override
    public View getBannerView(Context context) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        String text = adInfo.adBaseInfo != null && adInfo.adBaseInfo.adDescription != null
                ? adInfo.adBaseInfo.adDescription : "Kuaishou banner ad";
        View view = KsStandInAd.placeholder(context, text);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    @Override
    public void setBannerAdListener(BannerAdInteractionListener listener) {
        this.listener = listener;
    }
}
