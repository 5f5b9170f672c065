package app.imageloader.log

/** A log printer: writes one line at the given android.util.Log level. */
interface LogPrinter {
    fun println(level: Int, tag: String, msg: String, throwable: Throwable?)
}
