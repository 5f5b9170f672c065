/*
 * Counts tracked attributes while a widget tree is built, then checks widget load and failure
 * callbacks against a threshold taken from that count. recordTrackEvent adds to eventCount, and
 * computeThreshold then sets threshold to ratio times that count. The two widget callbacks each
 * advance their own atomic counter and recheck it under the object lock before building a
 * RenderEvent for the widget's group parent.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

public class TrackCounter implements ImageLoadListener {

    private AtomicInteger shownCount = new AtomicInteger();
    private AtomicInteger viewCount = new AtomicInteger();
    private AtomicInteger threshold = new AtomicInteger();
    private RenderCallback eventBinder;
    private RenderHook renderHook;
    private AtomicInteger eventCount = new AtomicInteger();
    private float ratio;
    private AtomicInteger activeCount = new AtomicInteger();
    private TrackListener listener;

    public boolean hasPendingEvents() {
        return threshold.get() > 0;
    }

    public int computeThreshold() {
        // The product is truncated toward zero: ratio 0.5 with 5 counted events gives 2.5, which
        // is stored as 2.
        int val = (int) (ratio * eventCount.get());
        threshold.set(val);
        return val;
    }

    public void recordTrackEvent(String name, String value) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        // Only a pair whose key matches one of two names and whose value starts with a given
        // prefix is counted, and null or empty strings never count.
        if (TextUtils.equals(name, NativeStringDecoder.decodeString(new byte[]{}, 245)) || TextUtils.equals(name, NativeStringDecoder.decodeString(new byte[]{}, 50))) {
            if (value.startsWith(StringDecodeKt.decodeString(new byte[]{}, 244))) {
                eventCount.incrementAndGet();
            }
        }
    }

    @Override
    public void onWidgetFailed(BaseWidget view, String functionName) {
        int count = shownCount.incrementAndGet();
        // A failure passes once the failure count exceeds eventCount minus threshold, so with 5
        // and 2 the 4th and later failures pass. The check is repeated under the lock because
        // other threads can move the counters in between.
        if (count > eventCount.get() - threshold.get()) {
            synchronized (this) {
                if (count > eventCount.get() - threshold.get() && eventBinder != null) {
                    RenderEvent event = new RenderEvent();
                    event.setCode(-3);
                    event.setMessage(StringDecodeKt.decodeString(new byte[]{}, 134));
                    event.setWidget(view.findGroupParent(view));
                }
            }
        }
    }

    public void setEventBinder(RenderCallback eventBinder) {
        this.eventBinder = eventBinder;
    }

    public void setRenderHook(RenderHook renderHook) {
        this.renderHook = renderHook;
    }

    @Override
    public void onLoadStart() {
        activeCount.incrementAndGet();
        if (activeCount.get() == 1) {
            synchronized (this) {
                activeCount.get();
            }
        }
    }

    @Override
    public void onWidgetLoaded(BaseWidget view, String functionName) {
        // This tests equality, so only the load that brings viewCount exactly to threshold goes
        // on; with threshold 2 that is the second load. A threshold of 0 is never reached, because
        // the count starts at 1.
        if (viewCount.incrementAndGet() == threshold.get()) {
            synchronized (this) {
                if (viewCount.get() == threshold.get()) {
                    if (listener != null) {
                        eventCount.get();
                    }
                    if (eventBinder != null) {
                        RenderEvent event = new RenderEvent();
                        event.setCode(0);
                        event.setWidget(view.findGroupParent(view));
                    }
                }
            }
        }
    }
}
