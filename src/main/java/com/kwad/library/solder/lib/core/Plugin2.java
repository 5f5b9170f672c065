/*
 * Base class for a loaded plugin. Subclasses supply onLoad, and load marks the plugin as loaded
 * only after onLoad returns without throwing. The constructor reads the SolderConfig from the
 * PluginManager3 singleton, so that manager must already be initialized or construction throws.
 */
package com.kwad.library.solder.lib.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

import app.util.helpers.CommonUtils;

public abstract class Plugin2 {

  /**
   * A zero-length array used only as the monitor guarding loaded.
   */
  private final byte[] lock = new byte[0];
  private boolean loaded = false;
  public String id;
  public String name;
  public String mVersion;
  public File file;
  public PluginInfo info;

  private final String pluginKey;
  public SolderConfig config;

  public Plugin2(String key) {
    this.pluginKey = key;
    this.name = key;
    this.config = PluginManager3.getInstance().getSolderConfig();
  }

  /**
   * The flag only moves from false to true, so the unlocked fast-path read can only skip a write
   * that is already done.
   */
  private void markLoaded() {
    if (loaded) {
      return;
    }
    synchronized (lock) {
      loaded = true;
    }
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setVersion(String version) {
    mVersion = version;
  }

  public final Plugin2 setInfo(@NonNull PluginInfo pluginInfo) {
    info = pluginInfo;
    return this;
  }

  public final String getVersion() {
    return mVersion;
  }

  public final String getId() {
    return id;
  }

  /**
   * Checks without the lock first; if that read sees false, it re-reads under the lock to see a
   * write made by another thread.
   */
  public final boolean isLoaded() {
    if (loaded) {
      return true;
    }
    synchronized (lock) {
      return loaded;
    }
  }

  /**
   * If onLoad throws a LoadError, markLoaded is skipped and the plugin stays not loaded.
   */
  public final void load(Context context, String entry) throws PluginError.LoadError {
    onLoad(context, entry);
    markLoaded();
  }

  @Override
  public String toString() {
    return CommonUtils.appendAndBuild(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{},
        36)), pluginKey, '\'', '}');
  }

  public abstract void onLoad(Context context, String entry) throws PluginError.LoadError;

  /**
   * Null until setInfo has been called.
   */
  public final String getInfoId() {
    return info != null ? info.bundleId : null;
  }

  public final String getPluginKey() {
    return pluginKey;
  }
}
