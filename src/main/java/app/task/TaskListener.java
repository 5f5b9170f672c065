package app.task;

/**
 * Callbacks that Task.run invokes just before and just after doWork.
 */
public interface TaskListener {

    public void onTaskStart(Task task);
    public void onTaskEnd(Task task);
}
