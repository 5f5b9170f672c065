/*
 * Stands for the Kuaishou ad SDK's template view holder (com.kwad.components.core.webview.tachikoma.holder.TachikomaViewHolder),
 * an SDK internal not in this tree: no template engine here, so it holds nothing.
 */
package com.kwad.components.core.webview.tachikoma.holder;

public class TachikomaViewHolder {
}
