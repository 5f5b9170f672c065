package app.analytics.event

/** The app's API errors: a request that the server answered with a failing status. */
object ApiErrors {
    class ApiException(val status: Int, message: String?) : Exception(message)
}
