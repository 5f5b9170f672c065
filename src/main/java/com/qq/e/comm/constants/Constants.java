package com.qq.e.comm.constants;

import app.codec.strings.StringDecodeKt;

public class Constants {

  public static final class KEYS {

    @Deprecated
    public static final String EXPOSED_CLICK_URL_KEY = StringDecodeKt.decode(new byte[]{}, 29);
  }

  /**
   * Value used when no eCPM is available.
   */
  public static final int NONE_ECPM = -1;

}
