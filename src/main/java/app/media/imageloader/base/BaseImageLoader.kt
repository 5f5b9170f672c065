package app.media.imageloader.base

/**
 * Holds the implementation that a facade forwards to: the one given by [setLoader],
 * else the fallback made once by [createFallback].
 */
abstract class BaseImageLoader<T : Any> {
    @Volatile
    private var loader: T? = null

    private val fallback: T by lazy { createFallback() }

    protected abstract fun createFallback(): T

    fun setLoader(loader: T?) {
        this.loader = loader
    }

    /** The loader in use. */
    val delegate: T
        get() = loader ?: fallback
}
