/*
 * Declares static integer and boolean config items, each built from a decoded key and a default
 * value, so shared config code can read interstitial limits and switches. The empty init is marked
 * as invoked by ConfigHelper's initConfigList, so that call is the first use of the class and runs
 * the static field setup below.
 */
package com.kwad.components.ad.interstitial.config;

import com.natives.codec.strings.NativeStringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.codec.strings.StringDecodeKt;

public final class InterstitialConfig {
    /**
     * The second constructor argument is the default: 0 for most items, 1 for minPlayConfig, 999
     * for maxShowCountConfig and 3 for retryConfig.
     */
    public static IntConfigItem dailyLimitConfig = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 104), 0);
    public static IntConfigItem frequencyConfig = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 208), 0);
    public static IntConfigItem minPlayConfig = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 100), 1);
    public static IntConfigItem weekLimitConfig = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 184), 0);
    public static IntConfigItem maxShowCountConfig = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 232), 999);
    public static IntConfigItem sameDayConfig = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 97), 0);
    public static BooleanConfigItem enableFlagConfig = new BooleanConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 254), false);
    public static IntConfigItem firstShowConfig = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 185), 0);
    public static IntConfigItem retryConfig = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 114), 3);

    /**
     * Returns the current value of enableFlagConfig, whose default is false.
     */
    public static boolean isDirectClickEnabled() {
        return enableFlagConfig.getValue();
    }

    /**
     * The body is empty, so calling it only triggers Java's static initialization of the fields
     * above.
     */
    @InvokeBy(
            invokerClass = ConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
