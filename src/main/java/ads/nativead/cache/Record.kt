package ads.nativead.cache

import app.filter.item.EventType

/**
 * Stages an ad request, session or timer passes through. Callers compare by declaration order:
 * ordinal 4 completes a request, ordinals 8 to 11 end a session.
 */
enum class Record(val eventType: EventType?) {
    IDLE(null),
    REQUEST(null),
    LOADING(null),
    ENQUEUED(null),
    LOADED(EventType.LOADED),
    READY(null),
    SHOWN(EventType.SHOWN),
    OPENED(EventType.SHOWN),
    CLOSED(EventType.CLOSED),
    FAILED(EventType.FAILED),
    ERROR(EventType.ERROR),
    DESTROYED(EventType.DESTROYED),
    CLICK(EventType.CLICKED),
    SUCCESS(null),
    COMPLETED(EventType.LOAD_COMPLETE),
    TIMEOUT(null),
    TIMED_OUT(null),
    PAUSED(null),
    RESUMED(null),
    STOP(null),
    STOPPED(null),
    HALTED(null),
    FINISH(null),
    FINISHED(null),
    CANCELLED(EventType.CANCELLED),
    SKIPPED(EventType.SKIPPED),
    REJECTED(EventType.BLOCKED),
    DROPPED(null);

    fun isAtLeast(other: Record): Boolean = ordinal >= other.ordinal
}
