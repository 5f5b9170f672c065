/* Stand-in for the Reyun SolarEngine attribution SDK (com.reyun.solar.engine, not served by Maven
 * Central and not rebuilt): called members only. Nothing is sent anywhere; initialisation reports
 * code 0, and there is no attribution, so the attribution listener is told it failed. */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SEPurchaseEventModel {
    public SEPurchaseEventModel(String orderId, double payAmount, String currencyType, String payType,
                                String productId, String productName, int productNum, int payStatus,
                                String failReason, JSONObject customProperties) {
    }
}
