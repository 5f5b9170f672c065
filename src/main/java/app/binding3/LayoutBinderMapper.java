/*
 * Resolves data-binding layout resource ids to the binding classes that wrap them, and converts
 * between layout names, layout ids and binding-variable ids. The getDataBinder overload that takes
 * one root view first translates the layout id into a small kind number through layoutIdToKind. It
 * then checks the root view's tag against an expected string for that kind before building the
 * matching LayoutBinding class. getLayoutId and convertBrIdToString answer reverse lookups from
 * the static tables in LayoutIdMap and BrIdMap. collectDependencies lists the other mappers that
 * the data-binding runtime combines with this one.
 */
package app.binding3;

import static app.codec.strings.StringDecodeKt.decodeString;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.helpers.CommonUtils;

import com.decode.text.util.TextDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.layout.LayoutBinding01;
import app.binding3.layout.LayoutBinding02;
import app.binding3.layout.LayoutBinding03;
import app.binding3.layout.LayoutBinding04;
import app.binding3.layout.LayoutBinding07;
import app.binding3.layout.LayoutBinding08;
import app.binding3.layout.LayoutBinding09;
import app.binding3.layout.LayoutBinding10;
import app.binding3.layout.LayoutBinding11;
import app.binding3.layout.LayoutBinding12;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * These constants are the kind numbers stored as values in layoutIdToKind, and each one labels a
   * single case of the switch in getDataBinder.
   */
  private static final int LAYOUT_12 = 12;

  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_11 = 11;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_3 = 3;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_9 = 9;

  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_7 = 7;

  // Maps layout resource ids to the binding kind used in getDataBinder
  private static final SparseIntArray layoutIdToKind = new SparseIntArray(12);

  static {
    // Kinds start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
    // the layout is not registered here.
    layoutIdToKind.put(R.layout.y2w,1);
    layoutIdToKind.put(R.layout.lo_,2);
    layoutIdToKind.put(R.layout.ze_,3);
    layoutIdToKind.put(R.layout.wfw,4);
    layoutIdToKind.put(R.layout.vde,5);
    layoutIdToKind.put(R.layout.zuk,6);
    layoutIdToKind.put(R.layout.ss3,7);
    layoutIdToKind.put(R.layout.fk4,8);
    layoutIdToKind.put(R.layout.w0j,9);
    layoutIdToKind.put(R.layout.k8w,10);
    layoutIdToKind.put(R.layout.wyn,11);
    layoutIdToKind.put(R.layout.ye6,12);
  }

  /**
   * Returns six other mappers, created fresh on each call, so bindings for layouts outside this
   * table can still be resolved; the list capacity of 6 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.mapper1.ComponentBinderMapper());
    result.add(new app.databinding.mapper2.AppDataBinderMapper());
    result.add(new app.databinding.mapper3.ImageDataMapper());
    result.add(new app.activity.tracker.LayoutBinderMapper());
    result.add(new app.intent.launcher.binding.AppDataBinderMapper());
    return result;
  }

  /**
   * Only ids 0 and 1 are filled in BrIdMap, so SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdMap.ID_TO_BR_NAME.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    // For example, R.layout.fk4 gives kind 8 and reaches the LAYOUT_8 case, while an id not put in
    // the static block gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdToKind.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout variant was inflated, so a registered layout
      // whose root has no tag cannot be matched and fails with a RuntimeException instead of
      // returning null.
      final Object tag = root.getTag();
      if(tag == null) {
        throw new RuntimeException(decodeString(new byte[] {}, 74));
      }
      // In each case, String.equals compares the expected string with the tag, which is false when
      // the tag is not a String; on a mismatch an IllegalArgumentException is thrown with the tag
      // appended to its message.
      switch(localizedLayoutId) {
        case LAYOUT_1: {
          if(TextDecoder.decode(new byte[] {}, 254).equals(tag)) {
            return new LayoutBinding01(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 129, new StringBuilder(), tag));
          }
        case LAYOUT_2: {
          if(decodeString(new byte[] {}, 47).equals(tag)) {
            return new LayoutBinding02(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 95, new StringBuilder(), tag));
          }
        case LAYOUT_3: {
          if(TextDecoder.decode(new byte[] {}, 140).equals(tag)) {
            return new LayoutBinding03(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 132, new StringBuilder(), tag));
          }
        case LAYOUT_4: {
          if(decodeString(new byte[] {}, 120).equals(tag)) {
            return new LayoutBinding04(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 42, new StringBuilder(), tag));
          }
        case LAYOUT_5: {
          if(decodeString(new byte[] {}, 101).equals(tag)) {
            return new app.binding3.layout.LayoutBinding05(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 206, new StringBuilder(), tag));
          }
        case LAYOUT_6: {
          if(TextDecoder.decode(new byte[] {}, 31).equals(tag)) {
            // Kind 6 builds LottieAdBinding from the app.binding3.binding package, unlike the
            // other cases, which build LayoutBinding classes from app.binding3.layout.
            return new app.binding3.binding.LottieAdBinding(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 199, new StringBuilder(), tag));
          }
        case LAYOUT_7: {
          if(TextDecoder.decode(new byte[] {}, 160).equals(tag)) {
            return new LayoutBinding07(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 10, new StringBuilder(), tag));
          }
        case LAYOUT_8: {
          if(decodeString(new byte[] {}, 138).equals(tag)) {
            return new LayoutBinding08(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 254, new StringBuilder(), tag));
          }
        case LAYOUT_9: {
          if(TextDecoder.decode(new byte[] {}, 205).equals(tag)) {
            return new LayoutBinding09(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 161, new StringBuilder(), tag));
          }
        case LAYOUT_10: {
          if(TextDecoder.decode(new byte[] {}, 162).equals(tag)) {
            return new LayoutBinding10(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 43, new StringBuilder(), tag));
          }
        case LAYOUT_11: {
          if(TextDecoder.decode(new byte[] {}, 245).equals(tag)) {
            return new LayoutBinding11(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 153, new StringBuilder(), tag));
          }
        case LAYOUT_12: {
          if(decodeString(new byte[] {}, 112).equals(tag)) {
            return new LayoutBinding12(bindingComponent, root);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 27, new StringBuilder(), tag));
          }
      }
    }
    // Reached only for unregistered layout ids; null tells the data-binding runtime that this
    // mapper does not handle the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown name, so callers treat both as "no
    // layout".
    if(tag == null) {
      return 0;
    }
    // The null check prevents a NullPointerException when unboxing the Integer for a name missing
    // from NAME_TO_LAYOUT.
    Integer tmpVal = LayoutIdMap.NAME_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root overload: a null or empty array returns null at once, and a registered layout
    // throws only when the first view has no tag. All other paths, including a registered layout
    // with a tagged view, return null.
    if(views != null && views.length != 0) {
      int localizedLayoutId = layoutIdToKind.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(decodeString(new byte[] {}, 33));
        }
      }
    }
    return null;
  }

  /**
   * Table from binding-variable ids to their names, filled once when the class loads and read by
   * convertBrIdToString; the private constructor prevents instances.
   */
  public static class BrIdMap {
    public static final SparseArray<String> ID_TO_BR_NAME = new SparseArray<String>(2);

    static {
      ID_TO_BR_NAME.put(0, decodeString(new byte[] {}, 9));
      ID_TO_BR_NAME.put(1, TextDecoder.decode(new byte[] {}, 131));
    }

    private BrIdMap() {}
  }

  /**
   * Reverse table from layout tag names to R.layout ids, read only by getLayoutId; HashMap.put
   * replaces the value when a key is put again, so each name resolves to the id stored last.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> NAME_TO_LAYOUT = new HashMap<String, Integer>(12);

    static {
      NAME_TO_LAYOUT.put(TextDecoder.decode(new byte[] {}, 206), R.layout.y2w);
      NAME_TO_LAYOUT.put(TextDecoder.decode(new byte[] {}, 206), R.layout.lo_);
      NAME_TO_LAYOUT.put(TextDecoder.decode(new byte[] {}, 88), R.layout.ze_);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 197), R.layout.wfw);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 141), R.layout.vde);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 7), R.layout.zuk);
      NAME_TO_LAYOUT.put(TextDecoder.decode(new byte[] {}, 19), R.layout.ss3);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 32), R.layout.fk4);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 112), R.layout.w0j);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 203), R.layout.k8w);
      NAME_TO_LAYOUT.put(decodeString(new byte[] {}, 147), R.layout.wyn);
      NAME_TO_LAYOUT.put(TextDecoder.decode(new byte[] {}, 4), R.layout.ye6);
    }

    private LayoutIdMap() {}
  }
}
