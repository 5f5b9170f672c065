// Stand-in for the carried Play services client API's missing call base between ApiCallTask and
// ResultCallTask: a call that names the features it needs and whether missing ones resolve themselves.
package internal.api.call;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class TaskApiCall extends ApiCallTask {
    public TaskApiCall(int type) {
        super(type);
    }

    public abstract boolean shouldAutoResolveMissingFeatures(DialogAgreementBinding binding);

    @Nullable
    public abstract Feature[] getRequiredFeatures(DialogAgreementBinding binding);
}
