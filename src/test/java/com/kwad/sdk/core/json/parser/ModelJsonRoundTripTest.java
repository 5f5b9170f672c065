package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.ABParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A model is written by its parser (ABParamsParser) and read back by it. */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonRoundTripTest {
    @Test
    public void modelWrittenByItsParserReadsBack() {
        ABParams params = new ABParams();
        params.playableStyle = 2;

        JSONObject json = params.toJson();
        ABParams back = new ABParams();
        back.parseJson(json);

        assertEquals(2, back.playableStyle);
    }

    @Test
    public void zeroAndEmptyFieldsAreLeftOut() {
        ABParams params = new ABParams();
        params.drawActionBarTimes = "";

        JSONObject json = new ABParamsParser().toJson(params, null);

        assertTrue(json.length() == 0);
    }
}
