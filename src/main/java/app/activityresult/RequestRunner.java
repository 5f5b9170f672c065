/*
 * Runnable that wraps its request in a RequestTask and submits it to the shared background
 * executor, running it off the caller's thread.
 */
package app.activityresult;

import app.util.ThreadUtils;

public final class RequestRunner implements Runnable {

    public final RouteRequest request;

    public RequestRunner(RouteRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        final RequestTask provider = new RequestTask(request);
        //运行任务
        ThreadUtils.backgroundExecutor.submit(provider);
    }
}
