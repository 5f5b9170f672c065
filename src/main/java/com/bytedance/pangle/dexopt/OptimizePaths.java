/*
 * Static helpers for dex optimization: deriving output file names, building the optimizer command
 * line, checking that outputs exist and load, and opening a preferences store. getOptimizedName
 * and getOptimizedPath map an input name to its output name by swapping or appending an
 * SDK-dependent suffix. buildDexOptArgs assembles fixed options, the runtime version, a mode
 * option and the input and output options; runDexOpt runs it in primary mode. allExist and
 * allFilesValid confirm outputs before they are used.
 */
package com.bytedance.pangle.dexopt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.pangle.util.DeviceChecks;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.Logger2;
import com.bytedance.sdk.openadsdk.prefs.PrefsProvider;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class OptimizePaths {

	/**
	 * buildDexOptArgs compares its mode argument against these two values; any other value adds no
	 * mode option.
	 */
	public static int MODE_SECONDARY = 2;
	public static int MODE_PRIMARY = 1;

	public static String getOptimizedName(String input) {
		String vdexStr;
		// If the marker is absent, start is -1 and the whole input is kept. If the name has no
		// dot, dotIndex is -1 and substring(-1) throws StringIndexOutOfBoundsException.
		int start = input.lastIndexOf(NativeStringDecoder.decodeString(new byte[0], 56));
		String oatPath = input.substring(start + 1);
		int dotIndex = oatPath.lastIndexOf(NativeStringDecoder.decodeString(new byte[0], 22));
		String extension = oatPath.substring(dotIndex);
		if (Build.VERSION.SDK_INT >= 26) {
			vdexStr = StringDecodeKt.decodeString(new byte[0], 213);
		} else {
			vdexStr = NativeStringDecoder.decodeString(new byte[0], 55);
		}
		// Three outcomes: the first extension returns the name unchanged; the next two are
		// replaced by the suffix (every occurrence in the name, via replace); any other extension
		// gets the suffix appended.
		if (!(StringDecodeKt.decodeString(new byte[0], 0).equals(extension))) {
			if (!(StringDecodeKt.decodeString(new byte[0], 100).equals(extension)) && !(StringDecodeKt.decodeString(new byte[0], 169).equals(extension))) {
				oatPath = CommonUtils.concatTwo(oatPath, vdexStr);
			} else {
				oatPath = oatPath.replace(extension, vdexStr);
			}
		}
		return oatPath;
	}

	public static String getOptimizedPath(String input) {
		String vdexStr;
		int dotIndex = input.lastIndexOf(StringDecodeKt.decodeString(new byte[0], 172));
		String extension = input.substring(dotIndex);
		if (Build.VERSION.SDK_INT >= 26) {
			vdexStr = StringDecodeKt.decodeString(new byte[0], 41);
		} else {
			vdexStr = NativeStringDecoder.decodeString(new byte[0], 72);
		}
		String oatVdex = StringDecodeKt.decodeString(new byte[0], 8);
		// Unlike getOptimizedName, the first two cases return only the extension or only the
		// suffix, not a full name; the input is kept only in the last case.
		if (oatVdex.equals(extension)) {
			return extension;
		} else if (StringDecodeKt.decodeString(new byte[0], 157).equals(extension) || StringDecodeKt.decodeString(new byte[0], 158).equals(extension)) {
			return vdexStr;
		} else {
			return CommonUtils.concatTwo(input, vdexStr);
		}
	}

	// Builds the command line for the optimizer; the mode selects the extra option added.
	public static String[] buildDexOptArgs(String dexPath, String oatDir, int mode) {
		List<String> options = new ArrayList<>();
		options.add(StringDecodeKt.decodeString(new byte[0], 171));
		options.add(StringDecodeKt.decodeString(new byte[0], 1));
		options.add(StringDecodeKt.decodeString(new byte[0], 20));
		options.add(StringDecodeKt.decodeString(new byte[0], 142));
		options.add(StringDecodeKt.decodeString(new byte[0], 218));
		// StringBuilder.append turns a null runtime version into the text "null", so this option
		// is always added.
		options.add(new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 183)).append(getRuntimeVersion()).toString());
		if (mode == MODE_PRIMARY) {
			// Primary mode picks one of two options depending on
			// DeviceChecks.useAlternateFilter().
			if (DeviceChecks.useAlternateFilter()) {
				options.add(StringDecodeKt.decodeString(new byte[0], 5));
			} else {
				options.add(StringDecodeKt.decodeString(new byte[0], 178));
			}
		} else if (mode == MODE_SECONDARY) {
			options.add(StringDecodeKt.decodeString(new byte[0], 72));
		}
		// String.valueOf makes a null path appear as "null" instead of throwing.
		options.add(NativeStringDecoder.decodeString(new byte[0], 2).concat(String.valueOf(dexPath)));
		options.add(StringDecodeKt.decodeString(new byte[0], 235).concat(String.valueOf(oatDir)));
		return options.toArray(new String[options.size()]);
	}

	public static SharedPreferences getPreferences(Context context) {
		// Mode 0 is Context.MODE_PRIVATE; the application context is used.
		return PrefsProvider.getSharedPreferences(context.getApplicationContext(), NativeStringDecoder.decodeString(new byte[0], 57), 0);
	}

	/**
	 * Stops at the first file that is missing or that ElfReader.tryOpen rejects; an empty argument
	 * list returns true.
	 */
	public static boolean allFilesValid(String... files) {
		for (String f : files) {
			File file = new File(f);
			if (!file.exists() || !ElfReader.tryOpen(file)) {
				return false;
			}
		}
		return true;
	}

	public static boolean allExist(String oatDir, String... inputs) {
		for (String input : inputs) {
			// Each input is checked at the output directory plus its getOptimizedName result, so a
			// name without a dot makes this throw. No inputs means true.
			String key = CommonUtils.newBuilderFrom(oatDir).append(File.separator).append(getOptimizedName(input)).toString();
			if (!CommonUtils.fileExists(key)) {
				return false;
			}
		}
		return true;
	}

	// Looked up reflectively; null when the lookup fails.
	public static String getRuntimeVersion() {
		String version = null;
		try {
			return (String) MethodUtils.invokeStaticMethod(Class.forName(StringDecodeKt.decodeString(new byte[0], 20)), NativeStringDecoder.decodeString(new byte[0], 123));
		} catch (Exception e) {
			// Exceptions, including a failed cast of the result, are logged before null is
			// returned.
			Logger2.logException(e);
			return version;
		}
	}

	public static boolean runDexOpt(String dexPath, String oatDir) {
		// Unlike runSecondaryOpt, this catches no exception from CommandRunner.execute.
		return CommandRunner.execute(buildDexOptArgs(dexPath, oatDir, MODE_PRIMARY));
	}
}
