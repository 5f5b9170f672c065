package com.bytedance.sdk.component.cache.disk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's disk byte store: bytes stored, read back, and dropped when trimmed. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void bytesAreStoredReadBackAndTrimmed() throws Exception {
        File dir = tmp.newFolder("disk");
        DiskCacheStore store = new DiskCacheStore(dir, 1024, null);
        byte[] a = new byte[300];
        byte[] b = new byte[400];
        a[0] = 1;
        b[0] = 2;
        assertTrue(store.put("a1", a));
        assertTrue(store.put("b2", b));

        assertTrue(store.contains("a1"));
        assertArrayEquals(a, store.getBytes("a1"));
        assertArrayEquals(b, (byte[]) store.getBytes((Object) "b2"));
        assertNull(store.getBytes("missing"));

        // to half of 1024 bytes: the least recently used entry goes
        new File(dir, "a1.0").setLastModified(System.currentTimeMillis() - 60000);
        store.trim(0.5);
        assertFalse(store.contains("a1"));
        assertTrue(store.contains("b2"));
    }
}
