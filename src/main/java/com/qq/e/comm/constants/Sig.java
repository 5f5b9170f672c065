/*
 * Holds the asset plugin signature, decoded by a native decoder when the class loads.
 */
package com.qq.e.comm.constants;

import com.natives.codec.strings.NativeStringDecoder;

public class Sig {

  /**
   * Signature of the asset plugin.
   */
  public static String ASSET_PLUGIN_SIG;

  static {
    ASSET_PLUGIN_SIG = NativeStringDecoder.decode(new byte[]{}, 155);
  }
}
