/*
 * Extensions that turn a Boolean into an Option, fall back to defaults for blank text, and unwrap
 * an Option with a lazily computed fallback.
 */
package app.ui.support

internal fun <T> Boolean.someIf(block: () -> T): Option<T> =
    when (this) {
        true -> Completed(block())
        else -> None
    }

/**
 * Inverse of someIf: block runs only when the receiver is false.
 */
internal fun <T> Boolean.noneUnless(block: () -> T): Option<T> =
    when (this) {
        true -> None
        false -> Completed(block())
    }

internal fun String?.orIfBlank(default: String = ""): String = when {
    this.isNullOrBlank() -> default
    else -> this
}

internal fun CharSequence?.toStringOrDefault(default: String = ""): String = when {
    this.isNullOrBlank() -> default
    else -> toString()
}

internal inline fun <I> I?.runIf(
    crossinline predicate: (I) -> Boolean,
    crossinline block: (I) -> Unit
) {
    // A null receiver skips both the predicate and the block.
    this?.also {
        if (predicate(it))
            block(it)
    }
}

internal infix fun <T> Option<T>.getOrElse(block: () -> T): T = when (this) {
    is Completed -> result
    is None -> block()
}
