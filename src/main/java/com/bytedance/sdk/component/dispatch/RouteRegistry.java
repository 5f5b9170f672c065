/*
 * Creates and keeps one UrlRouter per name on demand. Each router takes its cache size, factory
 * and executor from the UrlMatcher given at construction. getRoute accepts only names in
 * validNames or one fixed extra name and throws for others. Listeners are kept in a set through
 * addListener and removeListener.
 */
package com.bytedance.sdk.component.dispatch;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class RouteRegistry {
    private Set<Listener> listeners = new HashSet<>();
    private UrlMatcher factory;
    private Collection<String> validNames;
    /**
     * A plain HashMap with no locking in this class.
     */
    private Map<String, UrlRouter> routes = new HashMap<>();

    public RouteRegistry(UrlMatcher factory, Collection<String> validNames) {
        this.factory = factory;
        this.validNames = validNames;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public UrlRouter getRoute(String name) {
        // The name is checked against validNames before any router is created, so a rejected name
        // leaves routes unchanged.
        if (!validNames.contains(name)
                && !TextUtils.equals(name, NativeStringDecoder.decode(new byte[]{}, 27))) {
            final String tip = NativeStringDecoder.decode(new byte[]{}, 46);
            StringBuilder builder = new StringBuilder(tip).append(name);
            throw new IllegalArgumentException(CommonUtils.appendDecodedToString(new byte[]{}, 227, builder));
        }
        // Passes a null source, so a router created through getRoute starts with no rules and is
        // not ready until update is called on it.
        return getOrCreate(name, null);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * A repeated name returns the cached router; a non-null source then reloads its rules in
     * place.
     */
    private UrlRouter getOrCreate(String name, JSONObject source) {
        UrlRouter route = routes.get(name);
        if (route == null) {
            route = new UrlRouter(
                    name, factory.getCacheSize(),
                    factory.getFactory(), factory.getExecutor(), source);
            routes.put(name, route);
        } else if (source != null) {
            route.update(source);
        }
        return route;
    }

    public interface Listener {
    }
}
