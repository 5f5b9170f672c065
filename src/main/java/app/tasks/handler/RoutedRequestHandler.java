/*
 * Adds abstract enter, attach and exit hooks to RequestTracker's tracking callbacks for subclasses
 * to implement.
 */
package app.tasks.handler;

import ad.overlay.AdHost;
import ad.overlay.AdItem;

public abstract class RoutedRequestHandler extends RequestTracker {
    public abstract void onEnter(AdItem item);

    public abstract void onAttach(AdItem item, AdHost host);

    public abstract void onExit(AdItem item);
}
