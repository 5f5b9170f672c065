/*
 * Stands for the Kuaishou ad SDK's network change monitor (com.kwad.sdk.core.NetworkMonitor), an SDK internal
 * not in this tree: listeners registered with a context are told when the device's connectivity changes
 * (a connectivity broadcast registered on the first listener).
 */
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public enum NetworkState {
        NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI
    }

    public interface NetworkListener {
        void onNetworkStateChanged(NetworkState state);
    }

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context context, NetworkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (registered || context == null) {
            return;
        }
        registered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkState state = stateOf(c);
                for (NetworkListener l : listeners) {
                    l.onNetworkStateChanged(state);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static NetworkState stateOf(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }

    /** The listener under the name other callers use. */
    public interface NetworkStateListener extends NetworkListener {
    }

    public void registerListener(Context context, NetworkListener listener) {
        register(context, listener);
    }
}
