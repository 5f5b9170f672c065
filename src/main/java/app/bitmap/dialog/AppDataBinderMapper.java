/*
 * Maps three layout resources (qv9, jlz and gf1) to their generated binding classes for Android
 * data binding, and lists eleven other mappers as dependencies. A layout resource id is first
 * translated through layoutIdsByBrId into a local constant. The view's tag is then compared with a
 * decoded string for that layout before the matching OrcBinding class is built. LayoutIds gives
 * the reverse lookup from a tag string to a layout resource id, and BrIds maps binding id 0 to a
 * decoded name.
 */
package app.bitmap.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.b.DataBindingMapperB;
import app.binding.feature.FeatureBinderMapper;
import app.lifecycle3.DataBindingMapperC;
import app.chat.binding.ChatBinderMapper;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.binding.base.BindingMapperBase;
import app.main.bitmap.orc.dialog.binding.OrcBindingA;
import app.main.bitmap.orc.dialog.binding.OrcBindingB;
import app.main.bitmap.orc.dialog.binding.OrcBindingC;
import app.binding.main2.MainDataBinderMapper;
import app.databinding4.SsewmDataBinderMapper;
import app.tabs.registry.DataBindingMapperG;
import app.activity.tracker.LayoutBinderMapper;
import ui.layout.UiBinderMapper;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not handled here".
   */
  private static final int LAYOUT_GF1 = 3;

  private static final int LAYOUT_JLZ = 2;

  private static final int LAYOUT_QV9 = 1;

  /**
   * Keyed by layout resource id, not by binding id; the capacity of 3 matches the three entries
   * added below.
   */
  private static final SparseIntArray layoutIdsByBrId = new SparseIntArray(3);

  static {
    layoutIdsByBrId.put(R.layout.qv9, LAYOUT_QV9);
    layoutIdsByBrId.put(R.layout.jlz, LAYOUT_JLZ);
    layoutIdsByBrId.put(R.layout.gf1, LAYOUT_GF1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new DataBinderMapperImpl());
    result.add(new FeatureBinderMapper());
    result.add(new DataBindingMapperB());
    result.add(new DataBindingMapperC());
    result.add(new ChatBinderMapper());
    result.add(new BindingMapperBase());
    result.add(new LayoutBinderMapper());
    result.add(new SsewmDataBinderMapper());
    result.add(new UiBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new DataBindingMapperG());
    return result;
  }

  @Override
  public String convertBrIdToString(final int id) {
    // SparseArray.get returns null for any id other than 0, because 0 is the only key stored in
    // BrIds.
    return BrIds.brIds.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Yields 0 for a layout id absent from the table, which skips the switch and reaches the final
    // return null.
    int localizedLayoutId = layoutIdsByBrId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding class fits the view, so a view without one fails immediately
      // with a decoded message.
      if(tag == null) {
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 204));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QV9: {
          // The tag must equal the decoded string exactly; a mismatch raises
          // IllegalArgumentException with the tag appended to a decoded message.
          if (StringDecodeKt.decodeString(new byte[]{}, 193).equals(tag)) {
            return new OrcBindingA(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 188, new StringBuilder(), tag));
        }
        case  LAYOUT_JLZ: {
          if (NativeStringDecoder.decodeString(new byte[]{}, 222).equals(tag)) {
            return new OrcBindingB(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 48, new StringBuilder(), tag));
        }
        case  LAYOUT_GF1: {
          if (StringDecodeKt.decodeString(new byte[]{}, 111).equals(tag)) {
            return new OrcBindingC(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 230, new StringBuilder(), tag));
        }
      }
    }
    // Returned for any layout id not in layoutIdsByBrId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so an unknown tag is mapped to 0 instead.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByBrId.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; when it is present, control still reaches the final
      // return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 75));
      }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, matching the capacity of 1.
      brIds.put(0, StringDecodeKt.decodeString(new byte[]{}, 145));
    }

    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      // Keys are decoded tag strings and values are layout resource ids, which layoutIdsByBrId
      // maps on to local constants, so getLayoutId's result can feed getDataBinder.
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 116), Integer.valueOf(R.layout.qv9));
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 231), Integer.valueOf(R.layout.jlz));
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 148), Integer.valueOf(R.layout.gf1));
    }

    private LayoutIds() {
    }
  }
}
