/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.AppInfoHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AppInfoJsonParser, AppInfoParser, AppInfoParser3).
 */
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {

    public static class AppInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String sdkVersion;
        public int sdkVersionCode;
        public String tkVersion;
        public int tkVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String globalId;
        public String deviceGid;
        public String model;
        public String deviceBrand;
        public int osType;
        public String osVersion;
        public int osApi;
        public String language;
        public String locale;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int titleBarHeight;
        public String pkgName;
        public String version;
        public int versionCode;
        public long size;
        public String md5;
        public String url;
        public String icon;
        public String desc;
        public int type;
        public int status;
        public String description;
        public String channel;
        public String extraInfo;
        public boolean enabled;
        public boolean visible;
        public boolean confirmed;
    }
}
