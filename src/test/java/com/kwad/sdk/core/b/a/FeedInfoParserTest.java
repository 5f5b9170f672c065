package com.kwad.sdk.core.b.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed ad's play settings go through its obfuscated parser (t) and decide AdInfoUtils' auto-play rule. */
@RunWith(RobolectricTestRunner.class)
public class FeedInfoParserTest {
    @Test
    public void aFeedInfoReadBackFromItsJsonKeepsItsAutoPlayType() {
        AdInfo.AdFeedInfo written = new AdInfo.AdFeedInfo();
        written.videoAutoPlayType = 3;
        JSONObject json = written.toJson();

        AdInfo adInfo = new AdInfo();
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(json);

        assertTrue(AdInfoUtils.isFeedAutoPlayType3(adInfo));
        assertFalse(AdInfoUtils.isFeedAutoPlayType2(adInfo));
    }
}
