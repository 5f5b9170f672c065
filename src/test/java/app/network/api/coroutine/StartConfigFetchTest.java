package app.network.api.coroutine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.binding.state.AppBootstrap;
import app.data.remote.RemoteDataSource;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The remote config as the program fetches it: the main screen's start gate runs the bootstrap, which
 * has SessionRepository ask the config server (here one on this machine, set as the data source's
 * address) and publish its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartConfigFetchTest {
    private HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        PendingAnswer.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            byte[] body = "{\"code\":200,\"message\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        RemoteDataSource.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        RemoteDataSource.setBaseUrl(null);
        server.stop(0);
    }

    @Test
    public void theMainScreensStartAsksTheConfigServerAndPublishesItsAnswer() throws Exception {
        // one process per test: an earlier test in this JVM may have run the bootstrap's one-time start
        Field started = AppBootstrap.class.getDeclaredField("isStarted");
        started.setAccessible(true);
        started.setBoolean(null, false);
        // and may have saved a fresh config, which the start would read back instead of asking the server
        app.settings.prefs.PreferenceUtils.putString("remote_sdk_config", "");

        Robolectric.buildActivity(Class.forName("com.welrovan.startup.page.MainActivity").asSubclass(Activity.class)).setup();
        for (int i = 0; i < 50 && !published(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        assertTrue(asked.toString(), asked.contains("/appCfg/v39"));
        assertTrue(published());
    }

    private boolean published() {
        return !asked.isEmpty() && SessionRepository.getInstance().getCurrentConfigResponse() != null
                && SessionRepository.getInstance().getCurrentConfigResponse().isSuccess();
    }
}
