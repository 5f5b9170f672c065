// Stand-in for the carried Play services client API's method that ResultCallTask calls: its holder's
// call runs against the connected client and finishes the task.
package internal.api.call;

import android.os.RemoteException;

import internal.api.Api;
import shaded.services.client.core.tasks.TaskSource;

public class ApiMethod extends EventTracker {
    public Holder holder;

    public static final class Holder {
        public RemoteCall call;
    }

    public interface RemoteCall {
        void accept(Api.Client client, TaskSource source) throws RemoteException;
    }
}
