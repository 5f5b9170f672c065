package app.assets.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's clock syncs with an NTP server on this machine (UDP 123 on 127.0.0.1) through NtpClient. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;
    private static final long SERVER_AHEAD_MS = 3_600_000L;
    private DatagramSocket server;

    @After
    public void tearDown() {
        if (server != null) server.close();
        TimeSync.getInstance().setNtpHost(null);
        TimeSync.getInstance().synced = false;
    }

    /** A one-shot NTP server whose clock is an hour ahead of the device's. */
    private void startNtpServer() throws Exception {
        server = new DatagramSocket(123, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try {
                byte[] buf = new byte[48];
                DatagramPacket req = new DatagramPacket(buf, buf.length);
                server.receive(req);
                byte[] out = new byte[48];
                out[0] = 0x1C; // leap 0, version 3, mode 4 (server)
                out[1] = 1;    // stratum 1
                System.arraycopy(buf, 40, out, 24, 8); // originate = the client's transmit time
                long now = System.currentTimeMillis() + SERVER_AHEAD_MS;
                writeTime(out, 32, now);
                writeTime(out, 40, now);
                server.send(new DatagramPacket(out, out.length, req.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static void writeTime(byte[] b, int off, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET_SECONDS;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (seconds >> (24 - 8 * i));
            b[off + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Test
    public void syncsWithTheServerAndRunsOnItsClock() throws Exception {
        startNtpServer();
        TimeSync clock = TimeSync.getInstance();
        clock.setNtpHost("127.0.0.1");

        assertTrue(clock.syncTime());
        assertTrue(clock.synced);
        long ahead = clock.getNow().getTime() - System.currentTimeMillis();
        assertEquals(SERVER_AHEAD_MS, ahead, 2_000L);
    }

    @Test
    public void withoutAServerTheDeviceClockStands() {
        TimeSync clock = TimeSync.getInstance();
        assertFalse(clock.syncTime());
        assertFalse(clock.synced);
        assertEquals(System.currentTimeMillis(), clock.getNow().getTime(), 2_000L);
    }
}
