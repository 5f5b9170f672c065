/*
 * Stands for the Kuaishou ad SDK's template dialog part (com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogComponent),
 * an SDK internal not in this tree: what a template dialog's card is made with; the video's played time.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

public class TachikomaDialogComponent {
    public long playDuration;
}
