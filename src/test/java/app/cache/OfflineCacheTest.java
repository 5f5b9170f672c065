package app.cache;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import analytics.api.device.net.SettingsCache;
import analytics.api.device.net.defaults.SdkDefaults;
import app.settings.ShadowMMKV;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offline event queue's batch upload: a gzipped batch goes to the analytics server (here a local
 * one, set as the default address) and the queue is free for the next sync once it has answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class OfflineCacheTest {
    private HttpServer server;
    private final AtomicReference<byte[]> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        ShadowMMKV.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestBody().readAllBytes());
            byte[] body = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        SdkDefaults.defaultAppId = "http://127.0.0.1:" + server.getAddress().getPort() + "/stats";
    }

    @After
    public void stopServer() {
        SdkDefaults.defaultAppId = "";
        server.stop(0);
    }

    @Test
    public void aBatchIsPostedGzippedAndTheQueueIsFreedAgain() {
        String batch = "{\"events\":[{\"name\":\"launch\"}]}";
        OfflineCache cache = OfflineCache.getInstance();
        cache.syncing = 1;

        cache.uploadPayload(SettingsCache.getInstance().gzip(batch), new JSONArray());

        assertEquals(batch, new String(SettingsCache.gunzip(received.get()), StandardCharsets.UTF_8));
        assertEquals(0, cache.syncing);
    }
}
