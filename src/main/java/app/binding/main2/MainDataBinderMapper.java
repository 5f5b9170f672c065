/*
 * Data-binding mapper with no layouts of its own. Its tables are created empty, so both
 * getDataBinder methods return null and getLayoutId returns 0. Only collectDependencies
 * contributes anything: a list of ten other mappers. convertBrIdToString answers for id 0 alone.
 */
package app.binding.main2;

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

import app.codec.strings.StringDecoder;

public class MainDataBinderMapper extends DataBinderMapper {
  /**
   * Created with no entries and never filled, so get returns 0 for every layout id and the tag
   * checks that depend on it never run.
   */
  private static final SparseIntArray bindingFlags;

  static {
    bindingFlags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below. Compared with the list in
    // app.binding.layout.LayoutDataBinderMapper, this list lacks this mapper itself and two
    // others.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(10);

    dependencies.add(new DataBinderMapperImpl());
    dependencies.add(new app.binding.feature.FeatureBinderMapper());
    dependencies.add(new app.databinding.b.DataBindingMapperB());
    dependencies.add(new app.lifecycle3.DataBindingMapperC());
    dependencies.add(new app.chat.ChatBinderMapper());
    dependencies.add(new app.binding.base.BindingMapperBase());
    dependencies.add(new app.activity.tracker.LayoutBinderMapper());
    dependencies.add(new app.databinding4.SsewmDataBinderMapper());
    dependencies.add(new ui.layout.UiBinderMapper());
    dependencies.add(new app.tabs.registry.DataBindingMapperG());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Returns the name registered for id 0, or null for any other id.
    String localizedName = BrIdNames.brIdNames.get(localizedId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // bindingFlags is empty, so this test is false for every id and the method returns null.
    if(bindingFlags.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 180));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // layoutIds is empty, so every non-null tag also ends at 0.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once; otherwise the result is still null, because
    // bindingFlags holds no ids.
    if(views == null || views.length == 0) {
      return null;
    }
    if(bindingFlags.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[] {}, 144));
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, NativeStringDecoder.decodeString(new byte[] {}, 56));
    }

    private BrIdNames() {
    }

  }
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }

    private LayoutIds() {
    }
  }
}
