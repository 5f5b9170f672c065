// Stand-in for the Pangle SDK's own missing internals: the app block of an app-download ad (the
// app's name, package, version, download link, landing page and pictures), written from its callers.
package com.bytedance.sdk.openadsdk.core.config;

import java.util.ArrayList;
import java.util.List;

public class AdMaterial {
    private String appName;
    private String packageName;
    private String appVersion;
    private String downloadUrl;
    private String landingUrl;
    private List<String> images = new ArrayList<>();

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getLandingUrl() { return landingUrl; }
    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }

    // (for feedback.action.AdActionController) the app's rating and its extra list handed to the
    // landing data: none sent
    public float getMainInfo() { return 0f; }
    public org.json.JSONArray getExtraInfo() { return null; }

    // (for appdownload.AdLandingRouter) the rest of the app block a landing refresh copies over
    private long appSize;
    private double score;
    private int commentCount;
    private String versionName;
    private String developerName;
    private String permissions;
    private String privacyUrl;

    public long getAppSize() { return appSize; }
    public void setAppSize(long appSize) { this.appSize = appSize; }
    public double getScore() { return score; }
    public void setScore(double score) { this.score = score; }
    public int getCommentCount() { return commentCount; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getDeveloperName() { return developerName; }
    public void setDeveloperName(String developerName) { this.developerName = developerName; }
    public String getPermissions() { return permissions; }
    public void setPermissions(String permissions) { this.permissions = permissions; }
    public String getPrivacyUrl() { return privacyUrl; }
    public void setPrivacyUrl(String privacyUrl) { this.privacyUrl = privacyUrl; }

    // (for download.DownloadManager2) the material's kind, and its pictures as the download block lists them
    private int materialType;

    public void setMaterialType(int materialType) { this.materialType = materialType; }

    public void setImages(org.json.JSONArray images) {
        List<String> list = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                list.add(images.optString(i));
            }
        }
        this.images = list;
    }
}
