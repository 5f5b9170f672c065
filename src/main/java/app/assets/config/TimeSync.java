package app.assets.config;

import android.os.SystemClock;

import java.util.Date;

/**
 * The app's clock: the time of an NTP server (through {@link NtpClient}) once synced, the device's
 * clock until then. The server is a setting ({@link #setNtpHost}); with none set, nothing is asked.
 */
public final class TimeSync {
    public static final String logTag = "TimeSync";
    private static final int TIMEOUT_MS = 5000;
    private static volatile TimeSync instance;

    /** Whether a server time has been had. */
    public volatile boolean synced;
    private volatile String ntpHost;
    private volatile long serverTimeAtSync;
    private volatile long elapsedAtSync;

    private TimeSync() {
    }

    public static TimeSync getInstance() {
        if (instance == null) {
            synchronized (TimeSync.class) {
                if (instance == null) {
                    instance = new TimeSync();
                }
            }
        }
        return instance;
    }

    public void setNtpHost(String host) {
        ntpHost = host;
    }

    /** Asks the NTP server for the time; true when it answered. */
    public boolean syncTime() {
        String host = ntpHost;
        if (host == null || host.isEmpty()) {
            return false;
        }
        NtpClient client = new NtpClient();
        if (!client.requestTime(host, TIMEOUT_MS)) {
            return false;
        }
        serverTimeAtSync = client.getNtpTime();
        elapsedAtSync = client.getElapsedRealtime();
        synced = true;
        return true;
    }

    /** Now, by the server's clock when synced, else by the device's. */
    /** The synced clock's time in milliseconds (the time records stamp with it). */
    public long serverTimeMillis() {
        return getNow().getTime();
    }

    public Date getNow() {
        if (!synced) {
            return new Date();
        }
        return new Date(serverTimeAtSync + (SystemClock.elapsedRealtime() - elapsedAtSync));
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
