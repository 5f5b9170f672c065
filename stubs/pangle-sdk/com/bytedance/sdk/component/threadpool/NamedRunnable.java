// Stand-in for com.bytedance.sdk.component.threadpool.NamedRunnable, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.threadpool;

/** A task with a name (shown in the pools' reports) and a priority. */
public abstract class NamedRunnable implements Runnable, Comparable<NamedRunnable> {
    private final String name;
    private final int priority;

    public NamedRunnable(String name) {
        this(name, 5);
    }

    public NamedRunnable(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(NamedRunnable other) {
        return Integer.compare(other.priority, priority);
    }
}
