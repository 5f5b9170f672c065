/* Stand-in for the reader of the device's own channel, a system property that the device's ROM sets
 * (its key is not in the tree): a device part. This machine's system sets no such property, so the
 * device channel reads "". Called members only. */
package app.ui.util

class SystemPropertyReader {
    fun getDeviceChannel(): String = ""
}
