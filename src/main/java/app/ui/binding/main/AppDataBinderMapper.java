/*
 * Resolves data-binding lookups for the single fxh layout and hands everything else to fourteen
 * dependency mappers. getDataBinder turns a layout resource id into a local id through
 * layoutIdMap. For local id 1, it checks the root view's tag against a decoded expected tag and
 * then builds a MainLayoutBinding. getLayoutId does the reverse lookup from a tag string to the
 * fxh layout id through LayoutIds, and convertBrIdToString reads names from BrIdNames. The
 * multi-root getDataBinder never returns a binding.
 */
package app.ui.binding.main;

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

import app.binding.base.BindingMapperBase;
import app.binding.feature.FeatureBinderMapper;
import app.binding.layout.LayoutDataBinderMapper;
import app.chat.binding.ChatBinderMapper;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.ui.activity.ActivityBinderMapper;
import app.ui.binding.main.layout.MainLayoutBinding;
import ui.layout.UiBinderMapper;
import app.ui.lifecycle.LifecycleBinderMapper;
import app.binding.main2.MainDataBinderMapper;
import app.ui.modules.common.view.CommonViewBinderMapper;
import app.ui.modules.screens.detail.DetailBinderMapper;
import app.ui.modules.screens.edit.EditBinderMapper;
import app.ui.modules.screens.list.ListBinderMapper;
import app.ui.tabs.registry.TabsBinderMapper;

public class AppDataBinderMapper
extends DataBinderMapper {
    private static final int FXH_LAYOUT_ID = 1;
    // Maps layout resource ids to this mapper's local binding ids.
    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        // Local id 1 is the only positive value here; getDataBinder treats any positive id as a
        // known layout and id 1 as MainLayoutBinding.
        AppDataBinderMapper.layoutIdMap.put(R.layout.fxh, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 14 matches the mappers added below, and the list is returned in this
        // order.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(14);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new BindingMapperBase());
        mappers.add(new FeatureBinderMapper());
        mappers.add(new LayoutDataBinderMapper());
        mappers.add(new ChatBinderMapper());
        mappers.add(new UiBinderMapper());
        mappers.add(new ActivityBinderMapper());
        mappers.add(new LifecycleBinderMapper());
        mappers.add(new MainDataBinderMapper());
        mappers.add(new CommonViewBinderMapper());
        mappers.add(new ListBinderMapper());
        mappers.add(new DetailBinderMapper());
        mappers.add(new EditBinderMapper());
        mappers.add(new TabsBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id not put into BrIdNames, and only id 0 has an
        // entry.
        return BrIdNames.names.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for unmapped ids, so every layout except fxh skips the
        // block and returns null.
        int localLayoutId = layoutIdMap.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged root view is rejected with a decoded error message instead of being
            // bound.
            if (tag == null) {
                String message = NativeStringDecoder.decodeString(new byte[]{}, 106);
                throw new RuntimeException(message);
            }
            if (localLayoutId == 1) {
                // The tag must equal the decoded expected string; any other tag throws
                // IllegalArgumentException, whose message is built with the tag appended.
                if (!NativeStringDecoder.decodeString(new byte[0], 190).equals(tag)) {
                    StringBuilder builder = new StringBuilder();
                    String message = CommonUtils.appendDecodedObject(new byte[]{}, 150, builder, tag);
                    throw new IllegalArgumentException(message);
                }
                return new MainLayoutBinding(dataBindingComponent, view);
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which means no layout.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.layoutIdsByName.get(tag);
        if (layoutId != null) {
            return layoutId;
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null. For fxh, an untagged first view throws; otherwise
        // the result is still null.
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
            String message = StringDecodeKt.decodeString(new byte[]{}, 250);
            throw new RuntimeException(message);
        }
        return null;
    }

    /**
     * Binding-resource id names for convertBrIdToString; it holds one decoded entry at id 0.
     */
    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, NativeStringDecoder.decodeString(new byte[]{}, 23));
        }

        private BrIdNames() {
        }
    }

    /**
     * Maps tag strings to layout resource ids for getLayoutId; its single decoded key points to
     * the fxh layout.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(1);

        static {
            layoutIdsByName.put(StringDecodeKt.decodeString(new byte[]{}, 111), R.layout.fxh);
        }

        private LayoutIds() {
        }
    }
}
