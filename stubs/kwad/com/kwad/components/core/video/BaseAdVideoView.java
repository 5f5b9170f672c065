/*
 * Stands for the Kuaishou ad SDK's in-feed video view base (com.kwad.components.core.video.BaseAdVideoView), an SDK
 * internal not in this tree: a RelativeLayout holding the ad's player view, a hint and a play button (plain views
 * here), with the ad, whether play is forced or was asked for by the user, and the play callback. A tap on the play
 * button is the user's request to play. No media plays here.
 */
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;

public abstract class BaseAdVideoView extends RelativeLayout {
    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    protected final AdVideoPlayerView videoPlayer;
    protected VideoPlayCallback videoPlayCallback;
    protected boolean forcePlay;
    protected boolean userRequestedPlay;
    protected final View hintView;
    protected final View playButton;
    private final TextView networkError;

    public interface VideoPlayCallback {
        void onStart();
    }

    protected BaseAdVideoView(Context context, AdTemplate adTemplate, AdVideoPlayerView playerView) {
        super(context);
        this.mContext = context;
        this.mAdTemplate = adTemplate;
        this.mAdInfo = AdTemplateUtils.getAdInfo(adTemplate);
        this.videoPlayer = playerView;
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintView = new View(context);
        hintView.setVisibility(View.GONE);
        addView(hintView);
        playButton = new View(context);
        playButton.setBackgroundColor(0xCCFFFFFF);
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(v -> {
            userRequestedPlay = true;
            startPlayback();
        });
        addView(playButton);
        networkError = new TextView(context);
        networkError.setVisibility(View.GONE);
        addView(networkError);
    }

    public abstract void startPlayback();

    protected void showNetworkError() {
        networkError.setVisibility(View.VISIBLE);
    }

    protected void hideNetworkError() {
        networkError.setVisibility(View.GONE);
    }

    protected void showPlayButton() {
        playButton.setVisibility(View.VISIBLE);
    }

    /** Play begins: the play button and hint go. */
    protected void onPlayStarted() {
        playButton.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
    }

    /** The view went out of sight: a playing video pauses. */
    protected void onInvisible() {
        videoPlayer.pause();
    }

    public void release() {
        videoPlayer.release();
    }
}
