/*
 * Data-binding mapper that chains two dependency mappers and answers lookups from static tables.
 * Both its layout-id table and its flags table are empty, so every layout resolves to 0 and no
 * binding is ever produced here.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.natives.codec.strings.NativeStringDecoder;

import app.binding.provider.ProviderBinderMapper;
import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Created empty and never filled, so get returns the default 0 for every layout.
     */
    private static final SparseIntArray layoutFlags = new SparseIntArray(0);

    public AppDataBinderMapper() {
    }

    /**
     * 覆写 - 收集依赖
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // 预分配空间
        List<DataBinderMapper> mappers = new ArrayList<>(2);
        // These two mappers are returned so the binding framework can also ask them for bindings.
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new ProviderBinderMapper());
        return mappers;
    }

    /**
     * 覆写 - BR 转换
     */
    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name; any other id returns null.
        return BrIdMap.brIds.get(id);
    }

    /**
     * 覆写 - 获取单元
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout) {
        // Throws only for a flagged layout whose root view has no tag; with the empty flags table
        // this always returns null.
        if (layoutFlags.get(layout) > 0 && view.getTag() == null) {
            throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 11));
        }
        return null;
    }

    /**
     * 覆写 - 获取ID
     */
    @Override
    public int getLayoutId(String tag) {
        // Both a null tag and an unknown tag give 0.
        if (tag == null) {
            return 0;
        }
        HashMap<String, Integer> layouts = LayoutIdMap.layoutIds;
        Integer object = layouts.get(tag);
        return object != null ? object : 0;
    }

    /**
     * 覆写 - 获取单元
     * 批量获取
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layout) {
        // A null or empty array, an unflagged layout or a tagged first view all return null.
        if (views == null || views.length == 0 || layoutFlags.get(layout) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecodeKt.decode(new byte[]{}, 109));
    }

    // BrId映射表
    public static class BrIdMap {

        // 容器实例
        public static final SparseArray<String> brIds;

        static {
            brIds = new SparseArray<>(1);
            brIds.put(0, NativeStringDecoder.decode(new byte[]{}, 115));
        }

        private BrIdMap() {
        }

    }

    // 布局映射表
    public static class LayoutIdMap {

        // 容器实例
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }

        private LayoutIdMap() {
        }

    }

}
