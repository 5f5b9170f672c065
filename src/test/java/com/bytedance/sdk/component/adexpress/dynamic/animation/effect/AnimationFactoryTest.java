package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A template element's animation made by the renderer's AnimationFactory from its params. */
@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest {

    @Test
    public void scaleAnimationFollowsTheParams() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout outer = new FrameLayout(context);
        FrameLayout inner = new FrameLayout(context);
        View element = new View(context);
        outer.addView(inner);
        inner.addView(element);

        AnimationParams params = new AnimationParams();
        // the kind names are hidden strings; the stand-in decoder gives "" for the first kind (scale)
        params.setType("");
        params.setScaleX(0.5);
        params.setScaleY(0.8);
        params.setDuration(0.3);
        params.setRepeatCount(2);
        params.setDelay(0.1);
        params.setDirection("alternate");
        params.setTransformOrigin("center");

        BaseAnimation animation = AnimationFactory.getInstance().createAnimator(element, params);
        assertTrue(animation instanceof ScaleAnimator);
        assertFalse(inner.getClipChildren());
        assertFalse(outer.getClipChildren());
        assertEquals("center", element.getTag(2097610710));
        assertEquals(2, animation.getAnimators().size());
        for (ObjectAnimator a : animation.getAnimators()) {
            assertEquals(300, a.getDuration());
            assertEquals(100, a.getStartDelay());
            assertEquals(1, a.getRepeatCount());
            assertEquals(ObjectAnimator.REVERSE, a.getRepeatMode());
        }
    }

    @Test
    public void anElementNotYetInAParentGetsItsAnimation() {
        AnimationParams params = new AnimationParams();
        params.setType("");
        params.setDuration(0.3);
        View element = new View(ApplicationProvider.getApplicationContext());
        assertTrue(AnimationFactory.getInstance().createAnimator(element, params) instanceof ScaleAnimator);
    }

}
