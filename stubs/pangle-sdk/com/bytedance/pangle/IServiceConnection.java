// Stands for the Pangle plugin runtime's service-connection interface (an AIDL interface the tree
// lacks): a caller's connection, told when its plugin service is bound; written from ServiceProxy.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceConnection extends IInterface {
    int getId() throws RemoteException;

    void connected(ComponentName name, IBinder service) throws RemoteException;
}
