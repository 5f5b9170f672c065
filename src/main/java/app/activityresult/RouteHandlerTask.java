package app.activityresult;

import app.router.core.binding.Binding;

/** Runs a route's handler for a request, then finishes the request unless its route keeps it open. */
public final class RouteHandlerTask implements Runnable {
    private final Binding binding;
    private final RouteRequest request;
    private final RouteHandler handler;
    private final ActionTarget target;
    private final RequestListener listener;

    public RouteHandlerTask(Binding binding, RouteRequest request, RouteHandler handler, ActionTarget target, RequestListener listener) {
        this.binding = binding;
        this.request = request;
        this.handler = handler;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        handler.handle(request, target);
        if (binding.trackResult && listener != null) {
            TrackedRequests.track(request);
        } else {
            OpenRequests.finish(request, "handled");
        }
    }
}
