/*
 * Reads an identifier from a service bound by an intent that carries both an action and an
 * explicit component. onServiceConnected hands the binder to getOAID through a one-slot blocking
 * queue, and getOAID passes it to IdServiceProxy and calls getID. Each successful bind is undone
 * on both the success path and the error paths, and any failure, including a refused bind, returns
 * the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.IdService.IdServiceProxy;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.codec.strings.StringDecodeKt;

public final class ComponentOaidFetcher {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ComponentOaidFetcher.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ComponentOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        Context context;
        ServiceConnection serviceConnection;
        String str = "";
        try {
            Intent intent = new Intent();
            // The component set next decides which service binds; the action travels with the
            // intent to that service.
            intent.setAction(StringDecodeKt.decode(new byte[]{}, 222));
            intent.setComponent(new ComponentName(NativeStringDecoder.decode(new byte[]{}, 205), StringDecodeKt.decode(new byte[]{}, 163)));
            // Flag 1 is BIND_AUTO_CREATE; a false return skips the wait entirely and leaves str
            // empty.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks until the service connection hands over its binder.
                    IdServiceProxy idServiceProxy = new IdServiceProxy(this.binderQueue.take());
                    // A binder transaction on the calling thread; an exception here lands in the
                    // handler below, which unbinds and returns the still-empty string.
                    String id = idServiceProxy.getID();
                    new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 136)).append(id);
                    str = id;
                } catch (Exception unused) {
                    context = this.mContext;
                    serviceConnection = this.serviceConnection;
                    context.unbindService(serviceConnection);
                    return str;
                } catch (Throwable th) {
                    this.mContext.unbindService(this.serviceConnection);
                    throw th;
                }
                // Unbinding after the read pairs each successful bind with one unbind.
                context = this.mContext;
                serviceConnection = this.serviceConnection;
                context.unbindService(serviceConnection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
