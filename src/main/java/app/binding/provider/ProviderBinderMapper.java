/*
 * Data binding mapper for a module that registers no layouts of its own. Its layout tables are
 * empty, so getLayoutId returns 0 and both getDataBinder overloads return null.
 * collectDependencies hands the framework the base adapters mapper, so layouts this class does not
 * know can be looked up there. convertBrIdToString reads the single BR name held in BrIdStrings.
 */
package app.binding.provider;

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

import app.codec.strings.StringDecodeKt;

public class ProviderBinderMapper extends DataBinderMapper {

  /**
   * Nothing is ever added here, so get returns the SparseIntArray default of 0 for every layout
   * id, and the tag checks in both getDataBinder overloads are skipped.
   */
  private static final SparseIntArray bindingLayoutIds = new SparseIntArray(0);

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
    if(bindingLayoutIds.get(layoutId) > 0){
      if(view.getTag() == null){
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 205));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0, which stands for no layout. Because
    // LayoutIdMap is empty, every tag gives 0.
    if(tag == null){
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come first, so views[0] is never read from a null or empty array.
    // Only the first view's tag is examined.
    if(views != null &&  views.length != 0 && bindingLayoutIds.get(layoutId) > 0){
      if(views[0].getTag() == null){
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 93));
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIdMap() {}
  }

  public static class BrIdStrings {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      // Only BR id 0 has a name. convertBrIdToString returns null for any other id, because
      // SparseArray.get yields null for a missing key.
      brIdNames.put(0, StringDecodeKt.decodeString(new byte[]{}, 40));
    }

    private BrIdStrings() {}
  }
}
