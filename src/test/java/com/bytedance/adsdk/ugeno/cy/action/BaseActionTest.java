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
import com.bytedance.adsdk.ugeno.interaction.ActionRegistry;
import com.bytedance.adsdk.ugeno.setting.AdSettingEntry;
import com.bytedance.adsdk.ugeno.setting.AdSettingListener;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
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

    private BaseWidget<View> renderTemplate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new FrameWidget(ctx) {
                };
            }
        });
        return new ViewTreeBuilder(context)
                .parseTemplate(new JSONObject().put(KEY, new JSONObject()), new JSONObject(), null);
    }

    @Test
    public void completedActionDispatchesItsTargetEvent() throws Exception {
        BaseWidget<View> root = renderTemplate();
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

    @Test
    public void triggerActionDispatchesOnlyWhenItsEntryFinishes() throws Exception {
        BaseWidget<View> root = renderTemplate();
        List<String> handled = new ArrayList<>();
        root.eventDispatcher = eventType -> handled::add;
        List<AdSettingListener> waiting = new ArrayList<>();
        List<String> started = new ArrayList<>();
        root.settingHost = id -> new AdSettingEntry() {
            @Override
            public void start() {
                started.add(id);
            }

            @Override
            public void setListener(AdSettingListener listener) {
                waiting.add(listener);
            }
        };
        ActionRegistry.register("trigger", TriggerAction::new);

        ActionData.Item item = new ActionData.Item();
        item.setName("trigger");
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY, "intro-animation");
        item.setParams(params);
        BaseAction action = BaseAction.Factory.create(root, "a2", item);
        action.execute();
        action.onComplete();

        assertTrue(action instanceof TriggerAction);
        assertEquals("intro-animation", started.get(0));
        assertTrue(handled.isEmpty());
        waiting.get(0).onFinish();
        assertEquals(1, handled.size());
        assertEquals("intro-animation", handled.get(0));
    }
}
