/*
 * Maps this module's two layouts to their binding classes for the data binding runtime.
 * layoutIndex turns a layout resource id into a local index, and getDataBinder checks that the
 * root view's tag equals the expected string for that layout before building the matching binding.
 * getLayoutId goes from a tag string to a layout id through LayoutIdMap, BrIdNames gives the name
 * of variable id 0, and collectDependencies lists the further mappers the runtime consults.
 */
package app.binding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import app.binding.feature.FeatureBinderMapper;
import app.binding.generated.AppBinderMapper;
import app.binding.layout2.ConstraintBinding;
import app.binding.layout2.NestedScrollBinding;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.binding.lifecycle.LifecycleBinderMapper;
import app.module.router.RouterBinderMapper;
import app.chat.ChatBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_CMZ = 1;
    private static final int LAYOUT_UZT = 2;

    // layout resource id -> local binder index
    public static final SparseIntArray layoutIndex = new SparseIntArray(2);

    static {
        // Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
        // means the layout is not handled here.
        layoutIndex.put(R.layout.cmz, LAYOUT_CMZ);
        layoutIndex.put(R.layout.uzt, LAYOUT_UZT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIndex.get(layoutId);
        // A layout id missing from layoutIndex gives 0, skips the checks and ends in the null
        // return.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root inflated from a data binding layout carries a tag; without one the method
            // throws instead of building a binding.
            if (tag == null) {
                throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 211));
            }
            switch (localizedLayoutId) {
                case LAYOUT_CMZ:
                    // The tag must equal the expected string for cmz; any other tag throws
                    // IllegalArgumentException with a message built from the tag.
                    if (NativeStringDecoder.decodeString(new byte[]{}, 15).equals(tag)) {
                        return new ConstraintBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 10, new StringBuilder(), tag));
                case LAYOUT_UZT:
                    // Same check for uzt, which builds a NestedScrollBinding on a match.
                    if (StringDecodeKt.decodeString(new byte[]{}, 163).equals(tag)) {
                        return new NestedScrollBinding(mBindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 26, new StringBuilder(), tag));
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; when it is present the method returns null for
            // either layout.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 162));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0 give null, as SparseArray.get returns null for a missing key.
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new instance of each of the six mappers is created on every call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new FeatureBinderMapper());
        result.add(new RouterBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new LifecycleBinderMapper());
        result.add(new ChatBinderMapper());
        return result;
    }

    public static class LayoutIdMap {
        /**
         * Maps tag strings to layout ids for getLayoutId; its capacity of 2 matches the two
         * entries.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put(StringDecodeKt.decodeString(new byte[]{}, 244), R.layout.cmz);
            tagToLayoutId.put(StringDecodeKt.decodeString(new byte[]{}, 144), R.layout.uzt);
        }
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, StringDecodeKt.decodeString(new byte[]{}, 233));
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
        // Unknown tags also give 0, the value the data binding runtime treats as no layout.
        return tmpVal == null ? 0 : tmpVal;
    }
}
