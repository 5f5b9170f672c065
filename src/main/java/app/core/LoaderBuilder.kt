/*
 * Holds one shared RxConfig and exposes its lazy flag, type, policy, retained flag and key as
 * read-only views, which give false or null while no request is set. loadRequest stores the config
 * and caches its key provider's current value; loadValue asks the provider again and uses the
 * cached value only when there is no request or no key. The deprecated with methods ignore their
 * arguments and only set the log root tag.
 */
package app.core

import app.callback.ToggleListener
import app.callback.ToggleObserver
import app.codec.strings.decodeString
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

class LoaderBuilder {

    /**
     * Used by loadValue when no key can be read; loadRequest overwrites it with the key read at
     * load time.
     */
    private var defaultValue: String = NativeStringDecoder.decode(byteArrayOf(), 10)

    /**
     * Assigning this directly skips loadRequest, so defaultValue keeps its previous value.
     */
    var request: RxConfig? = null

    var handler: ToggleObserver? = null
        private set

    var listener: ToggleListener? = null
        private set

    val isEnabled: Boolean
        get() {
            return request?.lazy == true
        }

    fun setHandlerValue(h: ToggleObserver) {
        handler = h
    }

    fun setListenerValue(l: ToggleListener) {
        listener = l
    }

    /**
     * The span is ignored; only the log root tag changes.
     */
    @Deprecated("use withParams")
    fun withArgument(span: Span): LoaderBuilder {
        LogManager.setRootTag(NativeStringDecoder.decode(byteArrayOf(), 83))
        return this
    }

    fun loadRequest(r: RxConfig): LoaderBuilder {
        request = r
        defaultValue = r.keyProvider.call()
        return this
    }

    @Deprecated("use withParams")
    fun withType(type: Class<*>): LoaderBuilder {
        LogManager.setRootTag(decodeString(byteArrayOf(), 87))
        return this
    }

    val type: Class<*>?
        get() {
            return request?.typeProvider?.call()
        }

    @Deprecated("use withParams")
    fun withName(name: String): LoaderBuilder {
        LogManager.setRootTag(decodeString(byteArrayOf(), 246))
        return this
    }

    @Deprecated("use withParams")
    fun withFlag(async: Boolean): LoaderBuilder {
        LogManager.setRootTag(decodeString(byteArrayOf(), 14))
        return this
    }

    val result: Span?
        get() {
            return request?.policy
        }

    val isLoaded: Boolean
        get() {
            return request?.retained == true
        }

    fun loadValue(): String {
        // Calls the provider on every read, so the result can differ from the value cached in
        // loadRequest.
        return request?.keyProvider?.call() ?: defaultValue
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 40)
        /**
         * The by lazy delegate is synchronized by default, so every thread gets the same instance,
         * though the public constructor still allows separate ones.
         */
        private val instance: LoaderBuilder by lazy { LoaderBuilder() }

        fun get(): LoaderBuilder = instance
    }
}
