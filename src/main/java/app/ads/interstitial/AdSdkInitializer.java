/*
 * Initializes the GDT ad SDK at most once per process, using the application from AdManager2. A
 * static flag guards the setup. A null id skips it without setting the flag, so a later call can
 * still initialize. The start result is only logged.
 */
package app.ads.interstitial;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import app.codec.concat.text.StringConcatDecoder;
import app.codec.strings.StringDecodeKt;
import ad.overlay.AdManager2;
import app.assets.config.AppLog2;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 Initializes the GDT ad SDK once.
 */
public class AdSdkInitializer {

    /**
     * Set only at the end of the guarded block, so calls with a null id leave it false.
     */
    private static boolean initialized = false;

    public static void initSdk(String sdkId) {
        AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 245),
                StringConcatDecoder.decodeAppend(new byte[]{}, 4, new StringBuilder(), sdkId));
        AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 207),
                NativeStringDecoder.decode(new byte[]{}, 51) + initialized);

        if (!initialized && sdkId != null) {
            // Registers the id first; start is a separate call made right after.
            GDTAdSdk.initWithoutStart(AdManager2.getDefault().getApplication(), sdkId);

            // The callbacks only log, so start failures do not reach the caller.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    AppLog2.debugWithException(NativeStringDecoder.decode(new byte[]{}, 59),
                            StringDecodeKt.decode(new byte[]{}, 129), e);
                }

                @Override
                public void onStartSuccess() {
                    AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 206),
                            StringDecodeKt.decode(new byte[]{}, 96));
                }
            });

            MultiProcessFlag.setMultiProcess(true);

            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // Set right after start is requested, before its outcome is known, so a failed start
            // is not retried by later calls.
            initialized = true;
        }
    }
}
