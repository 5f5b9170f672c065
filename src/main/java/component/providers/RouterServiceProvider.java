/*
 * Builds a new RouterService on every call and ignores the given Context, so a null Context works.
 */
package component.providers;

import android.content.Context;

import app.router.service.RouterService;
import component.registry.ComponentFactory;

public class RouterServiceProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new RouterService();
    }
}
