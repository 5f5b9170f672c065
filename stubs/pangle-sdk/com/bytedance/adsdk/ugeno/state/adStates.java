/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The answer of a forwarded state query. */
package com.bytedance.adsdk.ugeno.state;

public final class adStates {
    private adStates() {
    }

    public interface Callback {
        void onResult(Object value);
    }
}
