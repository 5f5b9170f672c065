/*
 * Holds eighteen public static string keys that are filled once, when the class is initialised:
 * fifteen come from decoding calls, nine through NativeStringDecoder and six through
 * StringDecodeKt, and three start as null. The fields are not final, so any code may reassign them
 * after the class loads.
 */
package app.config.keys;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class ConfigKeys {

  public static String keyOne = NativeStringDecoder.decodeString(new byte[]{}, 210);
  public static String keyTwo = NativeStringDecoder.decodeString(new byte[]{}, 26);
  public static String keyThree = StringDecodeKt.decodeString(new byte[]{}, 98);
  public static String keyFour = NativeStringDecoder.decodeString(new byte[]{}, 213);
  public static String keyFive = NativeStringDecoder.decodeString(new byte[]{}, 205);
  /**
   * keySix, keyEleven and keyTwelve start as null, so readers must handle a missing value until
   * some code assigns them.
   */
  public static String keySix = null;
  public static String keySeven = NativeStringDecoder.decodeString(new byte[]{}, 60);
  public static String keyEight = StringDecodeKt.decodeString(new byte[]{}, 75);
  public static String keyNine = StringDecodeKt.decodeString(new byte[]{}, 130);
  public static String keyTen = StringDecodeKt.decodeString(new byte[]{}, 90);
  public static String keyEleven = null;
  public static String keyTwelve = null;
  public static String keyThirteen = NativeStringDecoder.decodeString(new byte[]{}, 80);
  public static String keyFourteen = StringDecodeKt.decodeString(new byte[]{}, 215);
  public static String keyFifteen = NativeStringDecoder.decodeString(new byte[]{}, 127);
  public static String keySixteen = NativeStringDecoder.decodeString(new byte[]{}, 243);
  public static String keySeventeen = StringDecodeKt.decodeString(new byte[]{}, 206);
  public static String keyEighteen = NativeStringDecoder.decodeString(new byte[]{}, 144);
}
