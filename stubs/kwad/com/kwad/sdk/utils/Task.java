/*
 * Stands for the Kuaishou ad SDK's runnable unit of work (com.kwad.sdk.utils.Task), an SDK internal
 * not in this tree: run() does doTask().
 */
package com.kwad.sdk.utils;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        doTask();
    }
}
