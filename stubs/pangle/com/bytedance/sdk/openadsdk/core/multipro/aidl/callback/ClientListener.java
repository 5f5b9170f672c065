// Stand-in for the Pangle SDK's own missing internals: the in-process side of an IClientListener,
// which hands download events on to the listener it wraps until it is released.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.IClientListener;

public class ClientListener extends Binder implements IClientListener {
    private volatile IClientListener target;

    public ClientListener(IClientListener target) {
        this.target = target;
    }

    /** Lets go of the wrapped listener: later events reach nobody. */
    public void release() {
        target = null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onIdle() throws RemoteException {
        IClientListener t = target;
        if (t != null) t.onIdle();
    }

    @Override
    public void onActive(long totalBytes, long currentBytes, String fileName, String appName) throws RemoteException {
        IClientListener t = target;
        if (t != null) t.onActive(totalBytes, currentBytes, fileName, appName);
    }

    @Override
    public void onPaused(long totalBytes, long currentBytes, String fileName, String appName) throws RemoteException {
        IClientListener t = target;
        if (t != null) t.onPaused(totalBytes, currentBytes, fileName, appName);
    }

    @Override
    public void onFailed(long totalBytes, long currentBytes, String fileName, String appName) throws RemoteException {
        IClientListener t = target;
        if (t != null) t.onFailed(totalBytes, currentBytes, fileName, appName);
    }

    @Override
    public void onFinished(long totalBytes, String fileName, String appName) throws RemoteException {
        IClientListener t = target;
        if (t != null) t.onFinished(totalBytes, fileName, appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) throws RemoteException {
        IClientListener t = target;
        if (t != null) t.onInstalled(fileName, appName);
    }
}
