/*
 * Resolves data-binding objects for three item layouts. A static table turns each layout resource
 * id into a code from 1 to 3. getDataBinder uses that code to pick the binding class to build,
 * after checking that the view's tag equals the string expected for that layout. getLayoutId maps
 * a tag string back to a layout id. collectDependencies lists the other mappers the data-binding
 * runtime consults alongside this one.
 */
package app.binding.layout;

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

import app.binding.layout.items.ItemLayoutThreeBinding;
import app.binding.layout.items.ItemLayoutOneBinding;
import app.binding.layout.items.ItemLayoutTwoBinding;
import app.codec.strings.StringDecoder;
import app.util.helpers.CommonUtils;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Codes 1 to 3 are both the values stored in layoutTypes and the case labels in getDataBinder,
   * so changing one without the other sends a layout to the wrong binding or to none.
   */
  private static final int ITEM_LAYOUT_THREE = 3;

  private static final int ITEM_LAYOUT_ONE = 1;

  private static final int ITEM_LAYOUT_TWO = 2;

  /**
   * Keys are layout resource ids and values are the codes above; SparseIntArray.get returns 0 for
   * an absent key, so 0 must stay unused to mean an unknown layout.
   */
  private static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(3);
    layoutTypes.put(R.layout.ewp, 1);
    layoutTypes.put(R.layout.t1h, 2);
    layoutTypes.put(R.layout.jeq, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of mappers added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(13);

    dependencies.add(new DataBinderMapperImpl());
    dependencies.add(new app.binding.feature.FeatureBinderMapper());
    dependencies.add(new app.databinding.b.DataBindingMapperB());
    dependencies.add(new app.lifecycle3.DataBindingMapperC());
    dependencies.add(new app.chat.ChatBinderMapper());
    dependencies.add(new app.binding.base.BindingMapperBase());
    dependencies.add(new app.activity.tracker.LayoutBinderMapper());
    dependencies.add(new app.databinding4.SsewmDataBinderMapper());
    dependencies.add(new ui.layout.UiBinderMapper());
    dependencies.add(new app.binding.main2.MainDataBinderMapper());
    dependencies.add(new app.bitmap.dialog.AppDataBinderMapper());
    dependencies.add(new app.databinding.mapper.LayoutDataBinderMapper());
    dependencies.add(new app.tabs.registry.DataBindingMapperG());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 is registered in BrIdNames; SparseArray.get returns null for any other id.
    String localizedName = BrIdNames.brIdNames.get(localizedId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.t1h gives 2 and reaches the ITEM_LAYOUT_TWO case; a layout missing
    // from the table gives 0, skips the block, and the method returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tagged root view, because the tag decides whether the binding may
      // be built.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 20));
      }
      switch(localizedLayoutId) {
        case  ITEM_LAYOUT_ONE: {
          // The tag must equal the decoded string for this layout; any other tag throws, with the
          // tag appended to the message so the mismatch shows in the error.
          if(StringDecoder.decodeString(new byte[] {}, 132).equals(tag)) {
            return new ItemLayoutOneBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 164, new StringBuilder(), tag));
        }
        case  ITEM_LAYOUT_TWO: {
          if(StringDecoder.decodeString(new byte[] {}, 167).equals(tag)) {
            return new ItemLayoutTwoBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[] {}, 19, new StringBuilder(), tag));
        }
        case  ITEM_LAYOUT_THREE: {
          if(NativeStringDecoder.decodeString(new byte[] {}, 77).equals(tag)) {
            return new ItemLayoutThreeBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[] {}, 142, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutIds both yield 0, the same value used for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With no views there is nothing to bind, so null is returned before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; even for a known layout whose tag is present, the
    // method falls through and returns null.
    if(layoutTypes.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 6));
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, StringDecoder.decodeString(new byte[] {}, 255));
    }

    private BrIdNames() {
    }

  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
      // Holds three entries, one for each layout in layoutTypes, so getLayoutId and getDataBinder
      // cover the same layouts.
      layoutIds = new HashMap<String, Integer>(3);
      layoutIds.put(StringDecoder.decodeString(new byte[] {}, 77), R.layout.ewp);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {}, 248), R.layout.t1h);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {}, 186), R.layout.jeq);
    }

    private LayoutIds() {
    }
  }
}
