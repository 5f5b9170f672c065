/*
 * Builds a new FeedTabService on every call and ignores the given Context, so a null Context
 * works.
 */
package component.providers;

import android.content.Context;

import app.binding.generated.FeedTabService;
import component.registry.ComponentFactory;

public class FeedTabServiceProvider implements ComponentFactory {
    @Override
    public Object create(Context context) {
        return new FeedTabService();
    }
}
