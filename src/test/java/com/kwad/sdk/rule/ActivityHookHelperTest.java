package com.kwad.sdk.rule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.codec.strings.StringDecodeKt;

/**
 * Activity hooks: with a rule for an activity class registered, each creation of such an activity (seen
 * through the lifecycle hub that KsAdSDK.init registers) adds one to its stored count; other activities don't.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHookHelperTest {
    public static class HookedActivity extends Activity {
    }

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void countsCreationsOfTheRuledActivity() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        ActivityHookRule rule = new ActivityHookRule();
        rule.activityName = HookedActivity.class.getName();
        ActivityHookConfig config = new ActivityHookConfig();
        config.rules = Collections.singletonList(rule);
        ActivityHookHelper.register(config);

        Robolectric.buildActivity(HookedActivity.class).create();
        Robolectric.buildActivity(HookedActivity.class).create();
        Robolectric.buildActivity(Activity.class).create();

        // the preferences file is named by the same hidden string the helper reads it with
        String file = StringDecodeKt.decodeString(new byte[]{}, 141);
        assertEquals(2, PreferenceStore.getInt(file, HookedActivity.class.getName(), 0));
        assertEquals(0, PreferenceStore.getInt(file, Activity.class.getName(), 0));
    }
}
