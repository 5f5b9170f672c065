// Stand-in for the shaded Play services client's connection with its two callback kinds, which
// internal.api.Api.Client and internal.api.call.ClientAdapter name.
package shaded.services.client.core.internal.support;

public final class Connection {
    private Connection() {
    }

    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }
}
