// Stand-in for com.bytedance.bdtracker.ServiceCaller, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a vendor's id service, asks it through the converter and unbinds. Waits at most
 * {@link #TIMEOUT_MS}; answers null when the service is absent, slow, or on the main thread.
 */
public class ServiceCaller<T, R> {
    public static final long TIMEOUT_MS = 3000;

    private final Context context;
    private final Intent intent;
    private final ResultConverter<T, R> converter;

    public interface ResultConverter<T, R> {
        T toInterface(IBinder service);

        R convert(T service) throws Exception;
    }

    public ServiceCaller(Context context, Intent intent, ResultConverter<T, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    public R call() {
        if (context == null || intent == null || converter == null) {
            return null;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final IBinder[] binder = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                latch.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                return null;
            }
            if (binder[0] == null && Looper.myLooper() != Looper.getMainLooper()) {
                latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            }
            if (binder[0] == null) {
                return null;
            }
            return converter.convert(converter.toInterface(binder[0]));
        } catch (Throwable e) {
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
