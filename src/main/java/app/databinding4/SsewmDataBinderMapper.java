/*
 * Mapper that turns a layout resource id into a concrete binding for two layouts and lists other
 * mappers for everything else. INTERNAL_LAYOUT_ID_LOOKUP turns R.layout.dzm and R.layout.etl into
 * local codes 1 and 2. getDataBinder then compares the root view's tag with an expected string
 * before building ImageTextBindingImpl or ButtonPanelBindingImpl. LayoutIdLookup converts tag
 * names to layout ids, and BrIdLookup gives the name of BR id 0. collectDependencies returns two
 * further mappers, which the data binding library consults as well.
 */
package app.databinding4;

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

import app.codec.format.internal.DecodedMessage;
import app.databinding.layout.ButtonPanelBindingImpl;
import app.databinding.layout.ImageTextBindingImpl;
import app.chat.ChatBinderMapper;

import static app.codec.strings.StringDecodeKt.decodeString;

public class SsewmDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, which the
   * lookups below treat as "not handled here".
   */
  private static final int LAYOUT_ITEMCHATIMAGETEXTLEFT = 1;

  private static final int LAYOUT_LAYOUTBUTTONPANEL = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dzm, LAYOUT_ITEMCHATIMAGETEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.etl, LAYOUT_LAYOUTBUTTONPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, so control skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag is rejected with an exception instead of being passed on as null.
      if(tag == null) {
        throw new RuntimeException(decodeString(new byte[]{},207));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCHATIMAGETEXTLEFT: {
          // The tag must equal the expected string exactly; any other tag throws, with the tag
          // appended to the message.
          if(decodeString(new byte[]{}, 15).equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(DecodedMessage.appendDecodedObject(new byte[]{},90, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTBUTTONPANEL: {
          // Same check as above, against the string expected for R.layout.etl.
          if(decodeString(new byte[]{}, 84).equals(tag)) {
            return new ButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(DecodedMessage.appendDecodedObj(new byte[]{},252, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the tag of the first view is checked; after that, this method
    // returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(NativeStringDecoder.decode(new byte[]{},166));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Null and unknown names both map to 0.
    Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR_ID_NAMES holds only key 0, so any other id returns null.
    String tmpVal = BrIdLookup.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new ChatBinderMapper());
    return result;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(1);
    static {
      // Only BR id 0 is registered.
      BR_ID_NAMES.put(0, NativeStringDecoder.decode(new byte[]{},147));
    }

    private BrIdLookup() {
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<String, Integer>(2);

    static {
      // Each of the two names maps to one of the layouts handled above.
      LAYOUT_NAME_IDS.put(NativeStringDecoder.decode(new byte[]{},133), R.layout.dzm);
      LAYOUT_NAME_IDS.put(decodeString(new byte[]{},82), R.layout.etl);
    }

    private LayoutIdLookup() {
    }
  }
}
