/*
 * Requests a cellular network with internet capability and binds the whole process to it once it
 * is available, so later connections from this process use that network. bind registers one
 * NetworkCallback. Its onAvailable binds the process and, on the first success only, notifies the
 * BindListener. Its onUnavailable and onLost unbind and call release. The bound flag, the callback
 * and the manager are shared with the callback thread, and bind and release both lock on this
 * instance.
 */
package com.kwad.sdk.mobileid.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class NetworkBinder {
    /**
     * Set on the first onAvailable and read in bind, hence volatile; release does not clear it.
     */
    private volatile boolean bound = false;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 18));
    }

    @SuppressLint("MissingPermission")
    public final void bind(Context context, BindListener listener) {
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(context);
            try {

                // Transport type 0 and capability 12 are TRANSPORT_CELLULAR and
                // NET_CAPABILITY_INTERNET, so only a cellular network offering internet is
                // requested.
                final NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(0)
                        .addCapability(12)
                        .build();

                // An existing callback is reused; release sets it to null, so the next bind
                // creates a fresh one.
                if (callback == null) {
                    callback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            connectivityManager.bindProcessToNetwork(network);
                            if (listener != null) {
                                // onAvailable may fire again, and checking bound before setting it
                                // limits onReady to one call.
                                if (!bound) {
                                    listener.onReady();
                                }
                            }
                            bound = true;

                        }

                        @Override
                        public void onUnavailable() {
                            connectivityManager.bindProcessToNetwork(null);
                            Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 34), StringDecodeKt.decodeString(new byte[]{}, 78));
                            release();
                        }

                        @Override
                        public void onLost(Network network) {
                            connectivityManager.bindProcessToNetwork(null);
                            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 107));
                            release();
                        }

                    };
                }
                // After a network has been bound, a further bind does not request again; it
                // unregisters the callback and unbinds instead.
                if (!bound) {
                    connectivityManager.requestNetwork(request, callback);
                } else {
                    Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 22), StringDecodeKt.decodeString(new byte[]{}, 9));
                    release();
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public final void release() {
        synchronized (this) {
            // When no callback is registered, nothing happens, so a second call has no effect.
            if (callback != null) {
                try {
                    if (connectivityManager != null) {
                        // A failed unregister is reported but does not stop the unbinding below.
                        connectivityManager.unregisterNetworkCallback(callback);
                    }
                } catch (Exception e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }

                connectivityManager.bindProcessToNetwork(null);
                callback = null;
            }
        }

    }

    public interface BindListener {
        void onReady();
    }
}
