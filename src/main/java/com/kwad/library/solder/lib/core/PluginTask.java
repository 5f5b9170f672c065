/*
 * Holds the state of one plugin install run: details copied from a PluginInfo, plus state, error,
 * log text, retry counter and listener. setStorage must be called before getCandidates, because
 * the version scan goes through storage. The scan removes every stored version directory except
 * the requested version when that version passes verification, and its result is cached. retry
 * resets the state and clears the cache, so the next run scans again.
 */
package com.kwad.library.solder.lib.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.model.PluginCandidate;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.helpers.CommonUtils;

public abstract class PluginTask<P extends Plugin2> {
  /**
   * Starts as "-1"; each state change and each non-empty message is appended after a separator,
   * building a trace of the run.
   */
  public StringBuffer log = new StringBuffer(String.valueOf(-1));

  public PluginManager storage;

  public String fallbackMessage;
  public boolean silent;
  /**
   * -1 is the initial and retry-reset state; 0 means cancelled, as used by cancel and isCanceled.
   */
  public int mState = -1;
  public Throwable error;
  public String mDownloadUrl;
  public String mVersion;
  public String pluginId;
  public boolean forceUpdate;
  public int attempt = 0;
  public String errorMessage;
  public String hash;
  public String bundleId;
  public PluginListener2 listener;
  public List<PluginCandidate> candidates;
  public P plugin;
  public PluginInfo info;
  public int retryCount;
  private final byte[] lock = new byte[0];
  public long size;

  /**
   * pluginInfo must be non-null; its fields are copied once, so later changes to it do not reach
   * the task.
   */
  public PluginTask(PluginInfo pluginInfo) {
    this.info = pluginInfo;
    this.pluginId = pluginInfo.pluginId;
    this.mVersion = pluginInfo.version;
    this.bundleId = pluginInfo.bundleId;
    this.forceUpdate = pluginInfo.forceUpdate;
    this.hash = pluginInfo.hash;
    this.size = pluginInfo.size;
    this.mDownloadUrl = pluginInfo.downloadUrl;
  }

  /**
   * Returns an empty list when the id or version is empty, or when the plugin directory is
   * missing. Example: with directories "1.0" and "1.1" and version "1.1", "1.0" is deleted, and
   * "1.1" becomes a verified candidate only if verify passes; otherwise it is deleted too.
   * Directory names are unique, so the list holds at most one entry.
   */
  private List<PluginCandidate> findVersions(String pluginId, String version, String bundleId) {
    ArrayList result = new ArrayList();
    if (!TextUtils.isEmpty(pluginId) && !TextUtils.isEmpty(version)) {
      File file = new File(storage.getStorage().getPathByName(pluginId));
      if (!file.exists()) {
        return result;
      }
      String[] versionDirs = file.list();
      if (versionDirs != null && versionDirs.length != 0) {
        for (String versionDir : versionDirs) {
          if (TextUtils.isEmpty(versionDir) || TextUtils.isEmpty(version) || !version.equals(versionDir)) {
            storage.getStorage().deleteVersion(pluginId, versionDir);
          } else if (storage.getStorage().verify(pluginId, versionDir, bundleId)) {
            PluginCandidate pluginCandidate = new PluginCandidate();
            pluginCandidate.pluginId = pluginId;
            pluginCandidate.version = versionDir;
            pluginCandidate.verified = true;
            result.add(pluginCandidate);
          } else {
            storage.getStorage().deleteVersion(pluginId, versionDir);
          }
        }
        Collections.sort(result);
      }
    }
    return result;
  }

  public abstract P createPlugin(String name);

  public final PluginTask setStorage(PluginManager storage) {
    this.storage = storage;
    return this;
  }

  public final void setVersion(String version) {
    this.mVersion = version;
  }

  public final PluginTask appendLog(String message) {
    if (!TextUtils.isEmpty(message)) {
      log.append(NativeStringDecoder.decodeString(new byte[]{}, 79)).append(message);
    }
    return this;
  }

  public final void setErrorMessage(String message) {
    this.errorMessage = message;
  }

  public final void setFallbackMessage(String message) {
    this.fallbackMessage = message;
  }

  /**
   * The state is written under the lock and then logged, so every transition appears in the log.
   */
  public final PluginTask setState(int state) {
    synchronized (lock) {
      this.mState = state;
    }
    return appendLog(String.valueOf(state));
  }

  /**
   * Non-positive counts are ignored, leaving the default of 0, which allows no retries.
   */
  public final void setRetryCount(int count) {
    if (count > 0) {
      this.retryCount = count;
    }
  }

  public final void setPlugin(P plugin) {
    this.plugin = plugin;
  }

  /**
   * Re-entering the same lock inside setState is allowed because Java monitors are reentrant.
   */
  public final void cancel() {
    synchronized (lock) {
      setState(0);
    }
  }

  @Nullable
  public final String getDownloadUrl() {
    return mDownloadUrl;
  }

  public final int getState() {
    synchronized (lock) {
      return this.mState;
    }
  }

  public final String getVersion() {
    return this.mVersion;
  }

  public final boolean isCanceled() {
    return this.mState == 0;
  }

  /**
   * The throwable must be non-null; a null or empty localized message adds nothing to the log.
   */
  public final PluginTask setError(@NonNull Throwable throwable) {
    this.error = throwable;
    return appendLog(throwable.getLocalizedMessage());
  }

  @Override
  @NonNull
  public String toString() {
    return CommonUtils.appendAndBuild(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 13)),
        pluginId, '\'', '}');
  }

  public final PluginManager getStorage() {
    return storage;
  }

  public final String getLog() {
    return log.toString();
  }

  @Nullable
  public final Throwable getError() {
    return this.error;
  }

  /**
   * Always resets the state and clears the cached candidates, even when the limit has been
   * reached. The attempt counter starts at 0, so retryCount 2 allows attempts 1 and 2, and the
   * third call returns false.
   */
  public final boolean retry() {
    setState(-1);
    candidates = null;
    attempt++;
    return attempt <= this.retryCount;
  }

  @Nullable
  public final String getPluginId() {
    return this.pluginId;
  }

  public final boolean isSilent() {
    return this.silent;
  }

  public final int getAttempt() {
    return attempt;
  }

  @Nullable
  public final String getErrorText() {
    // Prefers errorMessage and falls back to fallbackMessage only when errorMessage is null or
    // empty.
    return !TextUtils.isEmpty(this.errorMessage) ? this.errorMessage : this.fallbackMessage;
  }

  @Nullable
  public final PluginListener2 getListener() {
    return this.listener;
  }

  public final boolean isForceUpdate() {
    return forceUpdate;
  }

  public final String getHash() {
    return hash;
  }

  public final String getBundleId() {
    return bundleId;
  }

  public final PluginInfo getInfo() {
    return info;
  }

  /**
   * Scans once and caches the result, including an empty list, until retry clears it. Returns null
   * when pluginId is empty.
   */
  public final List<PluginCandidate> getCandidates() {
    String pluginId = getPluginId();
    if (!TextUtils.isEmpty(pluginId) && candidates == null) {
      candidates = findVersions(pluginId, getVersion(), getBundleId());
    }
    return candidates;
  }

  public final void setListener(PluginListener2 pluginListener2) {
    this.listener = pluginListener2;
  }
}
