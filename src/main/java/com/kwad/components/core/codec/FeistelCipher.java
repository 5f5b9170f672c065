/*
 * Encrypts and decrypts a 64-bit id as four 16-bit words over 32 rounds, turning the result into
 * Base64 text and back. encryptId runs encryptBlock and packs the long big-endian into 8 bytes.
 * decryptId reads those 8 bytes back and runs decryptBlock, which replays the rounds from 31 down
 * to 0 with inverse steps. Each round passes one word through a keyed 16-bit function built from
 * four S-box lookups, and XORs in the round number plus one as a counter. Key indexes are taken
 * modulo 10 and reach every value 0..9, so the key array needs at least ten entries.
 */
package com.kwad.components.core.codec;

import com.kwad.sdk.core.crypto.Base64Codec;
import com.natives.codec.strings.NativeStringDecoder;

import java.nio.ByteBuffer;

/*
64 位分组的对称加密/解密器：数据块分为 4 个 16 位字，共 32 轮；
轮函数从 10 个元素的密钥数组中循环取值，并使用 SBoxTable 查表替换；
加密结果以 Base64 编码输出。
*/
public final class FeistelCipher {
	/**
	 * Round keys, held as the array passed to create; the constructor does not copy it.
	 */
	private final int[] keys;

	private FeistelCipher(int[] keys) {
		this.keys = keys;
	}

	public static FeistelCipher create(int[] keys) {
		return new FeistelCipher(keys);
	}

	/**
	 * Undoes encryptBlock by running the same four groups of eight rounds with round numbers
	 * counting down. Rounds 31..24 and 15..8 were encrypted with encryptOdd, so decryptEven undoes
	 * them. Rounds 23..16 and 7..0 were encrypted with encryptEven, so decryptOdd undoes them.
	 */
	private static long decryptBlock(long block, int[] keys) {
		long halved;
		for (int round = 31; round > 23; round--) {
			halved = block;
			block = decryptEven(round, keys, halved);
		}
		for (int round = 23; round > 15; round--) {
			halved = block;
			block = decryptOdd(round, keys, halved);
		}
		for (int round = 15; round > 7; round--) {
			halved = block;
			block = decryptEven(round, keys, halved);
		}
		for (int round = 7; round >= 0; round--) {
			halved = block;
			block = decryptOdd(round, keys, halved);
		}
		return block;
	}

	/**
	 * Inverts encryptEven. Naming the words top to bottom w0..w3, that step produced (w3^F^c, F,
	 * w1, w2) with c = round+1. decryptRound turns word two (F) back into w0, and word one XOR F
	 * XOR c gives back w3. The last two words then move up one place.
	 */
	private static long decryptOdd(int round, int[] keys, long block) {
		long buffer = (block >> 32) & 0xFFFF;
		long result = buffer ^ (block >>> 48) ^ (round + 1);
		result |= (block & 0xFFFF) << 16;
		result |= ((block >> 16) & 0xFFFF) << 32;
		result |= decryptRound(round, keys, buffer) << 48;
		return result;
	}

	/**
	 * Inverts encryptOdd, whose output was (w3, F, w0^w1^c, w2). decryptRound on word two recovers
	 * w0, and XORing that and c into word three recovers w1. The block is rebuilt as (w0, w1, w2,
	 * w3); both decryptRound calls get the same input and return the same value.
	 */
	private static long decryptEven(int round, int[] keys, long block) {
		long buffer = (block >> 32) & 0xFFFF;
		long result = decryptRound(round, keys, buffer);
		result <<= 16;
		result |= (decryptRound(round, keys, buffer) ^ ((block >> 16) & 0xFFFF)) ^ (round + 1);
		result <<= 16;
		result |= (block & 0xFFFF);
		result <<= 16;
		result |= (block >>> 48);
		return result;
	}

	/**
	 * Keyed function on the low 16 bits of block. It splits them into a low and a high byte and
	 * mixes them through four S-box lookups. The lookups use key indexes round*4..round*4+3 modulo
	 * 10; for round 3 these are 12..15, which selects keys 2, 3, 4 and 5.
	 */
	private static long encryptRound(int round, int[] keys, long block) {
		int buffer = (int) (block & 0xFF);

		int round2 = round * 4;
		int round3 = round * 4 + 1;
		int round4 = round * 4 + 2;
		int round5 = round * 4 + 3;

		int k1 = keys[round2 % 10];
		int k2 = keys[round3 % 10];
		int k3 = keys[round4 % 10];
		int k4 = keys[round5 % 10];

		int[] map = SBoxTable.TABLE;

		// Feistel 轮加密函数： F(x) = S-box(x XOR k1) → k2 ... 继续下一层加密
		int value = buffer ^ k1;
		value = map[value];
		value ^= (int) (block >>> 8);

		buffer ^= map[value ^ k2];

		value ^= map[buffer ^ k3];

		buffer ^= map[value ^ k4];

		// 最终输出 16 位：低字节为 buffer，高字节为 value
		long output = buffer;
		output |= ((long) value << 8);
		return output;
	}

	/**
	 * Inverse of encryptRound for the same round number. It starts from the high byte and applies
	 * the keys in reverse order (k1 is index round*4+3), undoing the four XOR steps from last to
	 * first. Each step XORs one byte with a lookup on the other, so it reverses whatever values
	 * the table holds.
	 */
	private static long decryptRound(int round, int[] keys, long block) {
		int buffer = (int) (block >>> 8);

		int round2 = round * 4;
		int round3 = round * 4 + 1;
		int round4 = round * 4 + 2;
		int round5 = round * 4 + 3;

		int k1 = keys[round5 % 10];
		int k2 = keys[round4 % 10];
		int k3 = keys[round3 % 10];
		int k4 = keys[round2 % 10];

		int[] map = SBoxTable.TABLE;
		int buffer2 = map[k1 ^ buffer] ^ (int) (0xFF & block);
		int nextRound = map[buffer2 ^ k2];
		buffer ^= nextRound;
		nextRound = map[buffer ^ k3];
		buffer2 ^= nextRound;
		buffer = map[k4 ^ buffer2] ^ buffer;

		block = (long) buffer << 8;
		block |= buffer2;
		return block;
	}

	/**
	 * Base64-decodes the text, reads the 8 bytes as a big-endian long and decrypts it. Input that
	 * does not decode to exactly 8 bytes throws a RuntimeException whose message ends with the
	 * input text.
	 */
	public final long decryptId(String encoded) {
		byte initBytes[] = {};
		byte[] data = Base64Codec.getDecoder().decode(encoded);
		if (data == null || data.length != 8L) {
			throw new RuntimeException(NativeStringDecoder.decode(initBytes, 150) + encoded);
		}
		return decryptBlock(
			ByteBuffer.wrap(data).getLong(),
			this.keys);
	}

	// 加密后以 Base64 编码
	public final String encryptId(long signature) {
		long encryptBlock = encryptBlock(signature, this.keys);
		// ByteBuffer is big-endian, so word w0 becomes the first two bytes, the same order
		// decryptId reads back.
		byte[] data = ByteBuffer.allocate(8).putLong(encryptBlock).array();
		return Base64Codec.getEncoder().encodeToString(data);
	}

	/**
	 * Rounds 0-7 and 16-23 use encryptEven, and rounds 8-15 and 24-31 use encryptOdd. The round
	 * index picks both the keys and the counter, so decryptBlock must use the same numbers in
	 * reverse.
	 */
	private static long encryptBlock(long block, int[] keys) {
		long result = block;
		for (int round = 0; round < 8; round++) {
			result = encryptEven(round, keys, result);
		}
		for (int round = 8; round < 16; round++) {
			result = encryptOdd(round, keys, result);
		}
		for (int round = 16; round < 24; round++) {
			result = encryptEven(round, keys, result);
		}
		for (int round = 24; round < 32; round++) {
			result = encryptOdd(round, keys, result);
		}
		return result;
	}

	/**
	 * New words are (w3, F(w0), w0^w1^c, w2) with c = round+1; only F depends on the keys.
	 */
	private static long encryptOdd(int round, int[] keys, long block) {
		long output = (block >>> 48);
		output ^= ((block >> 32) & 0xFFFF);
		output ^= (round + 1);
		output <<= 16;
		output |= ((encryptRound(round, keys, (block >>> 48)) << 32));
		output |= ((block & 0xFFFF) << 48);
		output |= ((block >> 16) & 0xFFFF);
		return output;
	}

	/**
	 * New words are (w3^F(w0)^c, F(w0), w1, w2) with c = round+1; F is computed twice from the
	 * same w0.
	 */
	private static long encryptEven(int round, int[] keys, long block) {
		long buffer = (block >>> 48);
		long result = ((block & 0xFFFF) ^ encryptRound(round, keys, buffer) ^ (round + 1));
		result <<= 48;
		result |= (encryptRound(round, keys, buffer) << 32);
		result |= ((block >> 32) & 0xFFFF) << 16;
		result |= ((block >> 16) & 0xFFFF);
		return result;
	}
}
