/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.SdkConfigData (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CouponActiveConfigConverter, TemplateConfigMapJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class SdkConfigData {

    public static class CouponActiveConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
    }

    public static class TemplateConfigMap extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
    }

    /** The H5 offline packages to preload, by scene. */
    public java.util.List<com.kwad.sdk.apk.AdSceneGroup> h5PreloadConfigs;
}
