/*
 * Builds a new CopyTextFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.photo.picker.CopyTextFragment;
import component.registry.ComponentFactory;

public class CopyTextFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new CopyTextFragment();
    }
}
