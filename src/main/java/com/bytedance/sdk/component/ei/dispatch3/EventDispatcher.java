/*
 * Sends batches of dispatch events and turns each upload outcome into client state changes and
 * retry scheduling. enqueue reports the batch, then either takes the custom-sender path or stamps
 * the events and hands them to an executor picked by the first event's priority. On that executor,
 * sendBatch uploads them either as events or as one JSON payload. handleResponse folds the raw
 * status into a small set of codes, and finishRequest, holding the caller's lock, evicts the batch
 * from the request store and sets the TaskDispatcher state. retryCount and lastRetryTime are
 * shared across batches and drive a backoff on the handler's message 3.
 */
package com.bytedance.sdk.component.ei.dispatch3;

import android.os.Handler;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.EventListener2;
import com.bytedance.sdk.component.ei.dispatch.ComponentDispatcher;
import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.ei.chain.RequestChannel;
import com.bytedance.sdk.component.ei.log.DispatchStats;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.signedrequest.PriorityTask;
import com.natives.codec.strings.oooo;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventDispatcher {
   private final Client                 requestConfig;
   private final TaskDispatcher         stateController;
   private       MessageDispatcher      callback;
   /**
    * Time of the last retry scheduled for a 509 response; zero lets the next 509 schedule at once.
    * Volatile because it is read and written on executor threads.
    */
   private       volatile long          lastRetryTime = 0L;
   /**
    * Retries scheduled since the last reset; scheduleRetry uses it to pick the backoff step, and
    * resetRetry sets it back to zero.
    */
   public final  AtomicInteger retryCount   = new AtomicInteger(0);
   /**
    * Batches handed off and not yet finished; scheduleBatch increments before execute, and
    * sendBatch decrements on both its success and failure paths.
    */
   public final AtomicInteger pendingCount = new AtomicInteger(0);

   public EventDispatcher(Client config, TaskDispatcher stateController)
   {
      this.requestConfig = config;
      this.stateController = stateController;
   }

   public void enqueue(final List<DispatchEvent> events, final boolean sync, String region, final int type,
           final Object lock, RequestChannel routerFlow) {
      // Captured per call and read later by finishRequest on an executor thread, so a later
      // enqueue can replace the worker an earlier batch finishes with.
      callback = stateController.getWorker();

      final long msgTime = System.currentTimeMillis();
      ReportUtils.reportBatch(events, type, region, requestConfig);

      // With a custom sender set, the batch skips stamping and executor scheduling entirely.
      if (requestConfig.getCustomSender() != null) {
         handleDispatchError(events,sync,msgTime,lock,type);
         return;
      }

      ReportUtils.stampReports(events, region, routerFlow);
      scheduleBatch(events, sync, msgTime, type, lock);
   }

   /**
    * Assumes a non-empty list: the first event's priority picks the executor, with 1 going to the
    * priority executor and any other value to the background one. If the client state or the
    * chosen executor is null, the batch is dropped without touching pendingCount.
    */
   private void scheduleBatch(final List<DispatchEvent> events, final boolean sync, final long msgTime, final int type, final Object lock) {
      ClientState appState = requestConfig.getClientState();
      if (appState == null) {
         return;
      }

      Executor bgExecutor = appState.getBackgroundExecutor();
      Executor scheduleExecutor = bgExecutor;
      if (events.get(0).getPriority() == 1) {
         Executor fgExecutor = appState.getPriorityExecutor();
         scheduleExecutor = fgExecutor;
      }

      if (scheduleExecutor == null) {
         return;
      }

      pendingCount.incrementAndGet();
      scheduleExecutor.execute(new PriorityTask(ooOO0o00.ooOO0o00(new byte[]{}, 120)) {
         @Override
         public void run() {
            sendBatch(events, sync, msgTime, type, lock);
         }
      });
   }



   /**
    * Runs on the executor thread. Type 0 batches go through sendEvents, listeners and
    * processBatch; any other type is serialized into one JSON object holding an array of the
    * events and sent with sendJson. Any Throwable is logged and counted as an error, and then no
    * response handling happens for the batch.
    */
   private void sendBatch(List<DispatchEvent> events, boolean sync, long msgTime, int type, Object lock) {
      SignResult result = null;
      try {
         DispatchEvent first = events.get(0);
         DispatchStats.record(TaskDispatcher.stats.getStartCount(),1,requestConfig);
         if (first.getType() == 0) {
            result = ComponentDispatcher.getInstance().sendEvents(events);
            notifyListeners(result, events);
            /*批量事件处理*/
            if(result!= null)
               ReportUtils.processBatch(events, result.responseData, requestConfig);
         } else {
            JSONObject payloadJson = new JSONObject();
            try {
               JSONArray eventArray = new JSONArray();
               for (DispatchEvent event : events) {
                  eventArray.put(event.toJson());
               }
               // If building the array fails, the warning is logged and the possibly incomplete
               // payload is still sent.
               payloadJson.put(ooOO0o00.ooOO0o00(new byte[]{}, 196), eventArray);
            }catch (Exception e)
            {
               LogUtil.warnWithTag(oooo.ooOO0o00(new byte[]{}, 157),
                       oooo.ooOO0o00(new byte[]{}, 190) +e.getMessage(),requestConfig);
            }

            result = ComponentDispatcher.getInstance().sendJson(payloadJson);
         }
         pendingCount.decrementAndGet();
         handleResponse(sync, result, events, msgTime, lock, type);
      } catch (Throwable e) {
         LogUtil.warnWithTag(oooo.ooOO0o00(new byte[]{}, 243),
                 ooOO0o00.ooOO0o00(new byte[]{}, 39) +e.getMessage(),requestConfig);
         /*数据上传失败*/
         DispatchStats.record(TaskDispatcher.stats.getErrorCount(),1,requestConfig);
         pendingCount.decrementAndGet();
      }
   }

   /**
    * Only successful results notify, and only events with priority 1 are reported; each non-null
    * listener receives that event's request body and payload value.
    */
   private void notifyListeners(SignResult result, List<DispatchEvent> events) {
      if (result == null || !result.success) {
         return;
      }
      List<EventListener2> listeners = ComponentRegistry.getListeners();
      if (events != null && listeners != null && listeners.size() != 0) {
         for (DispatchEvent event : events) {
            if (event.getPriority() == 1) {
               String reportBody = ReportUtils.getRequestBody(event, requestConfig);
               String reportValue = ReportUtils.getPayloadValue(event, requestConfig);
               for (EventListener2 listener : listeners) {
                  if (listener != null) {
                     listener.onReport(reportBody, reportValue);
                  }
               }
            }
         }
      }
   }
   
   private void handleDispatchError(final List<DispatchEvent> events, final boolean sync, final long msgTime, final Object lock, final int type) {
      pendingCount.incrementAndGet();
      /*数据上传*/
      DispatchStats.record(TaskDispatcher.stats.getStartCount(),1,requestConfig);
      try {
         new Object() {};
      } catch (Exception e) {
         LogUtil.warnWithTag(ooOO0o00.ooOO0o00(new byte[]{},
                         152),
                 ooOO0o00.ooOO0o00(new byte[]{}, 136)+e.getMessage(),requestConfig);
         /*数据上传失败*/
         DispatchStats.record(TaskDispatcher.stats.getErrorCount(),1,requestConfig);
         pendingCount.decrementAndGet();
      }
   }

   /**
    * Synchronous batches stop here, so they get no eviction, state change or retry. A null result
    * finishes as -1. Otherwise a network error gives -1, any other negative status -2, 510 and 511
    * give -2, and a failed response in 500 to 508 or above 513 gives -2. For example, a failed 503
    * becomes -2, while 509, 512 and 200 pass through unchanged.
    */
   private void handleResponse(boolean sync, SignResult result, List<DispatchEvent> events, long msgTime, Object lock, int type) {
      if (sync)
      {
         return;
      }
      if (result == null) {
         finishRequest(-1, events, msgTime, lock, type, null);
         return;
      }

      int StatusCode = result.statusCode;
      boolean targetResponse = result.success;
      if (result.networkError) {
         StatusCode = -1;
      } else if (StatusCode < 0) {
         StatusCode = -2;
      }

      if (StatusCode == 510 || StatusCode == 511) {
         StatusCode = -2;
      } else {
         if (!targetResponse && ((StatusCode>= 500 && StatusCode < 509) || StatusCode > 513)) {
            StatusCode = -2;
         }
      }
      /*event数量*/
      int jsonSize = 0;
      if(events != null) {
         jsonSize = events.size();
         pendingCount.get();
      }
      finishRequest(StatusCode, events, msgTime, lock, type, result);
   }

   /**
    * Holds the caller's lock for the whole update, so finishing batches that share a lock run one
    * at a time. Each outcome is recorded, the batch is evicted and the client is told the request
    * ended before the code picks the next state.
    */
   private void finishRequest(int rCode, List<DispatchEvent> events, long msgTime, Object lock, int msgType, SignResult resultEntity) {
      MessageDispatcher dispatcher = callback;
      synchronized (lock)
      {
         if (events == null || dispatcher == null) {
            return;
         }
         Handler handler = dispatcher.getHandler();
         ReportUtils.recordUploadResult(rCode, events, msgTime, requestConfig, resultEntity);
         dispatcher.getRequestStore().evict(rCode, events, msgType);
         ClientState appState = requestConfig.getClientState();
         if(appState != null)
         {
            appState.onRequestFinished();
         }

         switch (rCode) {
            // Codes -2 and 0 set state 2 and may clear the retry backoff.
            case -2:
            case 0: {
               if (appState != null) {
                  LogUtil.warnWithTag(oooo.ooOO0o00(new byte[]{},
                                  132),
                          oooo.ooOO0o00(new byte[]{}, 140) + appState.describe(requestConfig.getContext())
                                  + ooOO0o00.ooOO0o00(new byte[]{}, 207)
                                  +rCode,requestConfig);
               }
               stateController.setState(2);
               resetRetry(handler, events, dispatcher);
               break;
            }
            // A network error (-1) and a 200 share this path: while the controller is paused,
            // message 72 is queued instead of changing state; otherwise state 0 is set and the
            // backoff may be reset.
            case -1:
            case 200: {
               if (stateController.isPaused()) {
                  LogUtil.warnWithTag(oooo.ooOO0o00(new byte[]{}, 165),
                          oooo.ooOO0o00(new byte[]{}, 17),requestConfig);
                  /*message队列*/
                  dispatcher.scheduleMessage(72,
                          ooOO0o00.ooOO0o00(new byte[]{}, 153));
               } else {
                  stateController.setState(0);
                  resetRetry(handler, events, dispatcher);
               }
               break;
            }
            // A 509 acts only on first-sync batches: it sets state 1 and schedules message 3 only
            // when none is pending and at least 15 seconds have passed. For example, after a retry
            // at t, another 509 at t+10s schedules nothing, while one at t+16s with no queued
            // message 3 schedules again.
            case 509: {
               if (ReportUtils.isFirstSync(events, requestConfig)) {
                  stateController.setState(1);
                  if (!handler.hasMessages(3)) {
                     if (System.currentTimeMillis() - lastRetryTime >= 15000L) {
                        lastRetryTime = System.currentTimeMillis();
                        scheduleRetry(3, 15000L, handler);
                     }
                  }
               }
               break;
            }
            default: {
               break;
            }
         }
         // Wakes one thread waiting on the lock for type-72 batches; notify is legal here because
         // the synchronized block holds the monitor. When events or the dispatcher is null the
         // method returns earlier and no thread is woken.
         if (msgType == 72) {
            lock.notify();
         }
      }
   }

   /**
    * Acts only when the dispatcher is available and the batch is a first sync. It cancels any
    * pending message 3 and zeroes retryCount and lastRetryTime, so the next backoff starts from
    * its first step and the next 509 is not throttled. Then it counts the reset and queues message
    * 72.
    */
   private void resetRetry(Handler handler, List<DispatchEvent> events, MessageDispatcher dispatcher) {
      boolean isAvailable = dispatcher.isAvailable();
      boolean isFirstReq = ReportUtils.isFirstSync(events, requestConfig);
      if (isAvailable && isFirstReq) {
         if (handler.hasMessages(3)) {
            handler.removeMessages(3);
         }
         retryCount.set(0);
         lastRetryTime = 0L;
         LogUtil.warnWithTag(ooOO0o00.ooOO0o00(new byte[]{},
                 119),
                 ooOO0o00.ooOO0o00(new byte[]{}, 191),requestConfig);
         /*数据上传*/
         DispatchStats.record(TaskDispatcher.stats.getRetryCount(),1,requestConfig);
         dispatcher.scheduleMessage(72, oooo.ooOO0o00(new byte[]{}, 252));
      }
   }

   /**
    * Only message type 3 is scheduled; a null handler or any other type is just logged.
    */
   public void scheduleRetry(int msgType, long retryInterval, Handler handler) {
      if (handler == null) {
         LogUtil.warnWithTag(oooo.ooOO0o00(new byte[]{}, 153),
                 ooOO0o00.ooOO0o00(new byte[]{}, 216),requestConfig);
         return;
      }
      if (msgType == 3) {
         // Removing the queued message first keeps at most one retry of this type pending.
         if (handler.hasMessages(msgType)) {
            handler.removeMessages(msgType);
         }
         int retries = retryCount.incrementAndGet();
         /*限制时长*/
         int intervalMultiplier = (retries - 1) % 4;
         long delayTime = (intervalMultiplier + 1) * retryInterval;
         String tag = ooOO0o00.ooOO0o00(new byte[]{}, 119);
         StringBuilder builder = new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 134));
         builder.append(msgType);
         oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.ooOoOo0O(new byte[]{}, 77, builder, retries);
         // The log reports the delay in whole seconds, truncated by the integer division.
         LogUtil.warnWithTag(tag,
                 builder.append(oooo.ooOO0o00(new byte[]{}, 175)).append(delayTime/1000L).toString(),requestConfig);

         handler.sendEmptyMessageDelayed(msgType, delayTime);
      } else {
         LogUtil.warnWithTag(ooOO0o00.ooOO0o00(new byte[]{}, 68),
                 ooOO0o00.ooOO0o00(new byte[]{}, 207),requestConfig);
      }
   }
}
