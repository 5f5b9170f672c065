package com.bytedance.pangle.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.pangle.PluginSettings;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.events.EventDispatcher;
import com.bytedance.pangle.events.EventListener2;
import com.bytedance.pangle.nativeload.PluginDirs;
import com.bytedance.pangle.plugin.Plugin;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Installing a plugin: its description is decoded by the host's callback, its files land in the plugin folder, the
 * runtime's listeners hear the install start and finish. */
@RunWith(RobolectricTestRunner.class)
public class PluginLoaderTest {
    private final List<String> events = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();

    private File write(String name, byte[] bytes) throws Exception {
        File f = new File(Zeus.getAppApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private PluginVerifier describe(String pkg, int version, File apk) throws Exception {
        File desc = write("plugin.desc", "encoded-description".getBytes("UTF-8"));
        final String json = new JSONObject().put("packageName", pkg).put("versionCode", version).toString();
        PluginSettings.getInstance().setDecodeCallback(content -> "encoded-description".equals(content) ? json : null);
        return PluginLoader.readPluginInfo(desc, Collections.singletonList(apk));
    }

    private void listen() {
        EventDispatcher.getInstance().addListener(new EventListener2() {
            @Override
            public void onEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra) {
                events.add(eventName + ":" + metric.optInt("status_code") + ":" + metric.optString("plugin_package_name"));
            }
        });
        ZeusPluginStateListener.register(new ZeusPluginStateListener() {
            @Override
            public void onPluginStateChange(String packageName, int state) {
                states.add(state);
            }
        });
    }

    @Test
    public void installCopiesThePluginFilesAndReportsTheInstall() throws Exception {
        listen();
        byte[] body = {1, 2, 3, 4, 5};
        File apk = write("demo.apk", body);
        PluginVerifier verifier = describe("com.demo.plugin", 3, apk);
        assertEquals("com.demo.plugin", verifier.getPackageName());
        assertEquals(3, verifier.getVersionCode());

        PluginLoader.installPlugin(verifier, 0L);

        File copied = new File(PluginDirs.getChildPath("com.demo.plugin", 3, "demo.apk"));
        assertArrayEquals(body, Files.readAllBytes(copied.toPath()));
        assertEquals(EventDispatcher.installStart + ":" + EventDispatcher.ErrorCode.started + ":com.demo.plugin", events.get(0));
        assertTrue(events.get(events.size() - 1).startsWith(EventDispatcher.installFinish + ":"));
        assertEquals(11, (int) states.get(0));
    }

    @Test
    public void aVersionAlreadyInItsFolderIsNotCopiedAgain() throws Exception {
        listen();
        new File(PluginDirs.getBaseDirPath(), "com.demo.other" + File.separator + "7").mkdirs();
        File apk = write("other.apk", new byte[]{9});
        PluginVerifier verifier = describe("com.demo.other", 7, apk);

        assertTrue(PluginLoader.installPlugin(verifier, 0L));
        assertFalse(new File(PluginDirs.getChildPath("com.demo.other", 7, "other.apk")).exists());
        assertEquals(EventDispatcher.installFinish + ":" + EventDispatcher.ErrorCode.succeeded + ":com.demo.other",
                events.get(events.size() - 1));
    }

    @Test
    public void deletingOtherVersionsOfAPluginLeavesOtherPluginsAlone() {
        File kept = new File(PluginDirs.getBaseDirPath(), "com.demo.kept" + File.separator + "5");
        kept.mkdirs();
        PluginLoader.deleteOtherVersions("com.demo.cleaned", 1);
        assertTrue(kept.exists());
    }

    @Test
    public void aDescriptionTheHostCannotDecodeGivesNoPlugin() throws Exception {
        File desc = write("bad.desc", "garbage".getBytes("UTF-8"));
        PluginSettings.getInstance().setDecodeCallback(content -> null);
        assertEquals(null, PluginLoader.readPluginInfo(desc, Collections.singletonList(write("x.apk", new byte[]{1}))));
    }

    @Test
    public void aPluginThatIsNotInstalledIsNotAttached() {
        StringBuilder error = new StringBuilder();
        assertFalse(PluginLoader.attachPluginClassLoader(new Plugin("com.demo.none"), error));
        assertFalse(PluginLoader.attachPluginClassLoader(null, new StringBuilder()));
    }
}
