package app.sdk.base.util.callback.init;

/** Told when the analytics have started. */
public interface InitCallback {
    void onSuccess();
}
