/*
 * Builds a single Retrofit instance and turns it into LoginApi implementations for callers of
 * getApi.
 */
package app.spread.api

import app.codec.strings.decodeString
import app.network2.ApiClient
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {
    /**
     * Evaluated once, so serverUrl must be set before the first getApi call; later changes have no
     * effect.
     */
    private val serviceLazy = lazy {
        val client = ApiClient.getClient(true, false)
        Retrofit.Builder().run {
            // The decoded built-in address is used only when serverUrl is null.
            baseUrl(serverUrl ?: NativeStringDecoder.decodeString(byteArrayOf(), 79))
            client(client)
            // Rx calls subscribe on the io scheduler unless the caller picks another.
            addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            addConverterFactory(GsonConverterFactory.create())
            build()
        }
    }

    private val keyName = decodeString(byteArrayOf(), 36)

    /** The spread service's address when set (e.g. a local test server); else the app's own. */
    @JvmStatic
    var serverUrl: String? = null

    private fun getRetrofit(): Retrofit = serviceLazy.value

    /**
     * Each call creates a new proxy over the same shared Retrofit.
     */
    fun getApi(): LoginApi = getRetrofit().create(LoginApi::class.java)
}
