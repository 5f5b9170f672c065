package ads.nativead.cache

import app.filter.item.EventType

/**
 * Stages an ad request, session or timer passes through: the twelve that StateDispatcher applies
 * (most of them only once). Callers compare by declaration order: 3 is a loaded (ready) request,
 * 4 a completed one, 8 to 11 end a session; LifecycleAdLoader starts from 0, 4 and 9 to 11.
 * The other files name some stages otherwise: those names are in the companion
 * (LifecycleAdLoader.isReady reads "at least LOADED", AdSession reports on SUCCESS and TIMEOUT,
 * SessionLogger ends a load with STOP then FINISH, PushAction reports COMPLETED's event at 4).
 * The tail stages are only logged or passed on, never applied.
 */
enum class Record(val eventType: EventType?) {
    IDLE(null),
    LOADING(null),
    HALTED(null),
    READY(EventType.LOADED),
    COMPLETED(EventType.LOAD_COMPLETE),
    PAUSED(EventType.SHOWN),
    RESUMED(EventType.SHOWN),
    STOPPED(null),
    DESTROYED(EventType.DESTROYED),
    ERROR(EventType.ERROR),
    FAILED(EventType.FAILED),
    CANCELLED(EventType.CANCELLED),
    REQUEST(null),
    ENQUEUED(null),
    CLICK(EventType.CLICKED),
    DROPPED(null);

    fun isAtLeast(other: Record): Boolean = ordinal >= other.ordinal

    companion object {
        /** A load that ended well: the ad is there. */
        @JvmField val LOADED = READY
        @JvmField val SUCCESS = READY
        @JvmField val STOP = READY

        @JvmField val FINISH = COMPLETED
        @JvmField val FINISHED = COMPLETED

        /** The session's timer ran out (it shares the stop flag with STOPPED). */
        @JvmField val TIMED_OUT = HALTED
        @JvmField val TIMEOUT = HALTED

        /** Shown on the screen and opened. */
        @JvmField val SHOWN = RESUMED
        @JvmField val OPENED = PAUSED

        /** The ad was closed: the session ends. */
        @JvmField val CLOSED = DESTROYED

        /** A request the controller skipped (its ad is cached) or turned away while busy. */
        @JvmField val SKIPPED = CANCELLED
        @JvmField val REJECTED = FAILED
    }
}
