/*
 * Optimizes a plugin dex file and accepts it only if the result checks out. The plugin path and
 * sign code are first resolved to a base file and a runtime output directory. OptimizePaths then
 * supplies a temporary target name and a final output name. The optimizer runs in secondary mode,
 * its outputs are renamed to the final names, and acceptance depends on
 * OptimizePaths.allFilesValid for the renamed main file.
 */
package com.bytedance.pangle.dexopt;

import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeload.PluginDirs;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class DexOptimizer implements DexOptHelper.DexOptFilter {
	@Override
	public boolean accept(String dexPath, int signCode) {
		String dexFilePath = PluginDirs.getBaseFilePath(dexPath, signCode);
		ZeusLogger.d(NativeStringDecoder.decodeString(new byte[0], 18), NativeStringDecoder.decodeString(new byte[0], 21) + dexFilePath);
		String outDir = PluginDirs.getRuntimeDir(dexPath, signCode);
		// The temporary target is the output directory, a separator, a decoded segment and
		// getOptimizedPath's result. That result is only a suffix or extension unless the file's
		// extension matches neither of its known cases.
		String target = CommonUtils.newBuilderFrom(outDir).append(File.separator).append(NativeStringDecoder.decodeString(new byte[0], 68)).append(OptimizePaths.getOptimizedPath(dexFilePath)).toString();
		String secondaryOut = CommonUtils.newBuilderConcat(outDir, File.separator).append(OptimizePaths.getOptimizedName(dexFilePath)).toString();
		// Renaming happens only after the command reports success. A failed or throwing run
		// returns false, with nothing renamed or validated.
		boolean success = runSecondaryOpt(dexFilePath, target);
		if (success) {
			renameDexFiles(target, secondaryOut);
			// Only the main output is validated here; the companion file renamed alongside it is
			// not checked.
			boolean validated = OptimizePaths.allFilesValid(secondaryOut);
			ZeusLogger.i(StringDecodeKt.decodeString(new byte[0], 37), NativeStringDecoder.decodeString(new byte[0], 109) + validated);
			return validated;
		}
		return false;
	}

	private static boolean runSecondaryOpt(@NonNull String src, @NonNull String dst) {
		try {
			// Any exception from building or running the command becomes false, so accept never
			// throws from this step.
			return CommandRunner.execute(OptimizePaths.buildDexOptArgs(src, dst, OptimizePaths.MODE_SECONDARY));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Moves the main output and, if it exists, its companion. Each renameTo result is ignored and
	 * a missing file is skipped. The suffix swapped to locate the companion depends on whether
	 * SDK_INT is at least 26, and String.replace changes every occurrence of it in the path, not
	 * just the ending.
	 */
	private void renameDexFiles(String originPath, String optimizedPath) {
		String dexValue;
		File dexFile = new File(originPath);
		if (dexFile.exists()) {
			dexFile.renameTo(new File(optimizedPath));
		}
		if (Build.VERSION.SDK_INT >= 26) {
			dexValue = StringDecodeKt.decodeString(new byte[0], 231);
		} else {
			dexValue = StringDecodeKt.decodeString(new byte[0], 87);
		}
		// The companion output file sits next to the main one under a different extension.
		File companionFile = new File(originPath.replace(dexValue, NativeStringDecoder.decodeString(new byte[0], 14)));
		if (companionFile.exists()) {
			companionFile.renameTo(new File(optimizedPath.replace(dexValue, NativeStringDecoder.decodeString(new byte[0], 249))));
		}
	}
}
