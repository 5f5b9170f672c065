/*
 * Stands for the Kuaishou ad SDK's screen card hub (com.kwad.components.ad.reward.SplashFullScreenPresenter), an SDK
 * internal not in this tree: the screen's cards listen here to be shown or hidden together.
 */
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.CardVisibilityListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SplashFullScreenPresenter {
    private static final SplashFullScreenPresenter INSTANCE = new SplashFullScreenPresenter();
    private final List<CardVisibilityListener> listeners = new CopyOnWriteArrayList<>();

    public static SplashFullScreenPresenter getInstance() {
        return INSTANCE;
    }

    public void addListener(CardVisibilityListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CardVisibilityListener listener) {
        listeners.remove(listener);
    }
}
