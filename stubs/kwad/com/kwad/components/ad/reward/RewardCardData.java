/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.RewardCardData (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardInfoParser3).
 */
package com.kwad.components.ad.reward;

public class RewardCardData {

    public static class CardStyleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int style;
        public String title;
        public String subTitle;
        public String content;
        public String description;
        public String buttonText;
        public String iconText;
        public String tipText;
        public String labelText;
        public String extraText;
    }
}
