// Stand-in for the Pangle SDK's own missing internals: the AIDL listener through which another
// process follows an app download (idle, active, paused, failed, finished, installed); written from
// multipro.aidl.callback2.CallbackRegistry, its caller.
package com.bytedance.sdk.openadsdk.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IClientListener extends IInterface {
    void onIdle() throws RemoteException;

    void onActive(long totalBytes, long currentBytes, String fileName, String appName) throws RemoteException;

    void onPaused(long totalBytes, long currentBytes, String fileName, String appName) throws RemoteException;

    void onFailed(long totalBytes, long currentBytes, String fileName, String appName) throws RemoteException;

    void onFinished(long totalBytes, String fileName, String appName) throws RemoteException;

    void onInstalled(String fileName, String appName) throws RemoteException;
}
