/*
 * Maps layout and variable ids to bindings for the app module and lists three further mappers.
 * Because brIds and layoutIdMap hold no entries, both getDataBinder overloads return null and
 * getLayoutId returns 0 for any tag; only variable id 0 has a name in brNames. A null binder lets
 * the data binding runtime fall back to the mappers returned by collectDependencies.
 */
package app.databinding.mapper2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Variable names indexed by id; SparseArray.get yields null for any id other than 0.
     */
    public static class BrIds {
        public static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>(1);
        static {
            brNames.put(0, app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 55));
        }

    private BrIds() {}
}
public static class LayoutIds {
    public static final java.util.HashMap<String, Integer> layoutIdMap = new java.util.HashMap<>(0);

private LayoutIds() {}
}

/**
 * No entries are put here, so get returns its default of 0 for every layout id and the tag checks
 * below are skipped.
 */
private static final android.util.SparseIntArray brIds = new android.util.SparseIntArray(0);

@Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // A new list is built on each call; the capacity matches the three mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.component.ui.mapping.image.ImageDataMapper());
        result.add(new app.activity.tracker.LayoutBinderMapper());
        return result;
    }

@Override
public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = brIds.get(layoutId);
        if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
        throw new RuntimeException(com.natives.codec.strings.NativeStringDecoder.decodeString(new byte[]{}, 162));
        }
        }
        return null;
        }

@Override
public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
        return null;
        }
        int localizedLayoutId = brIds.get(layoutId);
        if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
        throw new RuntimeException(com.natives.codec.strings.NativeStringDecoder.decodeString(new byte[]{}, 22));
        }
        }
        return null;
        }

@Override
public int getLayoutId(String tag) {
        if (tag == null) {
        return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdMap .get(tag);
        return tmpVal == null ? 0 : tmpVal;
        }

@Override
public String convertBrIdToString(int localId) {
        String tmpVal = BrIds.brNames.get(localId);
        return tmpVal;
        }

}
