/*
 * Adds abstract enter, update and exit hooks to RequestTracker's tracking callbacks.
 */
package app.tasks.handler;

import ad.overlay.AdItem;

public abstract class SimpleRequestHandler extends RequestTracker {
    public abstract void onEnter(AdItem item);

    public abstract void onUpdate(AdItem item);

    public abstract void onExit(AdItem item);
}
