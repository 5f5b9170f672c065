/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The page state of one parsed template (held by its widgets). */
package com.bytedance.adsdk.ugeno.core.page;

public class PageLoader {
}
