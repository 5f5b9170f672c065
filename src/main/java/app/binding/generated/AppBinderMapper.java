/*
 * Maps the layout R.layout.du4 to a ConstraintLayoutBinding and lists five further mappers for the
 * framework to query for other layouts. A layout id first goes through layoutIds to a local index,
 * with du4 becoming 1. getDataBinder then requires the root view's tag to be non-null and equal to
 * a decoded string before it builds the binding. getLayoutId runs the other way, from tag name to
 * resource id through LayoutIdMap, and convertBrIdToString reads a one-entry table.
 */
package app.binding.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.data.DataModuleBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.binding.generated.constraint.ConstraintLayoutBinding;
import app.binding.lifecycle.LifecycleBinderMapper;
import app.chat.ChatBinderMapper;
import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(1);
        static {
            layoutIdByName.put(StringDecodeKt.decodeString(new byte[]{}, 149), R.layout.du4);
        }
    }

    public static class BrIdStringMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 249));
        }
    }

    /**
     * Resource id to local index; index 1 selects ConstraintLayoutBinding in getDataBinder, and an
     * absent id reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
    static {
        layoutIds.put(R.layout.du4, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<>(5);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new FeatureBinderMapper());
        mappers.add(new DataModuleBinderMapper());
        mappers.add(new LifecycleBinderMapper());
        mappers.add(new ChatBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdStringMap.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example R.layout.du4 gives 1 and goes on to the tag checks, while any unregistered
        // id gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                String msg = NativeStringDecoder.decodeString(new byte[]{}, 177);
                throw new RuntimeException(msg);
            }

            if(localizedLayoutId == 1){
                String tagPayload = NativeStringDecoder.decodeString(new byte[]{}, 159);
                // equals is called on the decoded String, so a tag of any other type compares
                // false and takes the exception branch.
                if (tagPayload.equals(tag)) {
                    return new ConstraintLayoutBinding(component, view);
                } else {
                    StringBuilder sb = new StringBuilder();
                    // The message is built by CommonUtils from a decoded prefix and the unmatched
                    // tag.
                    String errorMessage = CommonUtils.appendDecodedObj(new byte[]{}, 185, sb, tag);
                    throw new IllegalArgumentException(errorMessage);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = LayoutIdMap.layoutIdByName.get(tag);
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) <= 0) {
                return null;
            }
            // Once this check passes the method still returns null; only the single-view overload
            // constructs ConstraintLayoutBinding.
            if (views[0].getTag() == null) {
                String error = NativeStringDecoder.decodeString(new byte[]{}, 193);
                throw new RuntimeException(error);
            }
        }
        return null;
    }

}
