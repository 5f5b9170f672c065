// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree: a request's timing record.
package com.bytedance.sdk.component.httpclient.core;

public class RequestTimer {
    public long submitAtMillis;
    public long runAtMillis;
    public long startAtMillis;
    public long connectedAtMillis;
    public long sentAtMillis;
    public long receivedAtMillis;

    public void onSubmit() {
        submitAtMillis = System.currentTimeMillis();
    }

    public void onRun() {
        runAtMillis = System.currentTimeMillis();
    }

    public void onRequestStart() {
        startAtMillis = System.currentTimeMillis();
    }

    public void onConnected() {
        connectedAtMillis = System.currentTimeMillis();
    }

    public void setSentAtMillis(long millis) {
        sentAtMillis = millis;
    }

    public void setReceivedAtMillis(long millis) {
        receivedAtMillis = millis;
    }
}
