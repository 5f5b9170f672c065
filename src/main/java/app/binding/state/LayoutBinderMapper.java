/*
 * Supplies data binding for six layouts of this module. `getDataBinder` maps a layout resource id
 * to a local number from 1 to 6, checks that the root view's tag equals the decoded tag expected
 * for that layout, and then builds the matching binding class. `getLayoutId` goes the other way,
 * from a tag name through `LayoutIds` to a layout resource. `convertBrIdToString` reads `BrIds`.
 * `collectDependencies` lists the mappers of other modules, so the framework can also resolve
 * layouts this mapper does not own. All lookup tables are filled in static initialisers when the
 * classes load.
 */
package app.binding.state;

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

import app.codec.strings.StringDecodeKt;
import app.ui.binding.RecyclerFlowBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.ViewBinding1;
import app.ui.binding.ViewBinding2;
import app.ui.binding.ViewBinding3;
import app.ui.binding.ViewBinding5;
import app.util.helpers.CommonUtils;

public class LayoutBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ID_ONE = 1;
    private static final int LAYOUT_ID_SIX = 6;
    private static final int LAYOUT_ID_THREE = 3;
    private static final int LAYOUT_ID_TWO = 2;
    private static final int LAYOUT_ID_FOUR = 4;
    private static final int LAYOUT_ID_FIVE = 5;
    /**
     * Maps layout resource ids to local ids 1 to 6. A missing key reads as 0, which is how
     * `getDataBinder` tells foreign layouts apart.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

    static {
        // The switch in `getDataBinder` keys on these local numbers, so each value here must match
        // its case label.
        layoutIdMap.put(R.layout.pj2, 1);
        layoutIdMap.put(R.layout.dr, 2);
        layoutIdMap.put(R.layout.l3f, 3);
        layoutIdMap.put(R.layout.um7, 4);
        layoutIdMap.put(R.layout.jiq, 5);
        layoutIdMap.put(R.layout.uwx, 6);
    }

    /**
     * Returns seven mappers, which the data binding framework consults for layouts and BR ids this
     * mapper does not hold; the list is built anew on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(7);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.databinding.component.ComponentBinderMapper());
        arrayList.add(new app.databinding.mapper2.AppDataBinderMapper());
        arrayList.add(new app.databinding.image.ImageDataMapper());
        arrayList.add(new app.binding3.LayoutBinderMapper());
        arrayList.add(new app.activity.tracker.LayoutBinderMapper());
        arrayList.add(new app.intent.launcher.binding.AppDataBinderMapper());
        return arrayList;
    }

    /**
     * `SparseArray.get` yields null for an id outside 0 to 3.
     */
    @Override
    public String convertBrIdToString(int brId) {
        return BrIds.ID_TO_NAME.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, `R.layout.dr` gives 2 here, while a layout from another module gives 0 and
        // falls through to return null.
        int localLayoutId = layoutIdMap.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Each case returns its binding only when the tag equals that layout's decoded tag
                // string; otherwise it throws `IllegalArgumentException`, whose message joins a
                // decoded prefix with the actual tag.
                switch (localLayoutId) {
                    case 1:
                        if (StringDecodeKt.decodeString(new byte[]{}, 201).equals(tag)) {
                            return new ViewBinding1(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 100, new StringBuilder(), tag));
                    case 2:
                        if (NativeStringDecoder.decodeString(new byte[]{}, 77).equals(tag)) {
                            return new ViewBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 206, new StringBuilder(), tag));
                    case 3:
                        if (NativeStringDecoder.decodeString(new byte[]{}, 35).equals(tag)) {
                            return new ViewBinding3(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 53, new StringBuilder(), tag));
                    case 4:
                        if (StringDecodeKt.decodeString(new byte[]{}, 23).equals(tag)) {
                            return new RecyclerFlowBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 252, new StringBuilder(), tag));
                    case 5:
                        if (NativeStringDecoder.decodeString(new byte[]{}, 203).equals(tag)) {
                            return new ViewBinding5(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 126, new StringBuilder(), tag));
                    case 6:
                        if (StringDecodeKt.decodeString(new byte[]{}, 5).equals(tag)) {
                            return new SingleTextBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(CommonUtils.appendDecodedObj(new byte[]{}, 11, new StringBuilder(), tag));
                }
            } else {
                // A view from a known layout with no tag is rejected instead of returning null, so
                // such views never get a binding.
                throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 76));
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null tag or a name absent from `NAME_TO_LAYOUT`, the same value that marks
     * an unknown layout elsewhere.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        if (tag == null || (layoutId = LayoutIds.NAME_TO_LAYOUT.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null is returned when there are no views, when the layout is not one of the six, or when
        // the first view carries a tag; only a known layout whose first view lacks a tag reaches
        // the exception.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 12));
    }

    /**
     * Holds four BR ids, 0 to 3, each paired with a decoded name, for `convertBrIdToString`.
     */
    public static class BrIds {
        public static final SparseArray<String> ID_TO_NAME = new SparseArray<>(4);

        static {
            ID_TO_NAME.put(0, NativeStringDecoder.decodeString(new byte[]{}, 189));
            ID_TO_NAME.put(1, StringDecodeKt.decodeString(new byte[]{}, 212));
            ID_TO_NAME.put(2, NativeStringDecoder.decodeString(new byte[]{}, 235));
            ID_TO_NAME.put(3, NativeStringDecoder.decodeString(new byte[]{}, 105));
        }

        private BrIds() {
        }
    }

    /**
     * Maps decoded tag names to the same six layout resources listed in `layoutIdMap`; it is the
     * reverse lookup used by `getLayoutId`.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> NAME_TO_LAYOUT = new HashMap<>(6);

        static {
            NAME_TO_LAYOUT.put(StringDecodeKt.decodeString(new byte[]{}, 223), R.layout.pj2);
            NAME_TO_LAYOUT.put(StringDecodeKt.decodeString(new byte[]{}, 230), R.layout.dr);
            NAME_TO_LAYOUT.put(NativeStringDecoder.decodeString(new byte[]{}, 43), R.layout.l3f);
            NAME_TO_LAYOUT.put(NativeStringDecoder.decodeString(new byte[]{}, 64), R.layout.um7);
            NAME_TO_LAYOUT.put(NativeStringDecoder.decodeString(new byte[]{}, 120), R.layout.jiq);
            NAME_TO_LAYOUT.put(NativeStringDecoder.decodeString(new byte[]{}, 135), R.layout.uwx);
        }

        private LayoutIds() {
        }
    }
}
