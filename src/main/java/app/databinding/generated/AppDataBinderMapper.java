/*
 * Maps Android layout resource ids to generated ViewDataBinding subclasses for the data binding
 * framework, and maps tag strings back to those resource ids. The static layoutIdMap turns each of
 * sixteen resource ids into a local id from 1 to 16. getDataBinder switches on that local id,
 * checks the root view's tag against an expected string and builds the matching binding.
 * getLayoutId goes the other way through LayoutIdLookup, and convertBrIdToString reads BrIdLookup.
 * collectDependencies lists the other mappers the framework consults alongside this one.
 */
package app.databinding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.databinding.generated.layouts.Layout10Binding;
import app.databinding.generated.layouts.Layout11Binding;
import app.databinding.generated.layouts.Layout12Binding;
import app.databinding.generated.layouts.Layout13Binding;
import app.databinding.generated.layouts.Layout14Binding;
import app.databinding.generated.layouts.Layout15Binding;
import app.databinding.generated.layouts.Layout16Binding;
import app.databinding.generated.layouts.Layout1Binding;
import app.databinding.generated.layouts.Layout2Binding;
import app.databinding.generated.layouts.Layout3Binding;
import app.databinding.generated.layouts.Layout4Binding;
import app.databinding.generated.layouts.Layout5Binding;
import app.databinding.generated.layouts.Layout6Binding;
import app.databinding.generated.layouts.Layout7Binding;
import app.databinding.generated.layouts.Layout8Binding;
import app.ui.common.databinding.TitleContainerBinding;
import app.util.helpers.CommonUtils;

public class AppDataBinderMapper extends DataBinderMapper {
  
  /**
   * Local ids run from 1 to 16 and are each used once. 0 is left out because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder's test for a value above 0 relies on that to
   * tell an unknown layout apart.
   */
  private static final int layoutId12 = 12;

  private static final int layoutId8 = 8;

  private static final int layoutId6 = 6;

  private static final int layoutId11 = 11;

  private static final int layoutId14 = 14;

  private static final int layoutId2 = 2;

  private static final int layoutId4 = 4;

  private static final int layoutId16 = 16;

  private static final int layoutId13 = 13;

  private static final int layoutId3 = 3;

  private static final int layoutId10 = 10;

  private static final int layoutId5 = 5;

  private static final int layoutId15 = 15;

  private static final int layoutId9 = 9;

  private static final int layoutId1 = 1;

  private static final int layoutId7 = 7;

  /**
   * The capacity of 16 matches the sixteen puts in the static block, so filling the map needs no
   * resize.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    // For example, get(R.layout.w8a) yields 1 and selects the first switch case, while a resource
    // id not listed here yields 0. Adding a layout needs a new constant, a put here, a switch case
    // and a LayoutIdLookup entry.
    layoutIdMap.put(R.layout.w8a, layoutId1);
    layoutIdMap.put(R.layout.o8z, layoutId2);
    layoutIdMap.put(R.layout.c7w, layoutId3);
    layoutIdMap.put(R.layout.uc9, layoutId4);
    layoutIdMap.put(R.layout.z75, layoutId5);
    layoutIdMap.put(R.layout.tqt, layoutId6);
    layoutIdMap.put(R.layout.tv3, layoutId7);
    layoutIdMap.put(R.layout.wyb, layoutId8);
    layoutIdMap.put(R.layout.fwf, layoutId9);
    layoutIdMap.put(R.layout.czj, layoutId10);
    layoutIdMap.put(R.layout.fu9, layoutId11);
    layoutIdMap.put(R.layout.x2u, layoutId12);
    layoutIdMap.put(R.layout.dks, layoutId13);
    layoutIdMap.put(R.layout.uda, layoutId14);
    layoutIdMap.put(R.layout.cbe, layoutId15);
    layoutIdMap.put(R.layout.gtt, layoutId16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is a separate DataBinderMapper for another module's layouts; this class only
    // builds the list and forwards no lookups itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.library.databinding.mapper.component.ComponentBinderMapper());
    result.add(new app.library.databinding.mapper.core.CoreBinderMapper());
    result.add(new app.library.databinding.mapper.image.ImageDataMapper());
    result.add(new app.databinding.base.BaseBinderMapper());
    result.add(new app.binding.tracker.LayoutBinderMapper());
    result.add(new app.binding.state.LayoutBinderMapper());
    result.add(new app.binding.mapper.shared.SharedBinderMapper());
    result.add(new app.binding.mapper.launcher.LauncherBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 5, the only keys BrIdLookup fills.
    return BrIdLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout this mapper does not own maps to 0 and skips the whole block, ending at the null
    // return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares against it; a null tag
      // throws at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 38));
      }
      // Each layout's root tag must match the expected tag before binding.
      switch(localizedLayoutId) {
        // If the tag equals the expected string, Layout1Binding is constructed; otherwise
        // CommonUtils builds a message from the tag and an IllegalArgumentException is thrown. The
        // expected string is the receiver of equals, so a tag that is not a String fails the match
        // instead of raising a ClassCastException. The cases below follow the same pattern.
        case  layoutId1: {
          if(StringDecodeKt.decodeString(new byte[]{}, 250).equals(tag)) {
            return new Layout1Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 46, builder, tag));
        }
        case  layoutId2: {
          if(StringDecodeKt.decodeString(new byte[]{}, 9).equals(tag)) {
            return new Layout2Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 3, builder, tag));
        }
        case  layoutId3: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 212).equals(tag)) {
            return new Layout3Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 63, builder, tag));
        }
        case  layoutId4: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 36).equals(tag)) {
            return new Layout4Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 192, builder, tag));
        }
        case  layoutId5: {
          if(StringDecodeKt.decodeString(new byte[]{}, 48).equals(tag)) {
            return new Layout5Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 138, builder, tag));
        }
        case  layoutId6: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 40).equals(tag)) {
            return new Layout6Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 85, builder, tag));
        }
        case  layoutId7: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 168).equals(tag)) {
            return new Layout7Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 111, builder, tag));
        }
        case  layoutId8: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 73).equals(tag)) {
            return new Layout8Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 93, builder, tag));
        }
        // This case constructs TitleContainerBinding from the common UI package rather than a
        // LayoutNBinding class.
        case  layoutId9: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 190).equals(tag)) {
            return new TitleContainerBinding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 91, builder, tag));
        }
        case  layoutId10: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 148).equals(tag)) {
            return new Layout10Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 215, builder, tag));
        }
        case  layoutId11: {
          if(StringDecodeKt.decodeString(new byte[]{}, 115).equals(tag)) {
            return new Layout11Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 10, builder, tag));
        }
        case  layoutId12: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 114).equals(tag)) {
            return new Layout12Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 26, builder, tag));
        }
        case  layoutId13: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 0).equals(tag)) {
            return new Layout13Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 173, builder, tag));
        }
        case  layoutId14: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 53).equals(tag)) {
            return new Layout14Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 175, builder, tag));
        }
        case  layoutId15: {
          if(StringDecodeKt.decodeString(new byte[]{}, 19).equals(tag)) {
            return new Layout15Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 38, builder, tag));
        }
        case  layoutId16: {
          if(StringDecodeKt.decodeString(new byte[]{}, 195).equals(tag)) {
            return new Layout16Binding(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 12, builder, tag));
        }
      }
    }
    // Reached only when layoutId is not a key of layoutIdMap, because every mapped case either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gives null, and the conditional returns 0 instead of unboxing null into
    // a NullPointerException. A nonzero result is a resource id that getDataBinder can resolve
    // through layoutIdMap.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Both a null and an empty array return null before any lookup, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 204));
      }
      // A mapped id whose first view has a tag also yields null, since this overload constructs no
      // binding.
      return null;
    }
    return null;
  }

  // Names of the binding variable ids, indexed by id.
  public static class BrIdLookup {
    /**
     * The capacity of 6 matches the keys 0 to 5. As a nested class, BrIdLookup is initialized on
     * first access to brNames, so its decoder calls run then and not when the outer class loads.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      // Keys are consecutive from 0, and each value is a decoder result returned by
      // convertBrIdToString for that id.
      brNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 125));
      brNames.put(1, NativeStringDecoder.decodeString(new byte[]{}, 180));
      brNames.put(2, StringDecodeKt.decodeString(new byte[]{}, 47));
      brNames.put(3, NativeStringDecoder.decodeString(new byte[]{}, 181));
      brNames.put(4, NativeStringDecoder.decodeString(new byte[]{}, 131));
      brNames.put(5, StringDecodeKt.decodeString(new byte[]{}, 207));
    }

    /**
     * The private constructor stops instances; the class exists only to hold brNames.
     */
    private BrIdLookup() {
    }
  }

  // Layout tags mapped to their layout resource ids.
  public static class LayoutIdLookup {
    /**
     * Keys are decoder results and values are the same sixteen resource ids registered in
     * layoutIdMap, so a tag found here always leads to a mapped local id. Like BrIdLookup, this
     * holder is initialized on first access, the first getLayoutId call with a non-null tag. If
     * two keys decoded to equal strings, the later put would replace the earlier one.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(16);

    static {
      // Each tag is paired with one resource id, following the order of layoutIdMap, so this first
      // entry leads to local id 1.
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 185), R.layout.w8a);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 223), R.layout.o8z);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 85), R.layout.c7w);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 13), R.layout.uc9);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 252), R.layout.z75);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 103), R.layout.tqt);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 32), R.layout.tv3);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 2), R.layout.wyb);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 177), R.layout.fwf);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 172), R.layout.czj);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 216), R.layout.fu9);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 9), R.layout.x2u);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 229), R.layout.dks);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 74), R.layout.uda);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 199), R.layout.cbe);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 96), R.layout.gtt);
    }

    /**
     * The private constructor stops instances; the class only holds layoutIds.
     */
    private LayoutIdLookup() {
    }
  }
}
