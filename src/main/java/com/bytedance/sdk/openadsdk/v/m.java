/*
 * Tracks timing across paired tt callbacks. vf stamps a start time and, on its first use per
 * instance, calls three methods on the request once. s adds the time elapsed since the latest vf
 * into a running total. Both then pass the name and request to the private m lookup, whose
 * returned string they discard. A static counter gives each instance a numbered cy string.
 */
package com.bytedance.sdk.openadsdk.v;

import com.bytedance.sdk.component.x.m.m_2;
import com.bytedance.sdk.component.x.m.vf_2;
import com.bytedance.sdk.component.x.tt;
import com.bytedance.sdk.component.x.v;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class m implements tt {

    /**
     * Start time of the latest vf call; it stays 0 until vf runs, so calling s first would add the
     * whole current epoch time to the total.
     */
    private long s = 0L;

    /**
     * Running sum of elapsed milliseconds over every vf/s pair on this instance.
     */
    private long m;

    /**
     * Set after the one-time request calls in vf so that later calls skip them.
     */
    private boolean qv;

    private String cy;

    /**
     * Shared by all instances; each constructor call increments it before appending it, so the
     * first instance gets 1.
     */
    private static int vf;

    public m() {
        vf++;
        cy=StringDecodeKt.decodeString(new byte[]{},58)+vf;
    }

    @ATSMethod(1)
    @Override
    public void vf(String method, v request) {
        // The flag is set only after the three calls, so they run once per instance rather than
        // once per request.
        if (!qv){
            request.s();
            request.m();
            request.qv();
            qv=true;
        }
        s = System.currentTimeMillis();
       m(method,request);
    }

    // Maps an event name to its description; unknown names are returned unchanged.
    private String m(String method, v request) {
        // A null name skips every comparison and comes back as null; the first branch assigns
        // instead of returning but reaches the same value at the end.
        String result = method;
        if (method != null) {
            if (method.equals(NativeStringDecoder.decodeString(new byte[]{},99))) {
                result = NativeStringDecoder.decodeString(new byte[]{},0);
            } else if (method.equals(NativeStringDecoder.decodeString(new byte[]{},245))) {
                return StringDecodeKt.decodeString(new byte[]{},223);
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},184))) {
                return NativeStringDecoder.decodeString(new byte[]{},32);
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},46))) {
                return StringDecodeKt.decodeString(new byte[]{},41);
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},236))) {
                return NativeStringDecoder.decodeString(new byte[]{},73);
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},176))) {
                return NativeStringDecoder.decodeString(new byte[]{},170);
            } else if (method.equals(NativeStringDecoder.decodeString(new byte[]{},7))) {
                return NativeStringDecoder.decodeString(new byte[]{},192)+request.uv();
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},117))) {
                return StringDecodeKt.decodeString(new byte[]{},244);
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},83))) {
                return NativeStringDecoder.decodeString(new byte[]{},193);
            } else if (method.equals(StringDecodeKt.decodeString(new byte[]{},150))) {
                // The detailed text needs the m_2 subtype with a non-null error; any other
                // request, or a null error, falls through to the fixed text below.
                if (request instanceof m_2) {
                    vf_2 error = ((m_2) request).u();
                    if (error != null) {
                        Throwable cause = error.m();
                        // Joins the error's vf() and s() values with fixed separators, then the
                        // cause's message, or a fixed fallback when there is no cause.
                        return NativeStringDecoder.decodeString(new byte[]{},139) + error.vf()
                                + NativeStringDecoder.decodeString(new byte[]{},90) + error.s()
                                + NativeStringDecoder.decodeString(new byte[]{},13)
                                + (cause != null ? cause.getMessage() : NativeStringDecoder.decodeString(new byte[]{},91));
                    }
                }
                return NativeStringDecoder.decodeString(new byte[]{},176);
            } else if (method.equals(NativeStringDecoder.decodeString(new byte[]{},171))) {
                return NativeStringDecoder.decodeString(new byte[]{},150);
            }
        }
        return result;
    }

    @ATSMethod(2)
    @Override
    public void s(String method, v request) {
       // Measured from the latest vf call; e.g. vf at 1000 ms and s at 1250 ms adds 250 to m.
       long duration = System.currentTimeMillis() - s;
        m+=duration;
        m(method,request);
    }

}
