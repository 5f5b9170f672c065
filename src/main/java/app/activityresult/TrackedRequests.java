package app.activityresult;

/**
 * Requests whose route keeps them open until the opened screen answers: a tracked request stays
 * open in {@link OpenRequests} and is finished by {@link #release} when its result comes back.
 */
public final class TrackedRequests {
    private TrackedRequests() {
    }

    /** Leaves the request open (it was opened in {@link OpenRequests} when it started). */
    public static void track(RouteRequest request) {
    }

    /** The result of a tracked request came back: it is finished. */
    public static void release(RouteRequest request, String reason) {
        OpenRequests.finish(request, reason);
    }
}
