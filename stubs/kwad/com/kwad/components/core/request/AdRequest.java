/*
 * Stands for the Kuaishou ad SDK's ad request (com.kwad.components.core.request.AdRequest), an SDK internal
 * not in this tree: the placement (ImpInfo) and the request's options, sent as one JSON body to the
 * ad server's ad path. The body's keys are the stand-in's own (named after the fields).
 */
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequest extends NetworkRequest {
    public static final String PATH = "/ads/request";

    private final ImpInfo impInfo;

    public AdRequest(ImpInfo impInfo, List<String> offlineList, boolean forPrefetch, JSONObject extraData) {
        this.impInfo = impInfo;
        JSONArray imps = new JSONArray();
        if (impInfo != null) {
            imps.put(impInfo.toJson());
            putBody("posId", impInfo.posId);
            putBody("adNum", impInfo.adNum);
            putBody("adStyle", impInfo.adStyle);
        }
        putBody("impInfo", imps);
        if (offlineList != null) {
            putBody("offlineList", new JSONArray(offlineList));
        }
        putBody("forPrefetch", forPrefetch);
        if (extraData != null) {
            putBody("extraData", extraData);
        }
    }

    public ImpInfo getImpInfo() {
        return impInfo;
    }

    public void setPageVisible(int pageVisible) {
        putBody("pageVisible", pageVisible);
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
