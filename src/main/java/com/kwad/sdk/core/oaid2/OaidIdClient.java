/*
 * Reads an identifier from another app's bound service. getOAID binds to a fixed component and
 * waits for the connection callback to hand over the binder through a one-slot queue. It then asks
 * GuidServiceProxy for the ID and unbinds. A failed bind or any exception yields the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.GuidService.GuidServiceProxy;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.codec.strings.StringDecodeKt;

public final class OaidIdClient {

    /**
     * Capacity one: onServiceConnected puts the binder here and take() in getOAID removes it. A
     * second put would wait until the slot is free.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (Exception e) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName name) {
        }
    };
    private Context mContext;

    public OaidIdClient(Context context) {
        this.mContext = context;
    }

    /**
     * Blocks in take() with no time limit until onServiceConnected runs. Connection callbacks
     * arrive on the main thread, so calling this there would wait forever.
     */
    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(NativeStringDecoder.decodeString(new byte[0], 148), StringDecodeKt.decodeString(new byte[0], 18));
            // Flag 1 is BIND_AUTO_CREATE. A false result means no connection will be delivered, so
            // the method returns at once instead of blocking in take().
            if (!this.mContext.bindService(intent, this.serviceConnection, 1)) {
                return str;
            }
            try {
                str = new GuidServiceProxy(this.binderQueue.take()).getID();
                new StringBuilder(StringDecodeKt.decodeString(new byte[0], 227)).append(str);
            } catch (Exception e) {
            } finally {
                // Runs whether the proxy call succeeded or threw, so the binding is released on
                // both paths.
                this.mContext.unbindService(this.serviceConnection);
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
