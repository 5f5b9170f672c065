// Stand-in for the app-download library's registry of download models (outside code, not in this
// tree), as the SDK's DownloadApi (core.fc.download.DownloadAdHelper) asks it: a download's native
// extra JSON by its creation time. No download library here: no model carries extras.
package com.ss.android.downloadlib.addownload.model;

import org.json.JSONObject;

public final class ModelManager {
    private static final ModelManager INSTANCE = new ModelManager();

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    public Model getModel(long createTime) {
        return new Model();
    }

    public static final class Model {
        public JSONObject getExtraJson() {
            return null;
        }
    }
}
