/*
 * Stands for the Kuaishou ad SDK's internal load manager (com.kwad.components.ad.KsAdLoadManager), an SDK
 * internal not in this tree: runs an ad load request (here straight through the network strategy of
 * the ad cache, DirectLoadStrategy) and keeps the ads that were handed to the app.
 */
package com.kwad.components.ad;

import com.kwad.components.core.cache.DirectLoadStrategy;
import com.kwad.components.core.request.model.AdLoadRequest;

import java.util.ArrayList;
import java.util.List;

public class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();

    private final List<Object> loadedAds = new ArrayList<>();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdLoadRequest request) {
        new DirectLoadStrategy().prefetch(request);
    }

    public synchronized void addAdList(List<?> adList) {
        if (adList != null) {
            loadedAds.addAll(adList);
        }
    }

    public synchronized List<Object> getLoadedAds() {
        return new ArrayList<>(loadedAds);
    }
}
