/*
 * A data-binding mapper that binds no layouts of its own: its view-type and layout-id tables start
 * empty, so binding and layout lookups fall through, while collectDependencies hands the
 * data-binding framework ten other mappers to consult. The only filled table maps BR ids 0 to 5 to
 * decoded names for convertBrIdToString.
 */
package app.video.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below, so the list never has to grow here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.component.ui.mapping.core.ComponentBinderMapper());
    result.add(new app.component.ui.mapping.data.ComponentDataBinderMapper());
    result.add(new app.component.ui.mapping.image.ImageDataMapper());
    result.add(new app.activity.layout.LayoutBinderMapper());
    result.add(new app.activity.tracker.LayoutBinderMapper());
    result.add(new app.activity.generated.AppDataBinderMapper());
    result.add(new app.video.fragment.state.EmptyDataBinderMapper());
    result.add(new app.main.base.binding.AppDataBinderMapper());
    result.add(new app.video.fragment.launcher.AppDataBinderMapper());
    return result;
  }
  /**
   * Empty and never filled in this class, so get returns the default 0 for any viewType; the tag
   * checks below stay false and both getDataBinder methods return null.
   */
  private static final SparseIntArray viewTypes;
  static {
    viewTypes = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int viewType) {
    // A registered layout whose root view has no tag cannot be bound
    if(viewTypes.get(viewType) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 54));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int viewType) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    if(viewTypes.get(viewType) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 173));
    }
    return null;
  }

  @Override

  public int getLayoutId(String tag) {
    // Null tags and tags absent from layoutIds both map to 0. The null check runs before unboxing,
    // so a missing tag cannot throw.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id not present in brIds, such as 6.
    return BrIdHolder.brIds.get(id);
  }

  public static class LayoutIdHolder {
    private LayoutIdHolder() {
    }

    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  public static class BrIdHolder {
    private BrIdHolder() {
    }

    public static final SparseArray<String> brIds;
    static {
      brIds = new SparseArray<String>(6);
      brIds.put(0, StringDecodeKt.decodeString(new byte[]{}, 215));
      brIds.put(1, NativeStringDecoder.decodeString(new byte[]{}, 62));
      brIds.put(2, StringDecodeKt.decodeString(new byte[]{}, 89));
      brIds.put(3, StringDecodeKt.decodeString(new byte[]{}, 208));
      brIds.put(4, StringDecodeKt.decodeString(new byte[]{}, 216));
      brIds.put(5, StringDecodeKt.decodeString(new byte[]{}, 30));
    }
  }
}
