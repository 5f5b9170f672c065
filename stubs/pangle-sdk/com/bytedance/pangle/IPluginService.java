// Stands for the Pangle plugin runtime's ("Zeus") plugin-service interface (an AIDL interface the
// tree lacks): what the host calls to start, bind, stop and unbind a plugin's service; written from
// its implementation service/proxy/ServiceProxy.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPluginService extends IInterface {
    boolean bindService(Intent intent, IServiceConnection connection, int flags, String pluginName) throws RemoteException;

    ComponentName startService(Intent intent, String pluginName) throws RemoteException;

    boolean stopService(Intent intent, String pluginName) throws RemoteException;

    void unbindService(IServiceConnection connection) throws RemoteException;

    abstract class Stub extends Binder implements IPluginService {
    }
}
