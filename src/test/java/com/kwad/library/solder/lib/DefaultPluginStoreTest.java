package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.sdk.utils.HashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The plug-in store's rule: a downloaded file goes in only when its MD5 is the one the plug-in names. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPluginStoreTest {

    private static PluginLoader plugin(File source, String md5) {
        PluginInfo info = new PluginInfo();
        info.bundleId = md5;
        PluginLoader plugin = new PluginLoader(source.getPath());
        plugin.setInfo(info);
        plugin.setId("tk");
        plugin.setVersion("1");
        return plugin;
    }

    @Test
    public void installChecksTheMd5() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PluginManager3.getInstance().getPlugin(context, "tk");
        DefaultPluginStore store = new DefaultPluginStore(context, PluginManager3.getInstance().getSolderConfig());

        File bad = new File(context.getCacheDir(), "bad.tmp");
        Files.write(bad.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        try {
            store.install(plugin(bad, "0123456789abcdef0123456789abcdef"));
            fail();
        } catch (PluginError.InstallError e) {
            assertEquals(3003, e.getCode());
        }
        assertFalse(bad.exists());

        File good = new File(context.getCacheDir(), "good.tmp");
        Files.write(good.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        String md5 = HashUtils.getFileHash(good);
        String path = store.install(plugin(good, md5));
        assertEquals(store.getPluginPath("tk", "1"), path);
        assertTrue(store.verify("tk", "1", md5));
        assertFalse(store.verify("tk", "1", "0123456789abcdef0123456789abcdef"));
    }
}
