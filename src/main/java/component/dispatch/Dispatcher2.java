package component.dispatch;

import java.util.ArrayList;
import java.util.List;

import app.router.RouteProvider;

/**
 * Finds the implementation of a service interface: the one the service table (component.registry) holds
 * for it, else the provider the app's router has registered for it
 * (none when no route provides it).
 */
public class Dispatcher2<T> {
    private final Class<T> type;

    public Dispatcher2(Class<T> type) {
        this.type = type;
    }

    public T build() {
        T service = new ServiceDispatcher<>(type).invokeFirst();
        return service != null ? service : RouteProvider.getInstance().navigation(type);
    }

    public List<T> loadAll() {
        List<T> all = new ServiceDispatcher<>(type).invokeAll();
        if (!all.isEmpty()) {
            return all;
        }
        T one = build();
        if (one != null) {
            all.add(one);
        }
        return all;
    }
}
