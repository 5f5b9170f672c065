// Stand-in for the Pangle SDK's own missing internals: the host side's look-up of the function
// behind an ad object that the SDK hands over with a listener event (written from the splash
// listener bridges qv.vf.vf.vf). An object that is such a function is it; any other has none.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

import android.util.SparseArray;

import java.util.function.Function;

public final class d {
    private d() {
    }

    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> vf(Object ad) {
        return ad instanceof Function ? (Function<SparseArray<Object>, Object>) ad : null;
    }
}
