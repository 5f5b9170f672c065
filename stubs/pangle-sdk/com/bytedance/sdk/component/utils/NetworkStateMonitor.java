// Stand-in for com.bytedance.sdk.component.utils.NetworkStateMonitor, a part of the Pangle SDK that this tree lacks; written from its callers.
// Tells its listeners the network type (AppStateUtils' codes) whenever connectivity changes.
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean registered;

    private NetworkStateMonitor() {
    }

    public interface Listener {
        void onNetworkChanged(Context context, Intent intent, boolean lowPower, int state);
    }

    @SuppressWarnings("deprecation")
    public static void register(Listener listener, Context context) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (registered || context == null) {
            return;
        }
        registered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                int state = AppStateUtils.getNetworkType(ctx);
                for (Listener l : listeners) {
                    l.onNetworkChanged(ctx, intent, false, state);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
