/*
 * Declares a tab entry whose page is a new ViewBindingFragment. It uses drawable u51 for both its
 * normal and selected icons, a decoded title, fixed id 25060902, and sort order 0.
 */
package app.ui.binding.main;

import androidx.fragment.app.Fragment;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import app.ui.tabs.registry.entry.TabEntry;

public final class HomeTabPage
extends TabEntry {

    @Override
    public Fragment createFragment() {
        return new ViewBindingFragment();
    }

    @Override
    public int getIconRes() {
        return R.drawable.u51;
    }

    @Override
    public String getTitle() {
        return NativeStringDecoder.decodeString(new byte[]{}, 156);
    }

    @Override
    public int getId() {
        return 25060902;
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.u51;
    }

    public int getSortOrder() {
        return 0;
    }
}
