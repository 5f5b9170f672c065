/*
 * Maps layout resource ids to generated binding classes for two fragment layouts, and lists other
 * modules' mappers so the data-binding runtime can search them too. A static SparseIntArray turns
 * a resource id into local index 1 or 2, and getDataBinder uses that index to pick a binding
 * class. getDataBinder also checks the root view's tag against an expected decoded string before
 * building FragmentMpBinding or FragmentB7vBinding. getLayoutId maps a tag string to a resource id
 * through LayoutIds, and convertBrIdToString looks up names in BrIds; ids this class does not know
 * yield null or 0.
 */
package app.databinding.fragment;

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

import app.chat.binding.ChatBinderMapper;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.common.base.BaseDataBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.common.lifecycle.LifecycleDataBinderMapper;
import app.home.activity.LayoutBinderMapper;
import app.home.common.binding.HomeCommonBinderMapper;
import app.home.extras.ExtrasDataBinderMapper;
import app.home.service.core.ButtonDataMapper;
import app.home.tabs.fragment.databinding.FragmentB7vBinding;
import app.home.tabs.fragment.databinding.FragmentMpBinding;
import app.home.tabs.registry.TabsDataBinderMapper;
import app.module.binding.ModuleBinderMapper;
import app.router.core.binding.RouterBinderMapper;
import app.router.core.launcher.LauncherBinderMapper;
import app.ui.kit.binding.component.ComponentBinderMapper;
import app.ui.kit.binding.image.ImageDataMapper;
import app.ui.kit.binding.widget.WidgetBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
   private static final int LAYOUT_ID_B7V = 2;
   private static final int LAYOUT_ID_MP = 1;
   /**
    * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of ours" and the local
    * indexes start at 1.
    */
   private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

   static {
      // Values 1 and 2 are the indexes that getDataBinder compares against, the same as
      // LAYOUT_ID_MP and LAYOUT_ID_B7V.
      layoutIdMap.put(R.layout.mp, 1);
      layoutIdMap.put(R.layout.b7v, 2);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 16 matches the sixteen mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<>(16);
      result.add(new DataBinderMapperImpl());
      result.add(new BaseDataBinderMapper());
      result.add(new FeatureBinderMapper());
      result.add(new LifecycleDataBinderMapper());
      result.add(new ModuleBinderMapper());
      result.add(new ChatBinderMapper());
      result.add(new ComponentBinderMapper());
      result.add(new WidgetBinderMapper());
      result.add(new ImageDataMapper());
      result.add(new HomeCommonBinderMapper());
      result.add(new LayoutBinderMapper());
      result.add(new ExtrasDataBinderMapper());
      result.add(new ButtonDataMapper());
      result.add(new TabsDataBinderMapper());
      result.add(new RouterBinderMapper());
      result.add(new LauncherBinderMapper());
      return result;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For a layout id not in the map this gives 0, the branch is skipped, and the method returns
      // null.
      int localizedLayoutId = layoutIdMap.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // A root view without a tag cannot be matched to a layout, so this fails with a
         // RuntimeException instead of returning null.
         if (tag == null) {
            throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 21));
         }

         if (localizedLayoutId == 1) {
            // The tag must equal the expected decoded string. On a mismatch, the exception message
            // joins a decoded prefix with the actual tag. For example, R.layout.mp gives index 1,
            // and a matching tag then yields FragmentMpBinding.
            if (!StringDecodeKt.decodeString(new byte[]{}, 241).equals(tag)) {
               StringBuilder sb = new StringBuilder();
               throw new IllegalArgumentException(CommonUtils.appendDecodedObject(new byte[]{}, 89, sb, tag));
            }

            return new FragmentMpBinding(component, view);
         }

         if (localizedLayoutId == 2) {
            // Same check as for index 1, but with a different expected string and message helper.
            if (!NativeStringDecoder.decodeString(new byte[]{}, 122).equals(tag)) {
               StringBuilder sb = new StringBuilder();
               throw new IllegalArgumentException(CommonUtils.concatDecodedWithObject(new byte[]{}, 84, sb, tag));
            }

            return new FragmentB7vBinding(component, view);
         }
      }

      return null;
   }

   @Override
   public String convertBrIdToString(int localizedId) {
      // SparseArray.get returns null for an id outside 0 to 3.
      String value = BrIds.brIds.get(localizedId);
      return value;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0) {
         int localizedLayoutId = layoutIdMap.get(layoutId);
         if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 69));
         }
      }

      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag is treated like an unknown one and gives 0, which is not a valid resource id.
      if (tag == null) {
         return 0;
      } else {
         Integer tmpVal = LayoutIds.layoutIds.get(tag);
         return tmpVal != null ? tmpVal : 0;
      }
   }

   /**
    * Maps binding variable indexes 0 to 3 to their decoded names, filled once when the class
    * initialises.
    */
   public static class BrIds {
      public static final SparseArray<String> brIds = new SparseArray<>(4);

      static {
         brIds.put(0, StringDecodeKt.decodeString(new byte[]{}, 182));
         brIds.put(1, NativeStringDecoder.decodeString(new byte[]{}, 249));
         brIds.put(2, StringDecodeKt.decodeString(new byte[]{}, 71));
         brIds.put(3, NativeStringDecoder.decodeString(new byte[]{}, 204));
      }

      private BrIds() {
      }
   }

   /**
    * Maps decoded layout tag strings to the two layout resource ids, for use by getLayoutId.
    */
   public static class LayoutIds {
      public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

      static {
         layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 64), R.layout.mp);
         layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 17), R.layout.b7v);
      }

      private LayoutIds() {
      }
   }
}
