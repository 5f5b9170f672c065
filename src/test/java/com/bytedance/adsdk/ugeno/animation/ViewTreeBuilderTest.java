package com.bytedance.adsdk.ugeno.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.widget.layout.FrameWidget;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The UGen engine turns a template into views: ViewTreeBuilder parses the template into its layout tree,
 * makes a widget per node from the registered widget kinds and renders them into nested views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewTreeBuilderTest {
    // Under the hidden-string stand-in every node type name and template key is "".
    private static final String NODE_TYPE = "";

    @Test
    public void templateBecomesNestedViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(NODE_TYPE, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new FrameWidget(ctx) {
                    @Override
                    public UGFrameLayout createView() {
                        return new UGFrameLayout(context);
                    }
                };
            }
        });
        // A dynamic template: its layout holds one content node.
        JSONObject template = new JSONObject().put("", new JSONObject());

        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        BaseWidget<View> root = builder.parseTemplate(template, new JSONObject(), null);

        assertNotNull(root);
        assertTrue(root.getView() instanceof UGFrameLayout);
        ViewGroup rootView = (ViewGroup) root.getView();
        assertEquals(1, rootView.getChildCount());
        assertTrue(rootView.getChildAt(0) instanceof UGFrameLayout);
        assertEquals(View.VISIBLE, rootView.getVisibility());
    }

    @Test
    public void unknownNodeTypeIsReportedMissing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        LayoutTree.Node2 node = new LayoutTree.Node2();
        LayoutTree.Node2.setText(node, "not-registered");
        LayoutTree.Node2.setContent(node, new JSONObject());

        assertEquals(null, builder.createView(node));
        assertTrue(builder.hasMissingTemplates());
        assertEquals("not-registered", builder.getMissingTemplates().get(0));
    }

    @Test
    public void freshTrackCounterTakesLoadCallbacks() {
        TrackCounter counter = new TrackCounter();
        counter.onLoadStart();
        assertEquals(0, counter.computeThreshold());
        assertFalse(counter.hasPendingEvents());
    }
}
