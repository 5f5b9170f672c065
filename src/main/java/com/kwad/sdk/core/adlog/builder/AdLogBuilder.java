/*
 * Collects ad-log parameters into one AdLogData object through chained setters, each writing one
 * field and returning the same builder. Setters may run in any order, and a later call to the same
 * setter overwrites the earlier value. getParams returns that same object, so anything set after
 * it is called is still visible to the holder. fillAdLog reuses the track logger parser if one was
 * supplied, or creates one, and delegates filling track info to it.
 */
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.adlog.AdInfoLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.CardUtils;

import app.util.helpers.CommonUtils;

public final class AdLogBuilder {
  /**
   * Created once per builder and never replaced, so every setter writes into this single instance.
   */
  private final AdLogData params = new AdLogData();

  /**
   * Returns the live object, not a snapshot, so later setter calls on this builder change what the
   * caller already holds.
   */
  public final AdLogData getParams() {
    return this.params;
  }

  public final AdLogBuilder setTouchCoords(com.kwad.sdk.utils.TouchHelper.TouchCoords touchCoords) {
    this.params.touchCoords = touchCoords;
    return this;
  }

  public final AdLogBuilder setRatio(double ratio) {
    this.params.ratio = ratio;
    return this;
  }

  public final AdLogBuilder setTimestamp(long timestamp) {
    this.params.timestamp = timestamp;
    return this;
  }

  public final AdLogBuilder setTrackLogger(AdInfoLog.AdInfoLogParser trackLogger) {
    this.params.trackLogger = trackLogger;
    return this;
  }

  public final AdLogBuilder setRetryCount(int retryCount) {
    this.params.retryCount = retryCount;
    return this;
  }

  public final AdLogBuilder setPageIndex(int pageIndex) {
    this.params.pageIndex = pageIndex;
    return this;
  }

  public final AdLogBuilder setPageSize(int pageSize) {
    this.params.pageSize = pageSize;
    return this;
  }

  public final AdLogBuilder setDownloadSource(int downloadSource) {
    this.params.downloadSource = downloadSource;
    return this;
  }

  public final AdLogBuilder setScene(int scene) {
    this.params.scene = scene;
    return this;
  }

  public final AdLogBuilder setPosition(int position) {
    this.params.position = position;
    return this;
  }

  public final AdLogBuilder setSubType(int subType) {
    this.params.subType = subType;
    return this;
  }

  public final AdLogBuilder setStyle(int style) {
    this.params.style = style;
    return this;
  }

  public final AdLogBuilder setCount(int count) {
    this.params.count = count;
    return this;
  }

  public final AdLogBuilder setMode(int mode) {
    this.params.mode = mode;
    return this;
  }

  /**
   * Unlike the other setters, flag goes through AdLogData.setFlag instead of a direct field write,
   * so any logic in that method applies here.
   */
  public final AdLogBuilder setFlag(int flag) {
    this.params.setFlag(flag);
    return this;
  }

  public final AdLogBuilder setLevel(int level) {
    this.params.level = level;
    return this;
  }

  public final AdLogBuilder setCode(int code) {
    this.params.code = code;
    return this;
  }

  public final AdLogBuilder setOrder(int order) {
    this.params.order = order;
    return this;
  }

  public final AdLogBuilder setIndex(int index) {
    this.params.index = index;
    return this;
  }


  public final AdLogBuilder setKey(String key) {
    this.params.key = key;
    return this;
  }

  public final AdLogBuilder setUserId(String userId) {
    this.params.userId =  userId;
    return this;
  }

  public final AdLogBuilder setSessionId(String sessionId) {
    this.params.sessionId = sessionId;
    return this;
  }

  public final AdLogBuilder setLiveId(String liveId) {
    this.params.liveId = liveId;
    return this;
  }

  public final AdLogBuilder setCardInfo(CardUtils.CardInfo cardInfo) {
    this.params.cardInfo = cardInfo;
    return this;
  }

  public final AdLogBuilder setScore(double score) {
    this.params.score = score;
    return this;
  }

  public final AdLogBuilder setEncodedLog(int log, int level) {
    // Builds the log string from both values
    StringBuilder builder = CommonUtils.startBuilder(log);
    // The builder started from log is passed to appendDecoded together with level. The resulting
    // string replaces any earlier encodedLog.
    this.params.encodedLog = CommonUtils.appendDecoded(new byte[]{}, 237, builder, level);
    return this;
  }

  /**
   * If setTrackLogger supplied a parser earlier, that parser is filled. Otherwise a new
   * AdInfoLogParser is stored first, so repeated calls keep filling the same parser. The callback
   * is handed through unchanged.
   */
  public final AdLogBuilder fillAdLog(AdTemplate adTemplate, String url, String action, com.kwad.sdk.functions.Callback<AdTrackLog> trackLogger) {
    // Creates the track logger on first use
    if (this.params.trackLogger == null)
      this.params.trackLogger = new AdInfoLog.AdInfoLogParser();
    this.params.trackLogger.fillTrackInfo(adTemplate, url, action, trackLogger);
    return this;
  }
}
