/*
 * Runs one API call against a connected client and reports its outcome through a TaskSource.
 * execute casts the EventTracker to ApiMethod and hands it the binding's client and the
 * TaskSource. Failures end in that same TaskSource, either directly or through failWithStatus.
 * complete records a boolean under the TaskSource in the AdViewModel and attaches a FeedAdCallback
 * to the source's task on the main thread. The EventTracker's flag and features answer the feature
 * checks.
 */
package internal.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.common.Feature;
import internal.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskExecutors;
import shaded.services.client.core.tasks.ExecutorRunnable;
import shaded.services.client.core.tasks.ListenableTask;
import shaded.services.client.core.tasks.TaskSource;

public final class ResultCallTask extends TaskApiCall {
    public final TaskSource listenerHolder;

    public final EventTracker method;

    public final BidResponseBuilder callback;

    public ResultCallTask(int type,
                          EventTracker method,
                          TaskSource listenerHolder,
                          BidResponseBuilder callback) {
        super(type);
        this.listenerHolder = listenerHolder;
        this.method = method;
        this.callback = callback;
        // Type 2 may not be combined with an auto-resolving method: type 2 with method.method true
        // throws, while any other type accepts either flag.
        if ((type == 2) && method.method) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(DialogAgreementBinding binding) {
        return this.method.method;
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(DialogAgreementBinding binding) {
        return this.method.features;
    }

    @Override
    public final void complete(@NonNull AdViewModel model, boolean value) {
        TaskSource source = this.listenerHolder;
        boolean boxedValue = value;
        // The value is stored under this call's TaskSource before the completion callback is
        // attached to its task on TaskExecutors.MAIN_THREAD.
        model.results.put(source, boxedValue);
        ListenableTask task = source.task;
        FeedAdCallback completionCallback = new FeedAdCallback(model, source);
        ListenableTask target = task;
        Objects.requireNonNull(target);
        Executor executor = TaskExecutors.MAIN_THREAD;
        ExecutorRunnable runnable = new ExecutorRunnable(executor, completionCallback);
        target.listeners.add(runnable);
        target.flush();
    }

    @Override
    public final void fail(@NonNull Exception exception) {
        TaskSource source = this.listenerHolder;
        source.setException(exception);
    }

    @Override
    public final void execute(DialogAgreementBinding binding) throws DeadObjectException {
        try {
            EventTracker tracker = this.method;
            Api.Client client = binding.holder;
            TaskSource source = this.listenerHolder;
            // A tracker that is not an ApiMethod throws ClassCastException here, and the
            // RuntimeException branch below turns that into an exception on the TaskSource.
            ApiMethod apiMethod = (ApiMethod) tracker;
            apiMethod.holder.call.accept(client, source);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            // For example, a RemoteException with message "x" becomes Status 19 with message
            // "RemoteException: x".
            this.failWithStatus(ApiCallTask.toStatus(e));
        } catch (RuntimeException e) {
            this.listenerHolder.setException(e);
        }

    }

    @Override
    public final void failWithStatus(@NonNull Status status) {
        BidResponseBuilder builder = this.callback;
        TaskSource source = this.listenerHolder;
        // The callback must be a non-null BidResponseBuilderImpl; otherwise the cast or the null
        // check throws before the TaskSource is touched.
        Objects.requireNonNull((BidResponseBuilderImpl) builder);
        ApiException exception = ApiExceptionUtil.fromStatus(status);
        source.setException(exception);
    }

}
