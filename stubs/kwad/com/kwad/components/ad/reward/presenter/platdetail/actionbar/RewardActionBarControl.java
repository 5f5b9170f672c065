/*
 * Stands for the Kuaishou ad SDK's reward screen action bar control (com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl),
 * an SDK internal not in this tree: keeps the parts that wait for the action bar; the stand-in screen shows none, so
 * none is told.
 */
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardActionBarControl {
    private final List<OnActionBarShownListener> listeners = new CopyOnWriteArrayList<>();

    public enum ShowActionBarResult {
        SHOW_NATIVE_DEFAULT
    }

    public void addActionBarShownListener(OnActionBarShownListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeActionBarShownListener(OnActionBarShownListener listener) {
        listeners.remove(listener);
    }
}
