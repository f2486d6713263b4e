/*
 * Static helpers that pack and unpack integers as little-endian byte arrays, plus an emoji check,
 * a bounded random number and ascending or descending string-list sorting. The int, short and long
 * converters all put the least significant byte at the lowest index, so each bytesTo method
 * reverses its matching to-bytes method. The long pair also has offset forms for writing or
 * reading inside a larger buffer. Reading methods need 2, 4 or 8 bytes from the start index, or
 * they throw ArrayIndexOutOfBoundsException.
 */
package com.solroro.libs.push.util;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SDISUtils {

	/**
	 * int转成bytes（小端模式，与硬件保持一致）
	 */
	public static byte[] intToBytesLow(int value) {
		// Example: 0x12345678 yields {0x78, 0x56, 0x34, 0x12}; masking with 0xFF keeps one byte
		// per slot, and negative values keep their two's-complement bytes.
		byte[] src = new byte[4];
		src[3] = (byte) ((value >> 24) & 0xFF);
		src[2] = (byte) ((value >> 16) & 0xFF);
		src[1] = (byte) ((value >> 8) & 0xFF);
		src[0] = (byte) (value & 0xFF);
		return src;
	}

	/**
	 * 4bytes转成int（小端模式，与硬件保持一致）
	 */
	public static int bytesToIntLow(byte[] src, int beginIndex) {
		int value = 0;
		// Each byte is masked with 0xFF before shifting, so a negative byte cannot sign-extend
		// into higher bits; {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
		value = src[beginIndex] & 0xFF;
		value |= ((src[beginIndex + 1] & 0xFF) << 8);
		value |= ((src[beginIndex + 2] & 0xFF) << 16);
		value |= ((src[beginIndex + 3] & 0xFF) << 24);
		return value;
	}

	/**
	 * 2bytes转成short（小端模式，与硬件保持一致）
	 */
	public static short bytesToShortLow(byte src[], int beginIndex) {
		// The int is narrowed to short, so {0xFF, 0xFF} gives -1 rather than 65535.
		return (short) ((src[beginIndex] & 0xFF) | ((src[beginIndex + 1] & 0xFF) << 8));
	}

	/**
	 * short转成2bytes（小端模式，与硬件保持一致）
	 */
	public static byte[] shortToBytesLow(short value) {
		byte[] src = new byte[2];
		src[0] = (byte) (value & 0xFF);
		src[1] = (byte) ((value >> 8) & 0xFF);
		return src;
	}

	public static byte[] longToBytes(long n) {
		byte[] b = new byte[8];
		b[0] = (byte) (n & 0xff);
		b[1] = (byte) (n >> 8 & 0xff);
		b[2] = (byte) (n >> 16 & 0xff);
		b[3] = (byte) (n >> 24 & 0xff);
		b[4] = (byte) (n >> 32 & 0xff);
		b[5] = (byte) (n >> 40 & 0xff);
		b[6] = (byte) (n >> 48 & 0xff);
		b[7] = (byte) (n >> 56 & 0xff);
		return b;
	}

	/**
	 * Writes the same eight bytes as the one-argument form into bb starting at offset, so bb needs
	 * at least offset + 8 slots.
	 */
	public static void longToBytes(long n, byte[] bb, int offset) {
		bb[offset] = (byte) (n & 0xff);
		bb[offset + 1] = (byte) (n >> 8 & 0xff);
		bb[offset + 2] = (byte) (n >> 16 & 0xff);
		bb[offset + 3] = (byte) (n >> 24 & 0xff);
		bb[offset + 4] = (byte) (n >> 32 & 0xff);
		bb[offset + 5] = (byte) (n >> 40 & 0xff);
		bb[offset + 6] = (byte) (n >> 48 & 0xff);
		bb[offset + 7] = (byte) (n >> 56 & 0xff);
	}

	public static long bytesToLong(byte[] b) {
		// Reads only b[0] to b[7] and ignores any further bytes; each cast to long comes before
		// its shift, because shifting an int by 32 or more would wrap.
		return (((long) b[7] & 0xff) << 56) | (((long) b[6] & 0xff) << 48)
				| (((long) b[5] & 0xff) << 40)
				| (((long) b[4] & 0xff) << 32)
				| (((long) b[3] & 0xff) << 24)
				| (((long) b[2] & 0xff) << 16)
				| (((long) b[1] & 0xff) << 8)
				| (((long) b[0] & 0xff));
	}

	public static long bytesToLong(byte[] b, int offset) {
		return (((long) b[offset + 7] & 0xff) << 56) | (((long) b[offset + 6] & 0xff) << 48)
				| (((long) b[offset + 5] & 0xff) << 40)
				| (((long) b[offset + 4] & 0xff) << 32)
				| (((long) b[offset + 3] & 0xff) << 24)
				| (((long) b[offset + 2] & 0xff) << 16)
				| (((long) b[offset + 1] & 0xff) << 8)
				| (((long) b[offset] & 0xff));
	}

	public static boolean containsEmoji(String source) {
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			// Works on UTF-16 code units, not code points, so a character outside the Basic
			// Multilingual Plane arrives as two surrogate halves in 0xD800 to 0xDFFF, which no
			// range in isEmojiCharacter accepts.
			if (!isEmojiCharacter(codePoint)) {
				//如果不能匹配,则该字符是Emoji表情
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取随机数在0-n之间
	 *
	 * @param n 获取随机数范围0-n(不包括n)
	 * @return int
	 */
	public static int random(int n) {

		// A new Random is made on each call; n must be positive or nextInt throws
		// IllegalArgumentException.
		Random r = new Random();
		return r.nextInt(n);
	}

	/**
	 * @param b    true为升序（数字从小到大...a-z），false为降序（数字从大到小，z-a）
	 */
	public static void sort(List<String> list, boolean b) {
		// Sorts in place by natural String order, which compares UTF-16 values, so uppercase
		// letters sort before lowercase ones.
		if (b) Collections.sort(list);//升序
		else Collections.sort(list, Collections.reverseOrder());//降序
	}

	/**
	 * Returns true for the listed code units; containsEmoji treats any other value, such as
	 * control character 0x1 or a surrogate half, as an emoji.
	 */
	static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) ||
				(codePoint == 0x9) ||
				(codePoint == 0xA) ||
				(codePoint == 0xD) ||
				((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
				((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
				((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

}
