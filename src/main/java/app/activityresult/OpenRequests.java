package app.activityresult;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The open requests of the activity-result router: each request's listener and what it delivered,
 * kept from {@link #open} until {@link #finish}, which tells the listener once.
 */
public final class OpenRequests {
    private static final Map<String, PendingRequest> open = new ConcurrentHashMap<>();
    private static final Map<String, ActionTarget> targets = new ConcurrentHashMap<>();

    private OpenRequests() {
    }

    public static void open(RouteRequest request, ActionTarget target, @Nullable RequestListener listener) {
        PendingRequest pending = new PendingRequest();
        pending.request = request;
        pending.listener = listener;
        open.put(request.requestId, pending);
        targets.put(request.requestId, target);
    }

    public static boolean isOpen(RouteRequest request) {
        return open.containsKey(request.requestId);
    }

    /** Closes the request ({@code reason} says why) and hands its listener what it delivered. */
    public static void finish(RouteRequest request, String reason) {
        PendingRequest pending = open.remove(request.requestId);
        ActionTarget target = targets.remove(request.requestId);
        if (pending == null || target == null) {
            return;
        }
        if (target.action == null && target.result == null && target.fragment == null && target.view == null) {
            target.message = reason;
        }
        if (pending.listener != null) {
            pending.listener.onRequestFinished(target);
        }
    }
}
