/*
 * Builds a new ContentFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.databinding.generated2.ContentFragment;
import component.registry.ComponentFactory;

public class ContentFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new ContentFragment();
    }
}
