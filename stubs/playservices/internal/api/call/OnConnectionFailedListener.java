// Stand-in for the carried Play services client API's listener of a failed connection.
package internal.api.call;

import shaded.services.client.core.internal.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
