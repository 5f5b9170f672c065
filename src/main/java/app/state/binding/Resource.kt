package app.state.binding

/**
 * 数据资源
 *
 * 包装了一个可为null的值以及加载状态
 */
sealed class Resource<T> constructor(
        val value: T? = null,
        val message: String? = null
) {
    /**
     * The state of the content is loaded
     */
    abstract fun isLoaded() : Boolean

    /**
     * The state of the content is empty, it means that the resource loading completed but has no effective value and no error
     */
    abstract fun isEmpty() : Boolean

    /**
     * The loading of the resource has encountered an error
     */
    abstract fun isFailed() : Boolean

    /**
     * If the resource contains a value that can be consumed or not
     */
    fun hasValue(): Boolean = value != null

    /**
     * Resource loading completed successfully, but the resource is invalid
     */
    class Empty<T> constructor(value: T? = null): Resource<T>(value, null) {
        private val loaded: Boolean = false
        private val failed: Boolean = false
        private val empty: Boolean = true

        override fun isLoaded(): Boolean = loaded
        override fun isFailed(): Boolean = failed
        override fun isEmpty(): Boolean = empty
    }

    /**
     * Resource loading succeeded
     */
    class Success<T> constructor(value: T): Resource<T>(value, null) {
        private val loaded: Boolean = true
        private val failed: Boolean = false
        private val empty : Boolean = false

        override fun isLoaded(): Boolean = loaded
        override fun isFailed(): Boolean = failed
        override fun isEmpty(): Boolean = empty
    }

    /**
     * Resource loading failed
     */
    class Failure<T> constructor(message: String, value: T? = null): Resource<T>(value, message) {
        private val loaded: Boolean = false
        private val failed: Boolean = true
        private val empty : Boolean = false

        override fun isLoaded(): Boolean = loaded
        override fun isFailed(): Boolean = failed
        override fun isEmpty(): Boolean = empty
    }

}
