package app.net.retry

/** Where an ad stands in the launch flow; the middle one takes its value from the launch config. */
enum class AdPosition {
    MID
}
