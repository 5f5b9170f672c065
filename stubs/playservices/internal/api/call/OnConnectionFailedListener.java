// Stand-in for the carried Play services client API's listener of a failed connection.
package internal.api.call;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
