package component.registry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The service table: for each service interface, the bindings of its implementations.
 * Features add their bindings with {@link #register}; lookups start with {@link #initialize}.
 */
public final class ComponentRegistry {
    public static final Map<Class<?>, Set<Binding>> bindingMap = new ConcurrentHashMap<>();
    private static volatile boolean initialized;

    private ComponentRegistry() {
    }

    /** Makes the table ready (once); bindings registered before or after are kept. */
    public static synchronized void initialize() {
        if (!initialized) {
            component.providers.ServiceTable.register();
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void register(Class<?> service, Binding binding) {
        Set<Binding> set = bindingMap.get(service);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            Set<Binding> existing = ((ConcurrentHashMap<Class<?>, Set<Binding>>) bindingMap).putIfAbsent(service, set);
            if (existing != null) set = existing;
        }
        set.add(binding);
    }
}
