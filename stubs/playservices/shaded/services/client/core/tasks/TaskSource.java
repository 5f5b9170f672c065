// Stand-in for the shaded Play services task source: the side that finishes its task.
package shaded.services.client.core.tasks;

public final class TaskSource {
    public final ListenableTask task = new ListenableTask();

    public void setException(Exception exception) {
        task.setException(exception);
        task.flush();
    }
}
