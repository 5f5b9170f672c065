// Stand-in for the Pangle SDK's own missing internals: the binder base of the SDK's cross-process
// callback services (the AIDL stub that its services in callback2 extend). Each service overrides
// the calls it takes; a call that a service does not take fails as a remote call does.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.AdResultListener;
import com.bytedance.sdk.openadsdk.core.IClientListener;

public abstract class AidlStubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public void registerResultListener(String providerType, AdResultListener callback) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    public Bundle dispatchWithResult(String providerType, String dispatchMethod, Bundle args) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    public void registerListener(String key, IClientListener listener) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    public void unregisterListener(String key, IClientListener listener) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    public void broadcastEvent(String key, String event, long time, long time2, String type, String error) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    // for AdCallbackBroadcaster: an ad interaction listener registered per provider, and
    // an event handed to them by name.
    public void registerListener(String providerType, com.bytedance.sdk.openadsdk.core.AdInteractionCallback callback) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    public void dispatch(String providerType, String dispatchMethod, Bundle args) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }
}
