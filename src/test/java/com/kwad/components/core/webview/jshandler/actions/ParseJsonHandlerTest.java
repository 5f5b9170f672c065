package com.kwad.components.core.webview.jshandler.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page's parse call is answered with the payload of its JSON, or nothing for bad JSON. */
@RunWith(RobolectricTestRunner.class)
public class ParseJsonHandlerTest {
    @Test
    public void thePayloadIsHandedBack() {
        // (the request's key is a hidden string, read as "" here)
        assertEquals("{\"a\":1}", new ParseJsonHandler().handle("{\"\":\"{\\\"a\\\":1}\"}"));
    }

    @Test
    public void badJsonGivesNoAnswer() {
        assertNull(new ParseJsonHandler().handle("not json"));
    }
}
