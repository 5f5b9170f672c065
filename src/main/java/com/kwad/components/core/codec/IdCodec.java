/*
 * Exposes one shared FeistelCipher through static calls: formatId encrypts a long into text, and
 * parseId decrypts text back into a long.
 */
package com.kwad.components.core.codec;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class IdCodec {

	public static long parseId(String seed) {
		return IdCodec.getCipher().decryptId(seed);
	}

	public static final class CipherHolder {
		private static final FeistelCipher cipher;

		public static FeistelCipher getInstance() {
			return cipher;
		}

		static {
			cipher = FeistelCipher.create(new int[]{});
		}
	}

	private static FeistelCipher getCipher() {
		return CipherHolder.getInstance();
	}

	public static String formatId(long signature) {
		String encoded = IdCodec.getCipher().encryptId(signature);
		// When the encoded text ends with one decoded suffix, every occurrence of a second decoded
		// string is removed before returning.
		if (encoded.endsWith(StringDecodeKt.decode(new byte[]{}, 113))) {
			return encoded.replace(NativeStringDecoder.decode(new byte[]{-115}, 198), "");
		}
		return encoded;
	}
}
