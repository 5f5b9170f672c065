/*
 * Supplies view bindings for two layouts and translates between layout ids, layout tags and
 * binding-variable names. getDataBinder looks up a layout id in layoutIds to get a small type
 * code. It then checks that the root view's tag equals the string expected for that layout. If it
 * does, it builds the matching binding; otherwise it throws. getLayoutId does the reverse lookup
 * from tag string to layout id through InnerLayoutIdLookup, and convertBrIdToString reads BrIds.
 * All three tables are static and filled once in static initializers. collectDependencies lists
 * further mappers for the data binding library to consult.
 */
package app.binding.mapper;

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

import app.activity.tracker.LayoutBinderMapper;
import app.binding.base.BindingMapperBase;
import app.binding.mapper.impl.PrimaryBindingImpl;
import app.core.ui.layout.binding.FullScreenAdBinding;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout resource id to a type code starting at 1. SparseIntArray.get returns 0 for
     * a missing key, so 0 means "not a layout handled here".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);
    private static final int LAYOUT_TYPE_ONE = 1;
    private static final int LAYOUT_TYPE_TWO = 2;

    static {
        layoutIds.put(R.layout.x3d, LAYOUT_TYPE_ONE);
        layoutIds.put(R.layout.hxq, LAYOUT_TYPE_TWO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapperBase());
        result.add(new LayoutBinderMapper());
        result.add(new app.binding.state.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIds.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layout yields 0, skips the block and ends in the null return below.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing root tag cannot be matched against the expected tag string, so it fails at
            // once instead of falling through to null.
            if (tag == null) {
                throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 171));
            }
            switch(localizedLayoutId) {
                case LAYOUT_TYPE_ONE: {
                    // The tag must equal the expected string exactly. A tag of any other value or
                    // type reaches the throw below, whose message appends the actual tag.
                    if (StringDecodeKt.decodeString(new byte[]{}, 151).equals(tag)) {
                        return new PrimaryBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 176, new StringBuilder(), tag));
                }
                case  LAYOUT_TYPE_TWO: {
                    if (StringDecodeKt.decodeString(new byte[]{}, 0).equals(tag)) {
                        return new FullScreenAdBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 53, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for layouts absent from layoutIds, so another mapper can handle them.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same "unknown layout" value used when the lookup misses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; a null tag there throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 94));
            }
        }
        return null;
    }

    public static class InnerLayoutIdLookup {
        /**
         * Reverse table from tag string to layout id, holding one entry per layout in layoutIds.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put(StringDecodeKt.decodeString(new byte[]{}, 108), R.layout.x3d);
            sKeys.put(StringDecodeKt.decodeString(new byte[]{}, 203), R.layout.hxq);
        }

        /**
         * Never instantiated; the class only holds the static table.
         */
        private InnerLayoutIdLookup() {}
    }

    public static class BrIds {
        /**
         * Names for binding-variable ids 0 through 3. SparseArray.get returns null for any other
         * id.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(4);
        static {
            brIdNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 115));
            brIdNames.put(1, StringDecodeKt.decodeString(new byte[]{}, 32));
            brIdNames.put(2, StringDecodeKt.decodeString(new byte[]{}, 23));
            brIdNames.put(3, StringDecodeKt.decodeString(new byte[]{}, 141));
        }

        private BrIds() {}
    }
}
