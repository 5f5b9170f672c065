/*
 * Measures TCP connect latency to one host. It opens several non-blocking socket connections at
 * once and times how long each takes to complete. measureLatency creates a ConnectorThread, hands
 * it one ConnectProbe per attempt, sleeps for the probe timeout, then stops the thread and folds
 * the probes' results into an IpResult. The thread owns a Selector: pending probes are queued
 * under a lock, and the thread registers them itself and records each probe's finish time when its
 * connection completes. A main-looper handler closes each channel after the timeout.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class DirectIpTester {
    /**
     * Main-looper handler used only to schedule delayed channel closes, so those closes run on the
     * main thread rather than the connector thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Port each ConnectProbe resolves against. It is read when a probe is constructed, so a change
     * affects only later probes.
     */
    public static int port = 80;
    public static int defaultPort = 80;

    public static Handler getHandler() {
        return handler;
    }

    /**
     * j is the base timeout in milliseconds, and each probe gets j plus a fifth of j: j = 1000
     * gives 1000 + 200 = 1200 ms, and the caller blocks for that same span. If the connector
     * thread cannot be built or started, the IpResult comes back with latency -1 and success
     * false.
     */
    public static IpResult measureLatency(String str, long j) {
        long j2 = j / 5;
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 18), StringDecodeKt.decode(new byte[]{}, 107) + str);
        IpResult ipResult = new IpResult(str);
        ConnectorThread connectorThread;
        try {
            connectorThread = new ConnectorThread();
        } catch (Throwable th) {
            th.printStackTrace();
            connectorThread = null;
        }
        // Selector.open failed in the constructor, so the untouched result is returned.
        if (connectorThread == null) {
            return ipResult;
        }
        try {
            connectorThread.start();
        } catch (Throwable th) {
            th.printStackTrace();
            return ipResult;
        }
        LinkedList<ConnectProbe> linkedList = new LinkedList<>();
        // One probe per count (3 by default), all issued back to back so the attempts overlap. A
        // probe whose connect throws stays in the list and is counted as failed.
        for (int i = 0; i < ipResult.getCount(); i++) {
            ConnectProbe connectProbe = new ConnectProbe(str);
            connectProbe.timeoutMs = j + j2;
            linkedList.add(connectProbe);
            try {
                connectorThread.connect(connectProbe);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // No completion signal is awaited. The whole timeout is slept, and any connect still
        // pending afterwards counts as unfinished.
        try {
            Thread.sleep(j + j2);
        } catch (Throwable th) {
            th.printStackTrace();
            return ipResult;
        }
        try {
            // shutdown wakes the selector so the run loop sees the flag, closes the selector and
            // exits. join waits for that before probe fields are read, which makes the connector
            // thread's writes visible here.
            connectorThread.shutdown();
            connectorThread.join();
        } catch (Throwable th) {
            th.printStackTrace();
            return ipResult;
        }
        // z accumulates an AND across probes, so the final success is true only if every probe
        // finished. Failed probes add latency 0: 30 ms, 50 ms and one failure give 80 / 3 ≈ 26.7
        // ms with success false.
        boolean z = true;
        float f = 0.0f;
        for (ConnectProbe connectProbe2 : linkedList) {
            connectProbe2.recordResult();
            z &= ConnectProbe.isSuccessful(connectProbe2);
            ipResult.setSuccess(z);
            f += ConnectProbe.getLatency(connectProbe2);
        }
        Logger2.d(StringDecodeKt.decode(new byte[]{}, 22), StringDecodeKt.decode(new byte[]{}, 221) + f + StringDecodeKt.decode(new byte[]{}, 137) + linkedList.size());
        ipResult.setLatency(f / ((float) linkedList.size()));
        return ipResult;
    }

    /**
     * Selector thread. connect may be called from another thread, but register and select run only
     * on this thread, because a register call blocks while a select is in progress on the same
     * selector.
     */
    public static final class ConnectorThread extends Thread {
        /**
         * Probes whose connect is in progress, handed from connect to the run loop. Access is
         * guarded by synchronizing on the list itself.
         */
        public LinkedList pendingProbes;
        public Selector selector;
        /**
         * Volatile so the run loop sees a shutdown request made from the calling thread.
         */
        public volatile boolean shutdownFlag;

        public ConnectorThread() throws IOException {
            this.pendingProbes = new LinkedList();
            this.shutdownFlag = false;
            this.selector = Selector.open();
            setName(NativeStringDecoder.decode(new byte[]{}, 133));
        }

        public final void connect(ConnectProbe connectProbe) {
            SocketChannel socketChannel = null;
            try {
                socketChannel = SocketChannel.open();
                socketChannel.configureBlocking(false);
                // A non-blocking connect returns true only when the connection is established at
                // once. Otherwise it stays pending and finishConnect must complete it.
                boolean connect = socketChannel.connect(connectProbe.address);
                connectProbe.channel = socketChannel;
                connectProbe.startTime = SystemClock.elapsedRealtime();
                // An immediate connection counts as zero latency and needs no selector.
                if (connect) {
                    connectProbe.finishTime = connectProbe.startTime;
                    HandlerUtils.closeQuietly(socketChannel);
                } else {
                    synchronized (this.pendingProbes) {
                        this.pendingProbes.add(connectProbe);
                    }
                    // Wakes a blocked select so the loop drains the queue and registers this
                    // channel without waiting for another event.
                    Selector selector = this.selector;
                    if (selector != null) {
                        try {
                            selector.wakeup();
                        } catch (Throwable th) {
                        }
                    }
                }
            } catch (Throwable th2) {
                // Any failure marks the probe through error, replacing an error left by address
                // resolution.
                HandlerUtils.closeQuietly(socketChannel);
                connectProbe.error = th2;
            } finally {
                // the channel is always closed once the probe timeout has passed
                final SocketChannel channelToClose = socketChannel;
                try {
                    DirectIpTester.getHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HandlerUtils.closeQuietly(channelToClose);
                        }
                    }, connectProbe.timeoutMs);
                } catch (Throwable th3) {
                }
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    if (this.selector.select() > 0) {
                        Iterator it = this.selector.selectedKeys().iterator();
                        while (it.hasNext()) {
                            SelectionKey selectionKey = (SelectionKey) it.next();
                            // The selector never clears its selected set, so each key must be
                            // removed here or it would be handled again.
                            it.remove();
                            ConnectProbe connectProbe = (ConnectProbe) selectionKey.attachment();
                            SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                            try {
                                // finishConnect true means the connection is up: the key is
                                // cancelled, the finish time recorded and the channel closed,
                                // since only connect time is measured. On false the key stays
                                // registered and is checked on a later select. A throw marks the
                                // probe failed.
                                if (socketChannel.finishConnect()) {
                                    selectionKey.cancel();
                                    connectProbe.finishTime = SystemClock.elapsedRealtime();
                                    socketChannel.close();
                                }
                            } catch (Throwable th) {
                                HandlerUtils.closeQuietly(socketChannel);
                                connectProbe.error = th;
                            }
                        }
                    }
                    // Registration happens here, after select returns, so a wakeup from connect
                    // lets queued channels join the next select. 8 is OP_CONNECT, and the probe is
                    // attached to the key for lookup in the loop above.
                    synchronized (this.pendingProbes) {
                        while (true) {
                            if (this.pendingProbes.size() <= 0) {
                                break;
                            }
                            ConnectProbe connectProbe2 = (ConnectProbe) this.pendingProbes.removeFirst();
                            try {
                                connectProbe2.channel.register(this.selector, 8, connectProbe2);
                            } catch (Throwable th2) {
                                connectProbe2.channel.close();
                                connectProbe2.error = th2;
                            }
                        }
                    }
                    // The flag is checked after the queue is drained, so probes queued before
                    // shutdown are still registered before the selector closes. Probes that have
                    // not completed keep finishTime 0.
                    if (this.shutdownFlag) {
                        if (this.selector != null) {
                            try {
                                this.selector.close();
                            } catch (IOException e) {
                            }
                        }
                        return;
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
            }
        }

        /**
         * Sets the flag first, then wakes select so the loop reaches the flag check.
         */
        public final void shutdown() {
            this.shutdownFlag = true;
            if (this.selector != null) {
                try {
                    this.selector.wakeup();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * One connect attempt. Its fields are written by the calling thread and the connector thread,
     * and read by measureLatency after join.
     */
    public static final class ConnectProbe {
        public InetSocketAddress address;
        public SocketChannel channel;
        public boolean done;
        private float latency;
        public Throwable error;
        /**
         * Delay in milliseconds before the channel is force-closed.
         */
        public long timeoutMs;
        /**
         * Times are elapsedRealtime milliseconds. finishTime stays 0 while the connect has not
         * completed, which recordResult treats as not finished.
         */
        public long startTime = 0;
        public long finishTime = 0;
        private boolean success;

        public ConnectProbe(String str) {
            try {
                // Resolves the host now. If resolution fails, the error is kept and address stays
                // null.
                this.address = new InetSocketAddress(InetAddress.getByName(str), DirectIpTester.port);
            } catch (Throwable th) {
                this.error = th;
            }
        }

        public static boolean isSuccessful(ConnectProbe connectProbe) {
            return connectProbe.success;
        }

        public static float getLatency(ConnectProbe connectProbe) {
            return connectProbe.latency;
        }

        /**
         * Chooses one of three outcomes. A finish time gives success with latency finish minus
         * start: start 5000 and finish 5042 give 42 ms. Otherwise a stored error gives failure
         * with the error text, and with neither the result is failure with a fixed message.
         * Latency stays 0 for failures.
         */
        public final void recordResult() {
            String str;
            if (this.finishTime != 0) {
                StringBuilder builder = new StringBuilder().append(Long.toString(this.finishTime - this.startTime));
                str = CommonUtils.appendDecoded(new byte[]{-69, -56}, 115, builder);
                this.latency = (float) (this.finishTime - this.startTime);
                this.success = true;
            } else if (this.error != null) {
                this.success = false;
                str = this.error.toString();
            } else {
                this.success = false;
                str = NativeStringDecoder.decode(new byte[]{}, 231);
            }
            Logger2.d(StringDecodeKt.decode(new byte[]{}, 166), this.address + NativeStringDecoder.decode(new byte[]{}, 111) + str);
            this.done = true;
        }
    }
}
