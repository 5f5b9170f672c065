package app.core.lib.base

/**
 * Holds the implementation a facade hands its calls to: the default one made by [createEditor],
 * or the one set later with [setStore] (e.g. an MMKV store set at start instead of SharedPreferences).
 */
abstract class BaseImageLoader<T> {
    @Volatile
    private var store: T? = null

    protected abstract fun createEditor(): T

    fun setStore(store: T) {
        this.store = store
    }

    /** The implementation in use. */
    fun delegate(): T = store ?: synchronized(this) { store ?: createEditor().also { store = it } }
}
