/*
 * Data binding mapper for five layouts that turns an inflated root view into its generated binding
 * class. getLayoutId maps a tag string to an R.layout id through LayoutIdMap. getDataBinder maps
 * an R.layout id through layoutIdMap to a local constant from 1 to 5, then checks the root view's
 * tag before constructing the matching binding. The multi-view overload only validates the first
 * tag and builds nothing. BrIdStrings names only BR id 0.
 */
package app.binding.tracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.tracker.databinding.AghBindingImpl;
import app.ads.core.databinding.LaunchAdBinding;
import app.binding.tracker.databinding.MatBindingImpl;
import app.binding.tracker.databinding.RpbBindingImpl;
import app.binding.tracker.databinding.Z2xBindingImpl;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not handled here.
   */
  private static final int LAYOUT_MAT = 2;

  private static final int LAYOUT_RPB = 4;

  private static final int LAYOUT_AGH = 3;

  private static final int LAYOUT_Z2X = 5;

  private static final int LAYOUT_LHG = 1;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);
  static {
    // The keys are app-wide R.layout ids, and the values are the local constants that the switch
    // in getDataBinder selects on.
    layoutIdMap.put(R.layout.lhg, LAYOUT_LHG);
    layoutIdMap.put(R.layout.mat, LAYOUT_MAT);
    layoutIdMap.put(R.layout.agh, LAYOUT_AGH);
    layoutIdMap.put(R.layout.rpb, LAYOUT_RPB);
    layoutIdMap.put(R.layout.z2x, LAYOUT_Z2X);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mapper = new ArrayList<DataBinderMapper>(1);
    mapper.add(new DataBinderMapperImpl());
    return mapper;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdStrings.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.rpb yields 4, which selects the LAYOUT_RPB case. A layout from another
    // module yields 0, and the method falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched against its expected tag, so
      // the method throws a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 52));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LHG: {
          // Each case accepts exactly one tag value. equals is called on the decoded string, so a
          // tag that is not a String simply fails the comparison.
          if(NativeStringDecoder.decodeString(new byte[]{}, 138).equals(tag)) {
            // This layout maps to LaunchAdBinding from app.ads.core, not to a BindingImpl class in
            // this package.
            return new LaunchAdBinding(bindingComponent, view);
          }
          // On a tag mismatch, CommonUtils builds the message from a decoded prefix and the actual
          // tag, appended to a fresh StringBuilder.
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  LAYOUT_MAT: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 171).equals(tag)) {
            return new MatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 71, new StringBuilder(), tag));
        }
        case  LAYOUT_AGH: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 45).equals(tag)) {
            return new AghBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 72, new StringBuilder(), tag));
        }
        case  LAYOUT_RPB: {
          if(StringDecodeKt.decodeString(new byte[]{}, 47).equals(tag)) {
            return new RpbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 101, new StringBuilder(), tag));
        }
        case  LAYOUT_Z2X: {
          if(NativeStringDecoder.decodeString(new byte[]{}, 110).equals(tag)) {
            return new Z2xBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 50, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId. Every case in the switch either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null){
      return 0;
    }
    // Works in the opposite direction to layoutIdMap, from tag string to R.layout id. A null tag
    // or an unknown tag gives 0.
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Even for a known layout, this overload builds nothing: after checking the first view's tag,
    // it returns null.
    if(views != null &&  views.length != 0 && layoutIdMap.get(layoutId) > 0){
      if(views[0].getTag() == null){
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 13));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    /**
     * The capacity of 5 matches the five layouts. Each entry pairs a decoded tag key with its
     * R.layout id.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);
    static {
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 25), R.layout.lhg);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 187), R.layout.mat);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 17), R.layout.agh);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 120), R.layout.rpb);
      layoutIds.put(StringDecodeKt.decodeString(new byte[]{}, 245), R.layout.z2x);
    }

    private LayoutIdMap() {}
  }

  public static class BrIdStrings {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      // This is the only BR name, so convertBrIdToString returns null for any id other than 0.
      brIdNames.put(0, StringDecodeKt.decodeString(new byte[]{}, 209));
    }

    private BrIdStrings() {}
  }
}
