/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.sdk.component.imageload.BitmapCache;
import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.KeyResolver;
import com.bytedance.sdk.component.imageload.LocalCache;
import com.bytedance.sdk.component.imageload.LocalStore;
import com.bytedance.sdk.component.imageload.NetworkClient;
import com.bytedance.sdk.component.imageload.core.decode.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/** What the load steps share: the network client, the caches, the decoder, the key rules, the loads in flight. */
public class TaskManager {
    private final NetworkClient networkClient;
    private final BitmapCache bitmapCache;
    private final LocalStore diskCache;
    private final LocalCache localCache;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, java.util.List<ImageRequest>> pending = Collections.synchronizedMap(new HashMap<>());
    private final BitmapDecoder decoder = new BitmapDecoder();

    public TaskManager(NetworkClient networkClient, File cacheDir) {
        this.networkClient = networkClient;
        final LruCache<String, Bitmap> bitmaps = new LruCache<>(32);
        this.bitmapCache = new BitmapCache() {
            @Override
            public Bitmap get(String key) {
                return bitmaps.get(key);
            }

            @Override
            public void put(String key, Bitmap bitmap) {
                bitmaps.put(key, bitmap);
            }
        };
        final LruCache<String, byte[]> bytes = new LruCache<>(32);
        this.diskCache = new LocalStore() {
            @Override
            public byte[] get(String key) {
                return bytes.get(key);
            }

            @Override
            public void put(String key, byte[] data) {
                bytes.put(key, data);
            }
        };
        this.localCache = new FileCache(cacheDir);
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    public BitmapCache getBitmapCache(CacheSettings settings) {
        return bitmapCache;
    }

    public Collection<BitmapCache> getBitmapCaches() {
        return Collections.singletonList(bitmapCache);
    }

    public LocalStore getDiskCache(CacheSettings settings) {
        return diskCache;
    }

    public LocalCache getLocalCache(CacheSettings settings) {
        return localCache;
    }

    public Collection<LocalStore> getLocalStores() {
        return Collections.<LocalStore>singletonList(localCache);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public Logger getLogger() {
        return Logger.getLogger("imageload");
    }

    public BitmapDecoder getDecoder(ImageRequest request) {
        return decoder;
    }

    public Map<String, java.util.List<ImageRequest>> getPendingRequests() {
        return pending;
    }

    public KeyResolver getKeyResolver() {
        return new KeyResolver() {
            @Override
            public String resolveBitmapKey(ImageRequest request) {
                return request.getUrl() + "#" + request.getResultType();
            }

            @Override
            public String resolveRawKey(ImageRequest request) {
                return Integer.toHexString(request.getUrl().hashCode());
            }
        };
    }

    /** Raw bytes in files of one folder, one file per key. */
    private static final class FileCache implements LocalCache {
        private final File dir;

        FileCache(File dir) {
            this.dir = dir;
        }

        @Override
        public byte[] get(String key) {
            File f = new File(dir, key);
            try {
                return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void put(String key, byte[] data) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
                out.write(data);
            } catch (IOException ignored) {
            }
        }
    }
}
