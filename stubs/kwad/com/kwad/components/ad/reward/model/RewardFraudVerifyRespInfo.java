/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FraudDataInfoJsonParser).
 */
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {

    public static class FraudDataInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
