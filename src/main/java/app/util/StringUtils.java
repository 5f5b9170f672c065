/*
 * Null-safe text checks: isPlainText is false for null or for text wholly matching a decoded
 * pattern; isEmpty treats null as empty.
 */
package app.util;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.codec.strings.StringDecodeKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StringUtils {

	public static boolean isPlainText(String text) {
		return text != null && !text.matches(StringDecodeKt.decodeString(new byte[]{}, 226));
	}

	public static boolean isEmpty(@Nullable CharSequence seq) {
		return seq == null || seq.length() == 0;
	}

}
