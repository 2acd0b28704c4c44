package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the lifecycle library's ViewModelProvider: each owner keeps one
 * view model per class, made on first request with its no-argument constructor.
 */
public class ViewModelProvider {

    /**
     * Models are keyed by the owner object, so a recreated activity gets fresh ones, unlike
     * AndroidX, which keeps them across configuration changes.
     */
    static final Map<Object, Map<Class<?>, Object>> stores = new WeakHashMap<>();

    public final Map<Class<?>, Object> store;

    public ViewModelProvider(Object owner) {
        synchronized (stores) {
            Map<Class<?>, Object> s = stores.get(owner);
            if (s == null) {
                s = new HashMap<>();
                stores.put(owner, s);
            }
            store = s;
        }
    }

    /** Gives the owner's view model of the class, making it once. */
    public <T> T get(Class<T> modelClass) {
        synchronized (store) {
            Object model = store.get(modelClass);
            if (model == null) {
                try {
                    model = modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + modelClass.getName(), e);
                }
                store.put(modelClass, model);
            }
            return modelClass.cast(model);
        }
    }
}
