/*
 * Callback contracts: one acts on a route request, Done signals completion.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface ActionCallback {

    void execute(@NonNull RouteRequest request);

    interface Done {

        void complete();
    }
}
