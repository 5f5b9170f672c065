/*
 * Holds a process-wide multi-process setting that only the first setMultiProcess call can change;
 * later calls just log a warning.
 */
package com.qq.e.ads.cfg;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.util.GDTLogger;

public class MultiProcessFlag {
  public static boolean configured = false;
  
  public static boolean multiProcess = false;

  public static boolean isMultiProcess() {
    return multiProcess;
  }

  public static void setMultiProcess(boolean multiProcess) {
    // The first call latches configured, even when it passes false.
    if (!configured) {
      configured = true;
      MultiProcessFlag.multiProcess = multiProcess;
    } else {
      GDTLogger.w( NativeStringDecoder.decodeString(new byte[]{}, 178));
    }

  }

}
