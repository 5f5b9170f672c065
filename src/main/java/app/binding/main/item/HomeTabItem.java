/*
 * A tab item with a fixed title string and the lrv drawable as its icon; everything else comes
 * from TabItem.
 */
package app.binding.main.item;

import app.codec.strings.StringDecodeKt;

import com.qhx.ssewm.R;

public final class HomeTabItem extends TabItem {

    @Override
    public String getTitle() {
        return StringDecodeKt.decodeString(new byte[]{}, 93);
    }

    @Override
    public int getIconRes() {
        return R.drawable.lrv;
    }
}
