/*
 * Lazily obtains a shared object by loading a class by name and reflectively calling one of its
 * static methods, caching both the class and the result in static fields. If that call yields null
 * on a background thread, the same kind of call is posted to the main looper. The calling thread
 * then blocks for up to five seconds until the posted task signals it. Any failure is logged, and
 * the cached value, possibly still null, is returned.
 */
package com.bytedance.pangle.nativeload;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class MainThreadCall {
    /**
     * Cached result of the reflective call. Null means it has not been obtained yet, so every call
     * to getInstance tries again; the posted main-thread task also writes it through setInstance.
     */
    private static Object instance;
    /**
     * Loaded at most once inside the lock and then reused, including by the main-thread task
     * through getTargetClass.
     */
    private static Class targetClass;

    public static Class getTargetClass() {
        return targetClass;
    }

    /**
     * Returns its argument so the main-thread task can store and pass on the value in one
     * expression; it takes no lock.
     */
    public static Object setInstance(Object instance) {
        MainThreadCall.instance = instance;
        return instance;
    }

    public static final Object getInstance() {
        // Double-checked locking: the outer check skips the lock once a value is cached, and the
        // inner check stops two threads that raced past it from both making the call.
        if (instance == null) {
            try {
                synchronized (MainThreadCall.class) {
                    if (instance == null) {
                        if (targetClass == null) {
                            targetClass = Class.forName(StringDecodeKt.decodeString(new byte[]{}, 53));
                        }
                        instance = MethodUtils.invokeStaticMethod(targetClass, NativeStringDecoder.decodeString(new byte[]{}, 156));
                    }
                    // The retry runs only off the main thread, because waiting on the main thread
                    // would stop the main looper from ever running the posted task.
                    if (instance == null && Looper.myLooper() != Looper.getMainLooper()) {
                        final Object event = new Object();
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    MainThreadCall.setInstance(MethodUtils.invokeStaticMethod(getTargetClass(), NativeStringDecoder.decodeString(new byte[]{}, 195)));
                                } catch (Exception e) {
                                    ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 39), NativeStringDecoder.decodeString(new byte[]{}, 253), e);
                                } finally {
                                    // Notifying in finally wakes the waiting thread as soon as the
                                    // task ends, even when the reflective call threw.
                                    synchronized (event) {
                                        event.notify();
                                    }
                                }
                            }
                        });
                        // Skips waiting when the posted task has already stored a value.
                        if (instance == null) {
                            synchronized (event) {
                                try {
                                    // Waits at most 5000 ms. After a timeout the method returns
                                    // whatever instance holds then, which may still be null.
                                    event.wait(5000);
                                } catch (InterruptedException e) {
                                    ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 102), NativeStringDecoder.decodeString(new byte[]{}, 239), e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions from class loading or invocation are logged here, instance stays
                // null, and the next call starts over.
                ZeusLogger.errReport(StringDecodeKt.decodeString(new byte[]{}, 16), StringDecodeKt.decodeString(new byte[]{}, 89), e);
            }
        }
        return instance;
    }
}
