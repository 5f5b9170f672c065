/*
 * Acts as an androidx data binding mapper that owns no layouts and hands the work to five other
 * mappers. Its layout tables are empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0, which leaves the lookup to the mappers from collectDependencies. Only
 * convertBrIdToString gives real answers, from the four names in InnerBrLookup.
 */
package app.databinding.mapper3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.state.LayoutBinderMapper;
import app.binding.main.BindingMapper;
import app.widget.pin.PinBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  // Empty: this module binds no layouts of its own, it only delegates to its dependencies.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so with the empty table no id passes the
    // check below and the tag is never read.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } 
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null before any indexing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } 
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early. The null test on tmpVal keeps an absent tag from unboxing null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id yields null: 2 gives "titleText", but 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates fresh mappers on each call; the capacity of 5 matches the five adds. The tracker
    // LayoutBinderMapper is fully qualified because its simple name clashes with the imported one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.tracker.LayoutBinderMapper());
    result.add(new PinBinderMapper());
    result.add(new BindingMapper());
    result.add(new LayoutBinderMapper());
    return result;
  }
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "titleText");
      sKeys.put(3, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Has no entries, so getLayoutId maps every non-null tag to 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
