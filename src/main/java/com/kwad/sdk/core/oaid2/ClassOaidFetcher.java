/*
 * Reads an identifier from a service addressed by explicit package and class name. bindService
 * starts the connection, onServiceConnected passes the binder through a one-slot blocking queue,
 * and getOAID wraps it in OaidServiceProxy and calls getOaid. The binding is released after
 * success and after failure, and every error ends in the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.OaidService.OaidServiceProxy;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.codec.strings.StringDecodeKt;

public final class ClassOaidFetcher {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ClassOaidFetcher.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ClassOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        Context context;
        ServiceConnection serviceConnection;
        String str = "";
        try {
            Intent intent = new Intent();
            // An explicit class name targets exactly one component; if that package or class is
            // absent, bindService returns false and nothing is awaited.
            intent.setClassName(NativeStringDecoder.decode(new byte[]{}, 135), NativeStringDecoder.decode(new byte[]{}, 202));
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks with no time limit until the binder arrives, so this must not be
                    // called on the thread that receives service callbacks.
                    OaidServiceProxy oaidServiceProxy = new OaidServiceProxy(this.binderQueue.take());
                    String oaid = oaidServiceProxy.getOaid();
                    new StringBuilder(StringDecodeKt.decode(new byte[]{}, 155)).append(oaid);
                    str = oaid;
                } catch (Exception unused) {
                    // Any proxy error still unbinds before returning the empty string.
                    context = this.mContext;
                    serviceConnection = this.serviceConnection;
                    context.unbindService(serviceConnection);
                    return str;
                } catch (Throwable th) {
                    this.mContext.unbindService(this.serviceConnection);
                    throw th;
                }
                // Reached only after a successful read, so each successful bind gets exactly one
                // unbind.
                context = this.mContext;
                serviceConnection = this.serviceConnection;
                context.unbindService(serviceConnection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}
