package app.imageloader.log

/** A tagged logger with the five levels, as app.http.log.LogManager uses it. */
interface Logger {
    fun e(tag: String, msg: String, tr: Throwable?)
    fun w(tag: String, msg: String, tr: Throwable?)
    fun i(tag: String, msg: String, tr: Throwable?)
    fun d(tag: String, msg: String, tr: Throwable?)
    fun v(tag: String, msg: String, tr: Throwable?)
}
