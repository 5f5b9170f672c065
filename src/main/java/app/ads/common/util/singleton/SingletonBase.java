package app.ads.common.util.singleton;

import java.util.HashMap;
import java.util.Map;

/** Base of the ad layer's singletons: one instance per class, made on first use. */
public class SingletonBase {
    private static final Map<Class<?>, SingletonBase> INSTANCES = new HashMap<>();

    protected SingletonBase() {
    }

    public static synchronized SingletonBase getInstance(Class<? extends SingletonBase> cls) {
        SingletonBase instance = INSTANCES.get(cls);
        if (instance == null) {
            try {
                java.lang.reflect.Constructor<? extends SingletonBase> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                instance = c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(cls, instance);
        }
        return instance;
    }
}
