/*
 * Stands for the Kuaishou SDK's named config items (com.kwad.sdk.core.config.ConfigDefaults), an SDK internal not
 * in this tree. The remote keys are hidden in this tree: each item has its field's name as key and the
 * setting's plain default (the full template library, the log and player components off).
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class ConfigDefaults {
    /** On: the full template library (off: the lite one). */
    public static final BooleanConfigItem booleanSetting6 = new BooleanConfigItem("booleanSetting6", false);
    public static final BooleanConfigItem obiwanEnabled = new BooleanConfigItem("obiwanEnabled", false);
    public static final BooleanConfigItem adWaynePlayerEnabled = new BooleanConfigItem("adWaynePlayerEnabled", false);
    /** On: the device fingerprint SDK gets the policy flag with its egid request. */
    public static final BooleanConfigItem dfpPolicySwitch = new BooleanConfigItem("dfpPolicySwitch", false);
    /** On: the did is the device id even while an egid is valid. */
    public static final BooleanConfigItem alwaysUseDid = new BooleanConfigItem("alwaysUseDid", false);
    /** On: the H5 offline packages are preloaded. */
    public static final BooleanConfigItem h5PreloadSwitch = new BooleanConfigItem("h5PreloadSwitch", false);
    /** Seconds a reward's landing page must stay open (none served: 0). */
    public static final IntConfigItem landingPageRewardSeconds = new IntConfigItem("landingPageRewardSeconds", 0);
    public static final IntConfigItem adWaynePlayerMinSdkInt = new IntConfigItem("adWaynePlayerMinSdkInt", 21);

    private ConfigDefaults() {
    }
}
