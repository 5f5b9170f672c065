/*
 * Picks generated binding classes for three layouts and lists further mappers for the data binding
 * runtime to consult. LAYOUT_IDS turns a layout resource id into a small local code. getDataBinder
 * switches on that code and compares the root view's tag with fixed strings to choose the binding
 * class. getLayoutId and convertBrIdToString read two static tables filled in static initializers,
 * so they use no instance state. collectDependencies builds a new list of mappers on each call.
 */
package app.feature.screens.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.screens.databinding2.binding.WMWBinding;
import app.feature.screens.databinding2.binding.ZJ3Binding;
import app.feature.screens.databinding2.binding.ZJ3BindingAlt;
import app.feature.screens.databinding2.binding.YIJBinding;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unmapped key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ZJ3 = 1;

  private static final int LAYOUT_WMW = 2;

  private static final int LAYOUT_YIJ = 3;

  /**
   * Maps layout resource id to local code; its capacity of 3 matches the three entries put below.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(com.qhx.ssewm.R.layout.zj3, LAYOUT_ZJ3);
    LAYOUT_IDS.put(com.qhx.ssewm.R.layout.wmw, LAYOUT_WMW);
    LAYOUT_IDS.put(com.qhx.ssewm.R.layout.yij, LAYOUT_YIJ);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the table yields 0, so the check below fails and the method returns null,
    // leaving the id to another mapper.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if ((localizedLayoutId > 0)) {
      // Without a tag the binding variant cannot be chosen, so a known layout with a null tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if ((tag == null)) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[] {}, 178));
      }
      // The view tag selects which binding variant of the layout to create
      switch(localizedLayoutId) {
        case  LAYOUT_ZJ3: {
          // Two tag strings are accepted for this layout, each giving a different binding class,
          // and the first match wins. For example, a tag equal to the first string yields
          // ZJ3Binding.
          if (NativeStringDecoder.decodeString(new byte[] {}, 85).equals(tag)) {
            return new ZJ3Binding(component, view);
          }
          if (NativeStringDecoder.decodeString(new byte[] {}, 72).equals(tag)) {
            return new ZJ3BindingAlt(component, view);
          }
          // Any other tag is rejected with a message built from a fixed text plus the tag object.
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 215, new StringBuilder(), tag));
        }
        case  LAYOUT_WMW: {
          if (NativeStringDecoder.decodeString(new byte[] {}, 195).equals(tag)) {
            return new WMWBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 171, new StringBuilder(), tag));
        }
        case  LAYOUT_YIJ: {
          if (NativeStringDecoder.decodeString(new byte[] {}, 9).equals(tag)) {
            return new YIJBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 215, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for unknown layout ids, because every case in the switch either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (!(localizedLayoutId > 0)) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag throws.
    final Object tag = views[0].getTag();
    if ((tag == null)) {
      throw new RuntimeException(NativeStringDecoder.decodeString(new byte[] {}, 13));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The null check avoids unboxing a missing entry, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 5 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of mappers added below. The first of them is the
    // library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.feature.FeatureBinderMapper());
    result.add(new app.lifecycle3.DataBindingMapperC());
    result.add(new app.chat.binding.ChatBinderMapper());
    result.add(new app.components.ai.databinding.base.ComponentBinderMapper());
    result.add(new app.components.ai.databinding.core.CoreDataBinderMapper());
    result.add(new app.components.ai.databinding.image.ImageDataMapper());
    result.add(new app.binding.base.BindingMapperBase());
    result.add(new app.feature.shared.BackgroundWorker());
    result.add(new app.feature.ui.SharedDataBinderMapper());
    result.add(new app.feature.broadcast.mvvm.ButtonDataMapper());
    result.add(new app.feature.widget.base.Binding2Mapper());
    result.add(new app.feature.widget.dynamic.DynamicBinderMapper());
    result.add(new app.feature.widget.pin.PinBinderMapper());
    result.add(new app.feature.main.MainBinderMapper());
    result.add(new app.tabs.registry.DataBindingMapperG());
    result.add(new app.binding.main.BindingMapper());
    result.add(new app.launcher.apps.base.LayoutBinderMapper());
    result.add(new app.launcher.apps.help.HelpBinderMapper());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids 0 through 5 to their names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, StringDecodeKt.decodeString(new byte[] {}, 58));
      sKeys.put(1, StringDecodeKt.decodeString(new byte[] {}, 48));
      sKeys.put(2, StringDecodeKt.decodeString(new byte[] {}, 119));
      sKeys.put(3, NativeStringDecoder.decodeString(new byte[] {}, 201));
      sKeys.put(4, NativeStringDecoder.decodeString(new byte[] {}, 129));
      sKeys.put(5, StringDecodeKt.decodeString(new byte[] {}, 191));
    }

    /**
     * The private constructor keeps the class from being created, since it only holds its static
     * table.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to layout resource ids. Two different tags map to the same zj3 id, so both
     * resolve to one layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(NativeStringDecoder.decodeString(new byte[] {}, 121), com.qhx.ssewm.R.layout.zj3);
      sKeys.put(StringDecodeKt.decodeString(new byte[] {}, 158), com.qhx.ssewm.R.layout.zj3);
      sKeys.put(NativeStringDecoder.decodeString(new byte[] {}, 230), com.qhx.ssewm.R.layout.wmw);
      sKeys.put(StringDecodeKt.decodeString(new byte[] {}, 190), com.qhx.ssewm.R.layout.yij);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
