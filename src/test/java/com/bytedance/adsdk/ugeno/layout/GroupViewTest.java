package com.bytedance.adsdk.ugeno.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.widget.layout.FrameWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A group widget finds its nested widgets by id and lays its children out with their own or the default margin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupViewTest {

    private static FrameWidget frame(final Context context, String id) {
        FrameWidget widget = new FrameWidget(context) {
            @Override
            public UGFrameLayout createView() {
                return new UGFrameLayout(context);
            }
        };
        widget.setId(id);
        return widget;
    }

    @Test
    public void nestedWidgetIsFoundByIdThroughItsGroups() {
        Context context = RuntimeEnvironment.getApplication();
        FrameWidget root = frame(context, "root");
        FrameWidget middle = frame(context, "middle");
        FrameWidget leaf = frame(context, "leaf");
        middle.addChild(leaf);
        root.addChild(middle);

        assertSame(leaf, root.findWidgetById("leaf"));
        assertSame(root, root.findWidgetById("root"));
        assertNull(root.findWidgetById("other"));
        assertEquals(1, ((ViewGroup) root.getView()).getChildCount());
    }

    @Test
    public void childMarginFallsBackToTheDefaultMargin() {
        GroupView.Params params = new GroupView.Params(null);
        params.defaultMargin = 4;
        params.leftMargin = 10;
        params.leftMarginSet = true;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params.toLayoutParams();

        assertEquals(10, lp.leftMargin);
        assertEquals(4, lp.rightMargin);
        assertEquals(4, lp.topMargin);
        assertEquals(4, lp.bottomMargin);
    }
}
