package app.service.registry;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * A module's generated service registry (one per module, from its {@code @ServiceImpl} classes):
 * each service interface with its implementations by index.
 */
public interface InstanceMap {
    HashMap<Class, SparseArray<Object>> getMap();
}
