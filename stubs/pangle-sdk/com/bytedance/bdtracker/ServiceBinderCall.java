// Stand-in for com.bytedance.bdtracker.ServiceBinderCall, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** A {@link ServiceCaller} whose callback names its steps asInterface / invoke. */
public class ServiceBinderCall<T, R> extends ServiceCaller<T, R> {
    public interface Callback<T, R> {
        T asInterface(IBinder service);

        R invoke(T service) throws Exception;
    }

    public ServiceBinderCall(Context context, Intent intent, final Callback<T, R> callback) {
        super(context, intent, callback == null ? null : new ResultConverter<T, R>() {
            @Override
            public T toInterface(IBinder service) {
                return callback.asInterface(service);
            }

            @Override
            public R convert(T service) throws Exception {
                return callback.invoke(service);
            }
        });
    }
}
