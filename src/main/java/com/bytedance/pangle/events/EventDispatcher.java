/*
 * Keeps one shared dispatcher that passes plugin events to every registered listener, and holds
 * the numeric codes and event names that go with those events. getInstance creates the dispatcher
 * lazily with double-checked locking. addListener and dispatchEvent both lock the listener list,
 * so a registration from another thread waits until a dispatch in progress has finished. Each
 * listener is called in registration order, and a listener that throws is logged without stopping
 * the ones after it.
 */
package com.bytedance.pangle.events;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class EventDispatcher {
    /**
     * The fields are public static and not final, so they can be reassigned at runtime. succeeded
     * and failed copy the values of codeSuccess and codeUnknown when the class is initialized, so
     * reassigning codeSuccess later does not change succeeded.
     */
    public static class ErrorCode {

        public static int codeInvalid = -2;
        public static int codeUnknown = -1;
        public static int codeSuccess = 1;
        public static int codeTwo = 2;
        // status of a plugin install event
        public static int started = 0;
        public static int succeeded = codeSuccess;
        public static int failed = codeUnknown;

        /**
         * Codes are grouped in numeric blocks: 12000-12004, 31000, 32000-32999, 20000,
         * 21000-22999, the 30000-42000 group and the 50000 group.
         */
        public static int packageCode = 12000;
        public static int packageCodeX = 12001;
        public static int packageCodeUv = 12002;
        public static int packageCodeThree = 12003;
        public static int packageCodeV = 12004;

        public static int installCodeBase = 32000;
        public static int installCodeBeta = 32002;
        public static int installCodeEight = 32008;
        public static int installCodeFive = 32005;
        public static int installCodeFour = 32004;
        public static int installCodeMax = 32999;
        public static int installCodeSeven = 32007;
        public static int installCodeSix = 32006;
        public static int installCodeThree = 32003;
        public static int installCodeZero = 32001;
        public static int packageCodeU = 31000;


        public static int pluginBaseCode = 20000;
        public static int loadCodeFc = 21000;
        public static int loadCodeMax = 22999;
        public static int loadCodeD = 22001;
        public static int loadCodeG = 22000;
        public static int loadCodeN = 21001;
        public static int loadCodeP = 21002;
        public static int loadCodeQ = 22002;

        public static int downloadCode = 42000;
        public static int downloadCodeBase = 41000;
        public static int downloadCodeMp = 40000;
        public static int downloadCodeXg = 30000;

        public static int resourceCodeJ = 50004;
        public static int resourceCodeK = 50000;
    }

    // names of the plugin install events
    public static String installStart = "plugin_install_start";
    public static String installFinish = "plugin_install_finish";

    /**
     * Volatile is what makes the double-checked locking in getInstance work, because another
     * thread cannot see the reference before construction has finished.
     */
    private static volatile EventDispatcher instance = null;
    /**
     * Guarded by its own monitor and never replaced. Adding the same listener twice makes it
     * receive each event twice.
     */
    private final List<EventListener2> listeners = new ArrayList<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(@NonNull EventListener2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * The four arguments are passed unchanged to each listener, and the lock is held for the whole
     * loop.
     */
    public void dispatchEvent(String eventName, JSONObject nsEvent, JSONObject eventData,
                              JSONObject custom) {
        synchronized (listeners) {
            for (EventListener2 listener : listeners) {
                // Catching Throwable, not just Exception, means even an Error from one listener is
                // only logged and the remaining listeners still run.
                try {
                    listener.onEvent(eventName, nsEvent, eventData, custom);
                } catch (Throwable e) {
                    Logger2.logError(e);
                }
            }
        }
    }
    /**
     * These strings are computed once, when the class is initialized, by calls to the two
     * decoders.
     */
    public static String tokenVf = StringDecodeKt.decodeString(new byte[]{}, 164);
    public static String tokenS = NativeStringDecoder.decodeString(new byte[]{}, 69);
    public static String tokenM = StringDecodeKt.decodeString(new byte[]{}, 129);
    public static String tokenQv = StringDecodeKt.decodeString(new byte[]{}, 196);
    public static String tokenCy = NativeStringDecoder.decodeString(new byte[]{}, 239);
    public static String tokenX3 = StringDecodeKt.decodeString(new byte[]{}, 147);
    public static String tokenUv = NativeStringDecoder.decodeString(new byte[]{}, 187);
    public static String tokenEi = StringDecodeKt.decodeString(new byte[]{}, 197);
    public static String tokenV = NativeStringDecoder.decodeString(new byte[]{}, 175);
    public static String tokenB = NativeStringDecoder.decodeString(new byte[]{}, 81);
}
