package app.ui.base3;

import android.app.Application;

import app.device.info2.ProviderHolder;
import app.di.AppProvider;
import app.info.AppInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Hands the test's application to {@link AppContextHolder}, as MainApplication does at the start.
 * The holder keeps the first provider for the whole run, so this one answers the same app info that
 * the start reads: a later test that starts MainApplication finds it whole.
 */
public final class TestAppProvider {
    private TestAppProvider() {
    }

    public static void install() {
        AppContextHolder.INSTANCE.setProvider(new AppProvider() {
            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public AppInfo getAppInfo() {
                return ProviderHolder.getInstance().getProvider();
            }
        });
    }
}
