package app.filter.item

/** The kinds of state a request, ad, dialog or permission ask reports to its listeners. */
enum class EventType {
    ClauseItem,
    LOADED,
    LOAD_COMPLETE,
    FAILED,
    ERROR,
    SHOWN,
    CLICKED,
    CLOSED,
    DISMISSED,
    SKIPPED,
    REWARDED,
    CANCELLED,
    BLOCKED,
    UNAVAILABLE,
    DESTROYED,
    CONTENT_LAUNCHED,
    MANUAL_RECEIVED,
    GRANTED,
    DENIED,
    DENIED_FOREVER,
    AdClick,
    AdPassivated,
    AdUnknown,
}
