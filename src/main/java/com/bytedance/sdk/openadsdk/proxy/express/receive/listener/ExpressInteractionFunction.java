/*
 * Turns a SparseArray event bundle into calls on a TTNativeExpressAd.ExpressAdInteractionListener:
 * apply casts its argument, and dispatch wraps it in a ValueSetBuilder value set and switches on
 * the event id stored at key -99999987. Positional arguments sit at keys 0, 1 and 2, matching how
 * AdInteractionSender fills them, and every path returns null.
 */
package com.bytedance.sdk.openadsdk.proxy.express.receive.listener;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.ValueSetBuilder;

public class ExpressInteractionFunction implements Function {
    private final TTNativeExpressAd.ExpressAdInteractionListener listener;
    private final ValueSet values = ValueSetBuilder.EMPTY;

    public ExpressInteractionFunction(TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        this.listener = expressAdInteractionListener;
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // An argument that is not a SparseArray throws ClassCastException here.
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(final SparseArray<Object> sparseArray) {
        // With no listener the bundle is not even parsed.
        if (this.listener == null) {
            return null;
        }
        ValueSetBuilder.SparseValueSet valueSet = (ValueSetBuilder.SparseValueSet) new ValueSetBuilder(sparseArray).build();
        // Ids 151101 to 151104 map to click, show, render failure and render success; any other
        // id, including 151105, is ignored.
        switch (valueSet.intValue(-99999987)) {
            case 151101:
                this.listener.onAdClicked((View) valueSet.objectValue(0, View.class), valueSet.intValue(1));
                return null;
            case 151102:
                this.listener.onAdShow((View) valueSet.objectValue(0, View.class), valueSet.intValue(1));
                return null;
            case 151103:
                this.listener.onRenderFail((View) valueSet.objectValue(0, View.class), valueSet.stringValue(1), valueSet.intValue(2));
                return null;
            case 151104:
                this.listener.onRenderSuccess((View) valueSet.objectValue(0, View.class), valueSet.floatValue(1), valueSet.floatValue(2));
                return null;
            default:
                return null;
        }
    }
}
