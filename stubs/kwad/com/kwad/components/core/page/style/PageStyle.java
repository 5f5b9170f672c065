/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.page.style.PageStyle (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (PageStyleJsonConverter).
 */
package com.kwad.components.core.page.style;

public class PageStyle extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adStyle;
    public int pageType;
}
