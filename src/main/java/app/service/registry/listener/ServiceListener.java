package app.service.registry.listener;

/** A listener of the box-ad message hub. */
public interface ServiceListener {
    void onCleared();

    void onMessage(String message);

    void onStart();

    void onStatus(int status);

    void onAdShow();

    void onStop();

    void onReset();
}
