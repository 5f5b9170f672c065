package com.bytedance.adsdk.ugeno.cy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetFactory;
import com.bytedance.adsdk.ugeno.animation.WidgetRegistry;
import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.widget.layout.FrameWidget;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An action on a widget of a rendered template: the factory makes it for its name, and once it completes
 * it dispatches its target as an event to the handler that the template's host gives for that event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActionTest {
    // Under the hidden-string stand-in every node type name and parameter key is "".
    private static final String KEY = "";

    @Test
    public void completedActionDispatchesItsTargetEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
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
        BaseWidget<View> root = new ViewTreeBuilder(context)
                .parseTemplate(new JSONObject().put(KEY, new JSONObject()), new JSONObject(), null);
        List<String> handled = new ArrayList<>();
        root.eventDispatcher = eventType -> handled::add;

        ActionData.Item item = new ActionData.Item();
        item.setName("unregistered");
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY, "close-tapped");
        item.setParams(params);
        BaseAction action = BaseAction.Factory.create(root, "a1", item);
        action.execute();
        assertTrue(handled.isEmpty());
        action.onComplete();

        assertTrue(action instanceof DefaultAction);
        assertEquals("close-tapped", action.target);
        assertEquals(1, handled.size());
        assertEquals("close-tapped", handled.get(0));
    }
}
