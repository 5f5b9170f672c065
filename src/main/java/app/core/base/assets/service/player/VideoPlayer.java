package app.core.base.assets.service.player;

import android.view.View;

/** The app's video player service that plays an ad's video in place of its view (ServiceRegistry.videoPlayer). */
public interface VideoPlayer {
    boolean canPlay(String url);

    boolean canPlay(String layoutName, String sourceName, boolean a, boolean b, boolean c);

    boolean isAllowed(String position, String layoutType, boolean a, boolean b, boolean c);

    boolean play(String pageId, String adUnitId, boolean a, boolean hasApkInfo, boolean hasAdSource);

    void showAd(View view, int adKey, String layoutName, String sourceName);

    void attach(View view, int itemId, String pageId, String adUnitId);
}
