/*
 * Stands for the log tag of Kuaishou's commercial logger library
 * (com.kwai.adclient.kscommerciallogger.model.LogTag), outside code not in this tree.
 */
package com.kwai.adclient.kscommerciallogger.model;

public enum LogTag {
    GENERAL, REALTIME
}
