/*
 * A main-thread Handler that hands each incoming Message to every registered listener, or logs
 * when none is registered. The nested holder class builds the single instance on the first
 * getInstance call, so class initialization makes creation lazy and thread-safe. Registration
 * methods are synchronized. Delivery works on an array snapshot, so listeners added or removed
 * during a dispatch affect only later messages.
 */
package app.notify.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Vector;

public class MessageDispatcher extends Handler {
    private static final String TAG = MessageDispatcher.class.getSimpleName();
    private Vector<Listener> listeners = new Vector<>();

    public interface Listener {
        void onMessage(Message message);
    }

    private MessageDispatcher() {
        // Binding to the main looper means handleMessage, and so every onMessage call, runs on the
        // UI thread whatever thread posts the message.
        super(Looper.getMainLooper());
        Log.e(TAG, StringDecodeKt.decodeString(new byte[]{}, 57));
    }

    // Notifies listeners in reverse order of registration.
    private void notifyListeners(Message message) {
        Object[] listenerArray = this.listeners.toArray();
        for (int i = listenerArray.length - 1; i >= 0; i--) {
            ((Listener) listenerArray[i]).onMessage(message);
        }
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();


        private InstanceHolder() {
        }

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }


    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (getListenerCount() > 0) {
            notifyListeners(message);
        } else {
            Log.e(TAG, NativeStringDecoder.decodeString(new byte[]{}, 25));
        }
    }

    public synchronized void clearListeners() {
        this.listeners.clear();
    }

    public synchronized void removeListener(Listener listener) {
        this.listeners.removeElement(listener);
    }

    public synchronized int getListenerCount() {
        return this.listeners.size();
    }

    public synchronized void addListener(Listener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        // A listener already present is not added twice, so it receives each message once.
        // Presence is judged by the listener's equals.
        if (!this.listeners.contains(listener)) {
            this.listeners.addElement(listener);
        }
    }
}
