/*
 * Forwards ad events, received as a binder call, to remote AdInteractionCallback objects that are
 * registered per provider key. registerListener stores a RemoteCallbackList for a key in a static
 * map. dispatch looks that list up and broadcasts to each live callback, calling the interface
 * method that matches the dispatch method name. For one method name the entry is removed instead,
 * together with any entry under the encoded form of the key, so later dispatches for that key find
 * nothing. Registration and dispatch both lock the singleton, so a broadcast never overlaps
 * another broadcast or a map change.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdInteractionCallback;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.natives.codec.strings.oooo;

import java.util.Map;

import lib.common.util.collect.MapFactory;

public class AdCallbackBroadcaster
        extends AidlStubBase
{
    /**
     * Volatile so that double-checked locking publishes a fully constructed instance to threads
     * that see a non-null reference without taking the lock.
     */
    private static volatile AdCallbackBroadcaster instance;
    /**
     * Maps each provider key to its own callback list; static, so it is shared by every instance.
     */
    private static Map<String, RemoteCallbackList<AdInteractionCallback>> callbacks = MapFactory.newMap();

    public static AdCallbackBroadcaster getInstance()
    {
        if (instance == null) {
            synchronized (AdCallbackBroadcaster.class) {
                if (instance == null) {
                    instance = new AdCallbackBroadcaster();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void registerListener(String providerType, AdInteractionCallback callback)
            throws RemoteException
    {
        // A fresh list is made on each call, so registering again under the same key replaces the
        // earlier list and its callback stops receiving dispatches.
        RemoteCallbackList<AdInteractionCallback> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(callback);
        callbacks.put(providerType, remoteCallbackList);
    }

    @Override
    public void dispatch(String providerType, String dispatchMethod, Bundle args)
            throws RemoteException
    {
        dispatchCallback(providerType, dispatchMethod, args);
    }

    /**
     * Synchronized because a RemoteCallbackList allows one broadcast at a time; calling
     * beginBroadcast while another broadcast is active throws IllegalStateException.
     */
    private synchronized void dispatchCallback(String providerType, String dispatchMethod, Bundle args)
    {
        try {
            if (callbacks == null) {
                return;
            }
            // When the method name equals this value, the entries for the key are removed from the
            // map rather than only read.
            boolean destroy = oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 176).equals(dispatchMethod);
            RemoteCallbackList<AdInteractionCallback> remoteCallbackList = null;
            RemoteCallbackList<AdInteractionCallback> encodedCallbackList = null;
            if (destroy) {
                // Taking the list out of the map before broadcasting means later dispatches for
                // this key get null and do nothing.
                remoteCallbackList = callbacks.remove(providerType);
                // callbacks may also be registered under the encoded provider key
                encodedCallbackList = callbacks.remove(ExtraConfig.encodeText(providerType));
            } else {
                remoteCallbackList = callbacks.get(providerType);
            }
            if (remoteCallbackList != null) {
                // beginBroadcast returns how many callbacks are still alive and holds them until
                // finishBroadcast, which must run after the loop even when callbacks fail.
                int n = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    // Each callback has its own try, so one remote failure, such as a
                    // RemoteException from a dead process, is logged and the remaining callbacks
                    // are still notified.
                    try {
                        AdInteractionCallback broadcastItem = remoteCallbackList.getBroadcastItem(i);
                        if (broadcastItem != null) {
                            // The method name picks exactly one interface call; a name that
                            // matches none of these branches calls nothing.
                            if (oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 180).equals(dispatchMethod)) {
                                broadcastItem.onAdShow();
                            } else if (oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{55, 52, 72, 67, 113, 43, 67, 121, 122, 120, 100, 83, 10}, 148).equals(dispatchMethod)) {
                                broadcastItem.onAdClick();
                            } else if (oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 189).equals(dispatchMethod)) {
                                broadcastItem.onAdClose();
                            } else if (oooo.ooOO0o00(new byte[]{-43, -69, -17, -117, -25, -68, -63, 47, 125, 99, 62, -43}, 165).equals(dispatchMethod)) {
                                broadcastItem.onVideoComplete();
                            } else if (oooo.ooOO0o00(new byte[]{}, 252).equals(dispatchMethod)) {
                                broadcastItem.onVideoError();
                            } else if (oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 51).equals(dispatchMethod)) {
                                notifyResult(broadcastItem, args);
                            } else if (oooo.ooOO0o00(new byte[]{}, 4).equals(dispatchMethod)) {
                                notifyResultWithData(broadcastItem, args);
                            } else if (oooo.ooOO0o00(new byte[]{}, 245).equals(dispatchMethod)) {
                                broadcastItem.onSkippedVideo();
                            } else if (oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 181).equals(dispatchMethod)) {
                                broadcastItem.onRelease();
                            }
                        }
                    } catch (Throwable th) {
                        LogUtils.error(oooo.ooOO0o00(new byte[]{}, 45), new StringBuilder(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 127)).append(dispatchMethod).append(oooo.ooOO0o00(new byte[]{}, 214)).toString(), th);
                    }
                }
                // Ends the broadcast so that this list can be broadcast again on the next
                // dispatch.
                remoteCallbackList.finishBroadcast();
                if (oooo.ooOO0o00(new byte[]{}, 32).equals(dispatchMethod)) {
                    // kill unregisters every callback and makes later register calls on this list
                    // fail.
                    remoteCallbackList.kill();
                }
            }
            // Non-null only on the removal path. Its callbacks get onRelease only when the method
            // name matches, and their errors are ignored without logging.
            if (encodedCallbackList != null) {
                int n = encodedCallbackList.beginBroadcast();
                for (int i = 0; i < n; i++) {
                    try {
                        AdInteractionCallback broadcastItem = encodedCallbackList.getBroadcastItem(i);
                        if (broadcastItem != null &&
                                oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 15).equals(dispatchMethod)
                        ) {
                            broadcastItem.onRelease();
                        }
                    } catch (Throwable th) {
                    }
                }
                // Paired with the beginBroadcast above, as the protocol requires.
                encodedCallbackList.finishBroadcast();
                if (oooo.ooOO0o00(new byte[]{}, 219).equals(dispatchMethod)) {
                    encodedCallbackList.kill();
                }
            }
        }
        catch (Throwable th) {
            // Catches failures outside the per-callback handling and logs them, so dispatch
            // returns normally and the binder caller never sees the exception.
            LogUtils.error(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 136), new StringBuilder(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 193)).append(dispatchMethod).append(oooo.ooOO0o00(new byte[]{}, 128)).toString(), th);
        }
    }

    /**
     * Missing keys read as false or 0, following Bundle defaults, and null strings become "", so
     * the callback never gets a null string; a Bundle holding only the boolean true yields
     * onResult(true, 0, "", 0, "").
     */
    private void notifyResult(AdInteractionCallback callback, Bundle args)
            throws RemoteException
    {
        boolean bundleBoole = args.getBoolean(oooo.ooOO0o00(new byte[]{}, 215));
        int bundleInteger = args.getInt(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 227));
        String bundleString = args.getString(oooo.ooOO0o00(new byte[]{}, 183));
        int bundleInteger2 = args.getInt(oooo.ooOO0o00(new byte[]{}, 171));
        String bundleString2 = args.getString(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 54));
        callback.onResult(bundleBoole, bundleInteger, bundleString != null ? bundleString : "", bundleInteger2, bundleString2 != null ? bundleString2 : "");
    }

    private void notifyResultWithData(AdInteractionCallback callback, Bundle args)
            throws RemoteException
    {
        boolean bundleBoole = args.getBoolean(oooo.ooOO0o00(new byte[]{}, 130));
        int bundleInteger = args.getInt(oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00.ooOO0o00.ooOO0o00(new byte[]{}, 180));
        // The same integer is passed to the callback and used by copyBundleFields to build the
        // data Bundle it receives.
        callback.onResultWithData(bundleBoole, bundleInteger, AdRouteUtils.copyBundleFields(bundleInteger, args));
    }
}
