/*
 * Router-provided service that opens a path or handles an Intent, returning a boolean result.
 */
package app.service.api;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NavigationService extends IProvider {
    void navigateTo(Context context, String path);
    boolean handleIntent(Context context, Intent intent);
}
