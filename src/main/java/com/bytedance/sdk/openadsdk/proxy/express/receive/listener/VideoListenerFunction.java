/*
 * Routes SparseArray video event bundles to a TTNativeExpressAd.ExpressVideoAdListener, reading
 * the event id at key -99999987 and arguments at keys 0 and 1. It is the receiving side of the ids
 * VideoEventSender sends, and every path returns null.
 */
package com.bytedance.sdk.openadsdk.proxy.express.receive.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.ValueSetBuilder;

public class VideoListenerFunction implements Function {
    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private final ValueSet values = ValueSetBuilder.EMPTY;

    public VideoListenerFunction(TTNativeExpressAd.ExpressVideoAdListener expressVideoAdListener) {
        this.listener = expressVideoAdListener;
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(final SparseArray<Object> sparseArray) {
        if (this.listener == null) {
            return null;
        }
        ValueSetBuilder.SparseValueSet valueSet = (ValueSetBuilder.SparseValueSet) new ValueSetBuilder(sparseArray).build();
        // The default label comes first, but Java matches case labels by value, not position, so
        // only ids without a case reach it.
        switch (valueSet.intValue(-99999987)) {
            default:
                return null;
            case 152101:
                this.listener.onVideoLoad();
                return null;
            case 152102:
                // Both error codes are read as ints, matching the Integer values
                // VideoEventSender.onVideoError puts at keys 0 and 1.
                this.listener.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
                return null;
            case 152103:
                this.listener.onVideoAdStartPlay();
                return null;
            case 152104:
                this.listener.onVideoAdPaused();
                return null;
            case 152105:
                this.listener.onVideoAdContinuePlay();
                return null;
            case 152106:
                // Read as longs, matching the Long values VideoEventSender.onProgressUpdate stores
                // at keys 0 and 1.
                this.listener.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
                return null;
            case 152107:
                this.listener.onVideoAdComplete();
                return null;
            case 152108:
                this.listener.onClickRetry();
                return null;
        }
    }
}
