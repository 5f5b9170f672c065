/*
 * Fetches an identifier from a bound service. getOAID builds an intent with a fixed class, a fixed
 * action and an extra carrying this app's package name. It binds, waits for the binder through a
 * one-slot queue, reads the value via OaidInfoServiceProxy.getOAID, and unbinds. A failed bind or
 * any exception yields the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.OaidInfoService.OaidInfoServiceProxy;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.codec.strings.StringDecodeKt;

public final class OaidServiceClient {

    /**
     * Capacity one: the connection callback puts the binder here and take() in getOAID removes it.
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
    public Context mContext;

    public OaidServiceClient(Context context) {
        this.mContext = context;
    }

    /**
     * Must not be called on the main thread. take() waits with no time limit for
     * onServiceConnected, which the framework delivers on that thread.
     */
    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecodeKt.decodeString(new byte[0], 165), StringDecodeKt.decodeString(new byte[0], 134));
            intent.setAction(NativeStringDecoder.decodeString(new byte[0], 56));
            // The service receives this app's package name in the bind intent, under a fixed key.
            intent.putExtra(StringDecodeKt.decodeString(new byte[0], 197), this.mContext.getPackageName());
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 80)).append(bindService);
            // Flag 1 above is BIND_AUTO_CREATE. A false bind means no connection callback, so
            // returning here avoids waiting forever in take().
            if (!bindService) {
                return str;
            }
            try {
                OaidInfoServiceProxy oaidInfoServiceProxy = new OaidInfoServiceProxy(this.binderQueue.take());
                str = oaidInfoServiceProxy.getOAID();
                new StringBuilder(StringDecodeKt.decodeString(new byte[0], 216)).append(str);
            } catch (Exception e) {
            } finally {
                // Releases the binding after the proxy call, whether it succeeded or threw.
                this.mContext.unbindService(this.serviceConnection);
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
