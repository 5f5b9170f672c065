/*
 * Declares static native entry points and one static listener slot through which messages are
 * handed back to Java. setListener stores the listener, and dispatchMessage forwards type, message
 * and option to it, or logs an error when none is set.
 */
package com.dorremex.bridge;

import android.util.Log;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

public class NativeBridge {
    public static native void BjNdHwedZYpPekCGl(int first, int second);
    public static native void CJrIrO(String first, String second, String third, String fourth);
    public static native void CclEhgWdtphhIgdMo(int id, float value);
    public static native void KMMKErCnBFFzzkvs(int value);
    public static native void SBOkdEa(int value);
    public static native void StFmxG();
    public static native void ZnGzJecacSwgM();
    public static native void qAiqYnVQGL(int first, int second);
    public static native void sYdBjGlttLEMpT();
    public static native void zOnbuIIVWvXJgMaGydC();
    public static native void zmtBeCruxGHkItPSVv();
    public interface MessageListener {
        void onMessage(int type, String message, String option);
    }

    /**
     * Only one listener is held; each setListener call replaces the previous one, and passing null
     * clears it.
     */
    private static MessageListener listener;

    public static void setListener(MessageListener l) {
        listener = l;
    }

    // Forwards to the registered listener; logs an error when none is set
    public static void dispatchMessage(int type, String message, String option) {
        // Reading the field once into a local makes the null check and the call use the same
        // listener.
        MessageListener current = listener;
        if (current != null) {
            current.onMessage(type, message, option);
        } else {
            Log.e(StringDecodeKt.decodeString(new byte[]{}, 144),
                    NativeStringDecoder.decodeString(new byte[]{}, 71));
        }
    }
}
