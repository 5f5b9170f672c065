package app.settings.optout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import androidx.work.impl.model.WorkSpec;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.binding.state.work.WorkSetup;
import app.crypto.aes.AppContext;
import app.data.remote.RemoteDataSource;
import app.network.api.coroutine.PendingAnswer;
import app.network.api.coroutine.SessionRepository;
import app.timer.worker.ReminderWorker;
import app.ui.base3.AppContextHolder;
import app.ui.base3.TestAppProvider;
import app.work.backoff.QueuedWork;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The opt-out manager as the start runs it (AppBootstrap.onForegroundStart calls start()): in a build
 * where it is on, each config answer that the session repository publishes schedules the reminder
 * task five seconds later.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OptOutManagerTest {

    @Test
    public void aConfigAnswerSchedulesTheReminderFiveSecondsLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PendingAnswer.clear();
        AppContext.INSTANCE.init(app);
        TestAppProvider.install();
        // a debuggable build (the switch is read from the app that the holder keeps, an earlier test's when run with others)
        AppContextHolder.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        WorkSetup.setup();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":200,\"message\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        RemoteDataSource.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            OptOutManager.getInstance().start();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> SessionRepository.getInstance().refreshAdCache(true, continuation));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RemoteDataSource.setBaseUrl(null);
            server.stop(0);
        }

        List<WorkSpec.IdAndState> held = QueuedWork.held(app, ReminderWorker.class);
        assertEquals(1, held.size());
        assertEquals(5000L, QueuedWork.spec(app, held.get(0).id).initialDelay);
    }
}
