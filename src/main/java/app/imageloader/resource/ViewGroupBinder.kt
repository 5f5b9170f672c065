package app.imageloader.resource

/** Receives two values at once (a tile's view binder: the ad's group and its clickable views; a session's result and message). */
fun interface ViewGroupBinder<A, B> {
    fun accept(first: A, second: B)
}
