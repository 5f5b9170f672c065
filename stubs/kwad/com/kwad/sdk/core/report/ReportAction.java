/*
 * Stands for the Kuaishou ad SDK's report action (com.kwad.sdk.core.report.ReportAction), an SDK internal not in this
 * tree: a report of an action type, here with the player's state flags.
 */
package com.kwad.sdk.core.report;

public class ReportAction extends ReportData {
    public int playerStateFlags;

    public ReportAction(long actionType) {
        this.actionType = actionType;
    }
}
