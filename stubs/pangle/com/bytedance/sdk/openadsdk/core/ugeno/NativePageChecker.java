// Stand-in for the Pangle SDK's own missing internals: the native (UGen) landing page rules
// (written from its callers, the members they call). No UGen landing template is loaded here.
package com.bytedance.sdk.openadsdk.core.ugeno;

public final class NativePageChecker {
    private static volatile String sceneId;
    private static volatile String sceneName;

    private NativePageChecker() {
    }

    /** Keeps the scene that the latest ad config named. */
    public static void recordConfig(String id, String name) {
        sceneId = id;
        sceneName = name;
    }

    /** Whether the ad comes with a UGen template (its native page can be drawn). */
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        return ad != null && ad.getUgenInfo() != null;
    }

    /** (for webpage.launch.WebPageLauncher) whether the ad's landing page is the native (UGen) one: when it can be drawn. */
    public static boolean isNativePage(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        return isSupported(ad);
    }

    /** (for InteractComponent) the interactive part's cached page template: none kept. */
    public static org.json.JSONObject getCachedPage(String webUrl, String nativeUrl) {
        return null;
    }

    /** (for InteractComponent) loads the interactive part's page template: no template server, the callback is not told. */
    public static void loadPage(String webUrl, String nativeUrl, TemplateCallback callback) {
    }

    /** (for feedback.action.AdActionController) whether the ad's native page is on: as isSupported. */
    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        return isSupported(ad);
    }

    /** whether the native page for the link can be opened: no UGen page is drawn here. */
    public static boolean canOpen(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String url) {
        return false;
    }

    /** the result code of a native page open that could not be done: none. */
    public static int getOpenResult(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String url) {
        return 0;
    }

    /** the native page's address for the link: the link as given. */
    public static String buildUrl(android.content.Context context, String url, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, String label) {
        return url;
    }

    /** (for appdownload.AdClickController) whether the ad is drawn by UGen: as isSupported. */
    public static boolean isUgenoRendered(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        return isSupported(ad);
    }

    /** whether the ad's landing page is the UGen one: as isNativePage. */
    public static boolean isUgenoLandingPage(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad) {
        return isNativePage(ad);
    }
}
