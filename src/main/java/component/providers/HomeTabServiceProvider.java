/*
 * Builds a new HomeTabService on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.binding.generated.HomeTabService;
import component.registry.ComponentFactory;

public class HomeTabServiceProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new HomeTabService();
    }
}
