package com.bytedance.sdk.component.dispatch;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;

/** The bridge's domain policy weighs the remote config's answer for a method above the local host lists. */
@RunWith(RobolectricTestRunner.class)
public class DomainPolicyTest {

    private static class Method extends SyncHandler<JSONObject, JSONObject> {
        Method(String name) {
            setName(name);
        }

        @Override
        public JSONObject invoke(JSONObject params, RequestContext context) {
            return params;
        }
    }

    /** A remote config whose rule for every page blocks the given method. */
    private static UrlRouter blocking(final String method) {
        return new UrlRouter("test", 0, null, null, null) {
            @Override
            public Result2 match(String url, Set<String> urlWhiteList) {
                Result2 result = new Result2();
                result.blocked.add(method);
                return result;
            }
        };
    }

    @Test
    public void remotelyBlockedMethodIsBlockedOnATrustedHost() {
        DomainPolicy policy = new DomainPolicy(blocking("sendSms"),
                Collections.singleton("ads.example.com"), null);

        assertEquals(Decision.BLOCK, policy.resolve(true, "https://ads.example.com/landing", new Method("sendSms")));
    }
}
