/*
 * Holds integer resource IDs for the express pause and play drawables.
 */
package com.qq.e;

public final  class R$drawable {
  public static final int gdt_ic_express_pause = 0x7f08011c;

  public static final int gdt_ic_express_play = 0x7f08011d;
}
