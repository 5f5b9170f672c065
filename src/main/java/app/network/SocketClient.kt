package app.network

/**
 * The app's report channel: one instance that hands events to the [ReportSink] set at start
 * (ModuleInitTask sets StatsReporter). Events sent before a sink is set wait and go out when it is set.
 */
class SocketClient private constructor() {

    private var reporter: ReportSink? = null
    private val pending = ArrayList<String>()

    @Synchronized
    fun setReporter(reporter: ReportSink?) {
        this.reporter = reporter
        if (reporter != null && pending.isNotEmpty()) {
            val waiting = ArrayList(pending)
            pending.clear()
            waiting.forEach { reporter.send(it) }
        }
    }

    @Synchronized
    fun send(eventName: String) {
        val sink = reporter
        if (sink == null) {
            pending.add(eventName)
        } else {
            sink.send(eventName)
        }
    }

    companion object {
        private val shared by lazy { SocketClient() }

        @JvmStatic
        fun getInstance(): SocketClient = shared
    }
}
