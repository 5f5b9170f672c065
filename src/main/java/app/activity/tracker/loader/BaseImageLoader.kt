package app.activity.tracker.loader

/**
 * A facade's holder of its implementation: the holder of [app.activity.tracker.base.BaseImageLoader] under the
 * names the facades use, [createStub] for the default one and [delegate] for the one in use.
 */
abstract class BaseImageLoader<T> : app.activity.tracker.base.BaseImageLoader<T>() {

    protected abstract fun createStub(): T

    override fun createLogger(): T = createStub()

    val delegate: T
        get() = logger()
}
