package lib.common.util.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Maps shared between threads (the SDK's callback registries keep their listeners in them). */
public final class MapFactory {
    private MapFactory() {
    }

    public static <K, V> Map<K, V> newMap() {
        return Collections.synchronizedMap(new HashMap<K, V>());
    }
}
