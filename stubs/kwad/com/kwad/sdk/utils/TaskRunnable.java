/*
 * Stands for the Kuaishou ad SDK's runnable with doTask() (com.kwad.sdk.utils.TaskRunnable), an SDK internal not in
 * this tree: Task under its other name.
 */
package com.kwad.sdk.utils;

public abstract class TaskRunnable extends Task {
}
