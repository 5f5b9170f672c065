/*
 * Extends RequestTracker's tracking callbacks with abstract launch, attach, dispatch and detach
 * hooks, and holds an ActionController that subclasses may use.
 */
package app.tasks.handler;

import ad.overlay.AdHost;
import ad.overlay.AdItem;

public abstract class ControllerHandler extends RequestTracker {
    public ActionController controller;

    public abstract void onLaunch(String source, String title, String reason, String msg);

    public abstract void onAttach(AdItem item, AdHost host);

    public abstract void onDispatch();

    public abstract void onDetach(AdItem item);
}
