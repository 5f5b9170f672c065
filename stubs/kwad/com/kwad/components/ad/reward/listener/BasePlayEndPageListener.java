/*
 * Stands for the Kuaishou ad SDK's empty play-end page listener under its other name
 * (com.kwad.components.ad.reward.listener.BasePlayEndPageListener), an SDK internal not in this tree: PlayEndPageListenerAdapter.
 */
package com.kwad.components.ad.reward.listener;

public class BasePlayEndPageListener extends PlayEndPageListenerAdapter {
}
