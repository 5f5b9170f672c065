package app.netmonitor.types

/** The monitoring modules NetMonitor can start one by one. */
enum class MonitorModule {
    /** Every module (as init does). */
    ANY,

    /** Network connectivity. */
    CORE,

    /** Charger plugged in or out. */
    POWER,

    /** Screen turned on or off. */
    MANAGER
}
