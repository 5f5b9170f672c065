package ads.controller

/**
 * The steps of an ad request as the controller hands them to its listeners
 * (AdController's listener maps, EventDispatcher's translation of EventType).
 */
enum class AdEventType {
    LOADED,
    SHOWN,
    OPENED,
    IMPRESSION,
    CLICKED,
    REWARDED,
    SKIPPED,
    DISMISSED,
    CLOSED,
    FAILED,
}
