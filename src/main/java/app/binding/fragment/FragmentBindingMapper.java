/*
 * Maps the single layout R.layout.lkf to its generated FragmentBindingImpl and registers twelve
 * other mappers as dependencies for the binding library to merge. A layout id is looked up in
 * layoutFlags, and only the value 1 selects the lkf case. In that case the root view's tag must
 * equal one fixed string, or the call throws. getLayoutId resolves one fixed name to R.layout.lkf
 * and gives 0 for any other, and convertBrIdToString names only BR id 0.
 */
package app.binding.fragment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.bitmap.dialog.AppDataBinderMapper;
import app.binding.base.BindingMapperBase;
import app.chat.ChatBinderMapper;
import app.codec.strings.StringDecodeKt;
import app.databinding.mapper.LayoutDataBinderMapper;
import app.databinding4.SsewmDataBinderMapper;
import app.util.helpers.CommonUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.LayoutBinderMapper;

public class FragmentBindingMapper extends DataBinderMapper {

    /**
     * Matches the value stored for R.layout.lkf in layoutFlags and the case label in
     * getDataBinder.
     */
    private static final int LAYOUT_LKF = 1;

    private static final SparseIntArray layoutFlags = new SparseIntArray(1);

    static  {
        // The only entry; any other layout id reads back as 0 and falls to the default branch.
        layoutFlags.put(R.layout.lkf, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity equals the thirteen mappers added below, BindingMapperBase among them.
        ArrayList<DataBinderMapper> localList = new ArrayList<>(13);
        localList.add(new DataBinderMapperImpl());
        localList.add(new app.binding.feature.FeatureBinderMapper());
        localList.add(new app.crash.CrashBinderMapper());
        localList.add(new app.lifecycle3.DataBindingMapperC());
        localList.add(new ChatBinderMapper());
        localList.add(new BindingMapperBase());
        localList.add(new LayoutBinderMapper());
        localList.add(new SsewmDataBinderMapper());
        localList.add(new ui.layout.UiBinderMapper());
        localList.add(new app.binding.main2.MainDataBinderMapper());
        localList.add(new AppDataBinderMapper());
        localList.add(new LayoutDataBinderMapper());
        localList.add(new app.tabs.registry.DataBindingMapperG());
        return localList;
    }

    @Override
    public String convertBrIdToString(int paramInt) {
        return BrIds.BR_NAMES.get(paramInt);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
        // Example: R.layout.lkf reads 1 and takes case 1; an unknown id reads 0 and returns null.
        switch (layoutFlags.get(paramInt)) {
            default:
                return null;
            case 1:
                // An untagged root view is an error here rather than a null result.
                if (paramView.getTag() == null)
                    throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 252));
                // The fixed string is the receiver of equals, so a tag of another type simply
                // fails the match; only an exact match builds the binding.
                if ((StringDecodeKt.decodeString(new byte[]{}, 68)).equals(paramView.getTag()))
                    return new app.binding.fragment.databinding.FragmentBindingImpl(paramDataBindingComponent, paramView);
                // Any other tag ends here, with the tag passed in to build the exception message.
                throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 225, new StringBuilder(), paramView.getTag()));
        }
    }

    @Override
    public int getLayoutId(String paramString) {
        if (paramString == null)
            return 0;
        // Holds one name mapped to R.layout.lkf; every other name gives 0.
        Integer localInteger = FragmentBindingMapper.LayoutIds.LAYOUT_IDS.get(paramString);
        int i = 0;
        if (localInteger != null)
            i = localInteger.intValue();
        return i;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
        // For R.layout.lkf this returns null when the first view is tagged and throws when it is
        // not; unflagged layouts and null or empty arrays give null.
        if ((paramArrayOfView == null) || (paramArrayOfView.length == 0) || (layoutFlags.get(paramInt) <= 0) || (paramArrayOfView[0].getTag() != null))
            return null;
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 23));
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(1);

        static  {
            LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 207), R.layout.lkf);
        }

        private LayoutIds() {
        }
    }

    public static class BrIds {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

        static  {
            // Only BR id 0 has a name; other ids make convertBrIdToString return null.
            BR_NAMES.put(0, StringDecodeKt.decodeString(new byte[]{}, 37));
        }

        private BrIds() {
        }
    }
}
