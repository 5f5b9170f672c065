package app.ui.support

/** An [Option] that holds a value. */
data class Completed<out T>(val value: T) : Option<T>() {
    /** The held value, under the name the option helpers read. */
    val result: T
        get() = value
}

/** The empty [Option]. */
object ExtraAbsent : Option<Nothing>()

/** The empty [Option], under the name the option helpers use. */
typealias None = ExtraAbsent

/** Runs [block] on [value] when it is not null and [predicate] holds for it. */
inline fun <T> runIf(value: T?, predicate: (T) -> Boolean, block: (T) -> Unit) {
    if (value != null && predicate(value)) block(value)
}
