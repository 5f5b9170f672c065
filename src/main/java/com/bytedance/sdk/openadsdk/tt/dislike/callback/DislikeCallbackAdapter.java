package com.bytedance.sdk.openadsdk.tt.dislike.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class DislikeCallbackAdapter implements Function<SparseArray<Object>, Object> {
    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeCallbackAdapter(TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        this.callback = dislikeInteractionCallback;
    }

    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        return dispatch(sparseArray);
    }

    public Object dispatch(SparseArray<Object> sparseArray) {
        if (callback == null) {
            return null;
        }

        PluginValueSet.ValueResult valueResult = (PluginValueSet.ValueResult) new PluginValueSet(sparseArray).build();
        switch (valueResult.intValue(-99999987)) {
            case 244101:
                callback.onShow();
                return null;
            case 244102:
                int intValue = valueResult.intValue(0);
                String stringValue = valueResult.stringValue(1);
                boolean booleanValue = valueResult.booleanValue(2);
                callback.onSelected(intValue, stringValue, booleanValue);
                return null;
            case 244103:
                callback.onCancel();
                return null;
            default:
                return null;
        }
    }
}
