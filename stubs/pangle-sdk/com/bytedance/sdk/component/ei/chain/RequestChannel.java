// Stand-in for the Pangle SDK's result of one store step of the event log (success, message, the
// store's answer), a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.ei.chain;

public class RequestChannel {
    private boolean success;
    private String message;
    private String error;
    private String events;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public String getName() {
        return message;
    }

    public boolean isEnabled() {
        return success;
    }
}
