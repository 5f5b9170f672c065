/*
 * Resolves where crash data is stored on disk and derives the dump, log and temp subdirectories
 * from that root. init records a context and an override path, which getRootDir prefers over any
 * context-derived location. getRootDir creates only the root itself. The subdirectory getters just
 * build paths, and ensureDir creates them on demand.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileStreams;
import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.oooo;

import java.io.File;

import app.codec.strings.ooOO0o00;

/**
 * 崩溃数据的本地存放目录
 */
public final class CrashDirs {

	private static Context appContext;
	private static String dirOverride;

	/**
	 * An override path wins. Otherwise the context is taken from init, then from ServiceProvider,
	 * then by reflection. With no context, the result is null.
	 */
	public static File getRootDir() {
		File file = null;
		if (!TextUtils.isEmpty(dirOverride)) {
			file = new File(dirOverride);
		} else {
			Context context = appContext != null ? appContext : ServiceProvider.getContext();
			if (context == null) {
				try {
					context = ReflectUtils.getCurrentContext();
				} catch (Throwable ignored) {
				}
			}
			if (context != null) file = new File(getDataDir(context), oooo.ooOO0o00(new byte[] {}, 77));
		}
		if (file != null && !file.exists()) {
			// mkdir creates a single level, so it succeeds only when the parent already exists.
			file.mkdir();
		}
		return file;
	}

	public static File getDumpDir() {
		// If getRootDir returns null, java.io.File treats the child name as a relative path.
		return new File(getRootDir(), ooOO0o00.ooOO0o00(new byte[] {}, 3));
	}

	public static File getLogDir() {
		return new File(getRootDir(), ooOO0o00.ooOO0o00(new byte[] {}, 180));
	}

	public static File getTempDir() {
		return new File(getRootDir(), oooo.ooOO0o00(new byte[] {}, 178));
	}

	private static File getDataDir(Context context) {
		// From Android Q onward the root sits under the app's external files directory. Earlier
		// versions use the internal data directory.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return new File(context.getExternalFilesDir(null).getAbsolutePath());
		} else {
			File dataDir = context.getDataDir();
			if (dataDir == null) {//getDataDir() 为空时，用系统数据目录和包名拼出路径
				dataDir = new File(Environment.getDataDirectory().getPath() + ooOO0o00.ooOO0o00(new byte[] {}, 218) + context.getPackageName());
				if (!dataDir.exists()) {
					dataDir = new File(ooOO0o00.ooOO0o00(new byte[] {}, 160) + context.getPackageName());
				}
			}
			return dataDir;
		}
	}

	public static void init(@NonNull Context context, @Nullable String dataDir) {
		appContext = context;
		dirOverride = dataDir;
		//传入的 dataDir 随即被读取到的值覆盖
		dirOverride = FileStreams.readString(context, oooo.ooOO0o00(new byte[] {}, 162));
	}

	/**
	 * Returns true when the directory already exists or mkdirs creates it along with any missing
	 * parents. A null argument returns false.
	 */
	public static boolean ensureDir(File dir) {
		if (dir == null) return false;
		return dir.exists() || dir.mkdirs();
	}
}
