/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.apk.AdSceneGroup (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdSceneConverter).
 */
package com.kwad.sdk.apk;

public class AdSceneGroup extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String sceneId;
    public java.util.List<com.kwad.sdk.apk.ApkInfo> apkInfoList;
}
