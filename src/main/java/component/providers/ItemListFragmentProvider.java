/*
 * Builds a new ItemListFragment on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.binding5.ItemListFragment;
import component.registry.ComponentFactory;

public class ItemListFragmentProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new ItemListFragment();
    }
}
