/*
 * Builds Retrofit services on top of OkHttp clients and unwraps encrypted JSON responses.
 * getCachedClient keeps one client for each pair of redirect and cache-control flags. createClient
 * builds every client, cached or custom, with one shared dispatcher, one shared disk cache, a
 * user-agent interceptor, body logging and long timeouts. A caller-supplied configurator runs last
 * on the builder. decryptResponse is separate from the client path: it takes a response string and
 * puts the decrypted payload back into the JSON.
 */
package app.ui.launch

import android.os.Build
import androidx.collection.ArrayMap
import app.activity.tracker.WallpaperStateHolder
import app.codec.strings.decodeString
import app.crypto.aes.AesCipher
import app.crypto.aes.AppContext
import app.crypto.aes.AppLogger
import app.crypto.aes.NetworkUtils
import app.imageloader.log.TaggedLogger
import app.imageloader.resource.Callback2
import app.ui.launch.call.CallFactoryProvider
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused")
object ApiServiceFactory {

    /**
     * Every client built by createClient shares this one dispatcher, so OkHttp's limits on
     * concurrent requests apply across all of them rather than per client.
     */
    private val dispatcher: Dispatcher by lazy { Dispatcher() }
    /**
     * Holds at most four entries, one per cacheKey value. Only getCachedClient reads or writes it,
     * under the object's lock.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()
    /**
     * The first createClient call creates this cache and later calls reuse it, so every client
     * writes to the same cache directory.
     */
    private var httpCache: Cache? = null
    /**
     * AesCipher.decryptFromBase64 receives this value twice, as both the key and the IV.
     */
    private val cipherKey = NativeStringDecoder.decodeString(
        byteArrayOf(),
        121
    )

    private fun cacheKey(
        followRedirects: Boolean,
        cacheControl: Boolean
    ): String {
        // Gives one key per flag pair; for example, followRedirects true and cacheControl false
        // give "true:false".
        return "${followRedirects}:${cacheControl}"
    }

    class UserAgentInterceptor(val userAgent: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            // With an empty userAgent the request passes through untouched. Otherwise header()
            // replaces any existing value under the decoded header name.
            if (userAgent.isNotEmpty()) {
                val requestWithUserAgent = originalRequest.newBuilder()
                    .header(
                        decodeString(
                            byteArrayOf(),
                            55
                        ), userAgent
                    )
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                return chain.proceed(requestWithUserAgent)
            }
            return chain.proceed(originalRequest)
        }
    }

    private class ClientConfigurator(
        private val followRedirects: Boolean,
        private val cacheControl: Boolean
    ) : Callback2<OkHttpClient.Builder> {
        /**
         * OkHttp follows redirects by default, so only a false flag changes the builder. This runs
         * after createClient's defaults, so its interceptor is added after the logger.
         */
        override fun accept(builder: OkHttpClient.Builder) {
            if (!followRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (cacheControl) {
                builder.addInterceptor(CacheControlInterceptor())
            }
        }
    }


    class CacheControlInterceptor() : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            // Offline, the request is answered from the cache (up to 28 days stale) instead of the network.
            val online = NetworkUtils.isNetworkConnected()
            val request = if (online) chain.request() else chain.request().newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(28, TimeUnit.DAYS).build()).build()
            // When online, the request and response pass through unchanged.
            val response = chain.proceed(request)

            if (!online) {
                // 28 days is 2,419,200 seconds. That number is appended to a decoded prefix to
                // form the replacement header value, and one other decoded header is removed
                // first.
                val maxStale = TimeUnit.DAYS.toSeconds(28)

                return response.newBuilder()
                    .removeHeader(
                        NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            135
                        )
                    )
                    .header(
                        decodeString(
                            byteArrayOf(),
                            37
                        ), NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            232
                        ) + maxStale
                    )
                    .build()
            }

            return response
        }
    }


    private class HttpLogger : HttpLoggingInterceptor.Logger {

        /**
         * Sends each line from HttpLoggingInterceptor to TaggedLogger under a fixed decoded tag.
         */
        override fun log(message: String) {
            TaggedLogger.log(
                AppLogger,
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    63
                ), message
            )
        }
    }

    class NoProxySelector : ProxySelector() {

        /**
         * Returns NO_PROXY for every URI, so connections go direct whatever the system proxy
         * settings are. connectFailed does nothing.
         */
        override fun select(
            uri: URI
        ): List<Proxy> = arrayListOf(Proxy.NO_PROXY)

        override fun connectFailed(
            uri: URI,
            address: SocketAddress,
            exception: IOException
        ) {
            // ignored
        }
    }

    /**
     * Decrypts the encrypted payload of a JSON response, if it has one; otherwise returns it as-is.
     */
    @Throws(JSONException::class)
    fun decryptResponse(responseBody: String): String {
        // An empty body comes back without parsing. A non-empty body that is not valid JSON makes
        // JSONObject throw JSONException.
        return if (responseBody.isEmpty()) {
            responseBody
        } else decryptJsonResponse(responseBody)
    }

    private fun decryptJsonResponse(responseBody: String): String {
        val resultObj = JSONObject(responseBody)

        // Decryption happens only when the decoded marker key is present. getString throws
        // JSONException if the payload key is missing.
        if (resultObj.has(NativeStringDecoder
                .decodeString(byteArrayOf(), 218))) {
            val payload = resultObj.getString(
                NativeStringDecoder
                .decodeString(byteArrayOf(), 201))
            if (payload.isNotEmpty()) {
                val decrypted = AesCipher.decryptFromBase64(payload,
                    cipherKey, cipherKey)

                // Decrypted text starting with the decoded prefix is parsed as a JSONArray,
                // otherwise as a JSONObject. Either parse throws if the text is malformed. The
                // result is put under a decoded key, replacing any value already there.
                if (decrypted.startsWith(NativeStringDecoder
                        .decodeString(byteArrayOf(), 148))) {
                    resultObj.put(
                        NativeStringDecoder
                        .decodeString(byteArrayOf(), 10),
                        JSONArray(decrypted)
                    )
                } else {
                    resultObj.put(
                        decodeString(byteArrayOf(), 126),
                        JSONObject(decrypted)
                    )
                }

                // Only this path re-serializes the object. When the marker is absent or the
                // payload is empty, the original string is returned unchanged.
                return resultObj.toString()
            }
        }
        return responseBody
    }

    /**
     * Create Retrofit instance with shared configuration.
     */
    fun buildRetrofit(
        baseUrl: String,
        client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder().run {
            client(client)
            baseUrl(baseUrl)
            // Creating the adapter with the io scheduler makes returned Rx calls subscribe on
            // Schedulers.io() by default. Gson converts the bodies.
            addCallAdapterFactory(
                RxJava3CallAdapterFactory
                    .createWithScheduler(Schedulers.io())
            )
            addConverterFactory(
                GsonConverterFactory
                    .create()
            )
            callFactory(
                CallFactoryProvider
                    .create()
            )
            build()
        }
    }

    /**
     * Create an instance to the provider interface
     * but with a shared cached client
     *
     * @param apiUrl The base URL that will be passed to the Retrofit builder
     * @param serviceInterface The generic of the provider
     * @return A new instance to the provider interface
     */
    fun <Service> createService(
        apiUrl: String,
        serviceInterface: Class<Service>,
        followRedirects: Boolean = false,
        cacheControl: Boolean = false
    ): Service =
        buildRetrofit(
            baseUrl = apiUrl,
            client = getCachedClient(followRedirects, cacheControl)
        ).create(serviceInterface)

    /**
     * Create an instance to the provider interface
     * but with custom client configuration
     *
     * @param apiUrl The base URL that will be passed to the Retrofit builder
     * @param serviceInterface The generic of the provider
     * @param configurator Optional callback to configure the OkHttpClient.Builder
     * @return A new instance to the provider interface
     */
    fun <Service> createServiceWithConfig(
        apiUrl: String,
        serviceInterface: Class<Service>,
        configurator: Callback2<OkHttpClient.Builder>? = null
    ): Service =
        buildRetrofit(
            baseUrl = apiUrl,
            client = createClient(configurator)
        ).create(serviceInterface)


    /**
     * Synchronized so that concurrent callers with the same flags get one shared client, not two
     * built in a race.
     */
    @Synchronized
    fun getCachedClient(
        followRedirects: Boolean = false,
        cacheControl: Boolean = false
    ): OkHttpClient {

        val key = cacheKey(
            followRedirects,
            cacheControl
        )

        // The first call with, for example, (false, true) builds a client that does not follow
        // redirects and has CacheControlInterceptor, then stores it under "false:true". Later
        // calls with those flags return that same instance.
        return clientCache[key]
            ?: createClient(
                ClientConfigurator(
                    followRedirects,
                    cacheControl
                )
            ).also {
                clientCache[key] = it
            }
    }


    /**
     * Every call builds a new client, but it shares the dispatcher and disk cache with all the
     * others. createServiceWithConfig uses this directly, bypassing clientCache.
     */
    fun createClient(
        configurator: Callback2<OkHttpClient.Builder>? = null
    ): OkHttpClient {
        val cacheDirectory = File(
            AppContext.instance.context.cacheDir,
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                233
            )
        )
        // 10 × 1024 × 1024 = 10,485,760 bytes, passed to Cache as a Long.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        val cache = httpCache ?: Cache(cacheDirectory, cacheSize.toLong()).also { httpCache = it }

        val builder = OkHttpClient.Builder()
            .dispatcher(dispatcher)

        // The direct-connection selector is installed only when
        // WallpaperStateHolder.currentWallpaper.isEnabled is false. Otherwise OkHttp's default
        // proxy selection applies.
        if (!WallpaperStateHolder.currentWallpaper.isEnabled) {
            builder.proxySelector(NoProxySelector())
        }
        builder.cache(cache).apply {

            // Interceptors run in the order they are added. The logger therefore sees the
            // user-agent header, and an interceptor added by a configurator runs inside the
            // logger.
            addInterceptor(
                UserAgentInterceptor(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        210
                    ) + Build.VERSION.SDK_INT + ';'
                )
            )
            // Reads and writes may stall for up to 300 seconds, but connecting fails after 10
            // seconds.
            val maxTimeout = 300L

            // Apply timeout configs
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(maxTimeout, TimeUnit.SECONDS)
            readTimeout(maxTimeout, TimeUnit.SECONDS)

            // Auto retry connection
            retryOnConnectionFailure(true)

            // Logs full request and response bodies
            val httpLogger = HttpLoggingInterceptor(HttpLogger()).apply {
                // BODY level logs headers and full request and response bodies for every call made
                // through these clients.
                level = HttpLoggingInterceptor.Level.BODY
            }
            addInterceptor(httpLogger)

            // Apply custom configuration if provided
            configurator?.accept(this)
        }
        return builder.build()
    }
}
