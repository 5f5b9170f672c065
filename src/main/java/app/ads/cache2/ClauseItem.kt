package app.ads.cache2

/** Types that the ad request flow hands between its steps. */
class ClauseItem private constructor() {

    /** Named parameters of a request (sent as headers), in the order they were put. */
    class RequestHeaders : LinkedHashMap<String, String>()

    /** A renderer that can be closed when its ad request ends. */
    interface CloseableAdRenderer
}
