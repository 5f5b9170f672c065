package app.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import app.assets.config.TimeSync;
import app.plugin.loader.AppLifecycleCallback;
import app.time.sync.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start's time module, made by name as the plugin loader makes it: created in the main process,
 * it syncs the app's clock with the NTP server (one on this machine, set as the clock's server and port).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeManagerTest {
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;
    private static final long SERVER_BEHIND_MS = 7_200_000L;
    private DatagramSocket server;

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("ntp.port");
        TimeSync.getInstance().setNtpHost(null);
        TimeSync.getInstance().synced = false;
    }

    @Test
    public void createdInTheMainProcessItSyncsTheClockWithTheServer() throws Exception {
        server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        System.setProperty("ntp.port", String.valueOf(server.getLocalPort()));
        Thread answer = new Thread(() -> {
            try {
                byte[] in = new byte[48];
                DatagramPacket req = new DatagramPacket(in, in.length);
                server.receive(req);
                byte[] out = new byte[48];
                out[0] = 0x1C; // version 3, mode 4 (server)
                out[1] = 1;
                System.arraycopy(in, 40, out, 24, 8);
                long now = System.currentTimeMillis() - SERVER_BEHIND_MS;
                writeTime(out, 32, now);
                writeTime(out, 40, now);
                server.send(new DatagramPacket(out, out.length, req.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        answer.setDaemon(true);
        answer.start();
        TimeSync.getInstance().setNtpHost("127.0.0.1");
        Application app = RuntimeEnvironment.getApplication();
        AppLifecycleCallback module = (AppLifecycleCallback)
                Class.forName("app.activity.tracker.ChargeManager").getDeclaredConstructor().newInstance();

        module.onAttach(app, app, true);
        module.onCreate(app, true);

        assertTrue(TimeSync.getInstance().synced);
        long behind = System.currentTimeMillis() - DeviceInfo.getInstance().nowMillis();
        assertEquals(SERVER_BEHIND_MS, behind, 2_000L);
    }

    private static void writeTime(byte[] b, int off, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET_SECONDS;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (seconds >> (24 - 8 * i));
            b[off + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
