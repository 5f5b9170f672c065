/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.splashscreen.SplashPreloadManager (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (PreLoadItemJsonParser).
 */
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {

    public static class PreLoadItem extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
