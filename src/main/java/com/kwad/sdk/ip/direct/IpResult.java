/*
 * Holds one host's latency test outcome: the IP, how many probes to run, the averaged latency and
 * whether all probes succeeded. measureLatency reads count and writes success and latency.
 * compareTo orders results by latency, so a sorted list puts the lowest latency first. Weight is
 * stored for callers and not used here.
 */
package com.kwad.sdk.ip.direct;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;

public final class IpResult implements Comparable {
    private int count;
    private String ip;
    /**
     * Stays -1 until setLatency stores the average, so an aborted test keeps -1.
     */
    private float latency;
    private StringBuffer logBuffer;
    private boolean success;
    /**
     * Appears only in toString; the probe timeout actually used comes from measureLatency's
     * argument.
     */
    private int timeoutSeconds;
    private int weight;

    public IpResult(String str) {
        this.latency = -1.0f;
        this.ip = str;
        this.timeoutSeconds = 20;
        this.count = 3;
        this.logBuffer = new StringBuffer();
    }

    /**
     * The float difference is truncated to int, so latencies within one millisecond can compare
     * equal: 12.7 and 12.2 give (int) 0.5 = 0.
     */
    private int compareLatency(IpResult ipResult) {
        return (int) (this.latency - ipResult.latency);
    }

    public final int getCount() {
        return this.count;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setSuccess(boolean z) {
        this.success = z;
    }

    /**
     * Casts obj to IpResult, so an argument of another type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return compareLatency((IpResult) obj);
    }

    public final void setWeight(int i) {
        this.weight = i;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(float f) {
        this.latency = f;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndFinish(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 58)).append(this.ip).append('\'')
                .append(NativeStringDecoder.decode(new byte[]{}, 3)).append(this.count)
                .append(NativeStringDecoder.decode(new byte[]{}, 215)).append(this.timeoutSeconds)
                .append(NativeStringDecoder.decode(new byte[]{}, 238))
                .append(this.latency).append(StringDecodeKt.decode(new byte[]{}, 156))
                .append(NativeStringDecoder.decode(new byte[]{}, 127)), this.success, '}');
    }
}
