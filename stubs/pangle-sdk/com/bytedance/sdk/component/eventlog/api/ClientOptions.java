// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of
// the SDK that this tree lacks; written from its caller (SdkInitHelper): the start settings of one event-log
// client (name, context, the host's state, its database, thread/queue/batch ranges), built fluently and
// handed to ComponentRegistry.initialize.
package com.bytedance.sdk.component.eventlog.api;

import android.content.Context;

import com.bytedance.sdk.component.adlog.storage.EventProvider;
import com.bytedance.sdk.component.ei.config.IntRange2;

public class ClientOptions {
    private final Builder builder;

    private ClientOptions(Builder builder) {
        this.builder = builder;
    }

    public String getName() {
        return builder.name;
    }

    public Context getContext() {
        return builder.context;
    }

    public ClientState getClientState() {
        return builder.clientState;
    }

    public EventProvider getDatabase() {
        return builder.database;
    }

    public boolean isMainProcess() {
        return builder.mainProcess;
    }

    public boolean isBatchUpload() {
        return builder.batchUpload;
    }

    public IntRange2 getThreadRange() {
        return builder.threadRange;
    }

    public static class Builder {
        private IntRange2 threadRange;
        private IntRange2 queueRange;
        private IntRange2 batchRange;
        private boolean mainProcess;
        private String name;
        private Context context;
        private ClientState clientState;
        private EventProvider database;
        private boolean batchUpload;

        public Builder setThreadRange(IntRange2 range) {
            this.threadRange = range;
            return this;
        }

        public Builder setQueueRange(IntRange2 range) {
            this.queueRange = range;
            return this;
        }

        public Builder setBatchRange(IntRange2 range) {
            this.batchRange = range;
            return this;
        }

        public Builder setMainProcess(boolean mainProcess) {
            this.mainProcess = mainProcess;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setClientState(ClientState clientState) {
            this.clientState = clientState;
            return this;
        }

        public Builder setDatabase(EventProvider database) {
            this.database = database;
            return this;
        }

        public Builder setBatchUpload(boolean batchUpload) {
            this.batchUpload = batchUpload;
            return this;
        }

        public ClientOptions build() {
            return new ClientOptions(this);
        }
    }
}
