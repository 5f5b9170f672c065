/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.apk.AdSceneGroup (an SDK internal not in this tree): the
 * fields that its parser AdSceneConverter reads and writes (a scene and its apps).
 */
package com.kwad.sdk.apk;

import java.util.List;

public class AdSceneGroup extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String sceneId;
    public List<ApkInfo> apkInfoList;
}
