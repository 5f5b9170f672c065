// Stand-in for the carried Play services client API's older callback kinds that internal.api.Api's
// legacy client builder takes and hands on as the current ones.
package internal.api;

public final class BackgroundWorker {
    private BackgroundWorker() {
    }

    public interface ConnectionCallbacks extends shaded.services.client.core.internal.api.call.ConnectionCallbacks {
    }

    public interface ConnectionFailedListener extends shaded.services.client.core.internal.api.call.ConnectionFailedListener {
    }
}
