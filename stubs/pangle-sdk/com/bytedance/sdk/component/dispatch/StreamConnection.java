// Stands for the Pangle SDK's JS-bridge stream connection (missing from the tree); written from
// RequestDispatcher.handleStream, which opens one per streaming call.
package com.bytedance.sdk.component.dispatch;

public class StreamConnection {
    public interface StreamCallback {
    }

    public final String name;
    public final Decision decision;
    public final StreamCallback callback;

    public StreamConnection(String name, Decision decision, StreamCallback callback) {
        this.name = name;
        this.decision = decision;
        this.callback = callback;
    }
}
