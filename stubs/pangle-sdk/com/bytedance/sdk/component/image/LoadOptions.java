// Stand-in for the Pangle SDK image loader's per-load options (not in the carried source): written
// from its caller core.image.loader.ImageLoader, which only hands them on; none are read here.
package com.bytedance.sdk.component.image;

public class LoadOptions {
}
