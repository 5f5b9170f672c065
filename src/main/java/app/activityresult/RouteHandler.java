/*
 * Declares one method that handles a route request for an action target.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface RouteHandler {
    void handle(@NonNull RouteRequest request, @NonNull ActionTarget target);
}
