// Stand-in for the Pangle SDK's own missing internals, under its obfuscated name: the AIDL listener
// of an ad's interaction seen from the process that shows the ad, with its binder base `vf` (written
// from multipro.aidl.s.cy, which extends the base and overrides each call).
package com.bytedance.sdk.openadsdk.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface xg_2 extends IInterface {
    void cy() throws RemoteException;

    void m() throws RemoteException;

    void qv() throws RemoteException;

    void s() throws RemoteException;

    void uv() throws RemoteException;

    void vf(boolean flag, int value, String text, int code, String message) throws RemoteException;

    void x() throws RemoteException;

    void vf(boolean flag, int value, Bundle extras) throws RemoteException;

    void vf() throws RemoteException;

    abstract class vf extends Binder implements xg_2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
