package com.bytedance.anrmonitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.activitystats.report.CollectorManager;
import com.bytedance.monitor.core.AppConfig;
import com.bytedance.monitor.core.CrashInterceptor;
import com.bytedance.monitor.core.SdkGlobals;
import com.bytedance.monitor.core.SdkInitializer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** An ANR of this process is built into a report (process state, main stack) and sent to the monitor's server, unless monitoring is off. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnrReporterTest.NotRespondingShadow.class)
public class AnrReporterTest {

    /** The system names this process as not responding. */
    @Implements(ActivityManager.class)
    public static class NotRespondingShadow extends ShadowActivityManager {
        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            ActivityManager.ProcessErrorStateInfo info = new ActivityManager.ProcessErrorStateInfo();
            info.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
            info.processName = "com.qhx.ssewm";
            info.shortMsg = "Input dispatching timed out";
            return Collections.singletonList(info);
        }
    }

    @Test
    public void anrReportIsSentOnlyWhenTheInterceptorIsEnabled() throws Exception {
        final AtomicReference<String> body = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                body.set(out.toString("UTF-8"));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("pangle.monitor.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Application app = ApplicationProvider.getApplicationContext();
            // what SdkInitializer.init sets up (its once-only flag may already be set by another test)
            SdkGlobals.init(app, new AppConfig("device", new HashMap<>()));
            CollectorManager.init(app);
            // the reporter's store and key names are hidden strings; other tests' values may sit under the same names
            app.getSharedPreferences("", 0).edit().clear().commit();
            AnrReporter reporter = new AnrReporter(app);

            final boolean[] enabled = {false};
            SdkInitializer.addListener(new CrashInterceptor() {
                @Override
                public boolean accept(Throwable error, Thread thread) {
                    return true;
                }

                @Override
                public boolean isEnabled() {
                    return enabled[0];
                }
            });
            // monitoring switched off: the SDK is not in use, nothing is sent
            assertFalse(reporter.report(100, null, android.os.Process.myPid()));
            assertTrue(body.get() == null);

            enabled[0] = true;
            assertTrue(reporter.report(100, null, android.os.Process.myPid()));
            String sent = body.get();
            assertTrue(sent != null && new JSONObject(sent).length() > 0);
        } finally {
            System.clearProperty("pangle.monitor.base_url");
            server.stop(0);
        }
    }
}
