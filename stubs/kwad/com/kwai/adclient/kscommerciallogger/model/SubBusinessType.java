/*
 * Stands for the Kuaishou commercial logger's sub-business types
 * (com.kwai.adclient.kscommerciallogger.model.SubBusinessType), outside code not in this tree.
 */
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
