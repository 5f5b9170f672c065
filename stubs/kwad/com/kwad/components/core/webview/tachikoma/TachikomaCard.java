/*
 * Stands for the Kuaishou ad SDK's template card (com.kwad.components.core.webview.tachikoma.TachikomaCard), an SDK
 * internal not in this tree: a card the template engine draws; no template engine runs here.
 */
package com.kwad.components.core.webview.tachikoma;

public class TachikomaCard {
}
