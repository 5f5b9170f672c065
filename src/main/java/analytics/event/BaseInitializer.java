/*
 * Abstract setup hook: subclasses run their setup with the Application and return a boolean
 * result.
 */
package analytics.event;

import android.app.Application;

public abstract class BaseInitializer {
    public abstract boolean initialize(Application application);
}
