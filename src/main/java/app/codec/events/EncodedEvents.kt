package app.codec.events

import app.codec.strings.StringDecode
import app.binding.state.AnalyticsTracker

/* The event helper that the callers of this package import: an analytics event named by the text that StringDecode decodes. */

fun logEncodedEvent(bytes: ByteArray, key: Int, eventKey: String, eventValue: String?) {
    AnalyticsTracker.logEvent(StringDecode.decodeString(bytes, key), mapOf(eventKey to eventValue))
}
