package app.core.base.callback

/** Takes one value (the full-page ad screen's result callback). */
fun interface Consumee<T> {
    fun accept(value: T)
}
