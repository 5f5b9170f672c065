// Stand-in for the Pangle SDK's signed upload of event batches to its log server, a part of the SDK
// that this tree lacks. There is no log server here: a batch is accepted as sent (status 200, no
// body), as an ad service stand-in answers a load.
package com.bytedance.sdk.component.ei.signedrequest;

import com.bytedance.sdk.component.ei.dispatch3.SignResult;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.request.RequestSender;

import org.json.JSONObject;

import java.util.List;

public class SignedRequestHandler implements RequestSender {
    @Override
    public SignResult sendEvents(List<DispatchEvent> events) {
        return new SignResult(true, 200, false, null, null, null);
    }

    @Override
    public SignResult sendJson(JSONObject payload) {
        return new SignResult(true, 200, false, null, null, null);
    }
}
