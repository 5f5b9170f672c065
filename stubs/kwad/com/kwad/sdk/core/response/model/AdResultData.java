/*
 * Stands for the Kuaishou ad SDK's ad answer (com.kwad.sdk.core.response.model.AdResultData), an SDK
 * internal not in this tree: the ads (AdTemplate list) that one request returned, with the scene
 * they were asked for. Written from its callers (loaders, ad cache, JS handlers). The templates
 * themselves are read and written by their parsers (AdTemplate.parseJson / toJson).
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResultData extends BaseResultData {
    public String testErrorMsg;
    public long llsid;
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;
    private String adSource;
    private String responseJson;

    public AdResultData() {
    }

    public AdResultData(SceneImpl scene) {
        this.defaultAdScene = scene;
    }

    /** A copy of {@code other}'s answer fields, for the given scene and templates. */
    public AdResultData(AdResultData other, SceneImpl scene, List<AdTemplate> templates) {
        if (other != null) {
            result = other.result;
            errorMsg = other.errorMsg;
            testErrorMsg = other.testErrorMsg;
            llsid = other.llsid;
            adGlobalConfigInfo = other.adGlobalConfigInfo;
            adSource = other.adSource;
        }
        defaultAdScene = scene;
        setAdTemplateList(templates);
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) throws JSONException {
        AdResultData data = new AdResultData(scene);
        data.parseJson(new JSONObject(json));
        return data;
    }

    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, int defaultSize) {
        AdVideoPreCacheConfig config = new AdVideoPreCacheConfig();
        config.adVideoPreCacheSize = defaultSize;
        if (data != null && data.adGlobalConfigInfo != null && data.adGlobalConfigInfo.adVideoPreCacheConfig != null) {
            AdVideoPreCacheConfig fromServer = data.adGlobalConfigInfo.adVideoPreCacheConfig;
            if (fromServer.adVideoPreCacheSize > 0) {
                config.adVideoPreCacheSize = fromServer.adVideoPreCacheSize;
            }
            config.continueLoadingAll = fromServer.continueLoadingAll;
        }
        return config;
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> list) {
        adTemplateList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The templates that carry an ad (the ones the loaders hand on). */
    public List<AdTemplate> getProceedTemplateList() {
        List<AdTemplate> list = new ArrayList<>();
        for (AdTemplate template : adTemplateList) {
            if (template != null) {
                list.add(template);
            }
        }
        return list;
    }

    public boolean isAdResultDataEmpty() {
        return getProceedTemplateList().isEmpty();
    }

    public AdTemplate getAdTemplate() {
        List<AdTemplate> list = getProceedTemplateList();
        return list.isEmpty() ? null : list.get(0);
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene == null ? 0 : defaultAdScene.posId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }

    /** The answer as JSON text (as received, or written from the fields). */
    public String getResponseJson() {
        return responseJson != null ? responseJson : toJson().toString();
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        super.parseJson(json);
        testErrorMsg = json.optString("testErrorMsg");
        llsid = json.optLong("llsid");
        JSONObject global = json.optJSONObject("adGlobalConfigInfo");
        if (global != null) {
            adGlobalConfigInfo = new AdGlobalConfigInfo();
            adGlobalConfigInfo.parseJson(global);
        }
        adTemplateList = new ArrayList<>();
        JSONArray array = json.optJSONArray("adTemplateList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                AdTemplate template = new AdTemplate();
                template.parseJson(item);
                template.llsid = llsid;
                template.mOriginJString = item.toString();
                if (defaultAdScene != null) {
                    template.mAdScene = defaultAdScene;
                    template.posId = defaultAdScene.posId;
                }
                adTemplateList.add(template);
            }
        }
        responseJson = null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (testErrorMsg != null) {
                json.put("testErrorMsg", testErrorMsg);
            }
            json.put("llsid", llsid);
            if (adGlobalConfigInfo != null) {
                json.put("adGlobalConfigInfo", adGlobalConfigInfo.toJson());
            }
            JSONArray array = new JSONArray();
            for (AdTemplate template : adTemplateList) {
                if (template != null) {
                    array.put(template.toJson());
                }
            }
            json.put("adTemplateList", array);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
