// Stand-in for the Pangle SDK's own missing internals (component library): the HTTP layer's
// debug switch (written from its caller).
package com.bytedance.sdk.component.http.config;

public final class AutoChange {
    private static volatile boolean debug;

    private AutoChange() {
    }

    public static void setDebug(boolean value) {
        debug = value;
    }
}
