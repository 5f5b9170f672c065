/*
 * Builds a new ImageScanFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.photo.picker.ImageScanFragment;
import component.registry.ComponentFactory;

public class ImageScanFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new ImageScanFragment();
    }
}
