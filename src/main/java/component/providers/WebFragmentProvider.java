/*
 * Builds a new WebFragment on every call and ignores the given Context, so a null Context works.
 */
package component.providers;

import android.content.Context;

import app.web.ui.WebFragment;
import component.registry.ComponentFactory;

public class WebFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new WebFragment();
    }
}
