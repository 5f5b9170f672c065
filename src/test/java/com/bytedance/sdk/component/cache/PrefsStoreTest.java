package com.bytedance.sdk.component.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The SDK's file-backed preferences: values read once from the file, writes kept pending, a sync writes the merged map. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Map<String, Object> onDisk = new HashMap<>();
    private final CountDownLatch written = new CountDownLatch(1);
    private Map<String, Object> savedMap;
    private File savedFile;

    private final CacheFileHandler reader = new CacheFileHandler() {
        @Override
        public Map<String, Object> load(File file) {
            return new HashMap<>(onDisk);
        }
    };

    private final CacheStore writer = new CacheStore() {
        @Override
        public void save(Map<String, Object> map, File file) {
            savedMap = map;
            savedFile = file;
            written.countDown();
        }
    };

    @Test
    public void syncWritesFileValuesMergedWithPendingWrites() throws Exception {
        onDisk.put("launches", 3);
        onDisk.put("channel", "store");
        onDisk.put("stale", true);
        File file = new File(dir.getRoot(), "sdk_prefs");
        PrefsStore store = new PrefsStore(file, reader, writer, true);

        assertEquals(3, store.getInt("launches", 0));
        store.putInt("launches", 4);
        store.remove("stale");
        assertEquals(4, store.getInt("launches", 0));
        assertEquals("store", store.getString("channel", null));
        store.sync();

        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertEquals(file, savedFile);
        assertEquals(4, savedMap.get("launches"));
        assertEquals("store", savedMap.get("channel"));
        assertFalse(savedMap.containsKey("stale"));
    }

    @Test
    public void anAppliedValueIsReadBackAfterTheSync() throws Exception {
        onDisk.put("launches", 3);
        PrefsStore store = new PrefsStore(new File(dir.getRoot(), "applied"), reader, writer, true);

        store.edit().putInt("launches", 4).apply();
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertEquals(4, store.getInt("launches", 0));
    }

    @Test
    public void commitWritesTheEdit() throws Exception {
        PrefsStore store = new PrefsStore(new File(dir.getRoot(), "committed"), reader, writer, true);

        assertTrue(store.edit().putString("channel", "web").commit());
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertEquals("web", savedMap.get("channel"));
    }

    @Test
    public void anEditorClearRemovesTheFileValues() throws Exception {
        onDisk.put("launches", 3);
        PrefsStore store = new PrefsStore(new File(dir.getRoot(), "cleared"), reader, writer, true);

        store.edit().clear().apply();
        assertEquals(0, store.getInt("launches", 0));
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertTrue(savedMap.isEmpty());
    }

    @Test
    public void syncWithoutChangesWritesNothing() throws Exception {
        onDisk.put("launches", 3);
        PrefsStore store = new PrefsStore(new File(dir.getRoot(), "quiet"), reader, writer, true);

        assertEquals(3, store.getInt("launches", 0));
        store.putInt("launches", 3);
        store.sync();

        assertFalse(written.await(500, TimeUnit.MILLISECONDS));
    }
}
