/*
 * Keeps copies of a touch gesture seen on a widget so it can be replayed later to the window's
 * root view. record copies each event, shifts it by the view's position in the window, and starts
 * a fresh list on every ACTION_DOWN. flush posts a replay 300 ms later, which marks each event's
 * down time and pointer id as handled, dispatches the event to the root view and recycles it.
 * isHandled lets the caller recognise those replayed events when they come back through the same
 * touch path.
 */
package com.bytedance.adsdk.ugeno.m.timer;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.helpers.CommonUtils;

public class TouchEventRecorder {
    private List<MotionEvent> events = new ArrayList<>();
    /**
     * Keys are added from the main-looper replay and checked during touch handling, so the set is
     * a synchronized wrapper.
     */
    private Set<String> handledKeys = Collections.synchronizedSet(new HashSet<String>());
    public String recordKey = NativeStringDecoder.decodeString(new byte[]{}, 1);

    public void record(BaseWidget dataSource, MotionEvent event) {
        if (dataSource == null || event == null) {
            return;
        }
        if (events == null) {
            return;
        }
        recordKey = NativeStringDecoder.decodeString(new byte[]{}, 171) + dataSource.getContentText();
        View view = dataSource.getView();
        int[] location = new int[2];
        // Offsetting by the view's location in the window turns view-local coordinates into window
        // coordinates, which the replay to the root view works in.
        view.getLocationInWindow(location);
        int bx = location[0];
        int by = location[1];

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with an empty list, so only the latest gesture is replayed.
            events.clear();
        }

        // A copy is stored because the framework may recycle the original event once dispatch
        // returns.
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(bx, by);

        events.add(copy);
    }

    /**
     * 判断此事件是否已经处理过（避免重放后重复执行）
     */
    public boolean isHandled(MotionEvent event) {
        if (event == null || handledKeys == null) {
            return false;
        }
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);
        long downTime = event.getDownTime();
        StringBuilder builder = new StringBuilder().append(downTime);
        // The key joins the down time and pointer id through a helper; the event counts as handled
        // only when flush has stored the same key.
        String key = CommonUtils.appendDecodedIntResult(new byte[]{}, 59, builder, pointerId);
        return handledKeys.contains(key);
    }

    public void flush(BaseWidget dataSource) {
        // Nothing is scheduled when no events are recorded or the widget has no root view to
        // dispatch to.
        if (events.isEmpty() || handledKeys == null) {
            return;
        }
        if (dataSource == null
                || dataSource.getView() == null
                || dataSource.getView().getRootView() == null) {
            return;
        }
        final View rootView = dataSource.getView().getRootView();
        events.size();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is read when the runnable runs, 300 ms after flush, so the replay
                // covers whatever was recorded by then.
                for (MotionEvent event : events) {
                    if (event == null) {
                        continue;
                    }
                    int actionIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(actionIndex);
                    long downTime = event.getDownTime();
                    StringBuilder builder = new StringBuilder().append(downTime);
                    String key = CommonUtils.appendDecodedIntResult(new byte[]{}, 124, builder, pointerId);
                    handledKeys.add(key);

                    // Each key is stored before dispatch, so an event that comes back during the
                    // replay is recognised by isHandled. The event is recycled right after
                    // dispatch and must not be used again.
                    rootView.dispatchTouchEvent(event);
                    event.recycle();

                }
                events.clear();
            }
        }, 300);
    }
}
