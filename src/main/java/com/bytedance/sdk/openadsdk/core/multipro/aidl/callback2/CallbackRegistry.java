/*
 * Keeps, for each string key, a list of IClientListener callbacks that may live in other
 * processes, and routes events to them by key. registerListener adds a callback to the key's list
 * and creates the list on first use, while unregisterListener drops the key's whole list and
 * releases and kills every callback in it. broadcastEvent hands off to dispatchEvent, which either
 * tears the key's list down for one particular event name or calls the listener method picked by
 * the event name. The map is static, so all instances share it, and getInstance lazily builds a
 * single instance.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import static app.codec.strings.StringDecodeKt.decodeString;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.util.helpers.CommonUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.ClientListener;
import com.bytedance.sdk.openadsdk.core.IClientListener;
import com.text.codec.strings.TextDecoder;

import java.util.Map;

/**
 * Multi-process callback listener registration and calling center
 */
public class CallbackRegistry extends AidlStubBase {
    /**
     * Holds one RemoteCallbackList per key, and several listeners can share a key. The map is
     * built as a synchronized map so single get, put and remove calls from binder threads don't
     * corrupt it.
     */
    private static Map<String, RemoteCallbackList<IClientListener>> listeners = CommonUtils.newSynchronizedMap();
    /**
     * Volatile so that a thread seeing a non-null value from the unlocked check in getInstance
     * also sees a fully constructed object.
     */
    private volatile static CallbackRegistry instance = null;

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building an instance.
     */
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerListener(String key, IClientListener listener) throws RemoteException {
        RemoteCallbackList<IClientListener> listenerList = listeners.get(key);
        if (listenerList == null) {
            listenerList = new RemoteCallbackList<>();
        }
        listenerList.register(listener);
        // For a newly created list this put adds it to the map. For an existing list it stores the
        // same object again.
        listeners.put(key, listenerList);
        LogUtils.log(decodeString(new byte[]{}, 28), TextDecoder.decodeString(new byte[]{}, 239)+key);
        LogUtils.log(TextDecoder.decodeString(new byte[]{}, 146), new StringBuilder(TextDecoder.decodeString(new byte[]{}, 11)).append(listeners.size()).toString());
    }

    @Override
    public void unregisterListener(String key, IClientListener listener) throws RemoteException {
        if (listeners == null) {
            LogUtils.log(decodeString(new byte[]{}, 148), TextDecoder.decodeString(new byte[]{}, 201)+key);
            return;
        }

        // Removes the entire list for the key, so every callback under that key is torn down, not
        // only the listener passed in.
        RemoteCallbackList<IClientListener> listenerList = listeners.remove(key);
        if (listenerList == null) {
            LogUtils.log(decodeString(new byte[]{}, 106), decodeString(new byte[]{}, 190)+key);
            return;
        }

        killCallbacks(listenerList);
        LogUtils.log(TextDecoder.decodeString(new byte[]{}, 99), TextDecoder.decodeString(new byte[]{}, 168)+key);
        LogUtils.log(TextDecoder.decodeString(new byte[]{}, 55), new StringBuilder(decodeString(new byte[]{}, 56)).append(listeners.size()).toString());
    }

    @Override
    public void broadcastEvent(String key, String event, long time, long time2, String type, String error) throws RemoteException {
        dispatchEvent(key, event, time, time2, type, error);
    }

    /**
     * Inside one broadcast, casts each registered callback to ClientListener and releases it. A
     * failure on one item, including a failed cast, is logged and the loop moves on to the rest.
     */
    private void killCallbacks(RemoteCallbackList<IClientListener> callbacks) {
        if (callbacks == null) {
            return;
        }
        try {
            final int N = callbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    IClientListener clientListener = callbacks.getBroadcastItem(i);
                    if (clientListener != null) {
                        ((ClientListener) clientListener).release();
                    }
                } catch (Throwable e) {
                    LogUtils.logError(decodeString(new byte[]{}, 33), TextDecoder.decodeString(new byte[]{-56, -83, -52, -72, -45, -127, -10, 15, 74, 85, 86, -17, -45, -15, -31, 25, -18, 86, -79, -84, 7, 116, -10, 65, 8, -29, -33, -114, 60, -66}, 165), e);
                }
            }
            callbacks.finishBroadcast();
            // kill unregisters every callback and leaves the list unusable, which is why callers
            // take the list out of the map before calling this.
            callbacks.kill();
        } catch (Throwable th) {
            LogUtils.logError(decodeString(new byte[]{}, 187), decodeString(new byte[]{}, 88), th);
        }
    }

    /**
     * Synchronized so that only one broadcast runs at a time on this instance, since a
     * RemoteCallbackList rejects a second beginBroadcast before finishBroadcast.
     */
    private synchronized void dispatchEvent(String key, String event, long time, long time2, String type, String error) {
        try {
            if (listeners == null) {
                return;
            }

            // This one event name ends the key. Its list is removed and killed, and no listener
            // method is called.
            if (TextDecoder.decodeString(new byte[]{}, 92).equals(event)) {
                RemoteCallbackList<IClientListener> callbacks = listeners.remove(key);
                killCallbacks(callbacks);
                LogUtils.log(decodeString(new byte[]{}, 72), decodeString(new byte[]{}, 124)+key);
                LogUtils.log(TextDecoder.decodeString(new byte[]{}, 72), new StringBuilder(decodeString(new byte[]{}, 236)).append(listeners.size()).toString());
                return;
            }

            // A key with no registered list makes the event a no-op.
            RemoteCallbackList<IClientListener> clientListeners = listeners.get(key);
            if (clientListeners != null) {
                final int N = clientListeners.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        IClientListener clientListener = clientListeners.getBroadcastItem(i);
                        if (clientListener == null) {
                            continue;
                        }

                        // The event name chooses the callback, and a name matching no branch calls
                        // nothing. onFinished gets no second time value and onInstalled gets only
                        // type and error.
                        if (TextDecoder.decodeString(new byte[]{}, 12).equals(event)) {
                            clientListener.onIdle();
                        } else if (TextDecoder.decodeString(new byte[]{}, 6).equals(event)) {
                            clientListener.onActive(time, time2, type, error);
                        } else if (decodeString(new byte[]{}, 192).equals(event)) {
                            clientListener.onPaused(time, time2, type, error);
                        } else if (TextDecoder.decodeString(new byte[]{}, 222).equals(event)) {
                            clientListener.onFailed(time, time2, type, error);
                        } else if (decodeString(new byte[]{}, 160).equals(event)) {
                            clientListener.onFinished(time, type, error);
                        } else if (decodeString(new byte[]{}, 182).equals(event)) {
                            clientListener.onInstalled(type, error);
                        }
                    } catch (Throwable e) {
                        // Catching per listener means a remote callback that throws, for example
                        // because its process has died, doesn't stop the others from being called.
                        LogUtils.logError(TextDecoder.decodeString(new byte[]{}, 114), new StringBuilder(TextDecoder.decodeString(new byte[]{}, 49)).append(event).append(TextDecoder.decodeString(new byte[]{}, 185)).toString(), e);
                    }
                }
                clientListeners.finishBroadcast();
            }
        } catch (Throwable th) {
            // Any error outside the per-listener loop is logged here rather than passed back to
            // the caller of broadcastEvent.
            LogUtils.logError(decodeString(new byte[]{}, 26), new StringBuilder(TextDecoder.decodeString(new byte[]{}, 34)).append(event).append(decodeString(new byte[]{}, 244)).toString(), th);
        }
    }
}
