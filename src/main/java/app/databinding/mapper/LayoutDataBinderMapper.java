/*
 * Resolves data-binding objects for eleven layouts. getDataBinder turns a layout resource id into
 * a small index through layoutCodeToId, checks the root view's tag against an expected string, and
 * builds the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id through LayoutIdMap, and convertBrIdToString reads BrIdMap. All three tables are
 * static and filled once in static initializers, so the lookups need no setup call.
 * collectDependencies gives the data-binding framework twelve further mappers.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.codec.messages.format.TagMessageDecoder;
import app.codec.strings.core.impl.DecodeUtil;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances share the same read-only tables.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must mean
     * the layout is not handled here. The case labels in getDataBinder must stay in step with
     * these values.
     */
    private static final int LAYOUT_ID_8 = 8;
    private static final int LAYOUT_ID_6 = 6;
    private static final int LAYOUT_ID_11 = 11;
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_4 = 4;
    private static final int LAYOUT_ID_3 = 3;
    private static final int LAYOUT_ID_10 = 10;
    private static final int LAYOUT_ID_5 = 5;
    private static final int LAYOUT_ID_9 = 9;
    private static final int LAYOUT_ID_1 = 1;
    private static final int LAYOUT_ID_7 = 7;
    // Maps layout resource ids to the binder index used in getDataBinder.
    private static final SparseIntArray layoutCodeToId = new SparseIntArray(11);
    static {
        // Each put pairs a layout resource with a unique index. Adding a layout needs an entry
        // here, a matching case in getDataBinder and a name in LayoutIdMap.
        layoutCodeToId.put(R.layout.t_e, LAYOUT_ID_1);
        layoutCodeToId.put(R.layout.bow, LAYOUT_ID_2);
        layoutCodeToId.put(R.layout.hj, LAYOUT_ID_3);
        layoutCodeToId.put(R.layout.cam, LAYOUT_ID_4);
        layoutCodeToId.put(R.layout.k0e, LAYOUT_ID_5);
        layoutCodeToId.put(R.layout.h6q, LAYOUT_ID_6);
        layoutCodeToId.put(R.layout.xta, LAYOUT_ID_7);
        layoutCodeToId.put(R.layout.o36, LAYOUT_ID_8);
        layoutCodeToId.put(R.layout.wzj, LAYOUT_ID_9);
        layoutCodeToId.put(R.layout.ar2, LAYOUT_ID_10);
        layoutCodeToId.put(R.layout.n4z, LAYOUT_ID_11);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 12 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.feature.FeatureBinderMapper());
        result.add(new app.databinding.b.DataBindingMapperB());
        result.add(new app.lifecycle3.DataBindingMapperC());
        result.add(new app.chat.binding.ChatBinderMapper());
        result.add(new app.binding.base.BindingMapperBase());
        result.add(new app.activity.tracker.LayoutBinderMapper());
        result.add(new app.databinding4.CoreBinderMapper());
        result.add(new ui.layout.UiBinderMapper());
        result.add(new app.binding.main2.MainDataBinderMapper());
        result.add(new app.bitmap.dialog.AppDataBinderMapper());
        result.add(new app.tabs.registry.DataBindingMapperG());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for ids not in BrIdMap. Only id 0 is registered, so every
        // other id maps to null.
        String localizedName = BrIdMap.brIdToName.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A resource id that is not in layoutCodeToId gives 0, which skips the switch and reaches
        // the final return null.
        int id = layoutCodeToId.get(layoutId);
        if(id > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a binding, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException(DecodeUtil.decode(new byte[]{}, 176));
            }
            // Every case has the same shape. If the tag equals the expected decoded string, the
            // binding is built on that view; otherwise an IllegalArgumentException is thrown.
            switch(id) {
                case LAYOUT_ID_1: {
                    // Example: a layoutId of R.layout.t_e maps to index 1. A view whose tag equals
                    // the string DecodeUtil.decode returns for argument 14 yields an
                    // ImageTextBinding; any other tag throws.
                    if(DecodeUtil.decode(new byte[]{}, 14).equals(tag)) {
                        return new app.ui.databinding.ImageTextBinding(bindingComponent, view);
                    }
                    // The tag that failed to match is handed to TagMessageDecoder together with a
                    // fresh StringBuilder to form the exception message.
                    throw new IllegalArgumentException(TagMessageDecoder.decodeWithTag(new byte[]{}, 168, new StringBuilder(), tag));
                }
                case LAYOUT_ID_2: {
                    if(NativeStringDecoder.decode(new byte[]{}, 142).equals(tag)) {
                        return new app.ui.databinding.KukLayoutBinding(bindingComponent, view);
                    }
                    // This case and several others use decodeAppendTag rather than decodeWithTag.
                    // Both variants receive the tag that failed to match.
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 201, new StringBuilder(), tag));
                }
                case LAYOUT_ID_3: {
                    if(NativeStringDecoder.decode(new byte[]{}, 36).equals(tag)) {
                        return new app.ui.databinding.LinearEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeWithTag(new byte[]{}, 37, new StringBuilder(), tag));
                }
                case LAYOUT_ID_4: {
                    if(DecodeUtil.decode(new byte[]{}, 200).equals(tag)) {
                        return new app.ui.databinding.MultiIncludeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 48, new StringBuilder(), tag));
                }
                case LAYOUT_ID_5: {
                    if(NativeStringDecoder.decode(new byte[]{}, 172).equals(tag)) {
                        return new app.ui.databinding.K0eBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 56, new StringBuilder(), tag));
                }
                case LAYOUT_ID_6: {
                    if(NativeStringDecoder.decode(new byte[]{}, 30).equals(tag)) {
                        return new app.ui.databinding.H6qBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeWithTag(new byte[]{}, 85, new StringBuilder(), tag));
                }
                case LAYOUT_ID_7: {
                    if(NativeStringDecoder.decode(new byte[]{}, 234).equals(tag)) {
                        return new app.ui.databinding.XtaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 179, new StringBuilder(), tag));
                }
                case LAYOUT_ID_8: {
                    if(DecodeUtil.decode(new byte[]{}, 72).equals(tag)) {
                        return new app.ui.databinding.ScrollFourTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeWithTag(new byte[]{}, 20, new StringBuilder(), tag));
                }
                case LAYOUT_ID_9: {
                    if(DecodeUtil.decode(new byte[]{}, 23).equals(tag)) {
                        return new app.ui.databinding.WzjBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 199, new StringBuilder(), tag));
                }
                case LAYOUT_ID_10: {
                    if(DecodeUtil.decode(new byte[]{}, 18).equals(tag)) {
                        return new app.ui.databinding.ScrollThreeTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 110, new StringBuilder(), tag));
                }
                case LAYOUT_ID_11: {
                    if(NativeStringDecoder.decode(new byte[]{}, 191).equals(tag)) {
                        return new app.ui.databinding.N4zBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TagMessageDecoder.decodeAppendTag(new byte[]{}, 133, new StringBuilder(), tag));
                }
            }
        }
        // Reached only for layouts missing from layoutCodeToId. The table holds just the indices 1
        // to 11, and each of them has a case that either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
        // The null check avoids a NullPointerException when unboxing a missing Integer.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array has no first view to inspect, so it is treated like an unknown
        // layout.
        if(views == null || views.length == 0) {
            return null;
        }
        // Unlike the single-view overload, this one never builds a binding. It returns null for
        // every layout and throws only when a known layout's first view has no tag.
        int id = layoutCodeToId.get(layoutId);
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(DecodeUtil.decode(new byte[]{}, 142));
            }
        }
        return null;
    }

    public static class BrIdMap {
        /**
         * Holds a single entry under id 0, which convertBrIdToString reads directly.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, DecodeUtil.decode(new byte[]{}, 21));
        }

        /**
         * The private constructor keeps this holder from being instantiated, so its data is
         * reached only through the static field.
         */
        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {
        /**
         * Maps each decoded name to one of the same eleven layout resources listed in
         * layoutCodeToId; getLayoutId reads it.
         */
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(11);

        static {
            // HashMap lookups compare keys with String.equals, so a tag passed to getLayoutId must
            // match a decoded name exactly, case included.
            layoutNameToId.put(DecodeUtil.decode(new byte[]{}, 175), R.layout.t_e);
            layoutNameToId.put(NativeStringDecoder.decode(new byte[]{}, 114), R.layout.bow);
            layoutNameToId.put(NativeStringDecoder.decode(new byte[]{}, 34), R.layout.hj);
            layoutNameToId.put(NativeStringDecoder.decode(new byte[]{}, 42), R.layout.cam);
            layoutNameToId.put(DecodeUtil.decode(new byte[]{}, 75), R.layout.k0e);
            layoutNameToId.put(NativeStringDecoder.decode(new byte[]{}, 185), R.layout.h6q);
            layoutNameToId.put(DecodeUtil.decode(new byte[]{}, 170), R.layout.xta);
            layoutNameToId.put(DecodeUtil.decode(new byte[]{}, 144), R.layout.o36);
            layoutNameToId.put(NativeStringDecoder.decode(new byte[]{}, 93), R.layout.wzj);
            layoutNameToId.put(DecodeUtil.decode(new byte[]{}, 6), R.layout.ar2);
            layoutNameToId.put(DecodeUtil.decode(new byte[]{}, 188), R.layout.n4z);
        }

        private LayoutIdMap() {
        }
    }
}
