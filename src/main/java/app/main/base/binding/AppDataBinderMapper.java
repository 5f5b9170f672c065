/*
 * Tells the data binding framework how to build bindings for two layouts of this module and which
 * other module mappers to consult. getDataBinder turns a layout resource id into a local constant,
 * checks the root view's tag and constructs MainBindingImpl or ItemBindingImpl. getLayoutId and
 * convertBrIdToString answer from two static tables. The tag checks, error messages and table keys
 * all come from decodeString calls that are evaluated at run time or when the class loads.
 */
package app.main.base.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.codec.messages.core.MessageDecoder;
import app.codec.strings.StringDecodeKt;
import app.component.ui.mapping.core.ComponentBinderMapper;
import app.component.ui.mapping.image.ImageDataMapper;
import app.binding.ui.ItemBindingImpl;
import app.binding.ui.MainBindingImpl;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout constants must stay above 0, because a SparseIntArray lookup returns 0 for any
   * layout this mapper does not own.
   */
  private static final int LAYOUT_MAIN = 1;

  private static final int LAYOUT_ITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wmr, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bwd, LAYOUT_ITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new ComponentBinderMapper());
    result.add(new app.component.ui.mapping.data.ComponentDataBinderMapper());
    result.add(new ImageDataMapper());
    result.add(new app.activity.layout.LayoutBinderMapper());
    result.add(new app.activity.tracker.LayoutBinderMapper());
    result.add(new app.video.fragment.state.EmptyDataBinderMapper());
    result.add(new app.video.fragment.launcher.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.wmr gives 1 and selects LAYOUT_MAIN; any other id gives 0, skips every
    // check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a binding, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 36));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAIN: {
          // The binding is built only when the tag equals the expected value; any other tag throws
          // an IllegalArgumentException whose message includes the tag.
          if (StringDecodeKt.decodeString(new byte[]{}, 74).equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 146, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEM: {
          if (StringDecodeKt.decodeString(new byte[]{}, 103).equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.buildMessage(new byte[]{}, 53, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For either known layout, a tagged first view still leads to null; only a missing tag on that
    // view throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 67));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one missing from LAYOUT_MAP, gives 0; the null check on tmpVal avoids
    // unboxing null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 3 are filled in BrIdMap, and SparseArray.get returns null for any other id.
    String tmpVal = BrIdMap.BR_ID_MAP.get(localId);
    return tmpVal;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_MAP = new HashMap<String, Integer>(2);

    static {
      LAYOUT_MAP.put(StringDecodeKt.decodeString(new byte[]{}, 206), R.layout.wmr);
      LAYOUT_MAP.put(NativeStringDecoder.decodeString(new byte[]{}, 127), R.layout.bwd);
    }

    private LayoutIdMap() {

    }
  }

  public static class BrIdMap {
    public static final SparseArray<String> BR_ID_MAP = new SparseArray<String>(4);

    static {
      BR_ID_MAP.put(0, NativeStringDecoder.decodeString(new byte[]{}, 79));
      BR_ID_MAP.put(1, StringDecodeKt.decodeString(new byte[]{}, 40));
      BR_ID_MAP.put(2, StringDecodeKt.decodeString(new byte[]{}, 63));
      BR_ID_MAP.put(3, StringDecodeKt.decodeString(new byte[]{}, 25));
    }

    private BrIdMap() {

    }
  }
}
