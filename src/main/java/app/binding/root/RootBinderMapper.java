/*
 * Top-level data binding mapper that links the app's module mappers together. collectDependencies
 * returns eleven mappers, and the framework consults each of them for layouts this class does not
 * know. This class registers no layouts itself, so its getDataBinder overloads return null and
 * getLayoutId returns 0. It also holds the names for BR ids 0 to 3, which convertBrIdToString
 * serves.
 */
package app.binding.root;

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

import app.base.common.CommonBinderMapper;
import app.base.core.CoreBinderMapper;
import app.base.widget.WidgetBinderMapper;
import app.binding.base.BindingMapperBase;
import app.databinding4.SsewmDataBinderMapper;
import app.binding.tracker.LayoutBinderMapper;
import ui.layout.UiBinderMapper;
import app.shared.mapper.SharedBinderMapper;
import app.tabs.registry.DataBindingMapperG;
import app.codec.strings.StringDecodeKt;

public class RootBinderMapper extends DataBinderMapper {

  /**
   * Left empty, so every lookup yields 0 and the tag checks in both getDataBinder overloads never
   * run.
   */
  private static final SparseIntArray bindingLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 matches the number of mappers added below.
    ArrayList<DataBinderMapper> mapper = new ArrayList<DataBinderMapper>(11);
    mapper.add(new DataBinderMapperImpl());
    mapper.add(new CoreBinderMapper());
    mapper.add(new CommonBinderMapper());
    mapper.add(new WidgetBinderMapper());
    mapper.add(new SharedBinderMapper());
    mapper.add(new BindingMapperBase());
    mapper.add(new LayoutBinderMapper());
    // This class is fully qualified because it shares its simple name with the imported
    // app.binding.tracker LayoutBinderMapper. Both classes are added as separate dependencies.
    mapper.add(new app.binding.state.LayoutBinderMapper());
    mapper.add(new SsewmDataBinderMapper());
    mapper.add(new UiBinderMapper());
    mapper.add(new DataBindingMapperG());
    return mapper;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3, because SparseArray.get gives null for an absent
    // key.
    String localizedName = BrIdStrings.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(bindingLayoutIds.get(layoutId) > 0){
      if(view.getTag() == null){
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 39));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unregistered tag gives 0. Because LayoutIdMap is empty, every tag gives 0.
    if(tag == null){
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The short-circuit order matters: views is checked for null and for emptiness before views[0]
    // is read.
    if(views != null &&  views.length != 0 && bindingLayoutIds.get(layoutId) > 0){
      if(views[0].getTag() == null){
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 124));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdStrings {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);
    static {
      // Four entries, keyed 0 to 3 in order, so the initial capacity of 4 holds them without
      // growing.
      brIdNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 17));
      brIdNames.put(1, StringDecodeKt.decodeString(new byte[]{}, 106));
      brIdNames.put(2, NativeStringDecoder.decodeString(new byte[]{}, 89));
      brIdNames.put(3, StringDecodeKt.decodeString(new byte[]{}, 31));
    }

    private BrIdStrings() {}
  }
}
