package com.bytedance.sdk.component.net.http;

import java.util.concurrent.ExecutorService;

/** Runs queued calls; limits how many run at once. */
public abstract class AbstractDispatcher {
    public abstract ExecutorService executorService();

    public abstract void setMaxRequests(int max);

    public abstract void setMaxRequestsPerHost(int max);

    public abstract int getMaxRequests();
}
