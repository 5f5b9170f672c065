/*
 * A data binding mapper with no layouts of its own that hands the binding library two more mappers
 * through collectDependencies and names BR id 0. Its layout-name table holds no entries as created
 * here, so getLayoutId gives 0. Its flag table is never filled in this class, so both
 * getDataBinder methods return null unless a layout is flagged.
 */
package app.binding.base;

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

import app.ads.LayoutBinderMapper;

public class BindingMapperBase extends DataBinderMapper {

    /**
     * Starts empty and nothing in this class adds to it; SparseIntArray.get gives 0 for a missing
     * key, which both getDataBinder methods treat as not handled.
     */
    private static final SparseIntArray tagFlags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The binding library's merged mapper registers each mapper returned here, so these two
        // are consulted alongside this one.
        ArrayList<DataBinderMapper> localList = new ArrayList<>(2);
        localList.add(new DataBinderMapperImpl());
        localList.add(new LayoutBinderMapper());
        return localList;
    }

    @Override
    public String convertBrIdToString(int paramInt) {
        // Gives null for any id without a name; only id 0 is put in BR_NAMES.
        return BrIds.BR_NAMES.get(paramInt);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
        // Returns null when the layout is not flagged or the view already has a tag; the exception
        // is reached only for a flagged layout whose view has no tag.
        if ((tagFlags.get(paramInt) <= 0) ||
                (paramView.getTag() != null))
            return null;
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 215));
    }

    @Override
    public int getLayoutId(String paramString) {
        // A null name maps to 0, the not-found value, which lets the merged mapper go on to ask
        // the next mapper.
        if (paramString == null)
            return 0;
        Integer localInteger = BindingMapperBase.LayoutIds.LAYOUT_IDS.get(paramString);
        int i = 0;
        if (localInteger != null)
            i = localInteger.intValue();
        return i;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
        // Checks for a null or empty array before reading element 0, then applies the same flag
        // and tag test as the single-view form.
        if ((paramArrayOfView == null) || (paramArrayOfView.length == 0) || (tagFlags.get(paramInt) <= 0) || (paramArrayOfView[0].getTag() != null))
            return null;
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 91));
    }

    public static class LayoutIds {
        /**
         * Holds no entries as created here.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrIds {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

        static  {
            BR_NAMES.put(0, NativeStringDecoder.decodeString(new byte[]{}, 20));
        }

        private BrIds() {
        }
    }
}
