package app.spread

import android.os.Looper
import app.settings.ShadowMMKV
import app.spread.api.ApiProvider
import app.spread.api.model.SpreadResponse
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The spread session over the app's HTTP client (ApiClient, set up by the program's start): asked
 * from the spread service (one on this machine, set as its address), published, kept in MMKV and
 * served from there the next time.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionManagerTest {
    private lateinit var server: HttpServer
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        ShadowMMKV.reset()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestMethod + " " + exchange.requestURI.path + " " + String(exchange.requestBody.readAllBytes()))
            val body = """{"info":{"result":"","channel":"promo-7","planid":"42"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ApiProvider.serverUrl = "http://127.0.0.1:${server.address.port}/spread/"
    }

    @After
    fun stopServer() {
        ApiProvider.serverUrl = null
        server.stop(0)
    }

    @Test
    fun theSessionIsAskedForOnceThenServedFromTheStore() {
        val first = refresh()

        assertEquals("promo-7", first?.info?.channel)
        assertEquals("promo-7", UserSessionManager.getLiveData().value?.info?.channel)
        assertEquals(1, asked.size)
        assertTrue(asked[0], asked[0].startsWith("POST /spread/ clvMs="))

        val second = refresh()
        assertEquals("42", second?.info?.planId)
        assertEquals(1, asked.size)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun refresh(): SpreadResponse? {
        val result = GlobalScope.async(Dispatchers.IO) { UserSessionManager.refreshSession() }
        for (i in 0 until 100) {
            if (result.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return runBlocking { result.await() }
    }
}
