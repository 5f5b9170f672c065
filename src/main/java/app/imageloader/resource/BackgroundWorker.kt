package app.imageloader.resource

/** Answers a value when asked (a request slot asks whether its pending work is done). */
fun interface BackgroundWorker<T> {
    fun apply(): T
}
