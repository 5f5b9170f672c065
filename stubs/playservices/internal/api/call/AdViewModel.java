// Stand-in for the carried Play services client API's result holder: each open call's task source with
// the value it was completed with, until the task is done.
package internal.api.call;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import shaded.services.client.core.tasks.TaskSource;

public class AdViewModel {
    public final Map<TaskSource, Boolean> results = new ConcurrentHashMap<>();
}
