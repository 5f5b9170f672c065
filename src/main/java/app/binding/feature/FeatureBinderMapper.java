/*
 * Plugs into the data binding lookup chain as a mapper whose own tables hold no layouts.
 * collectDependencies hands back eleven other mappers for the framework to consult. getLayoutId,
 * both getDataBinder overloads and convertBrIdToString read from the nested static tables. Because
 * layoutIds and layoutIdByName start empty and nothing here fills them, layout lookups resolve to
 * 0 and the binder methods return null, leaving binding to the dependent mappers. Only the BR-id
 * name table has entries, six of them, filled once when its holder class loads.
 */
package app.binding.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.lifecycle.LifecycleBinderMapper;
import app.chat.ChatBinderMapper;
import app.component.ui.mapping.core.ComponentBinderMapper;
import app.component.ui.mapping.data.ComponentDataBinderMapper;
import app.component.ui.mapping.image.ImageDataMapper;
import app.launcher.ui.splash.SplashBinderMapper;
import app.launcher.ui.state.StateBinderMapper;
import app.tracker.exam.ExamBinderMapper;
import app.tracker.history.HistoryBinderMapper;
import app.tracker.widgets.WidgetBinderMapper;
import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderMapper extends DataBinderMapper {

    /**
     * Name-to-layout table read by getLayoutId; as a nested holder class it is initialised on
     * first access, not when the mapper loads.
     */
    public static class FeatureLayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);
    }

    public static class FeatureBrIdStringMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);
        static {
            brIdNames.put(0, StringDecodeKt.decodeString(new byte[]{}, 86));
            brIdNames.put(1, NativeStringDecoder.decodeString(new byte[]{}, 124));
            brIdNames.put(2, StringDecodeKt.decodeString(new byte[]{}, 123));
            brIdNames.put(3, NativeStringDecoder.decodeString(new byte[]{}, 14));
            brIdNames.put(4, StringDecodeKt.decodeString(new byte[]{}, 0));
            brIdNames.put(5, StringDecodeKt.decodeString(new byte[]{}, 52));
        }
    }

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 equals the number of mappers added below, so the list never grows.
        List<DataBinderMapper> mappers = new ArrayList<>(11);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new LifecycleBinderMapper());
        mappers.add(new ChatBinderMapper());
        mappers.add(new ComponentBinderMapper());
        mappers.add(new ComponentDataBinderMapper());
        mappers.add(new ImageDataMapper());
        mappers.add(new HistoryBinderMapper());
        mappers.add(new ExamBinderMapper());
        mappers.add(new WidgetBinderMapper());
        mappers.add(new StateBinderMapper());
        mappers.add(new SplashBinderMapper());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so with layoutIds empty this test fails
        // and the method falls through to return null.
        if (layoutIds.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                String msg = StringDecodeKt.decodeString(new byte[]{}, 178);
                throw new RuntimeException(msg);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) <= 0) {
                return null;
            }
            // Only the first view's tag is checked; a null tag raises a RuntimeException carrying
            // a decoded message.
            if (views[0].getTag() == null) {
                String error = NativeStringDecoder.decodeString(new byte[]{}, 20);
                throw new RuntimeException(error);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a name missing from layoutIdByName.
        if (tag == null) {
            return 0;
        }
        Integer id = FeatureLayoutIdMap.layoutIdByName.get(tag);
        return id != null ? id : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any localId outside 0 to 5.
        return FeatureBrIdStringMap.brIdNames.get(localId);
    }

}
