package com.bytedance.sdk.openadsdk.core.appdownload;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.junit.Test;

import java.util.Collections;

public class AdHelperTest {

    private static AdMaterial fullMaterial() {
        AdMaterial m = new AdMaterial();
        m.setAppName("Demo");
        m.setPackageName("com.example.demo");
        m.setDownloadUrl("http://127.0.0.1/demo.apk");
        m.setImages(Collections.singletonList("http://127.0.0.1/icon.png"));
        m.setLandingUrl("http://127.0.0.1/landing");
        m.setAppVersion("1.0");
        return m;
    }

    /** A download ad with a complete app block is a download (0); one missing a field falls back
     *  to a page (1); an ad that may not be used counts as 0 whatever its type. */
    @Test
    public void adTypeFollowsInteractionTypeAndMaterial() {
        AdModel2 ad = new AdModel2();
        ad.setInteractionType(1);
        ad.setMaterial(fullMaterial());
        assertEquals(0, AdHelper.getAdType(ad));

        ad.getMaterial().setAppVersion("");
        assertEquals(1, AdHelper.getAdType(ad));

        ad.setInteractionType(2);
        assertEquals(2, AdHelper.getAdType(ad));

        ad.setAdState(0);
        assertEquals(0, AdHelper.getAdType(ad));
    }
}
