/*
 * Stands for the Kuaishou ad SDK's reporting callback (com.kwad.sdk.report.ReportCallback), an SDK internal not
 * in this tree, handed to RuleManager.init: its presence turns event handling on.
 */
package com.kwad.sdk.report;

public interface ReportCallback {
}
