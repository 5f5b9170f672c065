// Stand-in for the shaded Play services client's failed-call exception, made from a call's status.
package shaded.services.client.core.internal.support;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
    }

    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
