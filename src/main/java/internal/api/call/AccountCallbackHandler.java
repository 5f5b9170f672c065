/*
 * Relays a boolean result to the ChargeManager's handler, so that it is handled on that handler's
 * thread rather than on the caller's.
 */
package internal.api.call;

import android.os.Handler;
import android.os.Message;

public final class AccountCallbackHandler implements AppOutManager.BooleanCallback {
    public final ChargeManager manager;

    public AccountCallbackHandler(ChargeManager manager) {
        this.manager = manager;
    }

    /**
     * Posts the result to the manager's handler as message 1.
     */
    @Override
    public final void postBooleanResult(boolean value) {
        ChargeManager current = this.manager;
        Handler handler = current.handler;
        Boolean boxedValue = value;
        // The boxed value travels as the message's obj, with what set to 1.
        Message message = handler.obtainMessage(1, boxedValue);
        handler.sendMessage(message);
    }
}
