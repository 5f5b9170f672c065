/*
 * A tab entry whose page is a PageFragment, with the drawable qft for both its normal and selected
 * icon, no badge, a fixed title string and the fixed id 25060901.
 */
package app.binding.fragment;

import androidx.fragment.app.Fragment;

import app.codec.strings.StringDecodeKt;
import app.ui.tabs.registry.entry.TabEntry;

import com.qhx.ssewm.R;

public final class FragmentItem extends TabEntry {

    @Override
    public Fragment createFragment() {
        // Builds a new fragment on each call rather than keeping one.
        return new PageFragment();
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.qft;
    }

    @Override
    public int getBadgeCount() {
        return 0;
    }

    @Override
    public String getTitle() {
        return StringDecodeKt.decodeString(new byte[]{}, 108);
    }

    @Override
    public int getId() {
        return 25060901;
    }

    @Override
    public int getIconRes() {
        return R.drawable.qft;
    }
}
