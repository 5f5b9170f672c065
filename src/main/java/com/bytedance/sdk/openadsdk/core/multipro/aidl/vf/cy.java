/*
 * Keeps one RemoteCallbackList per string key and fans string-named events out to the d_2
 * callbacks registered in it. vf(String, d_2) always builds a fresh list, so registering again
 * under the same key replaces the earlier list in the map. vf(String, String) hands off to m,
 * which fetches the list, broadcasts by comparing the event against a chain of decoded strings,
 * and for certain events removes the entry or kills the list afterwards. s() returns the single
 * lazily created instance.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.vf;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.d_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

public class cy extends com.bytedance.sdk.openadsdk.core.multipro.aidl.vf.vf {
    /**
     * Volatile so the double-checked creation in s() publishes a fully constructed instance.
     */
    private static volatile cy s = null;
    /**
     * The map is static, so all instances share it; it comes from CommonUtils.newSynchronizedMap,
     * and the methods that touch it are also synchronized.
     */
    private static Map<String, RemoteCallbackList<d_2>> vf = CommonUtils.newSynchronizedMap();

    private synchronized void m(String key, String event) {
        RemoteCallbackList<d_2> remove;
        try {
            if (vf != null) {
                // One event name removes the entry while fetching it, so that event is the last
                // one delivered under the key; other events leave the list in place.
                if (StringDecodeKt.decodeString(new byte[]{}, 188).equals(event)) {
                    remove = vf.remove(key);
                } else {
                    remove = vf.get(key);
                }
                RemoteCallbackList<d_2> remoteCallbackList = remove;
                if (remoteCallbackList != null) {
                    // beginBroadcast returns the number of callbacks to visit and must be paired
                    // with the finishBroadcast call after the loop.
                    int beginBroadcast = remoteCallbackList.beginBroadcast();
                    for (int i = 0; i < beginBroadcast; i++) {
                        // The try wraps each item, so a callback that throws is logged with the
                        // event name and the remaining items still receive the event.
                        try {
                            d_2 broadcastItem = remoteCallbackList.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // An event matching none of these names calls nothing on any item,
                                // though the broadcast still begins and finishes.
                                if (StringDecodeKt.decodeString(new byte[]{}, 254).equals(event)) {
                                    broadcastItem.s();
                                } else if (NativeStringDecoder.decodeString(new byte[]{}, 213).equals(event)) {
                                    broadcastItem.qv();
                                } else {
                                    if (NativeStringDecoder.decodeString(new byte[]{}, 229).equals(event)) {
                                        broadcastItem.cy();
                                    } else if (NativeStringDecoder.decodeString(new byte[]{}, 80).equals(event)) {
                                        broadcastItem.x();
                                    } else if (StringDecodeKt.decodeString(new byte[]{}, 59).equals(event)) {
                                        broadcastItem.m();
                                    } else if (StringDecodeKt.decodeString(new byte[]{}, 114).equals(event)) {
                                        broadcastItem.vf();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 230));
                            sb.append(event);
                            sb.append(StringDecodeKt.decodeString(new byte[]{}, 243));
                            n.m(NativeStringDecoder.decodeString(new byte[]{}, 76), sb.toString(), e);
                        }
                    }
                    // Reached even when items threw, because each failure is caught inside the
                    // loop.
                    remoteCallbackList.finishBroadcast();
                    // For this event the list is killed after delivery; the map entry itself is
                    // dropped only by the remove branch above.
                    if (NativeStringDecoder.decodeString(new byte[]{}, 146).equals(event)) {
                        remoteCallbackList.kill();
                    }
                }
                return;
            }
        } catch (Throwable e) {
            // Failures outside the per-item try are logged with the event name rather than thrown
            // back to the caller.
            StringBuilder sb2 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 220));
            sb2.append(event);
            sb2.append(StringDecodeKt.decodeString(new byte[]{}, 113));
            n.m(StringDecodeKt.decodeString(new byte[]{}, 14), sb2.toString(), e);
        }
        return;
    }

    public static cy s() {
        if (s == null) {
            synchronized (cy.class) {
                if (s == null) {
                    s = new cy();
                }
            }
        }
        return s;
    }

    @Override
    public synchronized void vf(String sdkTag, d_2 callback) throws RemoteException {
        // A new list is made on every call, so any list already stored for sdkTag is replaced
        // rather than added to.
        RemoteCallbackList<d_2> callbackList = new RemoteCallbackList<>();
        callbackList.register(callback);
        vf.put(sdkTag, callbackList);
    }

    @Override
    public void vf(String sdkTag, String event) throws RemoteException {
        m(sdkTag, event);
    }
}
