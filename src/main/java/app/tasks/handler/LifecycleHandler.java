/*
 * Adds six abstract lifecycle hooks on an AdItem to RequestTracker's tracking callbacks;
 * subclasses must implement every one of them.
 */
package app.tasks.handler;

import ad.overlay.AdItem;

public abstract class LifecycleHandler extends RequestTracker {
    public abstract void onEnter(AdItem item);

    public abstract void onPrepare(AdItem item);

    public abstract void onReady(AdItem item);

    public abstract void onFinish(AdItem item);

    public abstract void onUpdate(AdItem item);

    public abstract void onExit(AdItem item);
}
