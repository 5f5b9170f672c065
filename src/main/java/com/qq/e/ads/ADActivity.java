/*
 * Hosts an activity whose real behaviour lives in a delegate that the plugin's factory builds from
 * two intent extras. onCreate reads those extras with the plugin's class loader and asks the
 * factory for the delegate. If no delegate results, the activity finishes itself. The delegate's
 * before and after create hooks bracket the base onCreate. Lifecycle callbacks are forwarded to
 * the delegate when one exists. Each setContentView variant first builds a vertical root with a
 * tagged frame above the container that receives the content.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.codec.strings.StringDecodeKt;
import app.codec.text.builder.StringBuilderHelper;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.managers.GlobalManager;
import com.qq.e.comm.managers.plugin.PluginExceptionReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public class ADActivity extends Activity {
  public static final String NOTCH_CONTAINER_TAG = NativeStringDecoder.decodeString(
      new byte[]{}, 214);
  /**
   * Null until onCreate obtains one from the factory; each forwarding callback checks it before
   * use.
   */
  public ACTD activityDelegate;
  /**
   * Assigned by buildLayout; the setContentView overrides put content here rather than at the
   * window root.
   */
  public FrameLayout container;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String cls = null;
    try {
      POFactory poFactory = GlobalManager.getInstance().getPluginManager().getPOFactory();
      if (poFactory != null) {
        Intent intent = getIntent();
        // The extras may carry classes from the plugin, so the plugin's class loader must be set
        // before getExtras unparcels them.
        intent.setExtrasClassLoader(poFactory.getClass().getClassLoader());
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
          cls = bundle.getString(NativeStringDecoder.decodeString(
              new byte[]{}, 248));
          String delegateKey =
              bundle.getString(NativeStringDecoder.decodeString(
                  new byte[]{}, 215));
          // A delegate is requested only when both extras are non-empty and the global manager is
          // initialized; otherwise activityDelegate stays null and the activity finishes below.
          if (!TextUtils.isEmpty(cls)
              && !TextUtils.isEmpty(delegateKey)
              && GlobalManager.getInstance().isInitialized()) {
            this.activityDelegate = poFactory.getActivityDelegate(cls, this);
            // The factory returned no delegate for this class name; this is logged, and the
            // activity then finishes.
            if (this.activityDelegate == null) {
              GDTLogger.e(NativeStringDecoder.decodeString(
                  new byte[]{}, 143) + cls + NativeStringDecoder.decodeString(
                      new byte[]{}, 29));
            }
          }
        }
      }
    } catch (Throwable th) {
      // Any failure while reading extras or building the delegate is logged along with the class
      // name read so far, which is null if the failure came before it was read.
      StringBuilder message = new StringBuilder();
      StringBuilderHelper.appendLabeled(new byte[]{}, 66, message, cls);
      GDTLogger.e(message.append(
          StringDecodeKt.decodeString(new byte[]{}, 255)).toString(), th);
    }
    // With no delegate there is nothing to show, so the activity finishes, but super.onCreate
    // below still runs because the platform requires it in every onCreate.
    if (this.activityDelegate != null) {
      this.activityDelegate.onBeforeCreate(savedInstanceState);
    } else {
      try {
        finish();
      } catch (Throwable th2) {
        GDTLogger.e(
            NativeStringDecoder.decodeString(new byte[]{}, 100), th2);
      }
    }
    try {
      // A failure in the base onCreate is reported and logged instead of crashing the host
      // process.
      super.onCreate(savedInstanceState);
    } catch (Throwable th3) {
      PluginExceptionReporter.report(th3,
          NativeStringDecoder.decodeString(
              new byte[]{}, 33));
      GDTLogger.e(
          StringDecodeKt.decodeString(new byte[]{}, 72), th3);
    }
    if (this.activityDelegate != null) {
      // Runs only after the base onCreate, so the delegate can rely on the window being set up.
      this.activityDelegate.onAfterCreate(savedInstanceState);
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    // Rebuilds the root on every call, replacing any earlier content, then inflates the layout
    // into the container with attachToRoot true.
    buildLayout();
    LayoutInflater.from(this).inflate(layoutResID, this.container, true);
  }

  @Override
  public void setContentView(View view) {
    buildLayout();
    // The view goes into the container, not the root, so the tagged frame stays above it.
    this.container.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    buildLayout();
    this.container.addView(view, params);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (this.activityDelegate != null) {
      this.activityDelegate.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Back handling is left entirely to the delegate; with no delegate the press does nothing.
    if (this.activityDelegate != null) {
      this.activityDelegate.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (this.activityDelegate != null) {
      this.activityDelegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onDestroy() {
    // The base class is destroyed first, and the delegate is notified after.
    super.onDestroy();
    if (this.activityDelegate != null) {
      this.activityDelegate.onDestroy();
    }
  }

  @Override
  public void onPause() {
    // The delegate pauses before the base class, the reverse of onResume, where it resumes after.
    if (this.activityDelegate != null) {
      this.activityDelegate.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.activityDelegate != null) {
      this.activityDelegate.onResume();
    }
  }

  @Override
  public void onStop() {
    // As in onPause, the delegate is notified before the base class stops.
    if (this.activityDelegate != null) {
      this.activityDelegate.onStop();
    }
    super.onStop();
  }

  // Vertical root with a tagged notch frame on top and the content container below.
  public final void buildLayout() {
    // Fills the window so the frame and the container can share its height.
    LinearLayout rootLayout = new LinearLayout(this);
    rootLayout.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    // Calls super so that the overridden setContentView, which calls this method, is not
    // re-entered.
    super.setContentView(rootLayout);
    FrameLayout notch = new FrameLayout(this);
    // The tag lets other code find this frame by tag lookup.
    notch.setTag(NativeStringDecoder.decodeString(new byte[]{}, 32));
    notch.setLayoutParams(
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    rootLayout.addView(notch);
    // The container matches the parent in height, so it takes the space left below the
    // wrap-content frame.
    this.container = new FrameLayout(this);
    this.container.setLayoutParams(
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    rootLayout.addView(this.container);
  }
}
