package app.service.registry.listener.callback;

/** A listener of the pay module's results (AdCallbackManager): success, or failure with a code and a message. */
public interface LoadCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
