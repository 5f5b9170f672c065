package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class RewardConfig {
    public static IntConfigItem rewardIntConfigA = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 223), Integer.valueOf(0));
    public static IntConfigItem rewardIntConfigB = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 43), 15);
    public static IntConfigItem rewardIntConfigC = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 97), Integer.valueOf(0));
    public static BooleanConfigItem rewardFlagA = new BooleanConfigItem(StringDecodeKt.decodeString(new byte[]{}, 9), false);
    public static StringConfigItem rewardTextA = new StringConfigItem(StringDecodeKt.decodeString(new byte[]{}, 182),  "");
    public static StringConfigItem rewardTextB = new StringConfigItem(StringDecodeKt.decodeString(new byte[]{}, 201), "");
    public static IntConfigItem rewardIntConfigG = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 79), Integer.valueOf(0));
    public static IntConfigItem rewardIntConfigH = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 168), Integer.valueOf(0));
    public static IntConfigItem rewardIntConfigI = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 147), Integer.valueOf(0));
    public static IntConfigItem rewardIntConfigJ = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 7), 3000);
    public static IntConfigItem rewardIntConfigK = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 198), 1);
    public static FloatConfigItem rewardFloatConfigL = new FloatConfigItem(StringDecodeKt.decodeString(new byte[]{}, 72), 0.0f);
    public static BooleanConfigItem rewardFlagM = new BooleanConfigItem(StringDecodeKt.decodeString(new byte[]{}, 32), false);
    public static IntConfigItem rewardIntConfigN = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 33), Integer.valueOf(0));
    public static BooleanConfigItem rewardFlagO = new BooleanConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 117), false);
    public static IntConfigItem rewardIntConfigP = new IntConfigItem(StringDecodeKt.decodeString(new byte[]{}, 64), Integer.valueOf(0));
    public static BooleanConfigItem rewardFlagQ = new BooleanConfigItem(NativeStringDecoder.decodeString(new byte[]{}, 49), false);
    public static BooleanConfigItem rewardFlagR = new BooleanConfigItem(StringDecodeKt.decodeString(new byte[]{}, 255), false);

    /** Seconds of the app-use task's countdown: the int item whose default is 15. */
    public static int getTaskCountdown() {
        return rewardIntConfigB.getValue();
    }

    /** Whether an ad offers its coupons on the reward screen: an order ad, one with a product. */
    public static boolean isCouponEnabled(AdInfo adInfo) {
        return adInfo != null && AdInfoUtils.getAdProductInfo(adInfo) != null;
    }

    /** Whether the reward screen plays in its reward mode: a boolean item, off by default. */
    public static boolean isRewardModeEnabled(AdInfo adInfo) {
        return rewardFlagM.getValue();
    }

    /** Whether the reward screen may jump to the app market: off by default. */
    public static boolean isJumpEnabled() {
        return rewardFlagA.getValue();
    }

    /** How many market jumps the reward screen may make: the int item whose default is 1. */
    public static int getJumpLimit() {
        return rewardIntConfigK.getValue();
    }

    /** How far (px) the playable tips slide when they fold: the float item. */
    public static float getTipsTransX() {
        return rewardFloatConfigL.getValue();
    }

    /** Whether the playable page is kept from showing by itself: off by default. */
    public static boolean isAutoShowDisabled() {
        return rewardFlagO.getValue();
    }

    /** Whether the playable page shows by itself: off by default. */
    public static boolean isAutoShowPlayable() {
        return rewardFlagQ.getValue();
    }

    /** The reward task type of the ad: its base info's task type (1 install, 2 launch; 0 none). */
    public static int getTaskType(AdInfo adInfo) {
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.taskType;
    }

    /** Seconds the app must be used for the app task to count: the task's countdown. */
    public static int getMinWatchSeconds() {
        return getTaskCountdown();
    }

    @InvokeBy(invokerClass = ConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
