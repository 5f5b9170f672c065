/*
 * Holds two feed config items, a boolean defaulting to false and an int defaulting to 0, each
 * keyed by a decoded string. ConfigHelper's config-list setup calls the empty init, which loads
 * the class and runs these field initializers.
 */
package com.kwad.components.ad.feed.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class FeedConfig {
    public static BooleanConfigItem clickGuideItem =
            new BooleanConfigItem(NativeStringDecoder.decode(new byte[]{}, 109), false);

    public static IntConfigItem clickGuideSwitchItem =
            new IntConfigItem(StringDecodeKt.decode(new byte[]{}, 37), 0);

    @InvokeBy(
            invokerClass = ConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
