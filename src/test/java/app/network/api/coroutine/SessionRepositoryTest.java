package app.network.api.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.remote.RemoteDataSource;
import app.settings.prefs.PreferenceUtils;
import app.net.model.ApiResponse;
import app.analytics.event.SdkConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config refresh of the start chain: SessionRepository asks the (local) config server and publishes its answer. */
@RunWith(RobolectricTestRunner.class)
public class SessionRepositoryTest {
    private HttpServer server;
    private final AtomicReference<String> asked = new AtomicReference<>();
    private final AtomicReference<String> form = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        PendingAnswer.clear();
        // What the app's start does before the config is asked for: the stores get the application.
        app.crypto.aes.AppContext.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        app.ui.base3.AppContextHolder.INSTANCE.setProvider(new app.di.AppProvider() {
            @Override
            public android.app.Application getApplication() {
                return org.robolectric.RuntimeEnvironment.getApplication();
            }

            @Override
            public app.info.AppInfo getAppInfo() {
                return null;
            }
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().getPath());
            form.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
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
    public void forcedRefreshAsksTheServerPublishesAndSavesTheConfig() throws Exception {
        SessionRepository repository = SessionRepository.getInstance();
        // what OptOutManager watches: each config answer, as it comes
        AtomicReference<ApiResponse<SdkConfig>> processed = new AtomicReference<>();
        SessionRepository.JobScheduler.current().processResponses().observeForever(processed::set);
        Boolean done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.refreshAdCache(true, continuation));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done);
        assertEquals("/appCfg/v39", asked.get());
        // the request carries the app's signed parameters (ParamSigner) in its form field
        assertTrue(form.get().startsWith("value="));
        ApiResponse<SdkConfig> published = repository.getCurrentConfigResponse();
        assertNotNull(published);
        assertTrue(published.isSuccess());
        assertTrue(processed.get() == published);
        // the answer was saved: the last fetch time is set
        assertTrue(repository.lastFetchTime() > 0L);
    }

    @Test
    public void aFailedFetchWithinThirtyMinutesOfTheLastFetchGetsNoFallbackCopy() throws Exception {
        SessionRepository repository = SessionRepository.getInstance();
        // a saved config too old to be current, a fetch that succeeded a minute ago, and no server now
        PreferenceUtils.putString("remote_sdk_config", "{\"code\":200,\"message\":\"ok\",\"data\":{}}");
        PreferenceUtils.putLong("remote_sdk_config_saved_at", 0L);
        PreferenceUtils.putLong("remote_last_fetch", System.currentTimeMillis() - 60_000L);
        RemoteDataSource.setBaseUrl(null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.refreshAdCache(false, continuation));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(repository.getCurrentConfigResponse().isError());
    }
}
