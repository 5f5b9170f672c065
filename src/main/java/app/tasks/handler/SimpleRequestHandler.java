package app.tasks.handler;

import app.tasks.core.overlay.AdItem;

public abstract class SimpleRequestHandler extends RequestTracker {
    public abstract void onEnter(AdItem item);

    public abstract void onUpdate(AdItem item);

    public abstract void onExit(AdItem item);
}
