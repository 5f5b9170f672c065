// Stand-in for the Pangle SDK's own missing internals: the playable ad's host controller that the
// playable bridge (d.x) hands calls to, and that the sensor helper (d.b) asks before it starts a
// sensor (written from those callers).
package com.bytedance.sdk.openadsdk.d;

public interface vf {
    /** Whether the host keeps the motion sensors off. */
    boolean m();

    /** Whether the host lets the sensors run at all. */
    boolean s();
}
