/*
 * Builds a new InputFragment on every call and ignores the given Context, so a null Context works.
 */
package component.providers;

import android.content.Context;

import app.bitmap.dialog.InputFragment;
import component.registry.ComponentFactory;

public class InputFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new InputFragment();
    }
}
