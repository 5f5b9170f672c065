// Stand-in for the Pangle SDK's own missing internals: the AIDL service through which an ad's download
// listeners are registered in the SDK's other process (written from appdownload.AdClickController).
// No other process serves it here: asInterface answers none.
package com.bytedance.sdk.openadsdk.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadEventService extends IInterface {
    void registerListener(String key, IClientListener listener) throws RemoteException;

    void unregisterListener(String key, IClientListener listener) throws RemoteException;

    void sendEvent(String key, String event, long totalBytes, long currentBytes, String fileName, String appName)
            throws RemoteException;

    abstract class Stub {
        public static IDownloadEventService asInterface(IBinder binder) {
            return null;
        }
    }
}
