// Stand-in for com.bytedance.bdtracker.OaidServiceConnector, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;

/** A {@link ServiceCaller} run for its converter's side effects or answer. */
public class OaidServiceConnector<T, R> extends ServiceCaller<T, R> {
    public interface ServiceResultConverter<T, R> extends ServiceCaller.ResultConverter<T, R> {
    }

    public OaidServiceConnector(Context context, Intent intent, ServiceResultConverter<T, R> converter) {
        super(context, intent, converter);
    }

    public R execute() {
        return call();
    }
}
