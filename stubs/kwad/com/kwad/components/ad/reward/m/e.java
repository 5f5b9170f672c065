/*
 * Stands for the Kuaishou ad SDK's reward video player: no media, nothing plays (com.kwad.components.ad.reward.m.e in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.ad.reward.m;

import com.kwad.components.core.video.m;

import java.util.ArrayList;
import java.util.List;

public class e {
    private final List<m> listeners = new ArrayList<>();

    public void pause() {
    }

    public void resume() {
    }

    /** Stops the play for good. */
    public void ki() {
    }

    public void a(m listener) {
        listeners.add(listener);
    }

    public void b(m listener) {
        listeners.remove(listener);
    }
}
