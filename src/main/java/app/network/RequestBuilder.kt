package app.network

/**
 * The app's common request headers: the fixed ones the start adds once (the device report) and
 * the source of the values read anew for each request.
 */
class RequestBuilder private constructor() {

    private val headers = LinkedHashMap<String, String>()
    private var listener: Callback2? = null

    @Synchronized
    fun addHeaders(values: Map<String, String>) {
        headers.putAll(values)
    }

    fun setListener(listener: Callback2?) {
        this.listener = listener
    }

    companion object {
        private val shared by lazy { RequestBuilder() }

        @JvmStatic
        fun getInstance(): RequestBuilder = shared
    }
}
