/*
 * ARouter provider that creates a WebViewController for a given mode string and may throw
 * Resources.NotFoundException.
 */
package app.navigation.router;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebViewProvider extends IProvider {
    WebViewController createController(String mode) throws Resources.NotFoundException;
}
