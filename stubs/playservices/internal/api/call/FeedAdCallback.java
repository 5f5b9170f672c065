// Stand-in for the carried Play services client API's completion callback: once the call's task is done,
// the holder forgets the value kept for it.
package internal.api.call;

import shaded.services.client.core.tasks.TaskSource;

public final class FeedAdCallback implements Runnable {
    private final AdViewModel model;
    private final TaskSource source;

    public FeedAdCallback(AdViewModel model, TaskSource source) {
        this.model = model;
        this.source = source;
    }

    @Override
    public void run() {
        model.results.remove(source);
    }
}
