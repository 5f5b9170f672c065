// Stand-in for the Pangle SDK's own missing internals, under its obfuscated name: the AIDL listener
// that multipro.aidl.vf.cy (its caller) registers per SDK tag and calls by event name; six calls,
// no arguments.
package com.bytedance.sdk.openadsdk.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface d_2 extends IInterface {
    void s() throws RemoteException;

    void qv() throws RemoteException;

    void cy() throws RemoteException;

    void x() throws RemoteException;

    void m() throws RemoteException;

    void vf() throws RemoteException;
}
