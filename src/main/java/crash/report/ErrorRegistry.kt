package crash.report

/** Where the app's caught errors go: the error logger that the start-up sets. */
object ErrorRegistry {
    interface ErrorHandler {
        fun e(s: String?, e: Exception?)
    }

    @JvmStatic
    var errorLogger: ErrorHandler? = null
}
