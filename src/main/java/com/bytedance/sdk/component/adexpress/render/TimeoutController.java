/*
 * Acts as one step in a renderer chain that puts a time limit on an ad web view render and reports
 * its first outcome. start schedules a TimeoutTask and registers a listener on the
 * AdWebViewHolder. A success cancels the timer and reports through the chain's callback. A render
 * failure or the timer firing both go through fail, which records the failure and then either
 * passes control to the next renderer or reports onFailure. The chain's handled flag and the
 * finished flag keep a result from being delivered twice.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.task.TaskScheduler;
import com.bytedance.sdk.component.adexpress.webview.AdWebViewHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutController implements Renderer {

    private Context context;

    private ReportGate renderer;
    private RenderRequest config;
    private AdWebViewHolder interactionHolder;
    private ScheduledFuture<?> timeoutFuture;
    /**
     * Set once fail has passed control on or reported a failure, so later failures and a late
     * timeout are ignored.
     */
    private AtomicBoolean finished;

    public TimeoutController(Context context, RenderRequest config, AdWebViewHolder interactionHolder, ReportGate renderer) {
        this.context = context;
        this.config = config;
        this.renderer = renderer;
        finished = new AtomicBoolean(false);
        this.interactionHolder = interactionHolder;
        // The holder gets the report gate here, at construction, before start registers any
        // listener.
        interactionHolder.setReportGate(this.renderer);
    }

    @Override
    public boolean start(final Renderer.Chain callback) {


        int durationMS = config.getTimeout();

        // A negative timeout fails at once with code 107 and a message that ends in the value, for
        // example -5; start still returns true.
        if (durationMS < 0) {
            fail(callback, 107, NativeStringDecoder.decodeString(new byte[]{}, 6).concat(String.valueOf(durationMS)));
            return true;
        }

        timeoutFuture = TaskScheduler.schedule(new TimeoutTask( 1, callback), durationMS, TimeUnit.MILLISECONDS);

        interactionHolder.setListener(new WebRenderListener() {
            @Override
            public void onRenderSuccess(View view, RenderResult value) {

                // Cancelling first stops the timer from failing a render that already succeeded;
                // the handled check then lets only the first result reach the callback.
                cancelTimeout();
                if (callback.isHandled()) {
                    return;
                }
                RenderCallback listener = callback.getCallback();
                if (listener == null) {
                    return;
                }
                listener.onSuccess(getInteraction(), value);
                // handled is set only after onSuccess returns; with no listener it stays unset.
                callback.setHandled(true);
            }

            @Override
            public void onRenderFail(int status, String message) {
                fail(callback, status, message);
            }
        });
        return true;
    }

    public AdWebViewHolder getInteraction() {
        return interactionHolder;
    }

    @Override
    public void release() {

        interactionHolder.release();
        cancelTimeout();
    }


    // Fails the render with code 107 when it did not finish in time
    public class TimeoutTask implements Runnable {
        public Renderer.Chain callback;
        private int type;

        public TimeoutTask( int type, Renderer.Chain callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Only type 1 acts, pausing the holder before the failure is recorded; any other type
            // does nothing.
            if ( type == 1) {
                interactionHolder.setPaused(true);
                fail(callback, 107, null);
            }


        }
    }

    private void cancelTimeout() {
        try {
            // cancel(false) lets a timeout that is already running finish. Clearing the reference
            // makes a repeat call do nothing, and a future that is already cancelled is left in
            // place.
            if(timeoutFuture != null && !timeoutFuture.isCancelled()){
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        }catch (Throwable throwable){
            LogUtils.logError(throwable);
        }
    }

    private void fail(Renderer.Chain callback, int code, String message) {
        // Returns early if a result was already delivered or this controller already failed, so a
        // timeout after a render failure, or the reverse, is dropped.
        if (callback.isHandled()) {
            return;
        }
        if(finished.get()){
            return;
        }
        cancelTimeout();
        config.getRenderMonitor().recordFailure(code, message);

        // When a later renderer exists, control passes to it as a fallback and nothing is reported
        // here; only the last step calls onFailure.
        if (callback.hasNext(this)) {
            callback.proceed(this);
        } else {
            if (callback.isHandled()) {
                return;
            }
            final RenderCallback listener = callback.getCallback();
            if (listener == null) {
                return;
            }
            // handled is set before onFailure runs, so a nested call back into this chain sees the
            // result as already delivered.
            callback.setHandled(true);
            listener.onFailure(code);
        }
        // Reached after either branch; the early returns above leave the flag unset.
        finished.getAndSet(true);
    }

}
