// Stand-in for the Pangle SDK's own missing internals: the AIDL listener that another process asks
// for a result by code (written from multipro.aidl.callback2.AdResultDispatcher, its caller).
package com.bytedance.sdk.openadsdk.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AdResultListener extends IInterface {
    Bundle requestResult(int code) throws RemoteException;
}
