package app.netmonitor

import app.codec.strings.decodeString

// Represents a single network state event
data class NetworkState(
    val connected: Boolean,        // Connection status (true/false)
    val type: String,              // Network type
    val timestampMillis: Long      // Time when the event occurred (ms)
) {

    /**
     * Checks if two network states represent the SAME event.
     *
     * Conditions:
     * - Same network type
     * - Same connection status
     * - Within a short time window (2 seconds)
     */
    fun isSameEvent(other: NetworkState): Boolean =
        type == other.type &&
                connected == other.connected &&
                (other.timestampMillis - timestampMillis) < 2000

    // Returns a human-readable string representation
    override fun toString(): String =
        decodeString(
            byteArrayOf(), 91
        ) + connected + decodeString(byteArrayOf(), 121) + type + decodeString(
            byteArrayOf(),
            127
        ) +
                timestampMillis + ')'
}
