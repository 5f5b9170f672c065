/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.request.model.ThirdPartyUserInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ThirdPartyUserInfoParser).
 */
package com.kwad.sdk.core.request.model;

public class ThirdPartyUserInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String thirdUserId;
    public String thirdUserName;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
