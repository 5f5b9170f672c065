package com.bytedance.sdk.openadsdk.core.clickhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ads.headline.HeadlineAdapter;
import com.ads.headline.PangleNetworkStart;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import com.host.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;


/** A click on a Pangle ad goes through the SDK's click chain: a deep link opens its app, else the landing page opens. */
@RunWith(RobolectricTestRunner.class)
public class AdClickLandingPageTest {

    private static Intent nextStarted(Application app, Class<?> activity) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void clickOnTheColdStartSplashOpensTheAdsLandingPage() throws Exception {
        Activity activity = PangleNetworkStart.launch();
        HeadlineAdapter adapter = PangleNetworkStart.addAdapter();

        adapter.openSplash("887001", "5001", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = activity.findViewById(R.id.splash_root).findViewById(R.id.splash_container);
        View ad = frame.getChildAt(0);
        ad.performClick();

        assertNotNull(nextStarted(RuntimeEnvironment.getApplication(), TTWebPageActivity.class));
    }

    @Test
    public void anAdsDeepLinkOpensTheAppThatTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri deepLink = Uri.parse("demoapp://open/item");
        // the deep-link block's keys are hidden strings (all ""): its link is the value under ""
        AdError2 link = new AdError2(new JSONObject().put("", deepLink.toString()));
        AdModel2 ad = new AdModel2();

        // no installed app takes the link: the click is not taken and nothing opens
        DeepLinkHandler handler = new DeepLinkHandler(new WebPageLauncher(ad, app, "", 0), ad, "", link, app);
        assertFalse(handler.handle(new HashMap<String, Object>()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // an app that takes it is installed: the link opens in it, and no landing page opens
        ResolveInfo taker = new ResolveInfo();
        taker.activityInfo = new ActivityInfo();
        taker.activityInfo.packageName = "com.example.demoapp";
        taker.activityInfo.name = "com.example.demoapp.Main";
        // the view action's name is a hidden string too ("")
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("").setData(deepLink), taker);
        handler = new DeepLinkHandler(new WebPageLauncher(ad, app, "", 0), ad, "", link, app);
        assertTrue(handler.handle(new HashMap<String, Object>()));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(deepLink, opened.getData());
        assertNull(nextStarted(app, TTWebPageActivity.class));
    }
}
