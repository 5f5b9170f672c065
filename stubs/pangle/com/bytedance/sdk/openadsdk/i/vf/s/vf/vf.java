// Stand-in for the Pangle SDK's own missing internals, under its obfuscated name: the app-side
// listener that multipro.aidl.s.cy (its caller) hands each cross-process ad event to on the main
// thread.
package com.bytedance.sdk.openadsdk.i.vf.s.vf;

import android.os.Bundle;

public interface vf {
    void qv();

    void s();

    void m();

    void vf();

    void x();

    void vf(boolean flag, int value, String text, int code, String message);

    void cy();

    void vf(boolean flag, int value, Bundle extras);
}
