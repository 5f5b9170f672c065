package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.crypto.aes.AppContext;
import app.plugin.loader.AppLifecycleCallback;
import app.settings.ShadowMMKV;
import app.settings.prefs.PreferenceStoreImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start's storage module, made by name as the plugin loader makes its modules: attached in the
 * main process it starts MMKV and puts the app's settings store on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class StorageInitializerTest {

    @org.junit.Before
    public void emptyStore() {
        ShadowMMKV.reset();
    }

    @Test
    public void attachedInTheMainProcessTheSettingsGoToMmkv() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        AppLifecycleCallback module = (AppLifecycleCallback)
                Class.forName("app.storage.StorageInitializer").getDeclaredConstructor().newInstance();

        module.onAttach(app, app, true);
        PreferenceStoreImpl store = PreferenceStoreImpl.Companion.getDefault();
        store.putString("launches", "3");
        store.putInt("version", 7);

        assertTrue(store.delegate() instanceof KvStorage);
        assertEquals("3", store.getString("launches", ""));
        assertEquals(7, store.getInt("version", 0));
    }
}
