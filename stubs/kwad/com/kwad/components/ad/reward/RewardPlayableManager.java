/*
 * Stands for the Kuaishou ad SDK's playable page hub (com.kwad.components.ad.reward.RewardPlayableManager), an SDK
 * internal not in this tree: the reward screen's parts listen here for the playable page's state.
 */
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.log.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardPlayableManager {
    private static final RewardPlayableManager INSTANCE = new RewardPlayableManager();
    private final List<PlayableStateListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardPlayableManager getInstance() {
        return INSTANCE;
    }

    public void addPlayableStateListener(PlayableStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayableStateListener(PlayableStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyPlayableShown(PlayableSource source) {
        Logger2.d("RewardPlayableManager", "playable shown " + source);
    }

    public void closePlayable() {
        for (PlayableStateListener listener : listeners) {
            listener.onPlayableClose();
        }
    }

    /** Asks the screen's parts to show the playable page, opened from the given place. */
    public void openPlayable(PlayableSource source) {
        for (PlayableStateListener listener : listeners) {
            listener.onPlayableShow(source, null);
        }
    }
}
