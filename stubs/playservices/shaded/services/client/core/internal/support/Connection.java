// Stand-in for the shaded Play services client's connection with its two callback kinds, which
// internal.api.Api.Client and internal.api.call.ClientAdapter name.
// Kept: the served callbacks (BaseGmsClient/GoogleApiClient) declare abstract methods that ClientAdapter, which implements this one, lacks.
package shaded.services.client.core.internal.support;

public final class Connection {
    private Connection() {
    }

    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }
}
