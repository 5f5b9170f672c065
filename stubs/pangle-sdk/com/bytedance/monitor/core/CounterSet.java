// Stand-in for com.bytedance.monitor.core.CounterSet, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The monitor's registered interceptor, crash sinks, listeners and common parameters. */
public class CounterSet {
    private volatile CrashInterceptor crashInterceptor;
    private final List<Object> crashSinks = new ArrayList<>();
    private final List<Object> listeners = new ArrayList<>();
    private final Map<String, String> commonParams = new HashMap<>();

    public CrashInterceptor getCrashInterceptor() {
        return crashInterceptor;
    }

    public List<Object> getCrashSinks() {
        return crashSinks;
    }

    public List<Object> getListeners() {
        return listeners;
    }

    public synchronized void addCommonParams(Map<? extends String, ? extends String> params) {
        commonParams.putAll(params);
    }

    public synchronized Map<String, String> getCommonParams() {
        return new HashMap<>(commonParams);
    }

    public void addInterceptor(CrashInterceptor interceptor) {
        crashInterceptor = interceptor;
    }
}
