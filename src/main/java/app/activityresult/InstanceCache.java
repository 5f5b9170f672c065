/*
 * Creates ActionCallback instances per class and caches them as each class's Binding in
 * ComponentRegistry directs, and collects the types registered as eager. getInstance checks the
 * strong map, then the weak map, and repeats both checks under a lock on the class. Only then does
 * it build an instance from the binding's factory or by reflection. PriorityComparator reads the
 * same registry to order callbacks.
 */
package app.activityresult;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.router.core.binding.Binding;
import component.registry.ComponentFactory;
import app.sdk.core.registry.ComponentRegistry;
import app.util.ReflectionUtils;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

public class InstanceCache {

    public static final Map<Class<? extends ActionCallback>, ActionCallback> instances = new ArrayMap();
    /**
     * A reference whose instance was collected counts as a miss and leads to a new instance.
     */
    public static final Map<Class<? extends ActionCallback>, WeakReference<ActionCallback>> weakInstances = new ArrayMap();
    public static final Set<Class<? extends ActionCallback>> eagerTypes = new ArraySet();

    static {
        ComponentRegistry.load();
        Map<Object, Binding> bindings = ComponentRegistry.bindings;
        for (Map.Entry<Object, Binding> e : bindings.entrySet()) {
            // Only eager bindings are recorded. A String key is resolved through its binding to
            // the type class, while a Class key is added as it is.
            if (e.getValue().eager) {
                //noinspection unchecked
                if (e.getKey() instanceof String) {
                    ComponentRegistry.load();
                    Binding binding = ComponentRegistry.bindings.get(e.getKey());
                    eagerTypes.add(binding != null ? (Class<? extends ActionCallback>) binding.type : null);
                } else {
                    eagerTypes.add((Class<? extends ActionCallback>) e.getKey());
                }
            }
        }
    }

    public static ActionCallback getInstance(Class<? extends ActionCallback> type) {
        ActionCallback callbackInstance = null;
        if (instances.get(type) != null) {
            callbackInstance = instances.get(type);
        } else if (weakInstances.containsKey(type)) {
            callbackInstance = weakInstances.get(type).get();
        }
        if (callbackInstance == null) {
            // Rechecking under the class lock keeps two threads that both missed from caching two
            // instances.
            synchronized (InstanceCache.class) {
                if (instances.get(type) != null) {
                    callbackInstance = instances.get(type);
                } else if (weakInstances.containsKey(type)) {
                    callbackInstance = weakInstances.get(type).get();
                }
                if (callbackInstance == null) {
                    ComponentRegistry.load();
                    Map<Object, Binding> bindings = ComponentRegistry.bindings;
                    Binding binding = bindings.get(type);
                    // An unregistered type gets a default binding with no factory, priority 0, not
                    // eager and scope 0, so it is built by reflection and never cached. Storing
                    // the binding lets later registry lookups find one.
                    if (binding == null) {
                        binding = new Binding(5);
                        binding.type = type;
                        binding.factory = null;
                        binding.priority = 0;
                        binding.eager = false;
                        binding.scope = 0;
                        ComponentRegistry.load();
                        bindings.put(type, binding);
                    }
                    ComponentFactory factory = binding.factory;
                    if (factory != null) {
                        callbackInstance = (ActionCallback) factory.create(null);
                    }
                    // Reflection is the fallback when there is no factory or the factory returned
                    // null.
                    if (callbackInstance == null) {
                        callbackInstance = (ActionCallback) ReflectionUtils.newInstance(type);
                    }
                    // Scope 1 caches weakly, scope 2 strongly, anything else not at all.
                    switch (binding.scope) {
                        case 1:
                            weakInstances.put(type, new WeakReference(callbackInstance));
                            break;
                        case 2:
                            instances.put(type, callbackInstance);
                            break;
                    }
                }
            }
        }
        return callbackInstance;
    }


    /**
     * Sorts highest priority first: for p1 at 3 and p2 at 7, compare returns 7 - 3 = 4, so p2
     * comes first. Each compared class needs a binding in the registry.
     */
    public static class PriorityComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            ActionCallback p1 = (ActionCallback) o1;
            ActionCallback p2 = (ActionCallback) o2;
            ComponentRegistry.load();
            int i = ComponentRegistry.bindings.get(p1.getClass()).priority;
            ComponentRegistry.load();
            return ComponentRegistry.bindings.get(p2.getClass()).priority - i;
        }
    }
}
