package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.kwad.components.ad.reward.RewardVideoLoads;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A shown rewarded video of a download ad with a reward video task: the app-use card shows; once the installed app was used
 * (the app left) for longer than the task's 15 s countdown, the task is done and its toast shows once, not again.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkInfoPlayPresenterTest {
    @Before
    public void noActivityStarted() throws Exception {
        // the lifecycle hub counts started activities across applications: earlier classes' activities left it above 0
        java.lang.reflect.Field started = com.kwad.sdk.core.lifecycle.ActivityLifecycleManager.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(com.kwad.sdk.core.lifecycle.ActivityLifecycleManager.getInstance(), 0);
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theAppTaskIsDoneOnceTheInstalledAppWasUsedLongEnough() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardVideoAd loaded = RewardVideoLoads.load(first, 45L);
        AdInfo adInfo = ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0);
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType = 1;
        adInfo.adBaseInfo.appPackageName = "com.example.puzzle";
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.puzzle";
        shadowOf(first.getPackageManager()).installPackage(installed);

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        loaded.showRewardVideoAd(screen.get(), null);
        View card = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_reward_apk_info_card_native_container);
        assertEquals(View.VISIBLE, card.getVisibility());

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        screen.start();
        assertEquals(1, ShadowToast.shownToastCount());
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        screen.start();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
