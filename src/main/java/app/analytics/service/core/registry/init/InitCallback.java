package app.analytics.service.core.registry.init;

/** Told when the analytics service has finished starting. */
public interface InitCallback {
    void onSuccess();
}
