/*
 * Chooses the root fragment from the handler list returned by HandlerRegistry's shared instance.
 * An empty list is an error, one entry supplies its own fragment, and more than one entry gets a
 * TabFragment.
 */
package app.databinding.fragment;

import androidx.fragment.app.Fragment;

import com.natives.codec.strings.NativeStringDecoder;

import app.tabs.registry.HandlerRegistry;
import app.ui.tabs.registry.entry.TabEntry;

public final class FragmentFactory {
   public static final FragmentFactory instance = new FragmentFactory();

   private FragmentFactory() {
   }

   // Several entries get a tab container, a single entry supplies its own fragment.
   public final Fragment createFragment() {
      HandlerRegistry.Companion companion = HandlerRegistry.Companion;
      // An empty handler list throws a RuntimeException before any fragment is created.
      if (companion.getInstance().createDefaultHandlers().isEmpty()) {
         throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 87));
      } else {
         // The single handler is cast to TabEntry, so a handler of any other type would throw
         // ClassCastException here.
         return companion.getInstance().createDefaultHandlers().size() > 1 ? new TabFragment() : ((TabEntry)companion.getInstance().createDefaultHandlers().get(0)).getFragment();
      }
   }
}
