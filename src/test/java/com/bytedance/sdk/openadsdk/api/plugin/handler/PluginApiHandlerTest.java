package com.bytedance.sdk.openadsdk.api.plugin.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The host side of the plugin API answers a call by its id (key -99999987): a call it does not take
 *  answers result code 4; an unknown call id answers nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginApiHandlerTest {

    private static SparseArray<Object> call(int id, Object arg) {
        SparseArray<Object> values = new SparseArray<>();
        values.put(-99999987, id);
        values.put(0, arg);
        return values;
    }

    @Test
    public void unsupportedCallsAnswerCodeFourAndUnknownOnesNothing() {
        Object answer = PluginApiHandler.getInstance().apply(call(-99999986, null));
        assertTrue(answer instanceof SparseArray);
        assertEquals(4, ((SparseArray<?>) answer).get(10000));

        assertNull(PluginApiHandler.getInstance().apply(call(4242, "x")));
    }
}
