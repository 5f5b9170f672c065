/*
 * Subclasses FileProvider without changes, giving this package its own provider class.
 */
package com.ads.gdtadapter;

import androidx.core.content.FileProvider;

public class GdtFileProvider extends FileProvider {
}
