/*
 * Stands for the business type of Kuaishou's commercial logger library
 * (com.kwai.adclient.kscommerciallogger.model.BusinessType), outside code not in this tree:
 * which ad business a commercial report belongs to. Values named by the callers.
 */
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    DEFAULT, GENERAL, OTHER, AD_INTERSTITIAL
}
