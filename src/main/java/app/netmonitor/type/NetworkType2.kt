package app.netmonitor.type

/** The module selector of NetMonitor.initModule, under the name the activities use. */
typealias NetworkType2 = app.netmonitor.types.MonitorModule
