/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.builder.AdLogData (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLogJsonConverter).
 */
package com.kwad.sdk.core.adlog.builder;

public class AdLogData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    /** The ad log's action type, set by whoever builds the log (not part of the JSON). */
    public transient int adType;
    public org.json.JSONObject jsonPayload;
    /** Where the click touched and the clicked share of the ad, set by the builder (not part of the JSON). */
    public transient com.kwad.sdk.utils.TouchHelper.TouchCoords touchCoords;
    public transient double ratio;
    public int firstIntValue;
    public int secondIntValue;
    public int thirdIntValue;
    public int fourthIntValue;
    public int fifthIntValue;
    public int sixthIntValue;
    public String firstStringValue;
    public long firstLongValue;
    public int seventhIntValue;
    public long secondLongValue;
    public int adnType;
    public String adnName;
    public String secondStringValue;
    public String thirdStringValue;
    public String fourthStringValue;
    public int eighthIntValue;
    public int ninthIntValue;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int tenthIntValue;
    public int eleventhIntValue;
    public String fifthStringValue;
    public int twelfthIntValue;
    public String sixthStringValue;
    public int thirteenthIntValue;
    public int downloadSource;
    public int fourteenthIntValue;
    public String seventhStringValue;
    public String eighthStringValue;
    public int fifteenthIntValue;
    public int sixteenthIntValue;
    public String ninthStringValue;
    public String tenthStringValue;
    public int seventeenthIntValue;
    public int eighteenthIntValue;
    public long thirdLongValue;
    public long fourthLongValue;
    public long fifthLongValue;
    public int nineteenthIntValue;
    public int twentiethIntValue;
    public int downloadStatus;
    public int twentyFirstIntValue;
    public com.kwad.sdk.core.adlog.AdInfoLog.AdInfoLogParser adInfoLog;
    public int twentySecondIntValue;
    public long sixthLongValue;
    public int twentyThirdIntValue;
    public int twentyFourthIntValue;
    public int twentyFifthIntValue;
    public double doubleValue;
    public String eleventhStringValue;
    public int twentySixthIntValue;
    public int twentySeventhIntValue;
    public int adxResult;
    public int twentyEighthIntValue;
    public int twentyNinthIntValue;
    public int thirtiethIntValue;
    public int thirtyFirstIntValue;
    public int thirtySecondIntValue;
    public String twelfthStringValue;

    /** The values that AdLogBuilder sets (not part of the JSON). */
    public transient long timestamp;
    public transient com.kwad.sdk.core.adlog.AdInfoLog.AdInfoLogParser trackLogger;
    public transient int retryCount;
    public transient int pageIndex;
    public transient int pageSize;
    public transient int scene;
    public transient int position;
    public transient int subType;
    public transient int style;
    public transient int count;
    public transient int mode;
    public transient int flag;
    public transient int level;
    public transient int code;
    public transient int order;
    public transient int index;
    public transient String key;
    public transient String userId;
    public transient String sessionId;
    public transient String liveId;
    public transient com.kwad.sdk.utils.CardUtils.CardInfo cardInfo;
    public transient double score;
    public transient String encodedLog;
    /** The info log that the queue writes into the request (the same as adInfoLog). */
    public transient com.kwad.sdk.core.adlog.AdInfoLog.AdInfoLogParser infoLog;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public com.kwad.sdk.core.adlog.AdInfoLog.AdInfoLogParser getParser() {
        return adInfoLog;
    }

    public void setParser(com.kwad.sdk.core.adlog.AdInfoLog.AdInfoLogParser parser) {
        adInfoLog = parser;
        infoLog = parser;
    }

    /** The log flag a web page's reports carry. */
    public transient int logFlag;

    public static AdLogData create() {
        return new AdLogData();
    }

    public AdLogData setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdLogData setLogFlag(int logFlag) {
        this.logFlag = logFlag;
        return this;
    }
}
