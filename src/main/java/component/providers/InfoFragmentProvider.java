/*
 * Builds a new InfoFragment on every call and ignores the given Context, so a null Context works.
 */
package component.providers;

import android.content.Context;

import app.photo.picker.InfoFragment;
import component.registry.ComponentFactory;

public class InfoFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new InfoFragment();
    }
}
