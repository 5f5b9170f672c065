/*
 * Root data-binding mapper that delegates to eleven module mappers and binds no layouts itself.
 * collectDependencies lists the mappers the data-binding runtime also consults, and
 * convertBrIdToString maps the four BR ids to names. getLayoutId looks tags up in LayoutIds. Both
 * getDataBinder overloads return null, throwing only when an id is flagged in bindingFlags and the
 * view has no tag.
 */
package app.main.ui.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.chat.binding.ChatBinderMapper;
import app.codec.strings.StringDecodeKt;
import app.intent.launcher.state.LayoutBinderMapper;
import app.lib.views.binding.common.CommonBinderMapper;
import app.lib.views.binding.component.ComponentBinderMapper;
import app.lib.views.binding.image.ImageDataMapper;
import app.main.button.binding.ButtonDataMapper;
import app.databinding4.SsewmDataBinderMapper;
import app.binding.provider.ProviderBinderMapper;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for absent keys, so any id without a positive entry takes the
   * null path.
   */
  private static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the mappers added below; two different classes named LayoutBinderMapper
    // are used, one by full name.
    ArrayList<DataBinderMapper> mappers = new ArrayList(11);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new ChatBinderMapper());
    mappers.add(new ComponentBinderMapper());
    mappers.add(new CommonBinderMapper());
    mappers.add(new ImageDataMapper());
    mappers.add(new app.main.tracker.LayoutBinderMapper());
    mappers.add(new SsewmDataBinderMapper());
    mappers.add(new ButtonDataMapper());
    mappers.add(new ProviderBinderMapper());
    mappers.add(new LayoutBinderMapper());
    mappers.add(new app.intent.launcher.binding.AppDataBinderMapper());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Ids 0 to 3 are mapped in BrIds; any other id yields null.
    return BrIds.brNames.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {
    if (bindingFlags.get(id) > 0) {
      Object tag = view.getTag();
      // A flagged id with a tagless view is an error; a tagged view still gets null, meaning no
      // binding from this mapper.
      if (tag == null) {
        throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 239));
      }
      else {
        return null;
      }
    }
    else {
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    else {
      Integer layoutId = LayoutIds.layoutIds.get(tag);
      // Checking for null before returning avoids unboxing a missing entry; unknown tags give 0.
      return layoutId != null ? layoutId : 0;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {
    // A null or empty array returns null before the first view's tag is read, so views[0] cannot
    // be out of range.
    if (views != null && views.length != 0) {
      if (bindingFlags.get(id) > 0) {
        Object tag = views[0].getTag();
        if (tag == null) {
          throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 17));
        }
        else {
          return null;
        }
      }
      else {
        return null;
      }
    }
    else {
      return null;
    }
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray(4);

    static {
      brNames.put(0, NativeStringDecoder.decode(new byte[]{}, 114));
      brNames.put(1, NativeStringDecoder.decode(new byte[]{}, 188));
      brNames.put(2, StringDecodeKt.decode(new byte[]{}, 168));
      brNames.put(3, NativeStringDecoder.decode(new byte[]{}, 89));
    }

    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);

    private LayoutIds() {
    }
  }
}
