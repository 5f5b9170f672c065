package component.dispatch;

import java.util.ArrayList;
import java.util.List;

import app.router.RouteProvider;

/**
 * Finds the implementation of a service interface: the provider the app's router has registered for it
 * (none when no route provides it).
 */
public class Dispatcher2<T> {
    private final Class<T> type;

    public Dispatcher2(Class<T> type) {
        this.type = type;
    }

    public T build() {
        return RouteProvider.getInstance().navigation(type);
    }

    public List<T> loadAll() {
        List<T> all = new ArrayList<>();
        T one = build();
        if (one != null) {
            all.add(one);
        }
        return all;
    }
}
