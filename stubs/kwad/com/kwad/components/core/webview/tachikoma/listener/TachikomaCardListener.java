/*
 * Stands for the Kuaishou ad SDK's template card listener (com.kwad.components.core.webview.tachikoma.listener.TachikomaCardListener),
 * an SDK internal not in this tree: kept by a template dialog; no card is drawn here, so it is never told.
 */
package com.kwad.components.core.webview.tachikoma.listener;

public interface TachikomaCardListener {
}
