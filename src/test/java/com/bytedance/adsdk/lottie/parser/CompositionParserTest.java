package com.bytedance.adsdk.lottie.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.JsonReader;

import com.bytedance.adsdk.lottie.Composition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;

/** The SDK's Lottie parser sizes the composition from the animation JSON on the display's scale and passes over what it
 * does not know. */
@RunWith(RobolectricTestRunner.class)
public class CompositionParserTest {
    @Test
    public void theCompositionTakesItsSizeFromTheJson() throws Exception {
        JsonReader reader = new JsonReader(new StringReader("{\"\": 120, \"unknown\": {\"a\": [1, 2]}}"));
        Composition composition = CompositionParser.parseComposition(reader);

        float scale = Resources.getSystem().getDisplayMetrics().density;
        assertEquals((int) (120 * scale), composition.getBounds().width());
        assertEquals(0, composition.getBounds().height());
        assertTrue(composition.getLayers().isEmpty());
    }
}
