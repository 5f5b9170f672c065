/*
 * Extends RequestTracker with lifecycle hooks that default to doing nothing, so subclasses must
 * implement only onFinish and onExit and may override the rest.
 */
package app.tasks.handler;

import ad.overlay.AdHost;
import ad.overlay.AdItem;

public abstract class DefaultRequestHandler extends RequestTracker {
    public void onEnter(AdItem item) {

    }

    public void onPrepare(AdItem item) {

    }

    public void onReady(AdItem item) {

    }

    public abstract void onFinish(AdItem item);

    public void onUpdate(AdItem item) {

    }

    public abstract void onExit(AdItem item);

    public void onAttach(AdItem item, AdHost host) {

    }

    public void onDestroy(AdItem adItem) {

    }
}
