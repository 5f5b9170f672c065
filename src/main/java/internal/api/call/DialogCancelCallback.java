package internal.api.call;

import android.content.DialogInterface;
import android.os.Handler;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class DialogCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public volatile boolean started;
    public AtomicReference pendingCallback;
    public GoogleApiAvailability resultCallback;
    public Handler handler;

    protected DialogCancelCallback(LifecycleFragment fragment) {
        super(fragment);
    }

    /**
     * Clears the pending callback and reports that the dialog was dismissed.
     */
    public final void cancel() {
        // Cleared first, so onDialogDismissed already sees no pending request.
        this.pendingCallback.set(null);
        this.onDialogDismissed();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancelled dialog is always reported as ConnectionResult code 13, without a resolution.
        int errorCode = 13;
        ConnectionResult result = new ConnectionResult(errorCode, null);
        PendingCallback pending = (PendingCallback) this.pendingCallback.get();
        // -1 when no callback is pending
        int requestCode = pending == null ? -1 : pending.requestCode;
        // The request code is read before clearing. Clearing precedes onDialogResult, so the
        // subclass sees no pending callback while it handles the result.
        this.pendingCallback.set(null);
        this.onDialogResult(result, requestCode);
    }

    /**
     * Called from {@link #cancel()}.
     */
    public abstract void onDialogDismissed();

    /**
     * Called from {@link DialogCancelCallback#onCancel}.
     *
     * @param code        the result of this callback
     * @param requestCode the request code for this callback
     */
    public abstract void onDialogResult(ConnectionResult code, int requestCode);
}
