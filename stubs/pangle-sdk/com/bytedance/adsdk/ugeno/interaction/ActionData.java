/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * A widget's actions as the template gives them; an Item is one action: its type, name and string parameters. */
package com.bytedance.adsdk.ugeno.interaction;

import java.util.Map;

public class ActionData {

    public static class Item {
        private String type;
        private String name;
        private Map<String, String> params;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }
}
