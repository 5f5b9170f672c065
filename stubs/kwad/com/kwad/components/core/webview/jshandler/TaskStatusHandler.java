/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.TaskStatusHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TaskStatusParser).
 */
package com.kwad.components.core.webview.jshandler;

public class TaskStatusHandler {

    public static class TaskStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int id;
        public int status;
    }
}
