/*
 * Handles broadcast intents by logging them and, for one specific action, branching on the
 * intent's reason extra. Intents whose action differs from the decoded constant return right after
 * the first log line. The reason is compared against three decoded values in turn, and each
 * matching branch writes its own debug log entry.
 */
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.textcodec.core.util.TextDecoder;

import app.codec.strings.StringDecodeKt;

public class HomeWatcherReceiver extends BroadcastReceiver {

  private HomeKeyListener listener;

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null intent is ignored before any logging happens.
    if (intent == null) {
      return;
    }
    // Everything below runs inside a catch of Throwable. Any failure while decoding, reading
    // extras or logging therefore ends in a single error log instead of escaping onReceive.
    try {
      String action = intent.getAction();
      LogUtils.d(TextDecoder.decode(new byte[]{}, 112)
              , StringDecodeKt.decodeString(
                      new byte[]{57, 90, 118, 76, 111, 56, 105, 84, 54, 68, 86, 119, 74, 106, 84, 77, 53, 57, 110, 83, 75, 115, 82, 109, 53, 65, 61, 61, 10}, 245) + action);

      // The comparison is written as constant.equals(action), so a null action simply fails the
      // match and the method returns.
      if (!StringDecodeKt.decodeString(new byte[]{107, 102, 43, 90, 53, 111, 72, 87, 111, 67, 86, 115, 98, 105, 106, 85, 56, 115, 121, 65, 100, 112, 86, 53, 115, 114, 103
              , 101, 74, 112, 99, 89, 100, 54, 67, 51, 109, 85, 75, 53, 75, 70, 77, 87, 97, 51, 97, 80, 84, 117, 70, 47, 54, 52, 120, 68, 10}, 30).equals(action)) {
        return;
      }
      // The reason is null when the extra is absent. Every later check calls equals on a constant,
      // so a null reason matches no branch and only the reason log line is written.
      String reason = intent
              .getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 166));

      LogUtils.d(StringDecodeKt.decodeString(new byte[]{54, 111, 88, 113, 103, 116, 105, 68, 56, 106
              , 120, 49, 98, 122, 106, 84, 10}, 241), TextDecoder.decode(new byte[]{}, 61) + reason);

      // The branches are tested in order and are mutually exclusive. A reason that matches none of
      // them falls through with no further action.
      if (TextDecoder.decode(new byte[]{}, 139).equals(reason)) {
        LogUtils.d(
                StringDecodeKt.decodeString(new byte[]{106,117,71,79,53,114,122,110,108,108,103,82,67,49,121,51
                        ,10}, 27),
                StringDecodeKt.decodeString(new byte[]{109,80,101,89,56,74,80,73,111,119,61,61,10}, 126));
        if (listener != null) {
        }
      } else if (StringDecodeKt.decodeString(new byte[]{55,73,110,111,103,79,97,115,51,119,82,85,83,119,61,61,10}, 111).equals(reason)) {
        LogUtils.d(TextDecoder.decode(new byte[]{14, 97, 14, 102, 60, 103, 22, (byte) 216, (byte) 145, (byte) 139, (byte) 220, 55}, 91)
                , TextDecoder.decode(new byte[]{(byte) 236, (byte) 131, (byte) 239, (byte) 133, (byte) 173, (byte) 227, (byte) 131, 77, '\036', 1, 19, (byte) 226, (byte) 197, (byte) 226, (byte) 229, 82, (byte) 185, 68, (byte) 159, (byte) 218, 125, 25, (byte) 203, 105, 42, (byte) 218, (byte) 225, (byte) 230, 7, (byte) 209, 106, 101, 22, 81, 122, (byte) 179, 88, (byte) 222}, 60));
        if (listener != null) {
        }
      } else if (TextDecoder.decode(new byte[]{}, 248).equals(reason)) {
        LogUtils.d(StringDecodeKt.decodeString(new byte[]{87, 106, 86, 97, 77, 109, 103, 122, 81, 111, 122, 70, 51, 52, 104, 106, 10}, 25),
                StringDecodeKt.decodeString(new byte[]{}, 165));

      }
    } catch (Throwable e) {
      LogUtils.e(TextDecoder.decode(new byte[]{}, 127),
              StringDecodeKt.decodeString(new byte[]{}, 180));
    }
  }

  public interface HomeKeyListener {
  }
}
