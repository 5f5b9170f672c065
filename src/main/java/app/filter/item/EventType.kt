package app.filter.item

/**
 * The kinds of state a request, ad, dialog or permission ask reports to its listeners.
 * Screens branch on the declaration order (LaunchActivity, SplashAdFragment, ConnectionProbeLambda):
 * 2 a request that completed, 3 an ad on screen, 4 a click, 6 a closed ad, 7 a failed request.
 */
enum class EventType {
    UNAVAILABLE,
    LOADED,
    LOAD_COMPLETE,
    SHOWN,
    CLICKED,
    REWARDED,
    CLOSED,
    FAILED,
    DISMISSED,
    SKIPPED,
    CANCELLED,
    BLOCKED,
    CONTENT_LAUNCHED,
    MANUAL_RECEIVED,
    GRANTED,
    DENIED,
    DENIED_FOREVER;

    /** The other names the files give these states. */
    companion object {
        @JvmField val AdClick = SHOWN
        @JvmField val DESTROYED = CLOSED
        @JvmField val AdPassivated = CLOSED
        @JvmField val ERROR = FAILED
        @JvmField val AdUnknown = FAILED
        @JvmField val ClauseItem = FAILED
    }
}
