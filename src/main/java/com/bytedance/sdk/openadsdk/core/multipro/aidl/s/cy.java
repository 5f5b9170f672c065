/*
 * Takes calls declared with RemoteException and replays each one on the main thread onto the
 * wrapped listener. Every call posts a Runnable through b(), and the Runnable reads the listener
 * field only when it runs. A call that lands after vf() has cleared the state is therefore dropped
 * silently. The names do not match one to one: for example cy() ends in listener.qv() and x() ends
 * in listener.cy(), so a rename on either side needs this mapping checked.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.s;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.xg_2;
import com.natives.codec.strings.NativeStringDecoder;

public class cy extends xg_2.vf {
    /**
     * The target of all forwarded calls; it is null after vf(), which turns every later post into
     * a no-op.
     */
    private com.bytedance.sdk.openadsdk.i.vf.s.vf.vf vf;
    /**
     * Created eagerly on the main looper; b() recreates it if v() has cleared it.
     */
    private Handler s = new Handler(Looper.getMainLooper());

    public cy(com.bytedance.sdk.openadsdk.i.vf.s.vf.vf callback) {
        this.vf = callback;
    }

    /**
     * The lazy getter lets posts made after release still go through instead of failing on a null
     * handler, even though they then find no listener.
     */
    private Handler b() {
        if (this.s == null) {
            this.s = new Handler(Looper.getMainLooper());
        }
        return this.s;
    }

    /**
     * Drops both references so the listener is no longer held once the remote side calls vf().
     */
    private void v() {
        this.vf = null;
        this.s = null;
    }

    @Override
    public void cy() throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                // The listener is read inside the Runnable, not at post time, so a release between
                // posting and running suppresses the callback; each method below follows the same
                // pattern.
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.qv();
                }
            }
        });
    }

    @Override
    public void m() throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.s();
                }
            }
        });
    }

    @Override
    public void qv() throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.m();
                }
            }
        });
    }

    @Override
    public void s() throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.vf();
                }
            }
        });
    }

    @Override
    public void uv() throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.x();
                }
            }
        });
    }

    /**
     * The five arguments are captured and passed unchanged to the listener later on the main
     * thread.
     */
    @Override
    public void vf(boolean flag, int value, String text, int code, String message) throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.vf(flag, value, text, code, message);
                }
            }
        });
    }

    @Override
    public void x() throws RemoteException {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                if (listener != null) {
                    listener.cy();
                }
            }
        });
    }

    @Override
    public void vf(boolean flag, int value, Bundle extras) {
        b().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.i.vf.s.vf.vf listener = cy.this.vf;
                // The sdkVersion check keeps this three-argument call away from builds below 4400.
                // The AbstractMethodError catch covers listener implementations that lack the
                // method, logging instead of throwing on the main thread.
                if (listener != null && SdkConstants.sdkVersion >= 4400) {
                    try {
                        listener.vf(flag, value, extras);
                    } catch (AbstractMethodError e) {
                        // older implementations may lack this method
                        n.qv(NativeStringDecoder.decodeString(new byte[]{}, 154), NativeStringDecoder.decodeString(new byte[]{}, 212));
                    }
                }
            }
        });
    }

    /**
     * Ends forwarding: no listener method is called here, only the local references are cleared.
     */
    @Override
    public void vf() throws RemoteException {
        v();
    }
}
