/*
 * Lazily builds a single process-wide holder that gives out an Android Handler for posting work.
 * The first client passed to getInstance decides the looper. If that client's state offers one, it
 * is used; otherwise the holder starts its own HandlerThread. getHandler creates the Handler on
 * first use. When the holder runs its own thread, it starts a new thread and Handler if the old
 * thread is missing or no longer alive.
 */
package com.bytedance.sdk.component.thread2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.sdk.component.event.api.Client;
import com.strings.codec.runtime.StringDecoder;

import textdecoding.support.runtime.cipher.impl.CipherDecoder;

public class HandlerHolder {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HandlerHolder instance = null;
    private volatile HandlerThread handlerThread = null;
    private volatile Handler handler = null;
    private Looper looper = null;
    /**
     * Static and shared, so the fallback in getTimeoutMs affects every caller.
     */
    private static int timeoutMs = 3000;


    /**
     * A client looper takes priority; otherwise a worker thread is started at once with priority
     * 10.
     */
    private HandlerHolder(Client client){
        if(client != null && client.getState() != null && client.getState().getLooper() != null){
            this.looper = client.getState().getLooper();
        }else{
            this.handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 239), 10);
            this.handlerThread.start();
        }
    }

    /**
     * Only the first call's client matters; later clients are ignored once the instance exists.
     */
    public static HandlerHolder getInstance(Client client){
        if(instance == null){
            synchronized (HandlerHolder.class){
                if(instance == null){
                    instance = new HandlerHolder(client);
                }
            }
        }
        return instance;
    }

    /**
     * Any non-positive value is reset to 3000 before it is returned.
     */
    public int getTimeoutMs(){
        if(timeoutMs <= 0){
            timeoutMs = 3000;
        }
        return timeoutMs;
    }

    /**
     * Locks on the class, the same lock getInstance uses, to create the Handler at most once per
     * looper.
     */
    public Handler getHandler(){
        if(looper != null){
            if(this.handler == null){
                synchronized (HandlerHolder.class){
                    if(this.handler == null){
                        this.handler = new Handler(looper);
                    }
                }
            }
        }else{
            if(this.handlerThread  != null && this.handlerThread.isAlive()){
                if(this.handler == null){
                    synchronized (HandlerHolder.class){
                        if(this.handler == null){
                            this.handler = new Handler(handlerThread.getLooper());
                        }
                    }
                }
            }else{
                // Recreate the worker thread when it is missing or has died
                synchronized (HandlerHolder.class){
                    if(this.handlerThread == null || !this.handlerThread.isAlive()){
                        // The replacement thread uses priority -1, and the Handler is rebuilt on
                        // its looper because the old one was bound to the dead thread.
                        this.handlerThread = new HandlerThread(CipherDecoder.decode(new byte[]{}, 245), -1);
                        this.handlerThread.start();
                        this.handler = new Handler(this.handlerThread.getLooper());
                    }
                }
            }
        }
        return this.handler;
    }
}
