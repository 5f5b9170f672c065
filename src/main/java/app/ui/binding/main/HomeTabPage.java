package app.ui.binding.main;

import androidx.fragment.app.Fragment;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import app.ui.tabs.registry.model.TabEntry;

public final class HomeTabPage
extends TabEntry {

    @Override
    public Fragment createFragment() {
        return new ViewBindingFragment();
    }

    @Override
    public int getIconResId() {
        return R.drawable.u51;
    }

    @Override
    public String getLabel() {
        return NativeStringDecoder.decodeString(new byte[]{}, 156);
    }

    @Override
    public int getPageId() {
        return 25060902;
    }

    @Override
    public int getSelectedIconResId() {
        return R.drawable.u51;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }
}
