/*
 * Takes one callback from the head of the queue and runs it with the request, or completes the
 * done signal when the queue is empty.
 */
package app.activityresult;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import app.router.core.binding.Binding;
import app.sdk.core.registry.ComponentRegistry;
import app.sdk.core.util.Logger2;

import java.util.Queue;

public class QueueDispatcher {

    public static void dispatch(@NonNull Queue<ActionCallback> callbacks, final RouteRequest request, final ActionCallback.Done done) {
        ActionCallback callback = callbacks.poll();
        if (callback == null) {
            Logger2.INSTANCE.d(StringDecodeKt.decode(new byte[]{}, 88), request.requestId);
            done.complete();
        } else {
            ComponentRegistry.load();
            Binding binding = ComponentRegistry.bindings.get(callback.getClass());
            // The callback's class must have a registry binding, since its eager flag and priority
            // are read for the log.
            Logger2.INSTANCE.d(StringDecodeKt.decode(new byte[]{}, 48), callback.getClass().getSimpleName(), request.requestId, binding.eager, binding.priority);
            callback.execute(request);
        }

    }

}
