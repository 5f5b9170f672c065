package app.service.registry.listener;

/** The box-ad message hub that {@code ServiceRegistry.hub} names: listeners and the messages sent to them. */
public interface MessageHub {
    void register(ServiceListener listener);

    void send(String message);
}
