/*
 * Supplies a popup window for the wallpaper popup base class: a full-size, see-through,
 * non-interactive window whose layout is chosen by two AdReporter status checks, shown centred
 * with no offset. createPopupWindow gets a LayoutInflater from WallpaperHelper's context, while
 * getOffset and getGravity return fixed placement values.
 */
package app.binding.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.codec.strings.StringDecodeKt;
import app.main.reflect.ads.AdReporter;
import app.binding2.WallpaperHelper;

import com.qhx.ssewm.R;
import com.natives.codec.strings.NativeStringDecoder;

import kotlin.Pair;

public final class ConfigurablePopupProvider extends WallpaperPopupBase {
   @Override
   public PopupWindow createPopupWindow() {
      Object service = WallpaperHelper.INSTANCE.getContext().getSystemService(NativeStringDecoder.decode(new byte[]{}, 62));
      if (service == null) {
         throw new NullPointerException(StringDecodeKt.decode(new byte[]{}, 22));
      } else {
         LayoutInflater inflater = (LayoutInflater)service;
         View view;
         // Layout j2t is used only when both checks are false; either check being true selects
         // b60.
         if (!AdReporter.isPayStatusListener() && !AdReporter.isDefaultPayType()) {
            view = inflater.inflate(R.layout.j2t, null);
         } else {
            view = inflater.inflate(R.layout.b60, null);
         }

         // -1 is MATCH_PARENT for both sizes; with focus and touch turned off, input passes to the
         // window underneath.
         PopupWindow window = new PopupWindow(view, -1, -1, true);
         window.setFocusable(false);
         window.setTouchable(false);
         window.setBackgroundDrawable(new ColorDrawable(0));
         return window;
      }
   }

   @Override
   public Pair<Integer, Integer> getOffset() {
      Integer offset = 0;
      return new Pair<>(offset, offset);
   }

   @Override
   public int getGravity() {
      // 17 is Gravity.CENTER.
      return 17;
   }
}
