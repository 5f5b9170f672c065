/*
 * Wraps a hybrid ad whose delegate becomes available asynchronously. The constructor stores the
 * setting and listener, then starts loading. Later, onDelegateReady or onError releases a one-shot
 * latch. loadUrl forwards to the delegate at once when it is already created. Otherwise a
 * background thread waits on the latch for up to 30 seconds, then either forwards the call or
 * reports error 2001.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

/**
 * 混合广告
 */
public class HybridAD extends AbstractAD<HADI> implements HADI {

  public static final int RESERVED_FLAG;

  /**
   * Counted down by both onDelegateReady and onError, so a waiting loadUrl thread wakes on success
   * or failure. Once it reaches zero, further countDown calls have no effect.
   */
  public CountDownLatch readyLatch = new CountDownLatch(1);
  public HybridADSetting setting;
  public HybridADListener listener;

  static {
    RESERVED_FLAG = 0;
  }

  /**
   * 混合广告
   *
   * @param context activity 对象
   * @param setting 广告设置,详见{@link HybridADSetting HybridADSetting}
   * @param listener 广告事件回调
   */
  public HybridAD(Context context, HybridADSetting setting, final HybridADListener listener) {
    // createDelegate reads setting and listener, so both are assigned before loadAD is called.
    this.setting = setting;
    this.listener = listener;
    loadAD(context, StringDecodeKt.decodeString(new byte[]{}, 79));
  }

  @Override
  public void onError(int errorCode) {
    if (listener != null) {
      listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
    }
    // Released after the listener is notified, so a pending loadUrl thread stops waiting and
    // reaches its own check.
    readyLatch.countDown();
  }

  @Override
  public void onDelegateReady(HADI delegate) {
    readyLatch.countDown();
  }

  /**
   * 加载指定 URL；广告对象尚未创建时，在后台线程中最多等待 30 秒后再加载
   *
   * @param url 要加载的地址
   */
  @Override
  public void loadUrl(final String url) {
    // Calls made while isReady reports false are dropped without any error.
    if (!isReady()) {
      return;
    }
    if (checkCreated()) {
      if (null != adInstance) {
        adInstance.loadUrl(url);
      } else {
        logError(StringDecodeKt.decodeString(new byte[]{}, 205));
      }
    } else {
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // The boolean result is ignored. A timeout falls through to the same check as a
            // wake-up, so an uncreated delegate ends in dispatchError(2001) either way.
            readyLatch.await(30L, TimeUnit.SECONDS);
            if (checkCreated() && null != adInstance) {
              adInstance.loadUrl(url);
            } else {
              // 广告对象未能创建，报告加载错误
              GDTLogger.e(StringDecodeKt.decodeString(new byte[]{}, 176));
              dispatchError(2001);
            }
          } catch (InterruptedException e) {
            GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 214));
            // 等待被中断，报告加载错误
            dispatchError(2001);
          }
        }
      }).start();
    }
  }

  /**
   * 通过 <code>POFactory</code> 获取混合广告的代理对象
   *
   * @param context   activity对象
   * @param pofactory 获取Delegate对象的pofactory
   */
  @Override
  public HADI createDelegate(Context context,
                                 POFactory pofactory, String proxyClsName,
                                 String adDelegateClsName, String delegateApiName) {
    return pofactory.getHybridAD(setting, listener);
  }

}
