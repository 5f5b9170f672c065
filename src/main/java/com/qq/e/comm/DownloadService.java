/*
 * Forwards the Android lifecycle callbacks of this Service to an SVSD delegate obtained from the
 * SDK's factory once GlobalManager reports ready. Start commands that arrive before the delegate
 * exists are queued in pendingRequests. initDelegate(false) loads the delegate on
 * GlobalManager.executor, then on the main thread calls onCreate, replays the queued requests in
 * arrival order and only then publishes delegate. onBind instead uses initDelegate(true), which
 * creates the delegate synchronously. While delegate is null, the other callbacks are dropped.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.managers.GlobalManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

import app.codec.strings.StringDecodeKt;

public class DownloadService extends Service {

    public SVSD delegate;// 真实工作的Service
    /**
     * Set before the background load is submitted, so later calls with mockForNow false return
     * false instead of submitting another load.
     */
    public boolean delegateLoading = false;
    /**
     * Filled by onStartCommand and drained by the runnable posted to the main looper, so both
     * touch it on the main thread.
     */
    public LinkedList<StartRequest> pendingRequests = new LinkedList<StartRequest>();

    public static class StartRequest {
        public final Intent intent;
        public final int flags;
        public final int startId;

        public StartRequest(final Intent intent, final int flags,
                            final int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }
    }

    /**
     * Returns true only when delegate can be used right now. With mockForNow true, the delegate is
     * built and given onCreate on the calling thread, and any failure is logged and yields false.
     * With false, it always returns false and the delegate arrives later.
     */
    public final boolean initDelegate(final boolean mockForNow) {
        if (delegate != null) {
            return true;
        }
        final GlobalManager globalManager = GlobalManager.getInstance();
        if (!globalManager.isReady()) {
            return false;
        }
        if (mockForNow) {
            try {
                delegate = globalManager.getSdk().getPOFactory().getAPKDownloadServiceDelegate(this);
                delegate.onCreate();
                return true;
            } catch (final Throwable ignored) {
                GDTLogger.w(StringDecodeKt.decodeString(new byte[]{}, 43), ignored);
                return false;
            }
        }
        if (delegateLoading) {
            return false;
        }
        delegateLoading = true;
        GlobalManager.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final SVSD apkDownloadServiceDelegate = globalManager.getSdk().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
                    if (apkDownloadServiceDelegate == null) {
                        GDTLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 246));
                        return;
                    }
                    // Posting to the main looper runs onCreate, the replay and the assignment on
                    // the thread that calls onStartCommand, so no request can be queued between
                    // the drain and the assignment.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {
                            apkDownloadServiceDelegate.onCreate();
                            StartRequest request = null;
                            while ((request = pendingRequests.poll()) != null) {
                                apkDownloadServiceDelegate.onStartCommand(request.intent, request.flags, request.startId);
                            }
                            // Assigned only after the queue is drained, so onStartCommand keeps
                            // queuing until the replay ends and requests reach the delegate in
                            // their original order.
                            delegate = apkDownloadServiceDelegate;
                        }
                    });
                } catch (final Throwable ignored) {
                    GDTLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 240), ignored);
                }
            }
        });
        return false;
    }


    /**
     * Starts this service with the account id from GlobalManager and a fixed action. A null
     * context is logged and nothing is started.
     */
    public static void enterAPPDownloadListPage(final Context context) {
        if (context == null) {
            GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 135));
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        String accountId = GlobalManager.getInstance().getAccountId();
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 67), accountId);

        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 9));
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (delegate != null) {
            return delegate.onBind(intent);
        }
        // Without a delegate, binding goes ahead only when the intent carries a non-empty value
        // for this extra; otherwise null is returned and no binder is given.
        String actionType = intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 170));
        // The built message is never used.
        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 21)).append(actionType);
        if (TextUtils.isEmpty(actionType)) {
            return null;
        }
        if (initDelegate(true)) {
            return delegate.onBind(intent);
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        if (delegate != null) {
            delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts the service, so this start is stopped
        // and no restart is requested.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // An intent without this extra is logged and ignored, and stopSelf is not called for it.
        if (TextUtils.isEmpty(intent.getStringExtra(StringDecodeKt.decodeString(new byte[]{}, 74)))) {
            GDTLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 238));
            return START_NOT_STICKY;
        }
        if (initDelegate(false)) {
            return delegate.onStartCommand(intent, flags, startId);
        }
        // Kept for the background loader to replay; until then START_NOT_STICKY is returned.
        pendingRequests.add(new StartRequest(intent, flags, startId));
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (delegate != null) {
            delegate.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (delegate != null) {
            return delegate.onUnbind(intent);
        }
        // With no delegate, the default Service behaviour decides the result.
        return super.onUnbind(intent);
    }
}
