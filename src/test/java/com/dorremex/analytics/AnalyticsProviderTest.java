package com.dorremex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.overlay.AdManager2;

/**
 * The attribution bridge: started by the ad layer's application, it reads the AppLog app id from the
 * manifest meta-data (its key is a hidden string, "" here) and starts AppLog once with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsProviderTest {
    @Test
    public void initStartsAppLogOnceWithTheManifestAppId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        ApplicationInfo appInfo = info.applicationInfo;
        appInfo.metaData = new Bundle();
        appInfo.metaData.putString("", "654321");
        shadowOf(app.getPackageManager()).installPackage(info);
        AdManager2.getDefault().applicationAttachBaseContext(app, app);

        AnalyticsProvider provider = new AnalyticsProvider();
        provider.init(app);
        InitConfig config = AppLog.getInitConfig();
        assertNotNull(config);
        assertEquals("654321", config.getAppId());

        provider.init(app);
        assertSame(config, AppLog.getInitConfig());
    }
}
