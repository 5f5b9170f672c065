/*
 * Defers reporting a connection failure to whichever thread runs it, reading the holder's listener
 * only at run time.
 */
package internal.api.call;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Reports a failed connection with error code 4 to the holder's listener.
 */
public final class ConnectionFailRunnable implements Runnable {
    public final ConnectionFailHolder holder;

    @Override
    public final void run() {
        WorkerThreadListener listener = holder.listener;
        ConnectionResult result = new ConnectionResult(4);
        ((OnConnectionFailedListener) listener).onConnectionFailed(result);

    }

    public ConnectionFailRunnable(ConnectionFailHolder holder) {
        this.holder = holder;
    }
}
