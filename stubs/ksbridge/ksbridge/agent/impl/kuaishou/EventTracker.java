/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.EventTracker (not in this tree): cold-start splash load answer (KuaishouAdapter.openSplash): the loaded splash is kept on the agent */
package ksbridge.agent.impl.kuaishou;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class EventTracker implements KsLoadManager.SplashScreenAdListener {
    private final Logger2 agent;

    public EventTracker(Logger2 agent) {
        this.agent = agent;
    }

    @Override
    public void onError(int code, String msg) {
        agent.coldSplash = null;
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        agent.coldSplash = ad;
    }
}
