/*
 * Stands for the Kuaishou ad SDK's overlay dialog tracker (com.kwad.components.core.overlay.dialog.OverlayDialogManager),
 * an SDK internal not in this tree: whether one of the SDK's dialogs is showing, and who waits for it to go.
 */
package com.kwad.components.core.overlay.dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OverlayDialogManager {
    private static final OverlayDialogManager INSTANCE = new OverlayDialogManager();
    private final List<OnDialogDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
    private volatile boolean showing;

    private OverlayDialogManager() {
    }

    public static OverlayDialogManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        if (!showing) {
            for (OnDialogDismissListener l : dismissListeners) {
                l.onDialogDismiss();
            }
        }
    }

    public void addDismissListener(OnDialogDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void removeDismissListener(OnDialogDismissListener listener) {
        dismissListeners.remove(listener);
    }
}
