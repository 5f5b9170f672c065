// Stand-in for the carried Play services client API's older callback kinds that internal.api.Api's
// legacy client builder takes and hands on as the current ones: the copy's name for the served
// GoogleApiClient's callbacks (play-services-base), which these extend.
package internal.api;

import com.google.android.gms.common.api.GoogleApiClient;

public final class BackgroundWorker {
    private BackgroundWorker() {
    }

    public interface ConnectionCallbacks extends GoogleApiClient.ConnectionCallbacks {
    }

    public interface ConnectionFailedListener extends GoogleApiClient.OnConnectionFailedListener {
    }
}
