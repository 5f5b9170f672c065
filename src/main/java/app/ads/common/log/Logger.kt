package app.ads.common.log

/** The ad layer's log: its calls (Logger.d) are extensions in app.ads.common.util.logging. */
object Logger
