/*
 * Builds a new SimpleFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.photo.picker.SimpleFragment;
import component.registry.ComponentFactory;

public class SimpleFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new SimpleFragment();
    }
}
