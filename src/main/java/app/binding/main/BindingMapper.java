/*
 * A data binding mapper with no layouts of its own that names six BR ids and registers eleven
 * other mappers for the binding library to merge. Its flag table is never filled in this class and
 * its layout-name table starts empty. As a result getLayoutId gives 0 and both getDataBinder
 * methods return null for any layout that is not flagged.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.chat.ChatBinderMapper;
import app.codec.strings.StringDecodeKt;
import app.databinding4.SsewmDataBinderMapper;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.LayoutBinderMapper;

public class BindingMapper extends DataBinderMapper {

    /**
     * Private and filled nowhere in this class, so every lookup reads SparseIntArray's default 0.
     */
    private static final SparseIntArray tagFlags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity equals the eleven mappers added; the two LayoutBinderMapper classes and the two
        // AppDataBinderMapper classes share simple names, so all but the imported one are written
        // with their packages.
        ArrayList<DataBinderMapper> localList = new ArrayList<DataBinderMapper>(11);
        localList.add(new DataBinderMapperImpl());
        localList.add(new ChatBinderMapper());
        localList.add(new app.lockscreen2.ComponentBinderMapper());
        localList.add(new app.appdata.AppDataBinderMapper());
        localList.add(new app.host.ImageDataMapper());
        localList.add(new LayoutBinderMapper());
        localList.add(new SsewmDataBinderMapper());
        localList.add(new app.dexloader5.ButtonDataMapper());
        localList.add(new app.widget.pin.PinBinderMapper());
        localList.add(new app.binding.state.LayoutBinderMapper());
        localList.add(new app.intent.launcher.binding.AppDataBinderMapper());
        return localList;
    }

    @Override
    public String convertBrIdToString(int paramInt) {
        // Ids 0 to 5 have names; any other id gives null.
        return BrIds.BR_NAMES.get(paramInt);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
        // Throws only for a flagged layout whose view has no tag; every other case, including a
        // tagged view, returns null.
        if ((BindingMapper.tagFlags.get(paramInt) > 0) &&
                (paramView.getTag() == null)) {
            throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 163));
        }
        return null;
    }

    @Override
    public int getLayoutId(String paramString) {
        // A null name gives 0, the not-found value, as does any name missing from LAYOUT_IDS.
        if (paramString == null)
            return 0;
        Integer localInteger = BindingMapper.LayoutIds.LAYOUT_IDS.get(paramString);
        int i = 0;
        if (localInteger != null)
            i = localInteger.intValue();
        return i;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
        // The null and length checks come first, so element 0 is read only from a non-empty array.
        if ((paramArrayOfView == null) || (paramArrayOfView.length == 0) || (BindingMapper.tagFlags.get(paramInt) <= 0) || (paramArrayOfView[0].getTag() != null))
            return null;
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 105));
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrIds {
        /**
         * Capacity 6 matches the six ids put below, 0 through 5 in order.
         */
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(6);

        static {
            BR_NAMES.put(0, StringDecodeKt.decodeString(new byte[]{}, 42));
            BR_NAMES.put(1, StringDecodeKt.decodeString(new byte[]{}, 106));
            BR_NAMES.put(2, NativeStringDecoder.decodeString(new byte[]{}, 29));
            BR_NAMES.put(3, StringDecodeKt.decodeString(new byte[]{}, 217));
            BR_NAMES.put(4, NativeStringDecoder.decodeString(new byte[]{}, 88));
            BR_NAMES.put(5, NativeStringDecoder.decodeString(new byte[]{}, 14));
        }

        private BrIds() {
        }
    }
}
