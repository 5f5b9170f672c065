// Stand-in for the shaded Play services task source: the side that finishes its task.
// Kept: the served TaskCompletionSource has no public task field (only getTask()), which the copy reads.
package shaded.services.client.core.tasks;

public final class TaskSource {
    public final ListenableTask task = new ListenableTask();

    public void setException(Exception exception) {
        task.setException(exception);
        task.flush();
    }
}
