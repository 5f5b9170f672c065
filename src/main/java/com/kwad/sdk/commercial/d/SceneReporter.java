/*
 * Reports scene-level events, keyed by the scene's ad style rather than by a template. The four
 * scene methods build a b.Dj() record on the calling thread. Each record has a decoded cz, an ad
 * count via ci and, in all but reportSceneCount, the scene's posId. reportScene then sends it from
 * a GlobalThreadPools task with i(0.001). reportSceneError instead builds and sends synchronously,
 * taking a raw ad style and event number, and uses i(1.0) with an error code derived by d_2.cb.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.commercial.c.a;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class SceneReporter {
    /**
     * The Runnable has its own try because exceptions thrown on the pool thread cannot reach the
     * callers' try blocks. The caller has already built the record, but scene.getAdStyle() is read
     * only when the task runs, not when it is queued.
     */
    private static void reportScene(final SceneImpl scene, final a commercialInfo) {
        // report off the calling thread
        GlobalThreadPools.IH().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    b_2.d(c_2.Dg()
                            .cv(NativeStringDecoder.decode(new byte[]{}, 171))
                            .i(0.001)
                            .a(d_2.ca(scene.getAdStyle()))
                            .M(StringDecodeKt.decode(new byte[]{}, 47), StringDecodeKt.decode(new byte[]{}, 40))
                            .x(commercialInfo));
                } catch (Throwable t) {
                    ServiceProvider.reportSdkCaughtException(t);
                }
            }
        });
    }

    /**
     * Both the ad count and the posId are read from scene on the calling thread while the chain is
     * built, before the task is queued.
     */
    public static void reportSceneLoad(final SceneImpl scene) {
        try {
            reportScene(scene, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 154))
                    .ci(scene.getAdNum())
                    .setPosId(scene.getPosId()));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * action goes to cA and field to cB, while reportSceneTag below puts its field into cA
     * instead.
     */
    public static void reportSceneAction(final SceneImpl scene, final String action, final String field) {
        try {
            reportScene(scene, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 194))
                    .ci(scene.getAdNum())
                    .cA(action)
                    .cB(field)
                    .setPosId(scene.getPosId()));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportSceneTag(final SceneImpl scene, final String field) {
        try {
            reportScene(scene, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 49))
                    .ci(scene.getAdNum())
                    .cA(field)
                    .setPosId(scene.getPosId()));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Unlike the other scene methods, this takes the count from adNum rather than scene.getAdNum()
     * and sets no posId. scene is still needed, because reportScene reads its ad style.
     */
    public static void reportSceneCount(final SceneImpl scene, final int adNum) {
        try {
            reportScene(scene, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 70))
                    .ci(adNum));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Runs entirely on the calling thread with no pool hop, so the caller waits for b_2.d to
     * return. eventName is mapped through d_2.cb to the error code rather than used directly.
     */
    public static void reportSceneError(final int adStyle, final int eventName, final String errorMsg, String action) {
        try {
            b_2.d(c_2.Dg()
                    .cv(StringDecodeKt.decode(new byte[]{}, 68))
                    .i(1.0)
                    .a(d_2.ca(adStyle))
                    .M(NativeStringDecoder.decode(new byte[]{}, 222), NativeStringDecoder.decode(new byte[]{}, 124))
                    .x(b.Dj()
                            .cz(NativeStringDecoder.decode(new byte[]{}, 40))
                            .cA(action)
                            .setErrorCode(d_2.cb(eventName))
                            .setErrorMsg(errorMsg)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
