/*
 * Builds a new PhotoPickerFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.photo.picker.PhotoPickerFragment;
import component.registry.ComponentFactory;

public class PhotoPickerFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new PhotoPickerFragment();
    }
}
