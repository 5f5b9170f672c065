package app.imageloader.resource

/** A test or mapping applied to a value (e.g. whether a request's result is accepted). */
fun interface Filter<T, R> {
    fun apply(value: T): R
}
