/*
 * Wires the AppLog analytics SDK and BDConvert into the app's event-listener lifecycle. init runs
 * SDK setup at most once per instance, using a string read through DeviceUtil.getMetaDataString
 * with the SdkManager context; an empty value skips setup and logs an error. Resume and pause are
 * passed to AppLog only while launched is true, and the event, pay and other lifecycle callbacks
 * do nothing.
 */
package com.dorremex.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

import analytics.event.EventListener2;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.DeviceUtil;
import app.codec.strings.StringDecodeKt;

public class AnalyticsProvider extends EventListener2 {
    private String TAG = StringDecodeKt.decodeString(new byte[]{}, 65);
    private boolean launched = false;
    private boolean inited = false;

    private void initSDK() {
        try {
            String meta = DeviceUtil.getMetaDataString(SdkManager.sharedInstance().getContext(),
                    StringDecodeKt.decodeString(new byte[]{}, 82));
            // An empty value means setup stops here and only the error below is logged; a null
            // value would throw on length() and be caught below.
            if (meta.length() > 0) {
                // SDK logging is on only when DeviceInfo.getIntValue() returns exactly 1; any
                // other value, such as 0 or 2, leaves it off.
                boolean debug = DeviceInfo.getIntValue() == 1;
                AppLog2.debugTraced(TAG,
                        NativeStringDecoder.decodeString(new byte[]{}, 207) + debug);
                // The same meta string that gated setup is the first InitConfig argument.
                final InitConfig config = new InitConfig(meta,
                        NativeStringDecoder.decodeString(new byte[]{}, 150));
                config.setUriConfig(0);
                config.setLogEnable(debug);
                config.setEnablePlay(true);
                // Sends SDK log lines to the app's own debug log under TAG with a fixed prefix;
                // the Throwable argument is not written.
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String str, Throwable t) {
                        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 147) + str);
                    }
                });
                // BDConvert is given the AppLog instance before AppLog.init runs with the built
                // config.
                BDConvert.getInstance().init(SdkManager.sharedInstance().getContext(), AppLog.getInstance());
                AppLog.init(SdkManager.sharedInstance().getContext(), config);
            } else {
                Log.e(TAG,
                        NativeStringDecoder.decodeString(new byte[]{}, 228));
            }
        } catch (Exception e) {
            // Any failure in setup is printed and swallowed, so init still returns true and inited
            // stays set.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public boolean init(Context context) {
        // inited is set before initSDK runs, so a later call skips setup even if the first call
        // failed or found no value.
        if (!inited) {
            inited = true;
            initSDK();
        }
        // Returns true in every case, whether or not the SDK was set up.
        return true;
    }

    @Override
    public void onResume(Activity activity) {
        // AppLog resume tracking runs only while launched is true; at its default of false nothing
        // is sent.
        if (launched) {
            AppLog.onResume(activity);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPause(Activity activity) {
        if (launched) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    /**
     * Event and payment callbacks are accepted but record nothing here.
     */
    @Override
    public void event(Context activity, String name) {

    }

    @Override
    public void event(Context activity, String name, String value) {
    }

    @Override
    public void event(Context activity, String name, HashMap<String, String> keyValue) {
    }

    @Override
    public void pay(double money, double quantity, int amount) {
    }

    @Override
    public void pay(double money, String currencyType, int paymentType, double amountValue, int payChannel) {
    }
}
