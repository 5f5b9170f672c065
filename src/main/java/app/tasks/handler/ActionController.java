/*
 * Base for controllers that process a ParamStore and answer through an accept-or-reject callback.
 */
package app.tasks.handler;

import ad.overlay.ParamStore;

public abstract class ActionController {
    public boolean handled = false;

    public abstract void handle(ParamStore paramStore, Callback2 callback2);

    public interface Callback2 {
        void onAccept();

        void onReject();
    }
}
