package app.ads.common.util.logging

import app.ads.common.log.Logger
import app.http.log.LogManager

/** A debug line of the ad layer (AdWebBridge), written through the app's log. */
fun Logger.d(tag: String, msg: String) {
    LogManager.logDebug(tag, msg, null)
}
