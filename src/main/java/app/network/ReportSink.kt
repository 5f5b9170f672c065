package app.network

/** Where [SocketClient] hands the app's level and event reports (StatsReporter sends them on). */
interface ReportSink {
    fun startLevel(level: Int)

    fun finishLevel(level: Int)

    fun failLevel(level: Int)

    fun trackEvent(eventName: String, properties: Map<String, String>)

    fun send(eventName: String)
}
