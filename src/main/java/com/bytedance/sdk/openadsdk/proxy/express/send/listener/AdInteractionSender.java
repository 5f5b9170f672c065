/*
 * Packs ad interaction events into SparseArray bundles and hands each one to a Function, in the
 * form InteractionFunction and ExpressInteractionFunction decode. Each method puts its arguments
 * at keys 0 upward and the event id and Void.class at the reserved keys, then calls apply and
 * discards the result.
 */
package com.bytedance.sdk.openadsdk.proxy.express.send.listener;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

// Key -99999987 carries the event id, key -99999985 the result type.
public class AdInteractionSender {
    private final Function<SparseArray<Object>, Object> callback;

    public AdInteractionSender(Function<SparseArray<Object>, Object> function) {
        // A null function is replaced by PluginValueSetBuilder.DEFAULT_FUNCTION, so the event
        // methods never call apply on null.
        this.callback = function == null ? PluginValueSetBuilder.DEFAULT_FUNCTION : function;
    }

    public void onAdShow(View view, int i) {
        // Capacity 4 is two arguments plus the two reserved keys.
        SparseArray sparseArray = new SparseArray(4);
        sparseArray.put(0, view);
        sparseArray.put(1, Integer.valueOf(i));
        sparseArray.put(-99999987, 151102);
        sparseArray.put(-99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onAdClicked(View view, int i) {
        SparseArray sparseArray = new SparseArray(4);
        sparseArray.put(0, view);
        sparseArray.put(1, Integer.valueOf(i));
        sparseArray.put(-99999987, 151101);
        sparseArray.put(-99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onRenderFail(View view, String str, int i) {
        // For example, onRenderFail(v, "err", 3) yields {0: v, 1: "err", 2: 3, -99999987: 151103,
        // -99999985: Void.class}, five entries, hence capacity 5.
        SparseArray sparseArray = new SparseArray(5);
        sparseArray.put(0, view);
        sparseArray.put(1, str);
        sparseArray.put(2, Integer.valueOf(i));
        sparseArray.put(-99999987, 151103);
        sparseArray.put(-99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onRenderSuccess(View view, float f, float f2) {
        SparseArray sparseArray = new SparseArray(5);
        sparseArray.put(0, view);
        sparseArray.put(1, Float.valueOf(f));
        sparseArray.put(2, Float.valueOf(f2));
        sparseArray.put(-99999987, 151104);
        sparseArray.put(-99999985, Void.class);
        this.callback.apply(sparseArray);
    }
}
