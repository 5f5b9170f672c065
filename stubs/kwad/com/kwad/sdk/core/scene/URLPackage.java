/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.scene.URLPackage (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (URLPackageJsonParser).
 */
package com.kwad.sdk.core.scene;

public class URLPackage extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int page;
    public String identity;
}
