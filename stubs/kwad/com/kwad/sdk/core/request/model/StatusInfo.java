/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.request.model.StatusInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NativeAdRequestInfoParser, NativeAdStyleControlParser, SplashAdInfoParser, SplashStyleControlParser, StatusInfoJsonParser2).
 */
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int code;
    public int type;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public java.util.List<com.kwad.sdk.core.request.model.AdRequestConfig> adRequestConfigs;

    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean enableShake;
        public boolean enableRotate;
    }

    public static class SplashAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
