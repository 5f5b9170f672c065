// Stand-in for the Pangle SDK's own missing internals, under its obfuscated name: the binder base of
// the cross-process listener service multipro.aidl.vf.cy (written from it: the two calls it
// overrides); a call a service does not take fails as a remote call does.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.vf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.d_2;

public abstract class vf extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public void vf(String sdkTag, d_2 callback) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }

    public void vf(String sdkTag, String event) throws RemoteException {
        throw new RemoteException("not taken by " + getClass().getSimpleName());
    }
}
