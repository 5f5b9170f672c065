/*
 * An empty FileProvider subclass; all its behaviour comes from the androidx base class.
 */
package com.ads.headline;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {
}
