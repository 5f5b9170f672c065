/*
 * Carries an ad event as an integer type code and an untyped parameter array. Type codes below 100
 * are logged as errors, but the event is still built. getParam returns null for a null class or an
 * index past the array. It logs and returns null when the value is null or of another class.
 */
package com.qq.e.comm.adevent;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.util.GDTLogger;

import app.codec.strings.StringDecodeKt;

public class ADEvent {
  public final int type;
  public final Object[] params;

  public ADEvent(int type, Object... params) {
    this.type = type;
    this.params = params;
    if (type < 100) {
      GDTLogger.e(StringDecodeKt.decode(new byte[]{}, 173) + type);
    }
  }

  public <T> T getParam(int index, Class<T> c) {
    if (c == null) {
      return null;
    } else if (params != null && params.length > index) {
      Object p = params[index];
      if (p == null) {
        GDTLogger.e(StringDecodeKt.decode(new byte[]{}, 116) + type);
        return null;
      } else if (!c.isInstance(p)) {
        GDTLogger.e(StringDecodeKt.decode(new byte[]{}, 171) + type
            + NativeStringDecoder.decode(new byte[]{}, 206) + c.getName()
            + StringDecodeKt.decode(new byte[]{}, 108) + p.getClass().getName());
        return null;
      } else {
        // The unchecked cast is safe here because isInstance has already confirmed the type.
        return (T) p;
      }
    }
    return null;
  }

  public <T> T getParam(Class<T> c) {
    return getParam(0, c);
  }

  public int getType() {
    return type;
  }
}
