/*
 * Builds a new ScanFragment on every call and ignores the given Context, so a null Context works.
 */
package component.providers;

import android.content.Context;

import app.binding.layout.ScanFragment;
import component.registry.ComponentFactory;

public class ScanFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new ScanFragment();
    }
}
