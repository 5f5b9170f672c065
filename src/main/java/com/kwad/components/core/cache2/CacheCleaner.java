/*
 * Deletes older matching files from a subdirectory of the app's data directory, keeping only those
 * that share the newest modification time. scheduleClean reads the current time and then queues
 * cleanOldFiles on TaskExecutor to run ten seconds later. Any throwable from the cleanup is only
 * logged. A single shared instance is reached through InstanceHolder.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

/**
 * 延迟清理数据目录中过期的文件，只保留最新的一个
 */
public final class CacheCleaner {
	private CacheCleaner() {
	}

	private static File getCacheDir(Context context) {
		// The directory lives under the application's data dir, and its name comes from a decoded
		// string.
		return new File(context.getApplicationInfo().dataDir, StringDecodeKt.decode(new byte[]{}, 117));
	}

	public static CacheCleaner getInstance() {
		return InstanceHolder.get();
	}

	public final void scheduleClean(final Context context) {
		final long now = System.currentTimeMillis();
		TaskExecutor.schedule(new Runnable() {
			@Override
			public void run() {
				try {
					// The time passed in is the one read when scheduling. If a file is written
					// during the ten-second wait, newestTime exceeds it and the cutoff falls back
					// to that time.
					CacheCleaner.this.cleanOldFiles(context, now);
				} catch (Throwable e) {
					Logger2.printStackTraceOnly(e);
				}
			}
		}, 10, TimeUnit.SECONDS);
	}

	private void cleanOldFiles(Context context, long now) {
		File[] files = getCacheDir(context).listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				String name = pathname.getName();
				return name.startsWith(NativeStringDecoder.decode(new byte[]{}, 59))
						&& name.endsWith(StringDecodeKt.decode(new byte[]{}, 120));
			}
		});
		// listFiles gives null when the directory is missing or unreadable, and in that case
		// nothing is deleted.
		if (files != null && files.length > 0) {
			long newestTime = 0;
			for (File file : files) {
				newestTime = Math.max(newestTime, file.lastModified());
			}
			// Example: files modified at 100 and 200, with now at 300, give a cutoff of 200. Only
			// the file at 100 is deleted, and every file tied at 200 survives.
			long retentionTime = Math.min(now, newestTime);
			for (File file : files) {
				if (file.exists() && file.lastModified() < retentionTime) {
					file.delete();
				}
			}
		}
	}

	public static final class InstanceHolder {
		private static final CacheCleaner INSTANCE = new CacheCleaner();

		public static CacheCleaner get() {
			return INSTANCE;
		}

	}
}
