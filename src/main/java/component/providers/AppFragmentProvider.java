/*
 * Builds a new BindingFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.fragment.BindingFragment;
import component.registry.ComponentFactory;

public class AppFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new BindingFragment();
    }
}
