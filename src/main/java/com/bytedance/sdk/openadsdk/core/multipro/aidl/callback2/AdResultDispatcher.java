/*
 * Relays a request from a binder call to a remote AdResultListener registered per provider key and
 * returns the Bundle that the listener answers with. registerResultListener keeps one
 * single-callback list per key. dispatchWithResult looks that list up and, for one method name,
 * asks each callback for a result selected by an int read from args. Errors are swallowed, so the
 * caller gets whatever Bundle was set before the failure.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.AdResultListener;
import com.natives.codec.strings.oooo;

import java.util.Map;

import lib.common.util.collect.MapFactory;

public class AdResultDispatcher
        extends AidlStubBase
{
    /**
     * Static and final, so every instance shares the same key-to-list map.
     */
    private static final Map<String, RemoteCallbackList<AdResultListener>> callbacks = MapFactory.newMap();
    private static volatile AdResultDispatcher instance;

    public static AdResultDispatcher getInstance()
    {
        if (instance == null) {
            synchronized (AdResultDispatcher.class) {
                if (instance == null) {
                    instance = new AdResultDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerResultListener(String providerType, AdResultListener callback)
            throws RemoteException
    {
        // A new list per call means a second registration for the same key replaces the first.
        RemoteCallbackList<AdResultListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(callback);
        callbacks.put(providerType, remoteCallbackList);
    }

    @Override
    public Bundle dispatchWithResult(String providerType, String dispatchMethod, Bundle args)
            throws RemoteException
    {
        return dispatchForResult(providerType, dispatchMethod, args);
    }

    /**
     * Synchronized so that two dispatches never broadcast on the same RemoteCallbackList at once,
     * which would throw.
     */
    private synchronized Bundle dispatchForResult(String providerType, String dispatchMethod, Bundle args)
    {
        // Starts empty, so the caller gets an empty Bundle when no listener exists, the method
        // name does not match, or an error happens before any result.
        Bundle bundle = new Bundle();
        try {
            if (callbacks == null) {
                return bundle;
            }
            // One method name removes the entry; any other name leaves it registered for later
            // calls.
            RemoteCallbackList<AdResultListener> remoteCallbackList = oooo.ooOO0o00(new byte[]{}, 221).equals(dispatchMethod) ? callbacks.remove(providerType) : callbacks.get(providerType);
            if (remoteCallbackList != null) {
                int n = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    try {
                        AdResultListener broadcastItem = remoteCallbackList.getBroadcastItem(i);
                        if (broadcastItem != null) {
                            if (oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{57, 53, 76, 107, 117, 100, 50, 67, 54, 81, 78, 69, 83, 82, 76, 108, 55, 115, 118, 72, 78, 78, 48, 120, 43, 118, 66, 87, 10}, 18).equals(dispatchMethod)) {
                                // Each matching callback overwrites the Bundle, so only the last
                                // answer is returned; a missing int key in args reads as 0.
                                bundle = broadcastItem.requestResult(args.getInt(oooo.ooOO0o00(new byte[]{-13, -110, -4, -99, -9, -88, -39, 25, 102, 111, 37, -56, -14, -39, -28, 24, -3, 28, -31, -22, 71, 41, -81, 51, 99, -117, -72, -80, 103, -92, 1, 79, 38, 120, 101, -69, 92, -57, 123, -44}, 114)));
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
                // Must follow beginBroadcast before the list can be broadcast again.
                remoteCallbackList.finishBroadcast();
                if (oooo.ooOO0o00(new byte[]{}, 3).equals(dispatchMethod)) {
                    // Unregisters every callback and blocks later registration on this list.
                    remoteCallbackList.kill();
                }
            }
        }
        catch (Throwable th) {
        }
        return bundle;
    }
}
