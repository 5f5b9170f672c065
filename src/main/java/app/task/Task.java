/*
 * Base Runnable that runs the subclass's doWork between optional listener start and end callbacks
 * and carries an integer priority, zero by default.
 */
package app.task;

public abstract class Task implements Runnable{

    private int priority = 0;
    private TaskListener listener;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public abstract void doWork();

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void run(){

        if(listener != null){
            listener.onTaskStart(this);
        }
        // If doWork throws, onTaskEnd is skipped.
        doWork();
        if(listener != null){
            listener.onTaskEnd(this);
        }
    }
}
