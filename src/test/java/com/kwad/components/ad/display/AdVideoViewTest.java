package com.kwad.components.ad.display;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-feed video starts by itself only as its auto-play kind allows: on any network (1) it plays, never (3) it waits. */
@RunWith(RobolectricTestRunner.class)
public class AdVideoViewTest {
    @Test
    public void theVideoStartsByItselfOnlyWhenItsAutoPlayKindAllows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdVideoPlayerView anyNetwork = new AdVideoPlayerView(activity);
        KSAdVideoPlayConfigImpl playOnAnyNetwork = new KSAdVideoPlayConfigImpl();
        playOnAnyNetwork.setVideoAutoPlayType(1);
        new AdVideoView(activity, new AdTemplate(), anyNetwork, playOnAnyNetwork).startPlayback();
        assertTrue(anyNetwork.isPlaying());

        AdVideoPlayerView never = new AdVideoPlayerView(activity);
        KSAdVideoPlayConfigImpl playNever = new KSAdVideoPlayConfigImpl();
        playNever.setVideoAutoPlayType(3);
        new AdVideoView(activity, new AdTemplate(), never, playNever).startPlayback();
        assertFalse(never.isPlaying());
    }
}
