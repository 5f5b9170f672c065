package component.registry;

import android.content.Context;

/** Makes one component (a fragment, a service ...) for a binding of the service table. */
public interface ComponentFactory {
    Object create(Context context);
}
