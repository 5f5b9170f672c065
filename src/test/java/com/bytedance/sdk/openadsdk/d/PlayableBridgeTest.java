package com.bytedance.sdk.openadsdk.d;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The playable ad's JS bridge (d.x): a page's call by method name is answered from its table. */
@RunWith(RobolectricTestRunner.class)
public class PlayableBridgeTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private static final vf HOST = new vf() {
        @Override
        public boolean m() {
            return false;
        }

        @Override
        public boolean s() {
            return true;
        }
    };

    // The table's method names are hidden strings; here they all read "", so the table holds one
    // entry under "": the last method registered, which answers 1 when the session has a host
    // controller and -1 when it has none.
    @Test
    public void pageCallIsAnsweredFromTheSessionsHost() throws Exception {
        JSONObject answer = new x(new ei(context, HOST)).vf("", new JSONObject());
        assertEquals(1, answer.getInt(""));
    }

    @Test
    public void sessionWithoutHostAnswersMinusOne() throws Exception {
        JSONObject answer = new x(new ei(context, null)).vf("", new JSONObject());
        assertEquals(-1, answer.getInt(""));
    }

    @Test
    public void unknownMethodAnswersMinusOne() throws Exception {
        JSONObject answer = new x(new ei(context, HOST)).vf("noSuchMethod", new JSONObject());
        assertEquals(-1, answer.getInt(""));
    }
}
